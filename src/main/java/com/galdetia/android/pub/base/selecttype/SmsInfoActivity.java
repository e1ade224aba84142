/*
 * Collects a phone number and a message body for the SMS type. onCreate closes the screen when the
 * select_type extra is missing. Otherwise it sets the title and routes both buttons to one
 * SmsInfoClickListener that is built with this activity. A result for request code 2 carries a
 * phoneNumbers array: a single number fills the number field directly, and several numbers open a
 * single-choice dialog that SmsNumberDialogListener handles.
 */
package com.galdetia.android.pub.base.selecttype;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

public class SmsInfoActivity extends Activity {
	Context context;
	int selectType;
	Button selectButton;
	Button productButton;
	/**
	 * Holds the same value, 2, that onActivityResult tests, so the two have to stay equal.
	 */
	int selectRequestCode = 2;
	EditText phoneNumberEdit;
	EditText bodyEdit;
	
	private View.OnClickListener clickListener = new SmsInfoClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sms_info);
		context = this;
		selectType = getIntent().getIntExtra("select_type", -1);
		
		if (selectType == -1) {
			finish();
			
			return;
		}
		
		AppUtils.setTitleBarValue(this, R.id.sms_info_titlebar, R.string.titlebar_select_type_sms);
		phoneNumberEdit = (EditText)findViewById(R.id.sms_info_phonenumber);
		bodyEdit = (EditText)findViewById(R.id.sms_info_body);
		selectButton = (Button)findViewById(R.id.sms_info_select);
		productButton = (Button)findViewById(R.id.sms_info_product);
		selectButton.setOnClickListener(clickListener);
		productButton.setOnClickListener(clickListener);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		if ((requestCode == 2) && (resultCode == RESULT_OK)) {
			String[] phoneNumbers = intent.getStringArrayExtra("phoneNumbers");
			int len = phoneNumbers.length;
			
			// An empty array changes nothing. The -1 checked item opens the dialog with no entry
			// preselected.
			if (len > 1) {
				new AlertDialog.Builder(context).setSingleChoiceItems(phoneNumbers, -1, new SmsNumberDialogListener(this, phoneNumbers)).show();
			} else if (len == 1) {
				phoneNumberEdit.setText(phoneNumbers[0]);
			}
		}
	}
}
