/*
 * Calls CameraResultActivity.connectWifi on the worker thread that ConnectWifiListener starts,
 * with the ssid, password and type that listener gave it. It keeps the listener rather than the
 * activity and reads listener.activity only when run is called.
 */
package com.galdetia.android.pub.base;

/**
 * Thread body for ConnectWifiListener. It reaches the activity through the listener.
 */
final class  ConnectWifiRunnable implements java.lang.Runnable {

	/**
	 * The listener's activity field is final, so run always sees the activity the listener was
	 * built with.
	 */
	final ConnectWifiListener listener;
	private final java.lang.String ssid;
	private final java.lang.String password;
	private final java.lang.String type;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	ConnectWifiRunnable(final ConnectWifiListener listener, final java.lang.String ssid, final java.lang.String password, final java.lang.String type) {
		
		// These are the references the listener held at click time, passed in unchanged.
		this.listener = listener;
		this.ssid = ssid;
		this.password = password;
		this.type = type;
	}
	
	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void run() {
		
		// This runs on the new thread, not the UI thread, so any view changes inside
		// connectWifi have to go through a handler.
		CameraResultActivity.connectWifi(listener.activity, ssid, password, type);
	}
}
