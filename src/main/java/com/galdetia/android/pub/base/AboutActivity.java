/*
 * Shows an about screen with a title bar, the installed version name after a label, and a handler
 * that opens a link read from string resources. onCreate fills the resources field that focusUs
 * later reads, and builds the version text from getVersionName.
 */
package com.galdetia.android.pub.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

public class AboutActivity extends Activity {	
	private Resources resources; //资源管理对象

	/**
	 * 功    能: 获取应用程序的版本号
	 * 
	 * 输    入: context         应用运行状态
	 * 输    出: String          应用程序的版本号
	 */
	private String getVersionName(Context context) {
		PackageInfo	packageInfo;
		
		// 读取包信息
		try {
			// Looks up this app's own package info by name; the flag only adds activity details,
			// and versionName is filled either way.
			packageInfo = 
					this.getPackageManager().
							getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// A missing package yields the fixed fallback text instead of a version, so the screen
			// still shows its label.
			return "未知";
		}
				
		return packageInfo.versionName;
	}
	
    //////////////////////////////////////////////////////////////////////////////////////////////////
    //                                   以下为接口方法					                                //
    //                                                                                              //
	
    /**
     * 功   能: 打开关注链接
     * 
     * @param  view		点击按钮对象
     */
    public void focusUs (View view) {
    	//读取关注链接
    	String uri = resources.getString(R.string.about_focus_text);   	
    	
    	//打开链接
    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    	startActivity(intent);   
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
		//начинать скрывать титул
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Must come after the no-title request above, because window features can only be
		// requested before content is set.
		setContentView(R.layout.about);		

		//ресурсы для сохранения
		resources = this.getResources();	
		
		//установить заголовок
		AppUtils.setTitleBarValue(this, R.id.about_titlebar, R.string.titlebar_text_about);
		
		//записывать текущую версию
		TextView tv = (TextView)this.findViewById(R.id.soft_version);
		
		// The label and version are joined with no separator added here, so any spacing must be in
		// the label resource.
		String versionName = 
				getResources().getString(R.string.about_soft_version) + 
    			getVersionName(this);
		
		tv.setText(versionName);
	}
}
