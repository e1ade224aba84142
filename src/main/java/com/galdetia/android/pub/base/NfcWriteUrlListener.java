/*
 * Click handler that reads the activity's rawContent when clicked and writes it unchanged through
 * CameraResultActivity.writeNfc.
 */
package com.galdetia.android.pub.base;

/**
 * Passes rawContent to writeNfc, the same call that NfcWriteSmsListener makes.
 */
final class  NfcWriteUrlListener implements android.view.View.OnClickListener {

	final CameraResultActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	NfcWriteUrlListener(final CameraResultActivity activity) {
		
		// Only the activity is kept; the content is never captured here.
		this.activity = activity;
	}
	
	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void onClick(final android.view.View view) {
		
		// Clicks are ignored while rawContent is null or empty.
		if (activity.rawContent != null && !activity.rawContent.equals("")) {
        	
        	// The raw scan text goes through with no parsing or trimming.
        	CameraResultActivity.writeNfc(activity, activity.rawContent);
		}
	}
}
