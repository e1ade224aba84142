/*
 * Sets MoreActivity.downloadCancelled to true when the attached dialog is cancelled.
 * DownloadDialogClickListener resets that flag to false each time it starts a download, so the
 * flag reflects only the current run.
 */
package com.galdetia.android.pub.base;

final class  DownloadCancelFlagListener implements android.content.DialogInterface.OnCancelListener {

	final MoreActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================
	
	DownloadCancelFlagListener(final MoreActivity activity) {
		
		this.activity = activity;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void onCancel(final android.content.DialogInterface dialog) {
		
		// Only the flag is set here. Stopping any work is left to code that reads
		// downloadCancelled.
		activity.downloadCancelled = true;
	}
}
