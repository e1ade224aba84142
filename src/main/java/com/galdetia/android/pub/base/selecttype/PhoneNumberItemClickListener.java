/*
 * Returns the tapped contact's whole "phoneNumber" String[] to the caller as the "phoneNumbers"
 * extra and closes the picker. Content type 2 wraps the extra in the SMS action and content type 3
 * wraps it in the telephone action.
 */
package com.galdetia.android.pub.base.selecttype;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class PhoneNumberItemClickListener implements AdapterView.OnItemClickListener {

	final PhoneNumberSelectActivity activity;

	PhoneNumberItemClickListener(PhoneNumberSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Get all phone number.
		String[] phoneNumber = (String[]) ((Map) activity.contacts.get(position)).get("phoneNumber");

		// Any other content type makes a tap do nothing.
		if (activity.selectContentType == 2) {
			// Set intent data.
			Intent intent = new Intent("huafuworld.intent.action.SMS_INFO");
			intent.putExtra("phoneNumbers", phoneNumber);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
		else if (activity.selectContentType == 3) {
			// Set intent data.
			Intent intent = new Intent("huafuworld.intent.action.TEL_INFO");
			intent.putExtra("phoneNumbers", phoneNumber);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
