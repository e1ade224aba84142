/*
 * Click handler that starts a Wi-Fi connection attempt with credentials fixed when the listener
 * was built. It hands them to a ConnectWifiRunnable so the work runs off the UI thread, and the
 * runnable reaches the activity through this listener's activity field.
 */
package com.galdetia.android.pub.base;

/**
 * Captures ssid, password and type at construction. Each click runs connectWifi on a separate
 * thread.
 */
final class  ConnectWifiListener implements android.view.View.OnClickListener {

	/**
	 * Package-private so ConnectWifiRunnable can read it as listener.activity.
	 */
	final CameraResultActivity activity;
	private final java.lang.String ssid;
	private final java.lang.String password;
	private final java.lang.String type;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	ConnectWifiListener(final CameraResultActivity activity, final java.lang.String ssid, final java.lang.String password, final java.lang.String type) {
		
		// Nothing is checked here; a null ssid, password or type reaches connectWifi as given.
		this.activity = activity;
		this.ssid = ssid;
		this.password = password;
		this.type = type;
	}
	
	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void onClick(final android.view.View view) {
		
		// Each click starts its own thread, so repeated clicks run the task several times,
		// possibly at once.
		new Thread(new ConnectWifiRunnable(this, ssid, password, type)).start();
	}
}
