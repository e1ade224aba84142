/*
 * Tells the user where the barcode was saved, showing the folder and the file name joined
 * together. SaveBarcodeRunnable posts it only for return code 0, after setting both fields.
 */
package com.galdetia.android.pub.base;

final class  SaveSuccessRunnable implements java.lang.Runnable {

	final SaveBarcodeRunnable saveTask;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	SaveSuccessRunnable(final SaveBarcodeRunnable saveTask) {
		
		this.saveTask = saveTask;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void run() {
		
		// The fields are read when the runnable runs, not when it was posted, so a save started in
		// between would change the path shown.
		android.widget.Toast.makeText(saveTask.activity.context, "图片已保存到" + saveTask.activity.filePath + saveTask.activity.fileName, android.widget.Toast.LENGTH_SHORT).show();
	}
}
