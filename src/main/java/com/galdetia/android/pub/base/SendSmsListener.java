/*
 * Click handler that sends a number and a message body, both fixed at construction, to
 * CameraResultActivity.sendSms on each click.
 */
package com.galdetia.android.pub.base;

import android.view.View;

final class SendSmsListener implements View.OnClickListener {
	final CameraResultActivity activity;
	private final String number;
	private final String body;

	SendSmsListener(final CameraResultActivity activity,
			final String number, final String body) {
		// Captured once; a repeated click sends the same number and body again.
		this.activity = activity;
		this.number = number;
		this.body = body;
	}

	@Override
	public final void onClick(final View view) {
		// No null or empty check here: both strings go to sendSms as they are, null included.
		CameraResultActivity.sendSms(this.activity, this.number,
				this.body);
	}
}
