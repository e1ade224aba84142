/*
 * Reacts only to message code 0, on the thread that owns the handler: it shows the activity's
 * bitmap when one exists and writes a history record of the activity's content to the record
 * database; other codes are ignored.
 */
package com.galdetia.android.pub.base;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.galdetia.android.pub.database.RecordDatabase;
import com.galdetia.android.pub.model.HistoryRecord;

final class BarcodeHandler extends Handler {
	final MakeBarcodeActivity activity;

	BarcodeHandler(final MakeBarcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message message) {
		switch (message.what) {
		case 0: {
			if (null != this.activity.barcodeBitmap) {
				this.activity.barcodeImage
						.setImageBitmap(this.activity.barcodeBitmap);
			}

			HistoryRecord record = new HistoryRecord();
			// Record type 0 is the value the barcode history tab sends as record_type, so these
			// entries show up there; the date is stored as epoch milliseconds in text form.
			record.setRecordType(0);
			record.setActionType(2);
			record.setDate(String.valueOf(System.currentTimeMillis()));
			record.setContent(this.activity.content);
			record.setCodeType(BarcodeFormat.QR_CODE.toString());

			try {
				// A new database helper is created and opened on each message and kept on the
				// activity; any failure is printed and the record is lost.
				this.activity.barcodeHelper = new RecordDatabase(
						this.activity.context);
				this.activity.barcodeHelper.open();
				this.activity.barcodeHelper.insertRecord(record);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			break;
		}
	}
}
