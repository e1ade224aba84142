package com.galdetia.android.pub.base;

/**
 * Runs when the update check dialog is cancelled and hands off to MoreActivity.setCheckCancelled.
 */
final class  UpdateCancelListener implements android.content.DialogInterface.OnCancelListener {

	/**
	 * Passed on to setCheckCancelled. Nothing else is read from it here.
	 */
	final MoreActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================
	
	UpdateCancelListener(final MoreActivity activity) {
		
		this.activity = activity;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void onCancel(final android.content.DialogInterface dialog) {
		
		// The dialog argument is not used; the activity given to the constructor identifies what
		// to mark.
		com.galdetia.android.pub.base.MoreActivity.setCheckCancelled(activity);
	}
}
