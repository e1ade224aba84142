/*
 * Shows the static AppUtils.currentResult as a card screen, closing at once when no result is set.
 * The numeric state picks the layout: state 1 fills balance, serial, version, validity and usage
 * lines plus one row per trace, and state 2 shows a balance in another currency with three
 * sections hidden. Fields of the result are reused for card data, and null values are replaced by
 * a fallback or by a bare label.
 */
package com.galdetia.android.pub.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.components.CardResultItem;
import com.galdetia.android.pub.model.ExpressResult;
import com.galdetia.android.pub.nfc.CardItemAdapter;

public class BusCardActivity extends Activity {
	private Context context;
	private CardResultItem resultItem;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.bus_card);
		context = this;   
		
		AppUtils.setTitleBarValue(this, R.id.bus_card_titlebar, R.string.titlebar_bus); 		
		resultItem = (CardResultItem)findViewById(R.id.bus_card_result);		
		
		if (AppUtils.currentResult != null) {
			ExpressResult result = AppUtils.currentResult;
			
	        String mailNo = result.getMailNo();
	        // The card number comes from mailNo and is set for every state, including states the
	        // switch below does not handle.
	        resultItem.setCardNumber((mailNo == null) ? "未知" : mailNo);
	        String remark = result.getRemark();
	        String expName = result.getExpName();
	        String phone =  result.getPhone();
	        String date = result.getDate();
	        String city = result.getCity();
	        String message = result.getMessage();
	        String company = result.getCompany();
	        
	        //判断状态获取数据
	        int state = result.getState();	        
	        switch (state) {	        
	          case 1 :
	          { 
	        	// e.g. remark "12.5" becomes "12.5元", while a null remark shows the fallback text
	        	// with no unit; the lines below keep their label prefix even when the value is
	        	// null.
	        	resultItem.setBalance((remark == null) ? "未知" : remark + "元");
	        	resultItem.setSerialInfo((expName == null) ? "序号: " : "序号: " + expName);
	        	resultItem.setVersionInfo((phone == null) ? "版本: " : "版本: " + phone);	        	
	        	resultItem.setValidityInfo((date == null) ? "生效: " : "生效: " + date);	        	
	        	resultItem.setUsageInfo((city == null) ? "使用: " : "使用: " + city + "次");	        	
	        	
	            //显示扫描的结果
	            CardItemAdapter busAdapter = new CardItemAdapter(context, result.getTraces());
	            
	            // Each trace row comes from the adapter's getView with no recycled view and no
	            // parent, and old rows are cleared first so the list holds only this result's
	            // rows.
	            int count = busAdapter.getCount();
	            resultItem.clearRecords();
	    	
	            for (int i = 0; i < count; i++) {	    	
	            	resultItem.addRecord(busAdapter.getView(i, null, null));
	            }	        	  
	        	break;
	          }
	        	
	          case 2 :
	          {
	        	resultItem.setBalance((remark == null) ? "未知" : remark + "港元");	        	
            	resultItem.setSerialInfo((message == null) ? "标识: " : "标识: " + message);
            	resultItem.setVersionInfo((company == null) ? "参数: " : "参数: " + company);
            	
            	// Sections with no meaning for this state are hidden rather than left blank.
            	resultItem.hideValidityInfo();
            	resultItem.hideUsageInfo();
            	resultItem.hideRecords();            	
	            break;
	          }
	        } 
	        		
		} else {
    		// There is nothing to show without a current result, so the screen closes immediately.
    		this.finish();
		}		
	}
}
