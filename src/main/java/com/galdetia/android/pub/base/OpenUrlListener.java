/*
 * Click handler that hands a link string to CameraResultActivity.openUrl without adding a scheme
 * or trimming it.
 */
package com.galdetia.android.pub.base;

/**
 * Opens a link fixed at construction through CameraResultActivity.openUrl.
 */
final class  OpenUrlListener implements android.view.View.OnClickListener {

	final CameraResultActivity activity;
	private final java.lang.String text;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	OpenUrlListener(final CameraResultActivity activity, final java.lang.String text) {
		
		this.activity = activity;
		// Captured once, so later changes to rawContent never change the link that opens.
		this.text = text;
	}
	
	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void onClick(final android.view.View view) {
		
		// A null or empty text makes the click do nothing.
		if (text != null && !text.equals("")) {
        	
        	// Passed exactly as stored; any scheme or format handling is left to openUrl.
        	CameraResultActivity.openUrl(activity, text);
		}
	}
}
