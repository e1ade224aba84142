/*
 * Serves as the menu of the meeting helper. Three click handlers start other screens through
 * implicit intent actions: one edits meeting settings, one starts a meeting through the NFC reader
 * and one looks up stored meeting info.
 */
package com.galdetia.android.pub.base.meethelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

public class MeetHelper extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 背景无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);


		setContentView(R.layout.meet_helper);
		
		// 初始化标题
		AppUtils.setTitleBarValue(this, R.id.meet_helper_titlebar,
				R.string.titlebar_text_meet_helper);
	}

	// 设置会议信息
	public void meetSettingOnClick(View view) {
		Intent intent = new Intent("huafuworld.intent.action.MEET_SETTING");
		startActivity(intent);
	}

	// 开始会议
	public void meetStartOnClick(View view) {
		Intent intent = new Intent("huafuworld.intent.action.NFC_READER");
		// Only the start button sends an extra: meet_flag with value 1. The settings and lookup
		// buttons send none.
		intent.putExtra("meet_flag", 1);
		startActivity(intent);
	}

	// 查询会议信息
	public void meetLookupOnClick(View view) {
		Intent intent = new Intent("huafuworld.intent.action.MEET_LOOKUP");
		startActivity(intent);
	}
}
