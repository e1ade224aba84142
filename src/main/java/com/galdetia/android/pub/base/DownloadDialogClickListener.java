/*
 * Starts an update download when the user confirms. It dismisses the asking dialog, shows a
 * horizontal progress dialog, clears the cancel flag and runs DownloadRunnable on a new thread.
 * The progress dialog is built once and kept in activity.downloadDialog, so later confirmations
 * reuse it with its Cancel button and cancel listener already attached.
 */
package com.galdetia.android.pub.base;

final class  DownloadDialogClickListener implements android.content.DialogInterface.OnClickListener {

	final MoreActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================
	
	DownloadDialogClickListener(final MoreActivity activity) {
		
		this.activity = activity;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
    public final void onClick(final android.content.DialogInterface dialog, final int which) {

		dialog.dismiss();

		// Lazy creation: only the first confirmation builds and configures the dialog.
		if (activity.downloadDialog == null) {

			// 实例化下载对话框
			activity.downloadDialog = new android.app.ProgressDialog(activity.context);
			activity.downloadDialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
			activity.downloadDialog.setTitle("下载进度");
			activity.downloadDialog.setButton("取消", new com.galdetia.android.pub.base.DownloadCancelClickListener(this));
			activity.downloadDialog.setCanceledOnTouchOutside(false);
			// With touch-outside and back-key cancelling turned off, the Cancel button is the
			// user's way to cancel it.
			activity.downloadDialog.setCancelable(false);
			activity.downloadDialog.setOnCancelListener(activity.downloadCancelListener);
		}

		activity.downloadDialog.show();

		// Cleared after show and before the thread starts, so a cancel from an earlier download
		// does not carry into this one.
		activity.downloadCancelled = false;

		// The download runs off the UI thread. The listener itself is passed so the runnable can
		// reach the activity and versionUrl.
		new Thread(new com.galdetia.android.pub.base.DownloadRunnable(this)).start();
	}
}
