/*
 * Created with no looper, the handler binds to the looper of the thread that constructs it.
 * Message 0, sent once contacts finish loading, dismisses the progress dialog and sets a fresh
 * PhoneNumberAdapter on the list.
 */
package com.galdetia.android.pub.base.selecttype;

import android.os.Handler;
import android.os.Message;

/** PhoneNumberSelectActivity handler. */
final class PhoneNumberHandler extends Handler {

	final PhoneNumberSelectActivity activity;

	PhoneNumberHandler(PhoneNumberSelectActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			// Any other message code is ignored.
			case 0:
				// Stop dialog.
				activity.progressDialog.dismiss();

				// Set adapter.
				activity.adapter = new PhoneNumberAdapter(activity);
				activity.listView.setAdapter(activity.adapter);
				break;
		}
	}

}
