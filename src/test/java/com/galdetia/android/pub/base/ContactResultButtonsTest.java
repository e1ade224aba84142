package com.galdetia.android.pub.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.LinearLayout;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.model.ExpressInfo;
import com.galdetia.android.pub.parser.ResultParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A scanned contact's two buttons: add it to the contacts, and write it to a tag as a vCard. */
@RunWith(RobolectricTestRunner.class)
public class ContactResultButtonsTest {

	@Test
	public void contactButtonsPassEveryValueOn() {
		String scanned = "BEGIN:VCARD\nVERSION:3.0\nFN:张三\nTEL:010-1234 5678\nTEL:13800138000\nEMAIL:zs@example.cn\n"
				+ "ADR:;;北京市海淀区1号;;;;\nURL:http://zs.example.cn\nORG:华福科技\nEND:VCARD";
		AppUtils.currentOrder = ResultParser.parse(new Result(scanned, null, null, BarcodeFormat.QR_CODE));
		CameraResultActivity screen = Robolectric.buildActivity(CameraResultActivity.class,
				new Intent("huafuworld.intent.action.CAMERA_RESULT").putExtra("rawContent", scanned).putExtra("select_type", 0))
				.setup().get();
		LinearLayout buttons = screen.findViewById(R.id.camera_result_lin); // the result item, then the two buttons

		buttons.getChildAt(1).performClick();
		Intent insert = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT_OR_EDIT, insert.getAction());
		assertEquals("张三|13800138000|2|010-1234 5678|3|zs@example.cn|北京市海淀区1号|华福科技|http://zs.example.cn",
				String.join("|", insert.getStringExtra(ContactsContract.Intents.Insert.NAME),
						insert.getStringExtra(ContactsContract.Intents.Insert.PHONE),
						"" + insert.getIntExtra(ContactsContract.Intents.Insert.PHONE_TYPE, -1),
						insert.getStringExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE),
						"" + insert.getIntExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, -1),
						insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL),
						insert.getStringExtra(ContactsContract.Intents.Insert.POSTAL),
						insert.getStringExtra(ContactsContract.Intents.Insert.COMPANY),
						insert.getStringExtra(ContactsContract.Intents.Insert.NOTES)));

		// The tag gets a vCard that reads back as the same contact; the number keeps its digits.
		buttons.getChildAt(2).performClick();
		Intent write = shadowOf(screen).getNextStartedActivity();
		assertEquals("huafuworld.intent.action.NFC_WRITER", write.getAction());
		assertEquals(1, write.getIntExtra("select_content_type", -1));
		ExpressInfo card = ResultParser.parse(new Result(write.getStringExtra("write_content"), null, null, BarcodeFormat.QR_CODE)).getContact();
		assertEquals("张三|010 1234 5678|zs@example.cn|北京市海淀区1号|http://zs.example.cn|华福科技",
				String.join("|", card.getName(), card.getTel(), card.getEmail(), card.getAddress(), card.getWebsite(), card.getOrg()));
	}
}
