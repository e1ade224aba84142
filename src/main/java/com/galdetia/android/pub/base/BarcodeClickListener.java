/*
 * Routes taps from the barcode screen's three buttons. Save starts the activity's save task on a
 * new thread, unless no SD card is mounted or the image is already saved. Share always starts the
 * share task on a new thread, and back finishes the activity.
 */
package com.galdetia.android.pub.base;

import android.view.View;
import android.widget.Toast;

final class BarcodeClickListener implements View.OnClickListener {
	final MakeBarcodeActivity activity;

	BarcodeClickListener(final MakeBarcodeActivity makeBarcodeActivity) {
		this.activity = makeBarcodeActivity;
	}

	@Override
	public final void onClick(final View view) {
		if (view == this.activity.saveButton) {
			if (MakeBarcodeActivity.isSdCardMounted()) {
				if (!this.activity.saved) {
					new Thread(this.activity.saveTask).start();
				} else {
					// Once the image is saved, a second tap only reports where it went: filePath
					// and fileName joined with no separator added here.
					Toast.makeText(
							this.activity.context,
							"图片已保存到" + this.activity.filePath
									+ this.activity.fileName,
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this.activity.context, "请检查您的外置SD卡!",
						Toast.LENGTH_SHORT).show();
			}
		} else if (view == this.activity.shareButton) {
			new Thread(this.activity.shareTask).start();
		} else if (view == this.activity.backButton) {
			this.activity.finish();
		}
	}
}
