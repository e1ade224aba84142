/*
 * Click handler that holds only the activity and re-reads rawContent on every click, so the
 * content scanned last is the one encoded.
 */
package com.galdetia.android.pub.base;

/**
 * Sends rawContent through makeBarcode, the same call that MakeBarcodeTelListener makes.
 */
final class  MakeBarcodeWifiListener implements android.view.View.OnClickListener {

	final CameraResultActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	MakeBarcodeWifiListener(final CameraResultActivity activity) {
		
		// Final and never replaced, so every click uses the activity the listener was built with.
		this.activity = activity;
	}
	
	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void onClick(final android.view.View view) {
		
		// Clicks are ignored while rawContent is null or empty.
		if (activity.rawContent != null && !activity.rawContent.equals("")) {
        	
        	// The raw scan text goes through as is, with no parsing or trimming.
        	CameraResultActivity.makeBarcode(activity, activity.rawContent);
		}
	}
}
