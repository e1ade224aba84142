/*
 * Holds only the activity and re-reads rawContent on every click, so the content scanned last is
 * what gets written.
 */
package com.galdetia.android.pub.base;

/**
 * Click handler that passes the scanned rawContent to CameraResultActivity.writeNfc.
 */
final class  NfcWriteSmsListener implements android.view.View.OnClickListener {

	/**
	 * Final and never replaced, so every click writes through the activity the listener was built
	 * with.
	 */
	final CameraResultActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	NfcWriteSmsListener(final CameraResultActivity activity) {
		
		this.activity = activity;
	}
	
	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void onClick(final android.view.View view) {
		
		// A null or empty rawContent makes the click do nothing.
		if (activity.rawContent != null && !activity.rawContent.equals("")) {
        	
        	// The raw scan text goes to writeNfc unparsed and untrimmed.
        	com.galdetia.android.pub.base.CameraResultActivity.writeNfc(activity, activity.rawContent);
		}
	}
}
