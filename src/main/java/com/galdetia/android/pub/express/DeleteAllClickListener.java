/*
 * Handles the confirm button of the delete-everything dialog on the history screen. It requires a
 * network connection, deletes all stored records, and on success reloads the list from the
 * database and rebuilds its rows.
 */
package com.galdetia.android.pub.express;

import android.content.DialogInterface;
import android.widget.Toast;

import com.galdetia.android.pub.R;
import com.galdetia.android.pub.AppUtils;

final class DeleteAllClickListener implements DialogInterface.OnClickListener {

	final ExpressHistoryActivity activity;

	DeleteAllClickListener(ExpressHistoryActivity expressHistoryActivity) {
		super();
		activity = expressHistoryActivity;

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		boolean hasNetwork = AppUtils
				.isNetworkAvailable(activity.context);
		// Without a connection nothing is deleted and only the no-network toast is shown.
		if (!hasNetwork) {
			Toast.makeText(activity.context, activity.resources.getString(R.string.no_network),
					Toast.LENGTH_SHORT).show();
			return;
		}
		boolean result = activity.database.deleteAll();
		if (result) {
			// The list is reloaded and redrawn only when records is non-null; otherwise the rows
			// are still deleted but the screen is left as it was.
			if (activity.records != null) {
				activity.records.clear();
				activity.records = activity.database.queryAll();
				// Old rows are removed before populateList adds rows for the reloaded records, so
				// no row appears twice.
				activity.listLayout.removeAllViews();
				activity.populateList();
			}
		} else {
			Toast.makeText(activity.context, "删除失败", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
