/*
 * Click handler that passes the activity's current rawContent, unchanged, to
 * CameraResultActivity.makeBarcode.
 */
package com.galdetia.android.pub.base;

import android.view.View;

final class MakeBarcodeTextListener implements View.OnClickListener {
	final CameraResultActivity activity;

	MakeBarcodeTextListener(final CameraResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// rawContent is read at click time, not captured; null or empty content does nothing.
		if (null != this.activity.rawContent) {
			if (!"".equals(this.activity.rawContent)) {
				// The raw scan text goes through without parsing or trimming.
				CameraResultActivity.makeBarcode(this.activity,
						this.activity.rawContent);
			}
		}
	}
}
