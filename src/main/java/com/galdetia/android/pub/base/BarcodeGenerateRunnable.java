/*
 * Encodes the activity's content as a QR code bitmap, sized from dimension resources. It tries
 * UTF-8 first and falls back to GBK. On success it stores the bitmap in activity.barcodeBitmap and
 * then sends empty message 0 to the activity's handler. If both attempts return null it posts
 * BarcodeErrorRunnable instead, and no message 0 is sent.
 */
package com.galdetia.android.pub.base;

import com.galdetia.android.pub.R;

final class  BarcodeGenerateRunnable implements java.lang.Runnable {

	final MakeBarcodeActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	BarcodeGenerateRunnable(final MakeBarcodeActivity activity) {
		
		this.activity = activity;
	}

	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void run() {
		
    	// Width and height are read on every run and written back to the activity. Later code then
    	// sees the same pixel size the bitmap was built with.
    	activity.barcodeWidth = activity.resources.getDimensionPixelSize(R.dimen.make_barcode_width);
    	activity.barcodeHeight = activity.resources.getDimensionPixelSize(R.dimen.make_barcode_height);
    	final android.graphics.Bitmap qrBitmap = com.galdetia.android.pub.base.MakeBarcodeActivity.encodeBitmap(
    			activity.content, 
    			com.google.zxing.BarcodeFormat.QR_CODE, 
    			activity.barcodeWidth, 
    			activity.barcodeHeight, 
    			"utf-8");
    	
		// A null result counts as failure, and the same content is retried with the GBK charset.
		if (qrBitmap == null) {
			
			final android.graphics.Bitmap qrBitmapGBK = com.galdetia.android.pub.base.MakeBarcodeActivity.encodeBitmap(
    			activity.content, 
    			com.google.zxing.BarcodeFormat.QR_CODE, 
    			activity.barcodeWidth, 
    			activity.barcodeHeight, 
    			"gbk");
			
			if (qrBitmapGBK == null) {
				
				// Both charsets failed. The error runnable goes through the handler so its view
				// changes run on the handler's thread.
				activity.handler.post(new com.galdetia.android.pub.base.BarcodeErrorRunnable(this));
			}
			else {
				
				// The field is assigned before the message is sent, so the receiving side finds
				// the new bitmap when it handles message 0.
				activity.barcodeBitmap = qrBitmapGBK;
		    	activity.handler.sendEmptyMessage(0);
			}
			
		} else {
			
	    	activity.barcodeBitmap = qrBitmap;
	    	activity.handler.sendEmptyMessage(0);
		}
	}
}
