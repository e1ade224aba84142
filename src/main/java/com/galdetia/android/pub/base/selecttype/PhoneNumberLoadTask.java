package com.galdetia.android.pub.base.selecttype;

/** PhoneNumberSelectActivity load phone numbers. */
final class PhoneNumberLoadTask implements Runnable {

	final PhoneNumberSelectActivity activity;

	PhoneNumberLoadTask(PhoneNumberSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Load phone numbers.
		activity.loadContacts();

		// Send a message.
		activity.handler.sendEmptyMessage(0);
	}

}
