/*
 * Exercises the NFC history screen with two NFC records and one barcode record. It reads the
 * rendered rows, taps one to open the result screen, and drives the context menu by item id to
 * share, delete one record and clear all, checking the stored records after each change. Menu
 * picks skip the UI: menu() hands onContextItemSelected a RoboMenuItem that reports the row
 * position the handler reads.
 */
package com.galdetia.android.pub.base.histroy;

import static com.galdetia.android.pub.Screens.idle;
import static com.galdetia.android.pub.Screens.records;
import static com.galdetia.android.pub.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.database.RecordDatabase;
import com.galdetia.android.pub.model.HistoryRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** NFC history (More > history, second tab): list, open, share, delete one, clear all. */
@RunWith(RobolectricTestRunner.class)
public class HistroyRecordNFCActivityTest {

	/**
	 * Takes an already open database so several records go in under one open and close. Every
	 * record has the same fixed date, so the list order cannot come from the dates.
	 */
	static void insert(RecordDatabase database, int recordType, int actionType, String content, String tagType) {
		HistoryRecord record = new HistoryRecord();
		record.setRecordType(recordType);
		record.setActionType(actionType);
		record.setDate("1367409600000");
		record.setContent(content);
		record.setTagType(tagType);
		database.insertRecord(record);
	}

	/** The context menu's item on the row at position. */
	static void menu(HistroyRecordNFCActivity activity, ListView list, int itemId, int position) {
		// getMenuInfo is overridden because the activity finds the chosen row through
		// AdapterContextMenuInfo; position is used for both position and id.
		RoboMenuItem item = new RoboMenuItem(itemId) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(list, position, position);
			}
		};
		activity.onContextItemSelected(item);
	}

	static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void listOpenShareDeleteAndClear() {
		RecordDatabase database = new RecordDatabase(RuntimeEnvironment.getApplication());
		database.open();
		insert(database, 1, 3, "http://www.example.com/", "NfcA,Ndef");
		insert(database, 0, 1, "barcode", null);
		insert(database, 1, 4, "你好", "MifareUltralight,Ndef");
		database.close();

		Intent intent = new Intent("huafuworld.intent.action.HISTROY_RECORD_NFC");
		intent.putExtra("record_type", 1);
		HistroyRecordNFCActivity activity = Robolectric.buildActivity(HistroyRecordNFCActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.histroy_record_nfc_list);

		// records of type 1, newest first, each with its action and tag type
		assertEquals(2, list.getAdapter().getCount());
		// The expected strings give each text view's text followed by a |.
		String first = texts(list.getAdapter().getView(0, null, list));
		// Action 4 is shown as a write and action 3 as a read, each followed by the record's tag
		// type.
		assertTrue(first, first.startsWith("操作:|写入标签|标签类型:|MifareUltralight,Ndef|"));
		String second = texts(list.getAdapter().getView(1, null, list));
		// The fixed date is formatted with the JVM's default time zone, so the expected day
		// follows the zone the tests run in.
		assertTrue(second, second.startsWith("操作:|读取标签|标签类型:|NfcA,Ndef|时间:|"
				+ new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1367409600000L))));
		assertTrue(second, second.endsWith("内容:|http://www.example.com/|"));

		// a tap opens the result screen with the parsed content
		AppUtils.currentOrder = null;
		// Row 1 is the older URL record. Clearing currentOrder beforehand shows that the tap is
		// what set it.
		shadowOf(list).performItemClick(1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("huafuworld.intent.action.CAMERA_RESULT", next.getAction());
		assertEquals(1, next.getIntExtra("select_type", -1));
		assertEquals("http://www.example.com/", next.getStringExtra("rawContent"));
		assertEquals(Integer.valueOf(4), AppUtils.currentOrder.getType());

		// share
		menu(activity, list, 1, 0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text is the record's content followed by the app's share suffix.
		assertEquals("你好 -- 分享来自 示例应用手机客户端", share.getStringExtra(Intent.EXTRA_TEXT));

		// delete the newest
		menu(activity, list, 2, 0);
		// Row 0 is the newest record, 你好, and confirming deletes it.
		confirm();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("http://www.example.com/", ((HistoryRecord) records(1).get(0)).getContent());

		// clear all NFC records; the barcode record stays
		menu(activity, list, 3, 0);
		confirm();
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(records(1).isEmpty());
		assertEquals(1, records(0).size());
	}
}
