package com.galdetia.android.pub.base;

import android.view.View;

final class DualTextClickListener implements View.OnClickListener {
	final CameraResultActivity activity;
	private final String firstText;
	private final String secondText;

	DualTextClickListener(final CameraResultActivity activity,
			final String firstText, final String secondText) {
		this.activity = activity;
		this.firstText = firstText;
		this.secondText = secondText;
	}

	@Override
	public final void onClick(final View view) {
		// No null or empty check here: both strings go to sendSms as they are, null included.
		CameraResultActivity.sendSms(this.activity, this.firstText,
				this.secondText);
	}
}
