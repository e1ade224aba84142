/*
 * Click handler that dials a number fixed at construction, prefixing it with the tel: scheme and
 * handing the resulting string to CameraResultActivity.dial.
 */
package com.galdetia.android.pub.base;

/**
 * Opens a text captured at construction, not the activity's rawContent.
 */
final class  DialListener implements android.view.View.OnClickListener {

	final CameraResultActivity activity;
	private final java.lang.String text;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	DialListener(final CameraResultActivity activity, final java.lang.String text) {
		
		// Captured once, so later changes to rawContent have no effect on what is dialed.
		this.activity = activity;
		this.text = text;
		
	}
	
	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void onClick(final android.view.View view) {
		
		// A null or empty text makes the click do nothing.
		if (text != null && !text.equals("")) {
        	
        	// The text is prefixed as is, without trimming; e.g. "12345" becomes "tel:12345".
        	com.galdetia.android.pub.base.CameraResultActivity.dial(activity, "tel:" + text);
		}
	}
}
