package com.galdetia.android.pub.base.histroy;

import android.widget.TextView;

final class NfcRecordHolder {
	TextView contentLabel;
	TextView contentView;
	TextView extraLabel;
	TextView extraView;
	TextView timeLabel;
	TextView timeView;
	TextView typeLabel;
	TextView typeView;
	final NfcRecordAdapter owner;

	private NfcRecordHolder(NfcRecordAdapter nv) {
		owner = nv;
	}

	NfcRecordHolder(NfcRecordAdapter nv, byte b) {
		this(nv);
	}
}
