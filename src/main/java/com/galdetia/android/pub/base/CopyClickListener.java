/*
 * Copies a fixed text, given at construction, to the clipboard through CameraResultActivity and
 * confirms with a toast. An empty text shows a "no content" toast instead, and a null text does
 * nothing.
 */
package com.galdetia.android.pub.base;

import android.view.View;
import android.widget.Toast;

final class CopyClickListener implements View.OnClickListener {
	final CameraResultActivity activity;
	private final String text;

	CopyClickListener(final CameraResultActivity activity, final String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void onClick(final View view) {
		if (null != this.text) {
			if (!"".equals(this.text)) {
				CameraResultActivity.copyToClipboard(this.activity, this.text);
				Toast.makeText(this.activity.context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this.activity.context, "无内容", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
