/*
 * Takes the text and its type from the starting intent, shows the text, then waits for tags
 * through foreground dispatch. Each tag that arrives in onNewIntent is written by writeTag, which
 * reports the outcome in a toast and stores a history record only after a successful write. The
 * same content is written again to every further tag while the screen stays open.
 */
package com.galdetia.android.pub.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.database.RecordDatabase;
import com.galdetia.android.pub.model.HistoryRecord;
import com.galdetia.android.pub.nfc.reader.NfcTagReader;

import java.util.Locale;

/**
 * Shows the content to write and writes it, as one NDEF record, to the next tag brought near while
 * the screen is shown. Content type 4 (URL) becomes a URI record, every other type a text record.
 */
public class NfcWriterActivity extends Activity {

	private String content;
	private int contentType;

	private NfcAdapter nfcAdapter;
	private PendingIntent pendingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.nfc_writer);

		AppUtils.setTitleBarValue(this, R.id.nfc_writer_titlebar, R.string.nfc_writer_title);

		Intent intent = getIntent();
		content = intent.getStringExtra("write_content");
		// A missing type gives 0, which writeTag treats like any type other than URL and writes as
		// text.
		contentType = intent.getIntExtra("select_content_type", 0);
		((TextView) findViewById(R.id.nfc_writer_content)).setText(content);

		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		if (nfcAdapter == null) {
			// 没有NFC的设备只提示, 不写入
			((TextView) findViewById(R.id.nfc_writer_hint)).setText(R.string.nfc_unsupported);
			Toast.makeText(this, R.string.nfc_unsupported, Toast.LENGTH_SHORT).show();
		}
		else {
			// 标签到来时送回本界面的onNewIntent
			pendingIntent = PendingIntent.getActivity(this, 0,
					new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
					PendingIntent.FLAG_MUTABLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (nfcAdapter != null) {
			// Null filters and tech lists route every tag to this screen while it is in front.
			nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (nfcAdapter != null) {
			nfcAdapter.disableForegroundDispatch(this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Intents without a tag are ignored. Unlike the reader, this screen does not replace its
		// own intent.
		Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		if (tag != null) {
			writeTag(tag);
		}
	}

	// 写入标签: 可写的NDEF标签直接写, 空白可格式化的标签格式化时写入
	private void writeTag(Tag tag) {
		// A text record is tagged with the device's current language code, for example zh.
		NdefRecord record = contentType == 4 ? NdefRecord.createUri(content)
				: NdefRecord.createTextRecord(Locale.getDefault().getLanguage(), content);
		NdefMessage message = new NdefMessage(new NdefRecord[] { record });

		String tagType = null;
		String tagSize = null;
		// Holds whichever technology was chosen so that the finally block closes it, including
		// after the early returns below.
		TagTechnology technology = null;
		try {
			Ndef ndef = Ndef.get(tag);
			if (ndef != null) {
				technology = ndef;
				if (!ndef.isWritable()) {
					Toast.makeText(this, "标签是只读的!", Toast.LENGTH_SHORT).show();
					return;
				}
				// Checked before connecting, so an oversized message never starts a write: a
				// 60-byte message for a 48-byte tag stops here.
				if (ndef.getMaxSize() < message.toByteArray().length) {
					Toast.makeText(this, "内容超出标签容量!", Toast.LENGTH_SHORT).show();
					return;
				}
				ndef.connect();
				ndef.writeNdefMessage(message);
				tagType = ndef.getType();
				tagSize = String.valueOf(ndef.getMaxSize());
			}
			else {
				NdefFormatable formatable = NdefFormatable.get(tag);
				if (formatable == null) {
					Toast.makeText(this, "标签不支持NDEF格式!", Toast.LENGTH_SHORT).show();
					return;
				}
				technology = formatable;
				formatable.connect();
				// Formatting writes the message in the same step. tagType and tagSize stay null on
				// this path, so its history record has neither.
				formatable.format(message);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "写入标签失败!", Toast.LENGTH_SHORT).show();
			// Any failure leaves no history record, because the method returns before the record
			// is made.
			return;
		}
		finally {
			try {
				if (technology != null) {
					technology.close();
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		Toast.makeText(this, "写入标签成功!", Toast.LENGTH_SHORT).show();

		// 记录类型1是NFC历史页查询的类型, 操作类型4是"写入标签"
		HistoryRecord history = new HistoryRecord();
		history.setRecordType(1);
		history.setActionType(4);
		history.setDate(String.valueOf(System.currentTimeMillis()));
		history.setContent(content);
		// The tag id is stored as hex of the tag's id bytes.
		history.setTagId(NfcTagReader.bytesToHex(tag.getId()));
		history.setTagType(tagType);
		history.setTagSize(tagSize);
		// Opened for this one insert and closed straight after.
		RecordDatabase database = new RecordDatabase(this);
		database.open();
		database.insertRecord(history);
		database.close();
	}
}
