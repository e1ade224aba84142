/*
 * Caches the four label and four value TextViews of one barcode history row so a recycled row is
 * rebound without repeated findViewById calls.
 */
package com.galdetia.android.pub.base.histroy;

import android.widget.TextView;

final class BarcodeRecordHolder {
	TextView codeTypeLabel;
	TextView codeTypeView;
	TextView contentLabel;
	TextView contentView;
	TextView timeLabel;
	TextView timeView;
	TextView typeLabel;
	TextView typeView;
	final BarcodeRecordAdapter owner;

	BarcodeRecordHolder(BarcodeRecordAdapter adapter) {
		owner = adapter;
	}
}
