package com.galdetia.android.pub.base.histroy;

import android.widget.TextView;

final class BarcodeRecordHolder {
	TextView contentLabel;
	TextView contentView;
	TextView extraLabel;
	TextView extraView;
	TextView timeLabel;
	TextView timeView;
	TextView typeLabel;
	TextView typeView;
	final BarcodeRecordAdapter owner;

	private BarcodeRecordHolder(BarcodeRecordAdapter bv) {
		owner = bv;
	}

	BarcodeRecordHolder(BarcodeRecordAdapter bv, byte b) {
		this(bv);
	}
}
