/*
 * Shows a short generic error toast. SaveBarcodeRunnable posts it through the activity's handler
 * when saveBitmap returns -3, the one failure code not covered by the file-creation and
 * missing-image toasts.
 */
package com.galdetia.android.pub.base;

final class  SaveErrorRunnable implements java.lang.Runnable {

	final SaveBarcodeRunnable saveTask;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	SaveErrorRunnable(final SaveBarcodeRunnable saveTask) {
		
		this.saveTask = saveTask;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void run() {
		
		// The message text is fixed; only the context comes from saveTask.activity.
		android.widget.Toast.makeText(saveTask.activity.context, "出错了", android.widget.Toast.LENGTH_SHORT).show();
	}
}
