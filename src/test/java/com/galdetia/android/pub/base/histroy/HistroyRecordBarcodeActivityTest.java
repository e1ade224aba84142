/*
 * Checks the barcode history screen. Records of both types are written to RecordDatabase, the
 * screen is opened for record_type 0, and the test taps a record to open the result screen, then
 * uses the context menu to view, share, delete and clear all. Assertions read both the list and,
 * through Screens.records, the stored records, which shows that the NFC record (type 1) is never
 * listed or cleared here.
 */
package com.galdetia.android.pub.base.histroy;

import static com.galdetia.android.pub.Screens.idle;
import static com.galdetia.android.pub.Screens.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistroyRecordBarcodeActivityTest {

	/**
	 * Each insert opens and closes its own RecordDatabase. The date is the current time in
	 * milliseconds, so later inserts are newer.
	 */
	private static void insert(int recordType, String content) {
		HistoryRecord record = new HistoryRecord();
		record.setRecordType(recordType);
		record.setActionType(1);
		record.setDate(String.valueOf(System.currentTimeMillis()));
		record.setContent(content);
		record.setCodeType("QR_CODE");
		RecordDatabase database = new RecordDatabase(RuntimeEnvironment.getApplication());
		database.open();
		database.insertRecord(record);
		database.close();
	}

	/** Opens the row's context menu and picks an entry. */
	private static void menu(ListView list, int row, int item) {
		// Needs the row's child view, so the list must be populated first. The menu appears as an
		// AlertDialog, whose entry at index item is clicked.
		assertTrue(list.showContextMenuForChild(list.getChildAt(row)));
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
		idle();
	}

	/**
	 * Presses the latest dialog's positive button, then runs the main looper so the change and the
	 * list refresh take effect.
	 */
	private static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void historyOpensDeletesAndClearsScanRecords() {
		insert(0, "第一条");
		insert(1, "NFC记录");
		insert(0, "TEL:10010");

		// The history screen's first tab starts this screen with record_type 0.
		Intent intent = new Intent("huafuworld.intent.action.HISTROY_RECORD_BARCODE");
		intent.putExtra("record_type", 0);
		HistroyRecordBarcodeActivity activity = Robolectric.buildActivity(HistroyRecordBarcodeActivity.class,
				intent).setup().get();
		ListView list = activity.findViewById(R.id.histroy_record_barcode_list);
		// Robolectric lays out no list rows on its own; populating them creates the child views
		// that menu() needs.
		shadowOf(list).populateItems();
		// Two of the three records have type 0, and TEL:10010, inserted last, is listed first.
		assertEquals(2, list.getCount());
		assertEquals("TEL:10010", ((HistoryRecord) list.getItemAtPosition(0)).getContent());

		// A tap opens the newest record on the result screen.
		shadowOf(list).performItemClick(0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("huafuworld.intent.action.CAMERA_RESULT", next.getAction());
		assertEquals("TEL:10010", next.getStringExtra("rawContent"));
		assertEquals(0, next.getIntExtra("select_type", -1));
		// The tap also parses the record into AppUtils.currentOrder, whose phone number is the
		// content without its TEL: prefix.
		assertEquals("10010", AppUtils.currentOrder.getTel());

		// The context menu views and shares a record, deletes one and clears all after asking.
		menu(list, 1, 0);
		// Entry 0 on row 1 views the older record.
		assertEquals("第一条", shadowOf(activity).getNextStartedActivity().getStringExtra("rawContent"));
		// Entry 1 shares it, and the started intent wraps the ACTION_SEND in EXTRA_INTENT.
		menu(list, 1, 1);
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("第一条"));

		// Entry 2 on row 0 deletes the TEL record once the confirmation is accepted.
		menu(list, 0, 2);
		confirm();
		// Populated again because the adapter's data changed after the delete.
		shadowOf(list).populateItems();
		assertEquals(1, list.getCount());
		assertEquals("第一条", ((HistoryRecord) records(0).get(0)).getContent());

		// Entry 3 clears every scan record after confirmation.
		menu(list, 0, 3);
		confirm();
		assertEquals(0, list.getCount());
		assertEquals(0, records(0).size());
		// The NFC record inserted at the start survives the clear.
		assertEquals(1, records(1).size());
	}
}
