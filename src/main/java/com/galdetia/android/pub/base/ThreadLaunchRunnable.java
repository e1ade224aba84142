package com.galdetia.android.pub.base;

/**
 * Thread body for ThreadLaunchClickListener. It reaches the activity through the listener.
 */
final class  ThreadLaunchRunnable implements java.lang.Runnable {

	final ThreadLaunchClickListener listener;
	private final java.lang.String title;
	private final java.lang.String content;
	private final java.lang.String url;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	ThreadLaunchRunnable(final ThreadLaunchClickListener listener, final java.lang.String title, final java.lang.String content, final java.lang.String url) {
		
		this.listener = listener;
		this.title = title;
		this.content = content;
		this.url = url;
	}
	
	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void run() {
		
		// This runs on the new thread, not the UI thread, so any view changes inside
		// connectWifi have to go through a handler.
		CameraResultActivity.connectWifi(listener.activity, title, content, url);
	}
}
