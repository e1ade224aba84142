/*
 * Shows a short toast saying the output file could not be created. SaveBarcodeRunnable posts it to
 * the activity's handler when saveBitmap returns -2, so the toast is raised on the handler's
 * thread and not on the saving thread.
 */
package com.galdetia.android.pub.base;

final class  FileCreateFailedRunnable implements java.lang.Runnable {

	final SaveBarcodeRunnable saveTask;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	FileCreateFailedRunnable(final SaveBarcodeRunnable saveTask) {
		
		this.saveTask = saveTask;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void run() {
		
		// The context is reached through the save task's activity.
		android.widget.Toast.makeText(saveTask.activity.context, "文件创建失败", android.widget.Toast.LENGTH_SHORT).show();
	}
}
