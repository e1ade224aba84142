/*
 * Dialog button handler that deletes every history record of type 1, reloads that type into the
 * activity and tells its adapter to redraw.
 */
package com.galdetia.android.pub.base.histroy;

import android.content.DialogInterface;

final class RecordClearListener implements DialogInterface.OnClickListener {
	final HistroyRecordNFCActivity nfcActivity;

	RecordClearListener(HistroyRecordNFCActivity activity) {
		nfcActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			nfcActivity.database.deleteByRecordType(1);
			// The query runs after the delete so records reflects the emptied table; any exception
			// skips the remaining steps.
			nfcActivity.records = nfcActivity.database.queryByRecordType(1);
			nfcActivity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
