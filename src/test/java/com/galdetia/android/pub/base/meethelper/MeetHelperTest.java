/*
 * Follows the meeting feature from end to end: the helper's three buttons, the setting form that
 * builds a MEET string, the NFC writer that stores it on a FakeTag, and MeetLookup. MeetLookup
 * parses the string, shows it, saves it to the "settings" preferences, sets the ringer and joins
 * the Wi-Fi network. A lookup started without content shows the meeting saved last, and its reset
 * clears that state. The FakeTag.RealTagTechnology shadow is installed for the whole class so the
 * writer can work with the fake tag.
 */
package com.galdetia.android.pub.base.meethelper;

import static com.galdetia.android.pub.Screens.find;
import static com.galdetia.android.pub.Screens.idle;
import static com.galdetia.android.pub.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdetia.android.pub.R;
import com.galdetia.android.pub.nfc.FakeTag;
import com.galdetia.android.pub.nfc.NfcWriterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeTag.RealTagTechnology.class)
public class MeetHelperTest {

	/**
	 * The exact string the form must build from the values entered in the second test. Fields come
	 * in a fixed order, each ends with a semicolon, and the time keeps the hour without padding.
	 */
	private static final String MEET = "MEET:WIFI:S:Room-7;T:WPA;P:secret88;RINGO:true;TIME:2024-05-06 9:05;"
			+ "SUBJECT:季度评审;SPEAKER:王经理;OTHER:请带电脑;";

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * With null content the intent has no extra, and the screen shows the saved meeting instead.
	 */
	private static MeetLookup lookup(String content) {
		Intent intent = new Intent("huafuworld.intent.action.MEET_LOOKUP");
		if (content != null) {
			intent.putExtra("content", content);
		}
		return Robolectric.buildActivity(MeetLookup.class, intent).setup().get();
	}

	@Test
	public void helperButtonsOpenSettingReaderAndLookup() {
		MeetHelper helper = Robolectric.buildActivity(MeetHelper.class).setup().get();
		View root = helper.getWindow().getDecorView();
		// Buttons are found by their label text, so these lookups follow the string resources.
		find(root, Button.class, helper.getString(R.string.meet_setting_button)).performClick();
		assertEquals("huafuworld.intent.action.MEET_SETTING", shadowOf(helper).getNextStartedActivity().getAction());
		find(root, Button.class, helper.getString(R.string.meet_start_button)).performClick();
		Intent reader = shadowOf(helper).getNextStartedActivity();
		assertEquals("huafuworld.intent.action.NFC_READER", reader.getAction());
		assertEquals(1, reader.getIntExtra("meet_flag", 0));
		find(root, Button.class, helper.getString(R.string.meet_lookup_button)).performClick();
		assertEquals("huafuworld.intent.action.MEET_LOOKUP", shadowOf(helper).getNextStartedActivity().getAction());
	}

	@Test
	public void meetingFromTheFormIsWrittenAndReadBackIntoLookup() throws Exception {
		MeetSetting setting = Robolectric.buildActivity(MeetSetting.class).setup().get();
		((EditText) setting.findViewById(R.id.meet_username)).setText("Room-7");
		((EditText) setting.findViewById(R.id.meet_password)).setText("secret88");
		((Spinner) setting.findViewById(R.id.meet_pwdtype_spinner)).setSelection(1);
		// Clicking the date field opens a DatePickerDialog. Its month is zero-based, so the 4
		// below becomes 05.
		setting.findViewById(R.id.meet_date).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(2024, 4, 6);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("2024-05-06", text(setting, R.id.meet_date));
		setting.findViewById(R.id.meet_time).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// Hour 9 is shown as 9, not 09, while the minutes keep two digits.
		time.updateTime(9, 5);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("9:05", text(setting, R.id.meet_time));
		View ringo = setting.findViewById(R.id.meet_ringo);
		// One click turns the ring option on, which shows as the settings_on background and as
		// RINGO:true in the result.
		ringo.performClick();
		assertEquals(setting.getDrawable(R.drawable.settings_on).getConstantState(), ringo.getBackground().getConstantState());
		((EditText) setting.findViewById(R.id.meet_subject)).setText("季度评审");
		((EditText) setting.findViewById(R.id.meet_speaker)).setText("王经理");
		((EditText) setting.findViewById(R.id.meet_other)).setText("请带电脑");
		setting.findViewById(R.id.meet_submit).performClick();

		Intent toWriter = shadowOf(setting).getNextStartedActivity();
		assertEquals("huafuworld.intent.action.NFC_WRITER", toWriter.getAction());
		assertEquals(6, toWriter.getIntExtra("select_content_type", -1));
		assertEquals(MEET, toWriter.getStringExtra("write_content"));

		// The writer is set up with the form's intent first, and the tag then arrives through
		// onNewIntent under NfcAdapter.EXTRA_TAG.
		ActivityController<NfcWriterActivity> writer = Robolectric.buildActivity(NfcWriterActivity.class, toWriter).setup();
		FakeTag tag = FakeTag.ndef(512, true);
		writer.newIntent(new Intent().putExtra(android.nfc.NfcAdapter.EXTRA_TAG, tag.tag));
		// Reading the tag's record back gives the same string, so the writer stored it unchanged.
		String read = FakeTag.text(tag.record());
		assertEquals(MEET, read);

		WifiManager wifi = (WifiManager) setting.getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi is switched off first, so the later assertion shows that the lookup turned it on.
		wifi.setWifiEnabled(false);
		MeetLookup lookup = lookup(read);
		assertEquals("2024-05-06", text(lookup, R.id.meet_lookup_date));
		assertEquals("9:05", text(lookup, R.id.meet_lookup_time));
		assertEquals("季度评审", text(lookup, R.id.meet_lookup_subject));
		assertEquals("王经理", text(lookup, R.id.meet_lookup_speaker));
		assertEquals("请带电脑", text(lookup, R.id.meet_lookup_other));
		SharedPreferences settings = lookup.getSharedPreferences("settings", Context.MODE_PRIVATE);
		assertEquals("Room-7", settings.getString("ssid", null));
		assertEquals("secret88", settings.getString("password", null));
		assertEquals("WPA", settings.getString("type", null));
		assertEquals("2024-05-06 9:05", settings.getString("time", null));
		// RINGO:true puts the ringer into vibrate mode.
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, ((AudioManager) lookup.getSystemService(Context.AUDIO_SERVICE)).getRingerMode());

		// Connecting is reported by a toast shown later, so the test polls for it.
		waitFor(() -> "正在连接到网络...".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(wifi.isWifiEnabled());
		List<WifiConfiguration> networks = wifi.getConfiguredNetworks();
		assertEquals(1, networks.size());
		// WifiConfiguration keeps SSID and preSharedKey wrapped in double quotes.
		assertEquals("\"Room-7\"", networks.get(0).SSID);
		assertEquals("\"secret88\"", networks.get(0).preSharedKey);
	}

	@Test
	public void lookupShowsStoredMeetingAndResetClearsIt() throws Exception {
		// A tag without the ring field still shows its meeting.
		assertEquals("午会", text(lookup("MEET:SUBJECT:午会;"), R.id.meet_lookup_subject));
		// This lookup saves the Hall meeting, which the lookup without content further down then
		// shows.
		lookup("MEET:WIFI:S:Hall;T:WPA;P:;RINGO:true;TIME:2024-05-06 9:05;SUBJECT:周会;SPEAKER:;OTHER:;");
		// WPA without a password: WifiConnector's code -4 and its toast
		waitFor(() -> "密码不存在!".equals(ShadowToast.getTextOfLatestToast()));

		// No content extra, so the screen fills its fields from the saved preferences.
		ActivityController<MeetLookup> stored = Robolectric.buildActivity(MeetLookup.class,
				new Intent("huafuworld.intent.action.MEET_LOOKUP")).setup();
		MeetLookup lookup = stored.get();
		assertEquals("2024-05-06", text(lookup, R.id.meet_lookup_date));
		assertEquals("周会", text(lookup, R.id.meet_lookup_subject));

		// Reset sets each saved key to an empty string instead of removing it, so the reads below
		// give "" rather than the null default.
		lookup.findViewById(R.id.meet_lookup_reset).performClick();
		assertEquals("会议信息已清空", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(lookup, R.id.meet_lookup_date));
		assertEquals("", text(lookup, R.id.meet_lookup_subject));
		SharedPreferences settings = lookup.getSharedPreferences("settings", Context.MODE_PRIVATE);
		assertEquals("", settings.getString("ssid", null));
		assertEquals("", settings.getString("subject", null));
		assertEquals("", settings.getString("time", null));
		assertEquals(AudioManager.RINGER_MODE_NORMAL, ((AudioManager) lookup.getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
		assertFalse(((WifiManager) lookup.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());

		// Back starts the helper screen and finishes the lookup.
		lookup.onBackPressed();
		assertEquals("huafuworld.intent.action.MEET_HELPER", shadowOf(lookup).getNextStartedActivity().getAction());
		assertTrue(lookup.isFinishing());
	}
}
