/*
 * On confirmation, deletes the record at the activity's selectedPosition, which the context menu
 * sets before this dialog opens. It then reloads the type-0 records and refreshes the adapter.
 * Exceptions, including one from a position outside the list, are printed and swallowed.
 */
package com.galdetia.android.pub.base.histroy;

import android.content.DialogInterface;

import com.galdetia.android.pub.model.HistoryRecord;

final class DeleteRecordDialogListener implements
		DialogInterface.OnClickListener {
	final HistroyRecordBarcodeActivity activity;

	DeleteRecordDialogListener(HistroyRecordBarcodeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		try {
			this.activity.database
					.deleteById(((HistoryRecord) this.activity.records
							.get(this.activity.selectedPosition)).getId());
			this.activity.records = this.activity.database
					.queryByRecordType(0);
			this.activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
