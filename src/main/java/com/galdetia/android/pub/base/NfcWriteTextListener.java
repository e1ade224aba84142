/*
 * Click handler that writes a text fixed at construction through CameraResultActivity.writeNfc.
 */
package com.galdetia.android.pub.base;

import android.view.View;

final class NfcWriteTextListener implements View.OnClickListener {
	final CameraResultActivity activity;
	private final String text;

	NfcWriteTextListener(final CameraResultActivity activity, final String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void onClick(final View view) {
		// Null or empty text is ignored; only non-empty text reaches writeNfc.
		if (null == this.text) {
			// Without this return a null text would pass the check below, since "".equals(null) is
			// false, and so reach writeNfc.
			return;
		}
		if (!"".equals(this.text)) {
			CameraResultActivity.writeNfc(this.activity, this.text);
		}
	}
}
