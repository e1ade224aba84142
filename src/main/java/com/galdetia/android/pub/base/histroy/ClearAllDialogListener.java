/*
 * On confirmation, deletes every type-0 record from the barcode history activity's database,
 * reloads the list for that type and tells the adapter to redraw. Any failure is only printed.
 */
package com.galdetia.android.pub.base.histroy;

import android.content.DialogInterface;

final class ClearAllDialogListener implements DialogInterface.OnClickListener {
	final HistroyRecordBarcodeActivity activity;

	ClearAllDialogListener(HistroyRecordBarcodeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		try {
			this.activity.database
					.deleteByRecordType(0);
			this.activity.records = this.activity.database
					.queryByRecordType(0);
			this.activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
