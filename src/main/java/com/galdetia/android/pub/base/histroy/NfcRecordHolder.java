/*
 * Caches the label and value TextViews of one NFC history row so NfcRecordAdapter can rebind a
 * recycled row without calling findViewById again.
 */
package com.galdetia.android.pub.base.histroy;

import android.widget.TextView;

final class NfcRecordHolder {
	TextView tagTypeLabel;
	TextView tagTypeView;
	TextView contentLabel;
	TextView contentView;
	TextView timeLabel;
	TextView timeView;
	TextView typeLabel;
	TextView typeView;
	final NfcRecordAdapter owner;

	NfcRecordHolder(NfcRecordAdapter adapter) {
		owner = adapter;
	}
}
