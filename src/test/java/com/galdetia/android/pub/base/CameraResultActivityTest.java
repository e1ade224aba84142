/*
 * Checks the scan result screen for all six parsed types. open stores the parsed order in the
 * static AppUtils.currentOrder before building the screen, so each case overwrites the previous
 * one. The table loop checks the shown values and the second button's intent for both select
 * types. The checks after the loop click each type's first button in turn: copy, contact insert,
 * SMS, dial, browse and the WiFi join.
 */
package com.galdetia.android.pub.base;

import static com.galdetia.android.pub.Screens.texts;
import static com.galdetia.android.pub.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.model.ExpressInfo;
import com.galdetia.android.pub.model.ExpressOrder;
import com.galdetia.android.pub.parser.ResultParser;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraResultActivityTest {

	/**
	 * Two TEL fields: ResultParser makes the first the tel and the second the phone.
	 */
	private static final String CONTACT = "MECARD:N:张三;TEL:13800000000;TEL:010-12345678;EMAIL:zs@example.com;"
			+ "ADR:北京市海淀区;URL:http://zs.example.com;ORG:示例公司;;";
	private static final String WIFI = "WIFI:S:HomeNet;T:WPA;P:secret123;";

	/** Opens the result screen as the scanner and the history do: currentOrder parsed, then the intent. */
	private static CameraResultActivity open(String raw, int selectType) {
		// ResultParser only needs the text, so the bytes, points and format are left null.
		AppUtils.currentOrder = ResultParser.parse(new Result(raw, null, null, null));
		Intent intent = new Intent("huafuworld.intent.action.CAMERA_RESULT");
		intent.putExtra("select_type", selectType);
		intent.putExtra("rawContent", raw);
		return Robolectric.buildActivity(CameraResultActivity.class, intent).setup().get();
	}

	/**
	 * The index counts every child of camera_result_lin: 1 is the type's own action and 2 is the
	 * NFC or code button.
	 */
	private static Button button(CameraResultActivity activity, int index) {
		LinearLayout layout = activity.findViewById(R.id.camera_result_lin);
		return (Button) layout.getChildAt(index);
	}

	/**
	 * Returns null when the click started nothing, as copying and joining WiFi do.
	 */
	private static Intent clickFirst(CameraResultActivity activity) {
		button(activity, 1).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void eachOfTheSixTypesShowsItsFieldsAndItsButtonsWork() throws Exception {
		// Each row holds the raw text, the type, then the values that must appear among the shown
		// texts.
		String[][] cases = {
				{ "扫描的文本", "0", "扫描的文本" },
				{ CONTACT, "1", "张三", "zs@example.com", "http://zs.example.com", "13800000000", "北京市海淀区", "示例公司" },
				{ "SMSTO:10086:查询余额", "2", "10086", "查询余额" },
				{ "TEL:10010", "3", "10010" },
				{ "http://www.example.com/", "4", "http://www.example.com/" },
				{ WIFI, "5", "HomeNet", "secret123", "WPA" } };
		for (String[] c : cases) {
			int type = Integer.parseInt(c[1]);
			// From a scan or a barcode record (select_type 0) the second button writes NFC; from an
			// NFC record (1) it makes a QR code. Both carry the type.
			for (int selectType = 0; selectType < 2; selectType++) {
				CameraResultActivity activity = open(c[0], selectType);
				// Only containment is checked, so the labels and order around the values may
				// change.
				String shown = texts(activity.findViewById(R.id.parse_info_item));
				for (int i = 2; i < c.length; i++) {
					assertTrue(shown + " lacks " + c[i], shown.contains(c[i]));
				}
				Button second = button(activity, 2);
				assertEquals(selectType == 0 ? "写入NFC信息" : "生成二维码", second.getText().toString());
				second.performClick();
				Intent next = shadowOf(activity).getNextStartedActivity();
				assertEquals(selectType == 0 ? "huafuworld.intent.action.NFC_WRITER"
						: "huafuworld.intent.action.MAKE_BARCODE", next.getAction());
				assertEquals(type, next.getIntExtra("select_content_type", -1));
				// Only a contact bound for NFC is rewritten; every other case forwards the raw
				// text unchanged.
				if (type == 1 && selectType == 0) {
					// The contact goes to the tag as a vCard; the organisation comes back as its 单位.
					ExpressOrder card = ResultParser.parse(new Result(next.getStringExtra("write_content"), null, null, null));
					ExpressInfo contact = card.getContact();
					assertEquals(Integer.valueOf(1), card.getType());
					assertEquals("张三", contact.getName());
					assertEquals("zs@example.com", contact.getEmail());
					assertEquals("北京市海淀区", contact.getAddress());
					assertEquals("http://zs.example.com", contact.getWebsite());
					assertEquals("示例公司", contact.getOrg());
					// The MECARD had no title, so the written card must carry none.
					assertNull(contact.getTitle());
					// Spaces are stripped first, so the number may be written grouped.
					assertEquals("13800000000", contact.getTel().replace(" ", ""));
				} else {
					assertEquals(c[0], next.getStringExtra("write_content"));
				}
			}
		}

		// For text, the first button copies to the clipboard instead of starting a screen.
		CameraResultActivity text = open("扫描的文本", 0);
		button(text, 1).performClick();
		ClipboardManager clipboard = (ClipboardManager) text.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("扫描的文本", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

		Intent insert = clickFirst(open(CONTACT, 0));
		assertEquals(Intent.ACTION_INSERT_OR_EDIT, insert.getAction());
		assertEquals("张三", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
		// The insert swaps the numbers: the parsed phone, which was the second TEL, becomes the
		// main PHONE, and the parsed tel goes to SECONDARY_PHONE.
		assertEquals("010-12345678", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
		assertEquals("13800000000", insert.getStringExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE));
		assertEquals("zs@example.com", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
		assertEquals("北京市海淀区", insert.getStringExtra(ContactsContract.Intents.Insert.POSTAL));
		assertEquals("示例公司", insert.getStringExtra(ContactsContract.Intents.Insert.COMPANY));
		// The website has no insert field of its own, so it is only required to appear in the
		// notes.
		assertTrue(insert.getStringExtra(ContactsContract.Intents.Insert.NOTES).contains("http://zs.example.com"));

		Intent sms = clickFirst(open("SMSTO:10086:查询余额", 0));
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The number becomes an smsto: URI, and the body travels as sms_body.
		assertEquals("smsto:10086", sms.getDataString());
		assertEquals("查询余额", sms.getStringExtra("sms_body"));

		Intent dial = clickFirst(open("TEL:10010", 0));
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10010", dial.getDataString());

		Intent view = clickFirst(open("http://www.example.com/", 0));
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.example.com/", view.getDataString());

		CameraResultActivity wifi = open(WIFI, 0);
		WifiManager wifiManager = (WifiManager) wifi.getSystemService(Context.WIFI_SERVICE);
		// WiFi starts off, so the join must switch it on and wait, as WifiConnector.connect does.
		wifiManager.setWifiEnabled(false);
		button(wifi, 1).performClick();
		// The join finishes asynchronously, so the looper is driven until its toast shows.
		waitFor(() -> ShadowToast.showedToast("正在连接到网络..."));
		assertTrue(wifiManager.isWifiEnabled());
		List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
		assertEquals(1, networks.size());
		assertEquals("\"HomeNet\"", networks.get(0).SSID);
		// Both values are quoted because the passphrase is not hex.
		assertEquals("\"secret123\"", networks.get(0).preSharedKey);
		// Joining starts no activity; its only effects are the toast and the configured network.
		assertNull(shadowOf(wifi).getNextStartedActivity());
		// a hex WEP key is a raw key and goes unquoted
		ShadowToast.reset();
		button(open("WIFI:S:OldNet;T:WEP;P:0123456789;", 0), 1).performClick();
		waitFor(() -> ShadowToast.showedToast("正在连接到网络..."));
		// Index 1 because the WPA network added above stays configured.
		assertEquals("0123456789", wifiManager.getConfiguredNetworks().get(1).wepKeys[0]);
	}

	@Test
	public void wifiButtonToastsWhyItCannotJoin() throws Exception {
		// An empty P: becomes an empty password, which connect rejects with -4 for WPA.
		button(open("WIFI:S:HomeNet;T:WPA;P:;", 0), 1).performClick();
		waitFor(() -> ShadowToast.showedToast("密码不存在!"));
		// WPA2-EAP matches none of nopass, WEP or WPA, so connect returns -3.
		button(open("WIFI:S:HomeNet;T:WPA2-EAP;P:abc;", 0), 1).performClick();
		waitFor(() -> ShadowToast.showedToast("网络加密类型未知"));
	}
}
