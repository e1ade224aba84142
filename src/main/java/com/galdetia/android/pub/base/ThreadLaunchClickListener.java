package com.galdetia.android.pub.base;

/**
 * Captures title, content and url at construction. Each click runs connectWifi on a separate
 * thread.
 */
final class  ThreadLaunchClickListener implements android.view.View.OnClickListener {

	final CameraResultActivity activity;
	private final java.lang.String title;
	private final java.lang.String content;
	private final java.lang.String url;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	ThreadLaunchClickListener(final CameraResultActivity activity, final java.lang.String title, final java.lang.String content, final java.lang.String url) {
		
		this.activity = activity;
		this.title = title;
		this.content = content;
		this.url = url;
	}
	
	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void onClick(final android.view.View view) {
		
		// Each click starts its own thread, so repeated clicks run the task several times,
		// possibly at once.
		new Thread(new ThreadLaunchRunnable(this, title, content, url)).start();
	}
}
