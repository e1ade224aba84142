/*
 * Writes the barcode to a fixed temporary file, tmp/sharePic.png under the app's external folder.
 * It then passes a file URI for that file, with fixed title and text strings, to
 * MakeBarcodeActivity.shareBarcode. Every share uses the same file name.
 */
package com.galdetia.android.pub.base;

final class  ShareBarcodeRunnable implements java.lang.Runnable {

	final MakeBarcodeActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	ShareBarcodeRunnable(final MakeBarcodeActivity activity) {
		
		this.activity = activity;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void run() {
		
		final java.lang.String FILE_FOLDER = com.galdetia.android.pub.AppPaths.externalPath + activity.context.getPackageName() + "/tmp/";
		final java.lang.String FILE_NAME = "sharePic.png";

		// Sharing goes ahead only when saveBitmap returns 0. Any other code ends the run with no
		// message to the user.
		if (activity.saveBitmap(FILE_FOLDER, FILE_NAME) == 0) {
			
			final android.net.Uri path = android.net.Uri.parse("file:///" + FILE_FOLDER + FILE_NAME);
			
			if (path != null) {
				
				MakeBarcodeActivity.shareBarcode(activity, "分享二维码", "分享来自 码通手机客户端", "分享到", path);
			}
		}
	}
}
