/*
 * Serves as the form for composing meeting info to be written to an NFC tag. It collects the Wi-Fi
 * name, password and security type, a ringer flag, date, time, subject, speaker and other notes.
 * The submit button joins them into one MEET: string of semicolon-terminated key:value fields and
 * passes it to the NFC writer screen. Date and time are kept in int fields; the picker dialogs
 * with ids 1 and 2 start from them, and updateDateText and updateTimeText render them into the
 * inputs.
 */
package com.galdetia.android.pub.base.meethelper;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

import java.util.Calendar;

public class MeetSetting extends Activity implements View.OnClickListener {
	
	private ImageView ringoToggle; // 有无铃声选择项

	private EditText usernameInput; // WIFI名设置文本
	private EditText passwordInput; // WIFI密码设置文本
	private EditText dateInput;// "年-月-日" 日期设置文本
	private EditText timeInput;// "时:分" 时间设置文本
	private EditText subjectInput;// 目的设置文本
	private EditText speakerInput;// 与会人员设置文本
	private EditText otherInput;// 其他注意事项设置文本

	// 提交数据 
	private Button submitButton;
	private Spinner securitySpinner;

	// 安全类型
	private String[] securityTypes = new String[] { "无加密", "WPA", "WEP" };

	private Context context;

	// 是否想要铃声标志
	private boolean ringoOn = false;
	// 设置的内容字符串
	private String content = "";

	/********************** 设置日期 **************************/
	// 年月日时间
	int year, month, day;

	// 日期列表项时间设置值与内容
	final void updateDateText() {
		// month comes from Calendar.MONTH and is 0-based, hence the +1; month and day are
		// zero-padded to two digits, so month 2 and day 5 give the suffix -03-05.
		dateInput.setText(year + "-"
				+ (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-"
				+ (day < 10 ? "0" + day : day));
	}

	// Listener: 负责设置修改过的日期值
	private DatePickerDialog.OnDateSetListener dateSetListener = new MeetDateSetListener(
			this);

	/********************** 设置时间 **************************/
	// 时分时间
	int hour, minute;

	// 时间列表项时间设置值与内容
	final void updateTimeText() {
		// The minute is zero-padded but the hour is not: hour 9 and minute 7 show as 9:07.
		timeInput.setText(hour + ":"
				+ (minute < 10 ? "0" + minute : minute));
	}

	// Listener: 负责设置修改过的时间值
	private TimePickerDialog.OnTimeSetListener timeSetListener = new MeetTimeSetListener(
			this);
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 背景无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.meet_setting);
		context = this;

		// 初始化标题
		AppUtils.setTitleBarValue(this, R.id.meet_setting_titlebar,
				R.string.titlebar_text_meet_setting);

		// 获取铃声选择图片, WIFI名和密码文本编辑, 加密类型列表
		ringoToggle = ((ImageView) findViewById(R.id.meet_ringo));
		usernameInput = ((EditText) findViewById(R.id.meet_username));
		passwordInput = ((EditText) findViewById(R.id.meet_password));
		
		// 日期时间文本设置项
		// date: 年-月-日
		dateInput = ((EditText) findViewById(R.id.meet_date));
		timeInput = ((EditText) findViewById(R.id.meet_time));
		subjectInput = ((EditText) findViewById(R.id.meet_subject));
		speakerInput = ((EditText) findViewById(R.id.meet_speaker));
		otherInput = ((EditText) findViewById(R.id.meet_other));
		
		// 写入标签, 同时设置wifi, 获取加密类型
		submitButton = ((Button) findViewById(R.id.meet_submit));
		securitySpinner = (Spinner) findViewById(R.id.meet_pwdtype_spinner);

		// 为加密类型列表, 绑定数据源
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item, securityTypes);
		// 下拉列表样式
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 列表绑定数据
		securitySpinner.setAdapter(adapter);
		// 默认选择第一项
		securitySpinner.setSelection(0);

		// 设置特定对象的Listener
		submitButton.setOnClickListener(this);
		dateInput.setOnClickListener(this);
		timeInput.setOnClickListener(this);
		ringoToggle.setOnClickListener(this);

		// 默认没有铃声
		ringoToggle.setBackgroundResource(R.drawable.settings_off);

		// 获取当前年月日与时分信息
		Calendar calendar = Calendar.getInstance();
		// The fields start at the current moment, so both inputs show it before any picker is
		// used.
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);

		/**********************************************************
		 * Date
		 **********************************************************/
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		// 显示日期
		updateDateText();

		/**********************************************************
		 * Time
		 **********************************************************/
		Calendar c1 = Calendar.getInstance();
		hour = c1.get(Calendar.HOUR_OF_DAY);
		minute = c1.get(Calendar.MINUTE);
		// 显示时间
		updateTimeText();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreateDialog(int)
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// These ids must match the ones onClick passes to showDialog; any other id returns null.
		switch (id) {
		case 1: // 日期对话框
			return new DatePickerDialog(context, dateSetListener, year, month,
					day);
		case 2: // 时间对话框
			return new TimePickerDialog(this, timeSetListener, hour, minute,
					true);
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPrepareDialog(int, android.app.Dialog)
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// showDialog reuses a dialog once it is created, so each showing first resets it to the
		// current field values.
		switch (id) {
		case 1:
			((DatePickerDialog) dialog).updateDate(year, month, day);
			break;
		case 2:
			((TimePickerDialog) dialog).updateTime(hour, minute);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		if (view == dateInput) {
			// 显示日期
			showDialog(1); 
		} else if (view == timeInput) {
			// 显示时间
			showDialog(2); 
		} else if (view == ringoToggle) {
			// 铃声变化
			if (ringoOn) {
				ringoToggle.setBackgroundResource(R.drawable.settings_off);
				ringoOn = false;
			} else {
				ringoToggle.setBackgroundResource(R.drawable.settings_on);
				ringoOn = true;
			}
		} else if (view == submitButton) {
			
			// All inputs are trimmed, and an empty value is still written with its key.
			String ssid = usernameInput.getText().toString().trim();
			String password = passwordInput.getText().toString().trim();
			// The spinner position becomes the T: value. For SSID office, WPA, password pw, ringer
			// off and subject review, the result is
			// MEET:WIFI:S:office;T:WPA;P:pw;RINGO:false;TIME:, then the date, a space and the
			// time, then ;SUBJECT:review;SPEAKER:;OTHER:; and MeetLookup reads the fields back by
			// these keys.
			int security = securitySpinner.getSelectedItemPosition();
			// 日期
			String date = dateInput.getText().toString().trim();
			// 时间
			String time = timeInput.getText().toString().trim();
			// 主题
			String subject = subjectInput.getText().toString().trim();
			String speaker = speakerInput.getText().toString().trim();
			// 其他事项
			String other = otherInput.getText().toString().trim();

			// wifi 密码类型
			String type = security == 0 ? "nopass" : securityTypes[security];
			// 铃声
			String hasRingo = ringoOn ? "true" : "false";

			// 设置内容
			this.content = "MEET:"
					+ "WIFI:"
					+ "S:" + (ssid.equals("") ? "" : ssid) + ";"
					+ "T:" + type + ";"
					+ "P:" + (password.equals("") ? "" : password) + ";"
					+ "RINGO:" + hasRingo + ";"
					+ "TIME:" + date + " " + time + ";"
					+ "SUBJECT:" + (subject.equals("") ? "" : subject) + ";"
					+ "SPEAKER:" + (speaker.equals("") ? "" : speaker) + ";"
					+ "OTHER:" + (other.equals("") ? "" : other) + ";";

			Intent intent = new Intent("huafuworld.intent.action.NFC_WRITER");
			intent.putExtra("write_content", content);
			intent.putExtra("select_content_type", 6);
			startActivity(intent);
		}
	}
}
