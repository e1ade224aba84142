/*
 * Starts the per-item action flow on a long press of a history row: the row's view id is stored as
 * the selected position and dialog 0 is shown.
 */
package com.galdetia.android.pub.express;

import android.view.View;
import android.widget.LinearLayout;

final class HistoryLongClickListener implements View.OnLongClickListener {

	final ExpressHistoryActivity activity;

	HistoryLongClickListener(ExpressHistoryActivity expressHistoryActivity) {
		super();
		activity = expressHistoryActivity;
	}

	@Override
	public final boolean onLongClick(View v) {
		if (v instanceof LinearLayout) {
			// ItemActionDialogListener uses this view id as an index into records.
			activity.selectedPosition = v.getId();
			activity.showDialog(0);
		}
		// Returning false reports the long press as not consumed.
		return false;
	}
}
