/*
 * Switches the barcode screen into its error state after both encoding attempts in
 * BarcodeGenerateRunnable return null. The encoding thread does not run it; it is posted through
 * the activity's handler because it changes views.
 */
package com.galdetia.android.pub.base;

final class  BarcodeErrorRunnable implements java.lang.Runnable {

	/**
	 * Kept only to reach the activity's views through barcodeTask.activity.
	 */
	final BarcodeGenerateRunnable barcodeTask;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	BarcodeErrorRunnable(final BarcodeGenerateRunnable barcodeTask) {
		
		this.barcodeTask = barcodeTask;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void run() {
		
		// The text view, holding a fixed error message, takes the place of the image.
		barcodeTask.activity.barcodeText.setVisibility(android.view.View.VISIBLE);
    	barcodeTask.activity.barcodeText.setText("出错啦!");
    	// Image, save and share are hidden because there is no bitmap to show, save or share. Back
    	// stays visible as the way out.
    	barcodeTask.activity.barcodeImage.setVisibility(android.view.View.GONE);
    	barcodeTask.activity.saveButton.setVisibility(android.view.View.GONE);
    	barcodeTask.activity.shareButton.setVisibility(android.view.View.GONE);
    	barcodeTask.activity.backButton.setVisibility(android.view.View.VISIBLE);
	}
}
