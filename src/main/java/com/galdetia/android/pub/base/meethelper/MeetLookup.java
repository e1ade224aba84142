/*
 * Shows the meeting info read from a tag and applies its settings to the device. With a content
 * extra that starts with MEET:, it parses semicolon-terminated key:value fields and stores them in
 * the settings preferences. It then switches the ringer between vibrate and normal and, when an
 * SSID is present, starts a WifiConnectTask on a new thread. Without the extra it reloads the last
 * stored values. The reset button clears the fields and preferences, restores the normal ringer
 * and turns Wi-Fi off.
 */
package com.galdetia.android.pub.base.meethelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

import java.util.ArrayList;
import java.util.List;

public class MeetLookup extends Activity implements View.OnClickListener {
	
	private EditText dateInput;// "年-月-日" 日期设置文本
	private EditText timeInput;// "时:分" 时间设置文本
	private EditText subjectInput;// 目的设置文本
	private EditText speakerInput;// 与会人员设置文本
	private EditText otherInput;// 其他注意事项设置文本
	
	// 重置按钮
	private Button resetButton;
	
	// 预配置
	private SharedPreferences preferences;
	Context context;

	// WIFI属性
	String ssid = "";
	String password = "";
	String type = "";
	
	// 会议属性
	private String ringo = "";
	private String time = "";
	private String subject = "";
	private String speaker = "";
	private String other = "";
	
	/**
	 * Created with the activity on the UI thread, so runnables that WifiConnectTask posts here run
	 * on that thread and can show toasts.
	 */
	Handler handler = new Handler();
	
	/***
	 * 还原被转义的字符串
	 */
	private static String unescape(String s) {
		// Returns s unchanged when it has no backslash. Otherwise it copies the part before the
		// first backslash, then drops each unescaped backslash and keeps the character after it:
		// a\;b becomes a;b, and a doubled backslash becomes one.
		int i = s.indexOf('\\');
		if (i < 0) {
			return s;
		}
		int n = s.length();
		StringBuilder ret = new StringBuilder(n-1);
		ret.append(s.toCharArray(), 0, i);
		boolean escaped = false;
		while (i < n) {
			char c = s.charAt(i);
			if (!escaped && c == '\\') {
				escaped = true;
			} else {
				ret.append(c);
				escaped = false;
			}
			++i;
		}
		s = ret.toString();
		return s;
	}
	
	/***
	 * 抽取出域键对应的值
	 */
	private static String extractField(String fld, String txt) {
		// Scans every occurrence of fld and collects the value up to the next semicolon that has
		// no backslash before it. It returns only the first value collected, or null when fld
		// never appears or the first value has no ending semicolon.
		int n = txt.length();
		int i = 0;
		List<String> list = null;
		while (i < n) {
			int j = txt.indexOf(fld, i);
			if (j < 0) {
				break;
			}
			boolean unfound = true;
			// Both the value start i and the search cursor j move past the key.
			j = i = j + fld.length();
			while (unfound) {
				j = txt.indexOf(';', j);
				if (j < 0) {
					// 没有结束的分号, 不取值
					j = txt.length();
					unfound = false;
					continue;
				}
				// A semicolon after a backslash belongs to the value. Example: with fld S: and txt
				// S:ab\;c;T:WPA; the semicolon at 5 is skipped, the one at 7 ends the value, and
				// ab\;c unescapes to ab;c.
				if (txt.charAt(j-1) == '\\') {
					++j;
					continue;
				}
				if (list == null) {
					list = new ArrayList<String>(3);
				}
				list.add(unescape(txt.substring(i, j)));
				++j;
				unfound = false;
			}
			i = j;
		}
		String[] ret;
		if (list == null || list.isEmpty()) {
			ret = null;
		} else {
			ret = list.toArray(new String[list.size()]);
		}
		// A key also matches inside a longer key, as T: inside SUBJECT:, and the earliest position
		// wins.
		return ret == null ? null : ret[0];
	}
	
	// 刷新会议信息
	private void refreshFields() {
		// A null time leaves the date and time boxes untouched and an empty one clears them. Any
		// other value is shown only when splitting on a space gives exactly two parts, as with the
		// date and time pair MeetSetting writes; otherwise the boxes keep their old text.
		if (time != null) {
			if (!time.equals("")) {
				String[] strs = time.split(" ");
				if (strs.length == 2) {
					dateInput.setText(strs[0]);
					timeInput.setText(strs[1]);
				}
			} else {
				dateInput.setText("");
				timeInput.setText("");
			}
		}
		
		subjectInput.setText(subject == null ? "" : subject);
		speakerInput.setText(speaker == null ? "" : speaker);
		otherInput.setText(other == null ? "" : other);
	}
	
	@Override
	public void onBackPressed() {
		// Back always opens the helper menu through a new intent and finishes this screen.
		startActivity(new Intent("huafuworld.intent.action.MEET_HELPER"));
		finish();
	}
	
	// 重置信息按钮响应事件
	@Override
	public void onClick(View view) {
		// The fields are cleared first, then the same empty strings go to preferences, so a later
		// launch without a tag reloads blanks.
		if (view == resetButton) {
			ssid = "";
			password = "";
			type = "";
			ringo = "";
			time = "";
			subject = "";
			speaker = "";
			other = "";
			
			/*********** 预配置 ***********/
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("ssid", ssid == null ? "" : ssid);
			editor.putString("password", password == null ? "" : password);
			editor.putString("type", type);
			editor.putString("ringo", ringo);
			editor.putString("time", time == null ? "" : time);
			editor.putString("subject", subject == null ? "" : subject);
			editor.putString("speaker", speaker == null ? "" : speaker);
			editor.putString("other", other == null ? "" : other);
			editor.commit();

			refreshFields();

			// 恢复正常铃声, 关闭振动
			AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
			audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);

			// 关闭WIFI
			((WifiManager) getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);

			// 提示重置信息成功
			Toast.makeText(this, "会议信息已清空", Toast.LENGTH_SHORT).show();
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 背景无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.meet_lookup);
		context = this;

		// 初始化标题
		AppUtils.setTitleBarValue(this, R.id.meet_lookup_titlebar,
				R.string.titlebar_text_meet_lookup);

		// content is null when the screen is opened from the menu; then the stored preferences
		// fill the fields instead.
		String content = getIntent().getStringExtra("content");
		resetButton = ((Button) findViewById(R.id.meet_lookup_reset));
		dateInput = ((EditText) findViewById(R.id.meet_lookup_date));
		timeInput = ((EditText) findViewById(R.id.meet_lookup_time));
		subjectInput = ((EditText) findViewById(R.id.meet_lookup_subject));
		speakerInput = ((EditText) findViewById(R.id.meet_lookup_speaker));
		otherInput = ((EditText) findViewById(R.id.meet_lookup_other));
		resetButton.setOnClickListener(this);
		preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);

		/***************************************
		 * 解析写入标签的内容
		 * 获取相关信息
		 * 并且根据解析的内容初始化界面上元素
		 * 各种信息数值从标签中读取
		 ***************************************/
		if (content != null) {
			// Content without the MEET: prefix is ignored: the fields stay empty, preferences are
			// not written and the ringer and Wi-Fi are left alone.
			if (content.startsWith("MEET:")) {
				// Drops the five-character prefix; in the text MeetSetting builds, what remains
				// still begins with WIFI: before the S: field.
				content = content.substring(5);

				// ssid
				ssid = extractField("S:", content);

				// password
				password = extractField("P:", content);

				// type
				type = extractField("T:", content);

				// ringo
				ringo = extractField("RINGO:", content);

				// time
				time = extractField("TIME:", content);

				// subject
				subject = extractField("SUBJECT:", content);

				// speaker
				speaker = extractField("SPEAKER:", content);

				// other
				other = extractField("OTHER:", content);

				// 预先存储
				SharedPreferences.Editor editor = preferences.edit();
				// Fields that extractField returned as null are stored as empty strings; type and
				// ringo are stored exactly as parsed.
				editor.putString("ssid", ssid == null ? "" : ssid);
				editor.putString("password", password == null ? "" : password);
				editor.putString("type", type);
				editor.putString("ringo", ringo);
				editor.putString("time", time == null ? "" : time);
				editor.putString("subject", subject == null ? "" : subject);
				editor.putString("speaker", speaker == null ? "" : speaker);
				editor.putString("other", other == null ? "" : other);
				editor.commit();

				/**********************************
				 * 根据读取的值设置
				 **********************************/
				AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
				
				// 铃声
				if ("true".equals(ringo)) {
					// true switches to vibrate mode with vibration on for ringer and
					// notifications; false restores normal ringing with vibration off; any other
					// value, null included, changes nothing.
					audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
					audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
					audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
				} else if ("false".equals(ringo)) {
					audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
					audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
					audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);
				}

				// 启动线程连接WIFI, 提示连接WIFI信息
				if (ssid != null && !ssid.equals("")) {
					// Wi-Fi is only attempted with a non-empty SSID; the connect runs on a new
					// thread and reports back through handler.
					WifiManager wifiManager = ((WifiManager) context
							.getSystemService(Context.WIFI_SERVICE));
					Toast.makeText(context, R.string.wifi_changing_network,
							Toast.LENGTH_SHORT).show();
					new Thread(new WifiConnectTask(this, wifiManager)).start();
				}
			}
		} else {
			// Every key defaults to an empty string, so the first launch shows blank fields.
			ssid = preferences.getString("ssid", "");
			password = preferences.getString("password", "");
			type = preferences.getString("type", "");
			ringo = preferences.getString("ringo", "");
			time = preferences.getString("time", "");
			subject = preferences.getString("subject", "");
			speaker = preferences.getString("speaker", "");
			other = preferences.getString("other", "");
		}

		refreshFields();
	}
}
