/*
 * Checks the text screen's trimmed body and passes it on unchanged as content type 0 to the
 * barcode or NFC-writing screen, then finishes.
 */
package com.galdetia.android.pub.base.selecttype;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

final class TextInfoClickListener implements View.OnClickListener {

	final TextInfoActivity activity;

	TextInfoClickListener(TextInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Produce.
		if (v == activity.productButton) {
			String data = activity.bodyEdit.getText().toString().trim();

			try {
				// Length counts GB2312 bytes: "hello" is 5 bytes and two Chinese characters are 4,
				// so the 200 limit allows 100 Chinese characters.
				int length = data.getBytes("gb2312").length;

				// Is content empty.
				if (length == 0) {
					// The text was trimmed, so input made only of whitespace is rejected here as
					// empty.
					Toast.makeText(activity.context, "没有内容!", Toast.LENGTH_SHORT).show();
				}
				else if (length > 200) {
					Toast.makeText(activity.context, "长度超出!", Toast.LENGTH_SHORT).show();
				}
				else {
					// Jump to other application.
					Intent intent = new Intent();

					// Check type.
					if (activity.selectType == 0) {
						intent.setAction("huafuworld.intent.action.MAKE_BARCODE");
					}
					else if (activity.selectType == 1) {
						intent.setAction("huafuworld.intent.action.NFC_WRITER");
					}

					intent.putExtra("write_content", data);
					intent.putExtra("select_content_type", 0);

					activity.startActivity(intent);

					// End activity.
					activity.finish();
				}
			}
			catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

}
