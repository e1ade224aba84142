/*
 * Builds the bottom-tab shell: a TabHost whose tabs host activities reached through implicit
 * action intents, switched by a RadioGroup instead of the TabHost's own indicators. onCreate
 * creates the intents and fetches the TabHost before any addTab call, because createTab reads the
 * tabHost field. Only the home, settings and more tabs are added. The camera and NFC intents are
 * started as separate screens through radioButton1OnClick and radioButton2OnClick.
 */
package com.galdetia.android.pub.base;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.galdetia.android.pub.R;

public class MainTabActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {

	private Intent homeIntent;
	private Intent cameraIntent;
	private Intent nfcIntent;
	private Intent settingsIntent;
	private Intent moreIntent;
	private TabHost tabHost;
	private RadioGroup radioGroup;

	/**
	 * The tabTag given here is the key that onCheckedChanged later passes to setCurrentTabByTag,
	 * so the two sets of tag strings must match exactly.
	 */
	private TabHost.TabSpec createTab(String tabTag, int labelId, int iconId, Intent content) {
		TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTag).setIndicator(getString(labelId), getResources().getDrawable(iconId)).setContent(content);
		return tabSpec;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each radio button id maps to one tab tag; any id not listed leaves the current tab
		// unchanged.
		switch (checkedId) {
		case R.id.radio_button0:
			tabHost.setCurrentTabByTag("tab_tag_home");
			break;
		case R.id.radio_button1:
			tabHost.setCurrentTabByTag("tab_tag_camera");
			break;
		case R.id.radio_button2:
			tabHost.setCurrentTabByTag("tab_tag_nfc");
			break;
		case R.id.radio_button3:
			tabHost.setCurrentTabByTag("tab_tag_settings");
			break;
		case R.id.radio_button4:
			tabHost.setCurrentTabByTag("tab_tag_more");
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_tab);

		radioGroup = (RadioGroup) findViewById(R.id.main_tab);
		radioGroup.setOnCheckedChangeListener(this);

		homeIntent = new Intent("huafuworld.intent.action.HOME");
		cameraIntent = new Intent("huafuworld.intent.action.CAPTURE");
		nfcIntent = new Intent("huafuworld.intent.action.NFC_READER");
		settingsIntent = new Intent("huafuworld.intent.action.SETTINGS");
		moreIntent = new Intent("huafuworld.intent.action.MORE");

		// Must be assigned before the addTab calls below, since createTab dereferences this field.
		this.tabHost = getTabHost();

		tabHost.addTab(createTab("tab_tag_home", R.string.radio_button0, R.drawable.radio_button_home, homeIntent));

		tabHost.addTab(createTab("tab_tag_settings", R.string.radio_button3, R.drawable.radio_button_setting, settingsIntent));
		tabHost.addTab(createTab("tab_tag_more", R.string.radio_button4, R.drawable.radio_button_more, moreIntent));
	}

	/**
	 * Starts the camera action as its own activity on top of this shell instead of switching tabs.
	 */
	public void radioButton1OnClick(View view) {
		startActivity(cameraIntent);
	}

	public void radioButton2OnClick(View view) {
		startActivity(nfcIntent);
	}

}
