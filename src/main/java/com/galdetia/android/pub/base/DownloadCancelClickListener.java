/*
 * Handles the Cancel button of the download progress dialog: it cancels the dialog and shows a
 * short toast saying the download was cancelled.
 */
package com.galdetia.android.pub.base;

final class  DownloadCancelClickListener implements android.content.DialogInterface.OnClickListener {

	final DownloadDialogClickListener dialogListener;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================
	
	DownloadCancelClickListener(final DownloadDialogClickListener dialogListener) {
		
		this.dialogListener = dialogListener;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void onClick(final android.content.DialogInterface dialog, final int which) {
		
		// cancel() is used rather than dismiss() so the dialog's OnCancelListener fires.
		// DownloadDialogClickListener registers activity.downloadCancelListener there.
		dialog.cancel();
    	// The context is reached through the owning DownloadDialogClickListener's activity.
    	android.widget.Toast.makeText(dialogListener.activity.context, "下载被取消", android.widget.Toast.LENGTH_SHORT).show();
	}
}
