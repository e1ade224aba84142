/*
 * Runs the write flow end to end: a form builds the writer intent, NfcWriterActivity enables
 * foreground dispatch on resume, and touch() delivers a FakeTag through newIntent. Because
 * FakeTag.RealTagTechnology lets connect and close reach the tag's service, each test can read
 * back what reached ndefWrite and check the toast and the history record. The last two tests build
 * the writer intent directly and cover refusals and missing hardware.
 */
package com.galdetia.android.pub.nfc;

import static com.galdetia.android.pub.Screens.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.Ndef;
import android.widget.EditText;
import android.widget.TextView;

import com.galdetia.android.pub.R;
import com.galdetia.android.pub.base.selecttype.TextInfoActivity;
import com.galdetia.android.pub.base.selecttype.UrlInfoActivity;
import com.galdetia.android.pub.model.HistoryRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeTag.RealTagTechnology.class)
public class NfcWriterActivityTest {

	@Before
	public void deviceHasNfc() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
	}

	/** Fills a "write NFC" form (select_type 1) and returns the intent its button starts. */
	private static Intent fromForm(Class<? extends Activity> form, int editId, int buttonId, String input) {
		// select_type 1 puts the form in its "write NFC" mode; clicking the button must then start
		// the writer intent returned here.
		Activity activity = Robolectric.buildActivity(form, new Intent().putExtra("select_type", 1)).setup().get();
		((EditText) activity.findViewById(editId)).setText(input);
		activity.findViewById(buttonId).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("huafuworld.intent.action.NFC_WRITER", intent.getAction());
		return intent;
	}

	static ActivityController<NfcWriterActivity> writer(Intent intent) {
		// setup() runs through resume, where the writer enables foreground dispatch, which the
		// first test asserts.
		return Robolectric.buildActivity(NfcWriterActivity.class, intent).setup();
	}

	/** The tag comes through foreground dispatch. */
	static void touch(ActivityController<NfcWriterActivity> writer, FakeTag tag) {
		// FakeTag.tag carries the proxied service, so whatever the writer writes lands in
		// tag.written.
		writer.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag.tag));
	}

	@Test
	public void writesTextFromTheTextFormAsTextRecordAndKeepsHistory() throws Exception {
		ActivityController<NfcWriterActivity> writer = writer(
				fromForm(TextInfoActivity.class, R.id.text_info_body, R.id.text_info_product, "会议室 3A"));
		NfcWriterActivity activity = writer.get();
		// The form's text is shown before any tag is touched.
		assertEquals("会议室 3A", ((TextView) activity.findViewById(R.id.nfc_writer_content)).getText().toString());
		ShadowNfcAdapter adapter = shadowOf(NfcAdapter.getDefaultAdapter(activity));
		assertSame(activity, adapter.getEnabledActivity());

		FakeTag tag = FakeTag.ndef(137, true);
		touch(writer, tag);
		// Read back through ndeftools, so only the text is compared, not the language code.
		assertEquals("会议室 3A", FakeTag.text(tag.record()));
		assertEquals("写入标签成功!", ShadowToast.getTextOfLatestToast());

		List<?> records = records(1);
		assertEquals(1, records.size());
		HistoryRecord record = (HistoryRecord) records.get(0);
		// Writes are logged with action type 4, where reads use 3.
		assertEquals(4, record.getActionType());
		assertEquals("会议室 3A", record.getContent());
		assertEquals("04a10f", record.getTagId());
		// The type is the NDEF tag type, which follows from the TYPE_2 extra FakeTag.ndef sets.
		assertEquals(Ndef.NFC_FORUM_TYPE_2, record.getTagType());
		assertEquals("137", record.getTagSize());

		writer.pause();
		assertSame(activity, adapter.getDisabledActivity());
	}

	@Test
	public void writesUrlFromTheUrlFormAsUriRecordFormattingABlankTag() {
		String url = "http://www.example.com/meet?id=7";
		ActivityController<NfcWriterActivity> writer = writer(
				fromForm(UrlInfoActivity.class, R.id.url_info_edittext, R.id.url_info_button, url));
		// Only NDEF_FORMATABLE is offered, so the writer has to format the tag; the message still
		// arrives through ndefWrite and is recorded.
		FakeTag tag = FakeTag.blank();
		touch(writer, tag);
		assertEquals(Uri.parse(url), tag.record().toUri());
		assertEquals("写入标签成功!", ShadowToast.getTextOfLatestToast());
		List<?> records = records(1);
		assertEquals(1, records.size());
		assertEquals(url, ((HistoryRecord) records.get(0)).getContent());
		assertEquals("04a10f", ((HistoryRecord) records.get(0)).getTagId());
	}

	@Test
	public void refusesReadOnlyTooSmallAndFailingTagsWithoutRecord() {
		// Built directly with content and content type 3, skipping any form.
		ActivityController<NfcWriterActivity> writer = writer(new Intent("huafuworld.intent.action.NFC_WRITER")
				.putExtra("write_content", "TEL:10086").putExtra("select_content_type", 3));

		FakeTag readOnly = FakeTag.ndef(137, false);
		touch(writer, readOnly);
		assertEquals("标签是只读的!", ShadowToast.getTextOfLatestToast());

		// Capacity of 8 bytes: "TEL:10086" alone is nine characters, so the message cannot fit.
		FakeTag small = FakeTag.ndef(8, true);
		touch(writer, small);
		assertEquals("内容超出标签容量!", ShadowToast.getTextOfLatestToast());

		FakeTag failing = FakeTag.ndef(137, true);
		// Set before the touch, so the write returns -1 instead of being recorded.
		failing.failWrite = true;
		touch(writer, failing);
		assertEquals("写入标签失败!", ShadowToast.getTextOfLatestToast());

		// No tag received a message and no history record was added, so each refusal happens
		// before or at ndefWrite.
		assertTrue(readOnly.written.isEmpty() && small.written.isEmpty() && failing.written.isEmpty());
		assertTrue(records(1).isEmpty());
	}

	@Test
	public void saysSoWithoutNfcAdapter() {
		// Removed before the writer is built, so setup already runs without an adapter.
		ShadowNfcAdapter.setNfcHardwareExists(false);
		NfcWriterActivity activity = writer(new Intent("huafuworld.intent.action.NFC_WRITER")
				.putExtra("write_content", "hello").putExtra("select_content_type", 0)).get();
		assertEquals("本机不支持NFC功能!", ShadowToast.getTextOfLatestToast());
		assertEquals("本机不支持NFC功能!", ((TextView) activity.findViewById(R.id.nfc_writer_hint)).getText().toString());
	}
}
