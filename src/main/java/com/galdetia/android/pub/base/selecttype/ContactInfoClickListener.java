/*
 * Handles the contact screen's confirm button. It builds the contact payload and shows a toast
 * instead of continuing when the name is missing or the payload exceeds 600 GB2312 bytes.
 * Otherwise it clears the shared cached list and hands the payload to the barcode or NFC-writing
 * screen as content type 1.
 */
package com.galdetia.android.pub.base.selecttype;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galdetia.android.pub.AppUtils;

import java.io.UnsupportedEncodingException;

final class ContactInfoClickListener implements View.OnClickListener {

	final ContactInfoActivity activity;

	ContactInfoClickListener(ContactInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Confirm the change.
		if (v == activity.confirmButton) {
			String contactData = activity.buildContactData();

			// A null payload ends the click without any toast.
			if (contactData == null)
				return;

			try {
				// This is name's is null.
				if (contactData.equals("name is null")) {
					Toast.makeText(activity.context, "姓名不能为空", Toast.LENGTH_SHORT).show();
				}
				// It's too long.
				else if (contactData.getBytes("gb2312").length > 600) {
					// GB2312 uses one byte per ASCII character and two per Chinese character, so
					// 300 Chinese characters already reach 600.
					Toast.makeText(activity.context, "内容太长了", Toast.LENGTH_SHORT).show();
				}
				else {
					// The list is cleared only on the success path, so the rows still show after a
					// rejection.
					if(AppUtils.cachedList != null)
						AppUtils.cachedList.clear();
					// Jump to make barcode.
					Intent intent = new Intent();

					// Check type.
					if (activity.selectType == 0) {
						intent.setAction("huafuworld.intent.action.MAKE_BARCODE");
					}
					else if (activity.selectType == 1) {
						intent.setAction("huafuworld.intent.action.NFC_WRITER");
					}

					intent.putExtra("write_content", contactData);
					// Content types across these screens are 0 text, 1 contact, 2 SMS, 3
					// telephone, 4 URL and 5 Wi-Fi.
					intent.putExtra("select_content_type", 1);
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
