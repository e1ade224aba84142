/*
 * Opens this app's details page in the market app when the dialog button is pressed, after closing
 * the dialog.
 */
package com.galdetia.android.pub.base;

final class  MarketLaunchClickListener implements android.content.DialogInterface.OnClickListener {

	final MoreActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	MarketLaunchClickListener(final MoreActivity activity) {
		
		this.activity = activity;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void onClick(final android.content.DialogInterface dialog, final int which) {
		
		// Close the dialog
		dialog.dismiss();

		// Launch the market
 		final java.lang.String url = "market://details?id=" + activity.context.getPackageName();
    	final android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
    	// setClassName makes the intent explicit, so it goes to that one component in the market
    	// package rather than to any app that handles market URIs.
    	i.setClassName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
    	// Launched from the activity rather than the application context, so no new-task flag is
    	// needed.
    	activity.startActivity(i);
	}
}
