/*
 * Handles the confirm button of the delete-one dialog. It requires a network connection, deletes
 * the record whose id is in selectedKey, and on success reloads and redraws the history list.
 */
package com.galdetia.android.pub.express;

import android.content.DialogInterface;
import android.widget.Toast;

import com.galdetia.android.pub.R;
import com.galdetia.android.pub.AppUtils;

final class DeleteOneClickListener implements DialogInterface.OnClickListener {

	final ExpressHistoryActivity activity;

	DeleteOneClickListener(ExpressHistoryActivity expressHistoryActivity) {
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
		// selectedKey was set by ItemActionDialogListener from the record that was long-pressed.
		boolean result = activity.database.deleteById(activity.selectedKey);
		if (result) {
			// The list is redrawn only when records is non-null; the deletion itself does not
			// depend on it.
			if (activity.records != null) {
				activity.records.clear();
				activity.records = activity.database.queryAll();
				activity.listLayout.removeAllViews();
				activity.populateList();
			}
		} else {
			Toast.makeText(activity.context, "删除失败", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
