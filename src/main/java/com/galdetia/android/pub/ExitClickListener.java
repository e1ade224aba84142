/*
 * When the exit dialog's button is pressed, closes the dialog, finishes the given activity and
 * then kills the app's own process.
 */
package com.galdetia.android.pub;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {

	private final Activity activity;

	ExitClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
