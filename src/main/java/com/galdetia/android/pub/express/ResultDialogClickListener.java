/*
 * Opens dialog 0 of the result screen when its view is clicked.
 */
package com.galdetia.android.pub.express;

import android.view.View;

final class ResultDialogClickListener implements View.OnClickListener {

	final ExpressResultActivity activity;

	ResultDialogClickListener(ExpressResultActivity expressResultActivity) {
		super();
		activity = expressResultActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.showDialog(0);
	}
}
