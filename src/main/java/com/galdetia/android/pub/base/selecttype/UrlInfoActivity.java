/*
 * Screen for entering a URL. onCreate reads "select_type" and closes at once when it is missing;
 * otherwise it sets the title and wires the submit button to onClick. onClick trims the input,
 * rejects empty text or text over 200 GB2312 bytes, and passes the text unchanged as content type
 * 4 to the barcode or NFC-writing screen before finishing.
 */
package com.galdetia.android.pub.base.selecttype;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

import java.io.UnsupportedEncodingException;

public class UrlInfoActivity extends Activity implements View.OnClickListener
{
	/**
	 * Button object.
	 */
	private Button urlSubmitButton;

	/**
	 * EditText object.
	 */
	private EditText urlData;

	/**
	 * Context.
	 */
	private Context context;

	/**
	 * 来源.
	 */
	private int selectType;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 去除系统标题条
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.url_info);
		context = this;

		// Here -1 means the extra was absent, and only 0 or 1 choose a target action in onClick.
		selectType = getIntent().getIntExtra("select_type", -1);

		if (selectType == -1)
		{
			// On this path the views and the click listener stay unset, so onClick never runs.
			finish();
		}
		else
		{
			// 设置标题
			AppUtils.setTitleBarValue(this, R.id.url_info_titlebar, R.string.titlebar_select_type_url);

			// 信息框
			urlData = (EditText) findViewById(R.id.url_info_edittext);

			// 提交按钮
			urlSubmitButton = (Button) findViewById(R.id.url_info_button);

			// 添加事件监听
			urlSubmitButton.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view)
	{
		if (view == urlSubmitButton)
		{
			// 获取输入数据
			String urlString = urlData.getText().toString().trim();

			try
			{
				// Only the GB2312 byte length is checked, not the URL's form; a 30-character ASCII
				// address counts as 30.
				int length = urlString.getBytes("gb2312").length;

				// 是否没有数据
				if (length == 0)
				{
					Toast.makeText(context, "没有内容!", Toast.LENGTH_SHORT).show();
				}
				// 是否过长
				else if(length > 200){
					Toast.makeText(context, "长度超出!", Toast.LENGTH_SHORT).show();
				}
				else
				{

					Intent intent = new Intent();

					// Check type.
					if (selectType == 0)
					{
						intent.setAction("huafuworld.intent.action.MAKE_BARCODE");
					}
					else if (selectType == 1)
					{
						intent.setAction("huafuworld.intent.action.NFC_WRITER");
					}

					intent.putExtra("write_content", urlString);
					// Content type 4 marks URL content for the receiving screen.
					intent.putExtra("select_content_type", 4);

					startActivity(intent);

					finish();
				}
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
		}
	}
}
