/*
 * Screen for Wi-Fi network details. onCreate reads "select_type" and closes at once when it is
 * missing; otherwise it fills a spinner with three encryption choices, selects the first, and
 * wires the produce button. onClick checks the chosen encryption and the network name, builds a
 * WIFI:S:…;T:…;P:…; string, and hands it as content type 5 to the barcode or NFC-writing screen
 * before finishing.
 */
package com.galdetia.android.pub.base.selecttype;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

public class WifiInfoActivity extends Activity implements View.OnClickListener
{
	/**
	 * Context.
	 */
	private Context context;

	/**
	 * Selection.
	 */
	private int selectType;

	/**
	 * 加密方法.
	 */
	private String[] encryptionTypes = new String[] { "无加密", "WPA", "WEP" };

	/**
	 * Spinner对象.
	 */
	private Spinner encryptionType;

	/**
	 * EditText对象.
	 */
	private EditText wifiUsername, wifiPassword;

	/**
	 * Button对象.
	 */
	private Button productButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// 去除系统标题条
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.wifi_info);

		// The context is kept for the toasts shown in onClick.
		context = this;

		// Here -1 means the extra was absent, and only 0 or 1 choose a target action in onClick.
		selectType = getIntent().getIntExtra("select_type", -1);

		if (selectType == -1)
		{
			finish();
		}
		else
		{
			// 设置标题
			AppUtils.setTitleBarValue(this, R.id.wifi_info_titlebar, R.string.titlebar_select_type_wifi);

			// Spinner选择框
			encryptionType = (Spinner) findViewById(R.id.wifi_info_spinner);

			// EditText对象
			wifiUsername = (EditText) findViewById(R.id.wifi_info_username);
			wifiPassword = (EditText) findViewById(R.id.wifi_info_password);

			// Button对象
			productButton = (Button) findViewById(R.id.wifi_info_product);

			// ArrayAdapter
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, encryptionTypes);

			// 设置下拉框风格
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			// 将adapter添加到encryptionType中
			encryptionType.setAdapter(adapter);

			// 设置初始值
			encryptionType.setSelection(0);

			// 添加按钮点击事件
			productButton.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view)
	{
		if (view == productButton)
		{
			// 获取Edittext输入内容
			String username = wifiUsername.getText().toString().trim();
			// getSelectedItemPosition returns -1 only when nothing is selected, which the
			// setSelection(0) call in onCreate normally prevents.
			String password = wifiPassword.getText().toString().trim();

			// WIFI加密方式
			int encryption = encryptionType.getSelectedItemPosition();

			// 是否选择了加密方式
			if (encryption < 0)
			{
				Toast.makeText(context, "请选择加密类型", Toast.LENGTH_SHORT).show();
			}
			else if (username.equals(""))
			{
				// The username field holds the network name, which is required; the password may
				// be left empty.
				Toast.makeText(context, "请填写WiFi帐号", Toast.LENGTH_SHORT).show();
			}
			else
			{
				// 包装数据
				// \ ; , : and " are escaped with a backslash, as a WIFI: code's reader expects.
				String wifiContent = "WIFI:S:" + username.replaceAll("([\\\\;,:\"])", "\\\\$1") + ";T:" + (encryption == 0 ? "nopass" : encryptionTypes[encryption]) + ";P:"
						+ (password.equals("") ? "" : password.replaceAll("([\\\\;,:\"])", "\\\\$1")) + ";";

				// 跳转应用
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

				// For example, name my;net with WPA and password p:1 gives
				// "WIFI:S:my\;net;T:WPA;P:p\:1;". With the first spinner choice, T becomes nopass,
				// so that choice's label never enters the string, and an empty password leaves
				// "P:;".
				intent.putExtra("write_content", wifiContent);
				// Content type 5 marks Wi-Fi content for the receiving screen.
				intent.putExtra("select_content_type", 5);

				startActivity(intent);

				finish();
			}
		}
	}

}
