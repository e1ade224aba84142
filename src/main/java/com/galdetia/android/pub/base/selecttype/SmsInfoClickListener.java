/*
 * Drives the SMS screen's two buttons. The select button opens the phone-number picker with
 * content type 2 and waits for a result. The produce button builds an SMSTO payload from the
 * number and body and hands it to the barcode or NFC-writing screen.
 */
package com.galdetia.android.pub.base.selecttype;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

final class SmsInfoClickListener implements View.OnClickListener {

	final SmsInfoActivity activity;

	SmsInfoClickListener(SmsInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v == activity.selectButton) {
			// Start phone number select.
			Intent intent = new Intent("huafuworld.intent.action.PHONE_NUMBER_SELECT");
			intent.putExtra("select_content_type", 2);
			// The picker answers under selectRequestCode, with the numbers in the "phoneNumbers"
			// extra.
			activity.startActivityForResult(intent, activity.selectRequestCode);
		}
		else if (v == activity.productButton) {
			// Phone number.
			String phoneNumber = activity.phoneNumberEdit.getText().toString().trim();
			// The number is trimmed first, so input made only of whitespace counts as empty.
			if (phoneNumber.equals("")) {
				Toast.makeText(activity.context, "请输入电话号码!", Toast.LENGTH_SHORT).show();
			}
			else {
				// Body.
				String bodyContent = activity.bodyEdit.getText().toString().trim();
				try {
					// The body is measured in GB2312 bytes, so 140 ASCII characters or 70 Chinese
					// characters pass exactly at the limit.
					int bodyLength = bodyContent.getBytes("gb2312").length;
					// 长度超出
					if (bodyLength > 140) {
						Toast.makeText(activity.context, "长度超出!", Toast.LENGTH_SHORT).show();
					}
					else {
						String smsContent = "SMSTO:" + phoneNumber + ":" + bodyContent;

						// The body message is null.
						if (bodyLength == 0) {
							// An empty body drops the trailing colon, giving "SMSTO:12345" instead
							// of "SMSTO:12345:".
							smsContent = "SMSTO:" + phoneNumber;
						}

						// Jump to appliction.
						Intent intent = new Intent();

						// Check type.
						if (activity.selectType == 0) {
							intent.setAction("huafuworld.intent.action.MAKE_BARCODE");
						}
						else if (activity.selectType == 1) {
							intent.setAction("huafuworld.intent.action.NFC_WRITER");
						}

						intent.putExtra("write_content", smsContent);
						intent.putExtra("select_content_type", 2);

						activity.startActivity(intent);

						activity.finish();
					}
				}
				catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
