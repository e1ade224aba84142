/*
 * Shows a short toast saying the image does not exist. SaveBarcodeRunnable posts it through the
 * activity's handler when saveBitmap returns -1.
 */
package com.galdetia.android.pub.base;

final class  ImageMissingRunnable implements java.lang.Runnable {

	final SaveBarcodeRunnable saveTask;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	ImageMissingRunnable(final SaveBarcodeRunnable saveTask) {
		
		this.saveTask = saveTask;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void run() {
		
		// Holds no state of its own. The message is fixed, and only the context comes from
		// saveTask.activity.
		android.widget.Toast.makeText(saveTask.activity.context, "图片不存在", android.widget.Toast.LENGTH_SHORT).show();
	}
}
