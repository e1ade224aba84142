/*
 * Saves the current barcode bitmap as a PNG under the app's QRCodeImg folder on external storage,
 * named from the current time, then reports the result. Path and name are written to the activity
 * before saving because SaveSuccessRunnable reads them back for its toast. Each outcome is posted
 * to the activity's handler as a small runnable.
 */
package com.galdetia.android.pub.base;

final class  SaveBarcodeRunnable implements java.lang.Runnable {

	final MakeBarcodeActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	SaveBarcodeRunnable(final MakeBarcodeActivity activity) {
		
		this.activity = activity;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void run() {
		
		// The folder is externalPath, then the package name, then "/QRCodeImg/".
		activity.filePath = com.galdetia.android.pub.AppPaths.externalPath + activity.context.getPackageName() + "/QRCodeImg/";
    	java.lang.String format = "yyyyMMddHHmmss";
        // The pattern gives 14 digits from year down to second, so two saves within the same
        // second get the same file name.
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(format);
        format = simpleDateFormat.format(new java.util.Date());
        activity.fileName = format + ".png";
        // Return code 0 means saved; -1, -2 and -3 each map to a toast runnable below; any other
        // value is ignored with no feedback.
        final int returnVal = activity.saveBitmap(activity.filePath, activity.fileName);
        
        switch (returnVal) {
        case -2:
        	activity.handler.post(new FileCreateFailedRunnable(this));
        	
        	break;
        case -1:
        	activity.handler.post(new ImageMissingRunnable(this));
        	
        	break;
        case 0:
        	// Only a 0 result reaches markSaved, and it runs before the success toast is posted.
        	MakeBarcodeActivity.markSaved(activity);
        	activity.handler.post(new com.galdetia.android.pub.base.SaveSuccessRunnable(this));
        	
        	break;
        case -3:
        	activity.handler.post(new SaveErrorRunnable(this));
        	
        	break;
        default:
        	break;
        }
	}
}
