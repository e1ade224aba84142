/*
 * Hosts the history screen as two tabs, barcode and NFC, each filled by its own activity started
 * through an implicit intent that carries record_type 0 or 1. A radio group drives switching by
 * mapping its checked button to a tab tag, so the tag strings in onCreate and onCheckedChanged
 * must stay identical.
 */
package com.galdetia.android.pub.base.histroy;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

public class HistroyRecordActivity extends TabActivity implements
		RadioGroup.OnCheckedChangeListener {

	private TabHost tabHost;
	private Intent barcodeIntent;
	private Intent nfcIntent;

	private RadioGroup tabGroup;

	private TabHost.TabSpec createTabSpec(String tag, int labelResId, Intent content) {
		return tabHost.newTabSpec(tag)
				.setIndicator(getString(labelResId), getResources().getDrawable(R.drawable.ic_launcher))
				.setContent(content);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A checked id outside the two radio buttons leaves the current tab unchanged.
		switch (checkedId) {
		case R.id.histroy_record_0:
			tabHost.setCurrentTabByTag("tab_tag_barcode");
			break;
		case R.id.histroy_record_1:
			tabHost.setCurrentTabByTag("tab_tag_nfc");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.histroy_record);

		AppUtils.setTitleBarValue(this, R.id.histroy_record_titlebar,
				R.string.titlebar_text_histroy_record);
		
		tabGroup = (RadioGroup) findViewById(R.id.histroy_record_tab);
		tabGroup.setOnCheckedChangeListener(this);

		// These actions resolve only through matching intent filters. The record_type extra is
		// what each list activity queries by, and those activities finish when it is missing.
		barcodeIntent = new Intent(
				"huafuworld.intent.action.HISTROY_RECORD_BARCODE");
		barcodeIntent.putExtra("record_type", 0);
		nfcIntent = new Intent("huafuworld.intent.action.HISTROY_RECORD_NFC");
		nfcIntent.putExtra("record_type", 1);

		// The first tab added, barcode, becomes the current one.
		tabHost = getTabHost();
		tabHost.addTab(createTabSpec("tab_tag_barcode",
				R.string.histroy_record_radio0, barcodeIntent));
		tabHost.addTab(createTabSpec("tab_tag_nfc",
				R.string.histroy_record_radio1, nfcIntent));

	}

}
