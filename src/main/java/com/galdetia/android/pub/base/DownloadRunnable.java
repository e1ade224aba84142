/*
 * Thread body for an update download: it hands the activity and the URL held in versionUrl to
 * MoreActivity.downloadApk. DownloadDialogClickListener starts it on a new Thread.
 */
package com.galdetia.android.pub.base;

final class  DownloadRunnable implements java.lang.Runnable {

	final DownloadDialogClickListener dialogListener;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================
	
	DownloadRunnable(final DownloadDialogClickListener dialogListener) {
		
		this.dialogListener = dialogListener;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void run() {
		
		// versionUrl is read when the thread runs, so it carries whatever URL the latest
		// CheckUpdateRunnable reply stored.
		com.galdetia.android.pub.base.MoreActivity.downloadApk(dialogListener.activity, dialogListener.activity.versionUrl);
	}
}
