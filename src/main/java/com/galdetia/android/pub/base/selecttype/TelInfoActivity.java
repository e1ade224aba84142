/*
 * Collects a phone number for the telephone type. onCreate closes the screen when the select_type
 * extra is missing. Otherwise it sets the title and routes both the select and product buttons to
 * one TelInfoClickListener that is built with this activity. A result for request code 3 carries a
 * phoneNumbers array, which either fills the number field or opens a chooser handled by
 * TelNumberDialogListener.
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

public class TelInfoActivity extends Activity {
	Context context;
	int selectType;
	Button selectButton;
	Button productButton;
	/**
	 * Holds the same value, 3, that onActivityResult tests, so the two have to stay equal.
	 */
	int selectRequestCode = 3;
	EditText phoneNumberEdit;
	
	private View.OnClickListener clickListener = new TelInfoClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tel_info);
		context = this;
		selectType = getIntent().getIntExtra("select_type", -1);
		
		if (selectType == -1) {
			finish();
			
			return;
		}
		
		AppUtils.setTitleBarValue(this, R.id.tel_info_titlebar, R.string.titlebar_select_type_tel);
		phoneNumberEdit = (EditText)findViewById(R.id.tel_info_phonenumber);
		selectButton = (Button)findViewById(R.id.tel_info_select);
		productButton = (Button)findViewById(R.id.tel_info_product);
		selectButton.setOnClickListener(clickListener);
		productButton.setOnClickListener(clickListener);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if ((requestCode == 3) && (resultCode == RESULT_OK)) {
			String[] phoneNumbers = intent.getStringArrayExtra("phoneNumbers");
			int len = phoneNumbers.length;
			
			// Several numbers open a single-choice dialog with none preselected, exactly one fills
			// the field, and an empty array leaves it unchanged.
			if (len > 1) {
				new AlertDialog.Builder(context).setSingleChoiceItems(phoneNumbers, -1, new TelNumberDialogListener(this, phoneNumbers)).show();
			} else if (len == 1) {
				phoneNumberEdit.setText(phoneNumbers[0]);
			}
		}
	}
}
