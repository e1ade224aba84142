/*
 * Takes free text for the text type. onCreate closes the screen when the select_type extra is
 * missing. Otherwise it sets the title and gives the product button a TextInfoClickListener built
 * with this activity, which can reach bodyEdit and selectType through their package-private
 * fields.
 */
package com.galdetia.android.pub.base.selecttype;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

public class TextInfoActivity extends Activity {
	Context context;
	int selectType;
	Button productButton;
	EditText bodyEdit;
	
	private View.OnClickListener clickListener = new TextInfoClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.text_info);
		context = this;
		selectType = getIntent().getIntExtra("select_type", -1);
		
		if (selectType == -1) {
			finish();
			
			return;
		}
		
		AppUtils.setTitleBarValue(this, R.id.text_info_titlebar, R.string.titlebar_select_type_text);
		productButton = (Button)findViewById(R.id.text_info_product);
		bodyEdit = (EditText)findViewById(R.id.text_info_body);
		productButton.setOnClickListener(clickListener);
	}
}
