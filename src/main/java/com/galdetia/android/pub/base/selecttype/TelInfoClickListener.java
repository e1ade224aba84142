/*
 * Drives the telephone screen's buttons. The select button opens the phone-number picker with
 * content type 3 and waits for a result. The produce button prefixes the typed number with "TEL:"
 * and hands it to the barcode or NFC-writing screen.
 */
package com.galdetia.android.pub.base.selecttype;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class TelInfoClickListener implements View.OnClickListener {

	final TelInfoActivity activity;

	TelInfoClickListener(TelInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v == activity.selectButton) {
			// Start phone number select.
			Intent intent = new Intent("huafuworld.intent.action.PHONE_NUMBER_SELECT");
			intent.putExtra("select_content_type", 3);
			activity.startActivityForResult(intent, activity.selectRequestCode);
		}
		else if (v == activity.productButton) {
			// Phone number.
			String phoneNumber = activity.phoneNumberEdit.getText().toString().trim();
			// Only emptiness is checked here, with no byte-length limit like the SMS and text
			// screens use.
			if (phoneNumber.equals("")) {
				Toast.makeText(activity.context, "请输入电话号码!", Toast.LENGTH_SHORT).show();
			}
			else {
				// For example, input "12345" becomes "TEL:12345".
				String telContent = "TEL:" + phoneNumber;

				// Jump to appliction.
				Intent intent = new Intent();

				// Check type.
				if (activity.selectType == 0) {
					intent.setAction("huafuworld.intent.action.MAKE_BARCODE");
				}
				else if (activity.selectType == 1) {
					intent.setAction("huafuworld.intent.action.NFC_WRITER");
				}

				intent.putExtra("write_content", telContent);
				intent.putExtra("select_content_type", 3);

				activity.startActivity(intent);

				activity.finish();
			}
		}
	}

}
