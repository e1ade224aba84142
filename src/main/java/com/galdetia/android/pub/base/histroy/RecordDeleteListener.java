/*
 * Deletes the selected NFC history record when the dialog button is pressed, then reloads the list
 * and refreshes the adapter.
 */
package com.galdetia.android.pub.base.histroy;

import android.content.DialogInterface;

import com.galdetia.android.pub.model.HistoryRecord;

final class RecordDeleteListener implements DialogInterface.OnClickListener {
	final HistroyRecordNFCActivity nfcActivity;

	RecordDeleteListener(HistroyRecordNFCActivity activity) {
		nfcActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// The id must be read from the current list before records is replaced; a bad
			// selectedPosition or database error is printed and swallowed, leaving the list
			// unchanged.
			nfcActivity.database.deleteById(((HistoryRecord) nfcActivity.records.get(nfcActivity.selectedPosition)).getId());
			// Reloads with record type 1.
			nfcActivity.records = nfcActivity.database.queryByRecordType(1);
			nfcActivity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
