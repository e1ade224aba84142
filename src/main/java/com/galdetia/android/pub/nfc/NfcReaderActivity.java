/*
 * While the screen is in front, tags come in through foreground dispatch, and NfcTagReader reports
 * on each one through the NfcReadListener methods here. onTechList keeps the tag id and its
 * technologies in fields that onNdefMessage reads later, so onTechList must have run first for the
 * same tag. An NDEF read is stored as a history record, then opened either as a MEET lookup or
 * through ResultParser.
 */
package com.galdetia.android.pub.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.base.BusCardActivity;
import com.galdetia.android.pub.cert.TestResultActivity;
import com.galdetia.android.pub.database.RecordDatabase;
import com.galdetia.android.pub.model.ExpressResult;
import com.galdetia.android.pub.model.HistoryRecord;
import com.galdetia.android.pub.nfc.reader.NfcReadListener;
import com.galdetia.android.pub.nfc.reader.NfcTagReader;
import com.galdetia.android.pub.parser.ResultParser;
import com.google.zxing.Result;

import org.ndeftools.Message;
import org.ndeftools.Record;
import org.ndeftools.wellknown.TextRecord;
import org.ndeftools.wellknown.UriRecord;

/**
 * Reads the tag of the intent it was started with and, while shown, every new tag: an NDEF tag
 * opens its content, a transit card the bus card screen, a MIFARE product tag the certificate query.
 */
public class NfcReaderActivity extends Activity implements NfcReadListener {

	private NfcAdapter nfcAdapter;
	private PendingIntent pendingIntent;
	private NfcTagReader reader;

	// the tag's id and technologies, kept by onTechList for the history record
	private String tagId;
	private String[] techList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.nfc_reader);

		AppUtils.setTitleBarValue(this, R.id.nfc_reader_titlebar, R.string.nfc_reader_title);

		// The listener is set before readIntent is ever called, so every result reaches this
		// activity.
		reader = new NfcTagReader();
		reader.setListener(this);

		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		if (nfcAdapter == null) {
			// 没有NFC的设备只提示, 不读取
			((TextView) findViewById(R.id.nfc_reader_hint)).setText(R.string.nfc_unsupported);
			Toast.makeText(this, R.string.nfc_unsupported, Toast.LENGTH_SHORT).show();
		}
		else {
			// 标签到来时送回本界面的onNewIntent
			pendingIntent = PendingIntent.getActivity(this, 0,
					new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
					PendingIntent.FLAG_MUTABLE);
			// Handles the tag that started this screen; later tags arrive through onNewIntent.
			reader.readIntent(getIntent(), getResources());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (nfcAdapter != null) {
			// Null filters and tech lists send every tag to this activity while it is in front.
			// The system adds the tag to the pending intent, which is why that intent was created
			// mutable.
			nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (nfcAdapter != null) {
			// Dispatch must stop before the activity leaves the foreground, so it is turned off
			// here and turned on again in onResume.
			nfcAdapter.disableForegroundDispatch(this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// onNdefMessage takes the tag from getIntent, so without this line it would read the tag
		// from the first intent.
		setIntent(intent);
		reader.readIntent(intent, getResources());
	}

	@Override
	public void onTechList(String uid, String[] techList) {
		this.tagId = uid;
		this.techList = techList;
	}

	@Override
	public void onNdefMessage(Message message) {
		// 第一条记录: 文本记录取文本, URI记录取地址, 其他取负载文本
		Record record = message.get(0);
		String content;
		if (record instanceof TextRecord) {
			content = ((TextRecord) record).getText();
		}
		else if (record instanceof UriRecord) {
			content = ((UriRecord) record).getUri().toString();
		}
		else {
			content = new String(record.getNdefRecord().getPayload());
		}

		// 记录类型1是NFC历史页查询的类型, 操作类型3是"读取标签"
		StringBuilder tagType = new StringBuilder();
		// Keeps the last part of each class name and joins the parts, so android.nfc.tech.NfcA and
		// android.nfc.tech.Ndef give NfcA,Ndef.
		for (String tech : techList) {
			if (tagType.length() > 0) {
				tagType.append(',');
			}
			tagType.append(tech.substring(tech.lastIndexOf('.') + 1));
		}
		Ndef ndef = Ndef.get((Tag) getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG));
		HistoryRecord history = new HistoryRecord();
		history.setRecordType(1);
		history.setActionType(3);
		history.setDate(String.valueOf(System.currentTimeMillis()));
		history.setContent(content);
		history.setTagId(tagId);
		history.setTagType(tagType.toString());
		// This is the tag's NDEF capacity in bytes, not the length of the content.
		history.setTagSize(String.valueOf(ndef.getMaxSize()));
		// The database is opened for this one insert and closed again before the next screen
		// starts.
		RecordDatabase database = new RecordDatabase(this);
		database.open();
		database.insertRecord(history);
		database.close();

		Intent intent;
		// Content that starts with MEET: goes whole to the MEET lookup. Anything else is parsed,
		// the parsed result is left in the static AppUtils.currentOrder, and the raw text goes
		// into the intent.
		if (content.startsWith("MEET:")) {
			intent = new Intent("huafuworld.intent.action.MEET_LOOKUP");
			intent.putExtra("content", content);
		}
		else {
			AppUtils.currentOrder = ResultParser.parse(new Result(content, null, null, null));
			intent = new Intent("huafuworld.intent.action.CAMERA_RESULT");
			intent.putExtra("select_type", 1);
			intent.putExtra("rawContent", content);
		}
		startActivity(intent);
	}

	@Override
	public void onCardInfo(ExpressResult result) {
		// null: not a transit card
		if (result != null) {
			// The result travels in the static AppUtils.currentResult, because the intent carries
			// no extras.
			AppUtils.currentResult = result;
			startActivity(new Intent(this, BusCardActivity.class));
		}
	}

	@Override
	public void onMifareData(String uid, String data) {
		// 产品标签: 以标签序列号查询证书
		Intent intent = new Intent(this, TestResultActivity.class);
		// The query uses only the tag's uid, passed as objectCode.
		intent.putExtra("objectCode", uid);
		startActivity(intent);
	}
}
