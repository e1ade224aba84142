/*
 * Handles a choice in the item-action dialog. It resolves selectedPosition to a history record,
 * stores that record's id in selectedKey, and opens dialog 1 for choice 0 or dialog 2 for choice
 * 1.
 */
package com.galdetia.android.pub.express;

import android.content.DialogInterface;

import com.galdetia.android.pub.model.ExpressHistory;

final class ItemActionDialogListener implements DialogInterface.OnClickListener {

	final ExpressHistoryActivity activity;

	ItemActionDialogListener(ExpressHistoryActivity expressHistoryActivity) {
		super();
		activity = expressHistoryActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// -1 means no row is selected, and then the dialog just closes.
		if (activity.selectedPosition != -1) {
			ExpressHistory history = (ExpressHistory) activity.records.get(activity.selectedPosition);
			if (history != null) {
				String id = history.getId();
				if (id != null) {
					// Set before the next dialog opens so that its listener, such as
					// DeleteOneClickListener, reads this record's id.
					activity.selectedKey = id;
					if (which == 0) {
						activity.showDialog(1);
					} else if (which == 1) {
						activity.showDialog(2);
					}
				}
			}
		}
	}
}
