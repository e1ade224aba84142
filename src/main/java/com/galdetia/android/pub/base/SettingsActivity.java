/*
 * Shows three toggles, for front light, beep and vibrate, stored in the default SharedPreferences.
 * onCreate binds each SettingsListItem's image to one shared click listener and labels the rows
 * from a string array. onResume reloads the three flags on every return, so the on/off images
 * reflect values changed while the screen was away. SettingsClickListener receives this activity,
 * which exposes the flags, the image views and a single editor created in onCreate.
 */
package com.galdetia.android.pub.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.components.SettingsListItem;

public class SettingsActivity extends Activity {

	private Resources resources;
	Context context;
	private Activity activity;
	SettingsListItem lightItem;
	SettingsListItem beepItem;
	SettingsListItem vibrateItem;
	private String[] itemTexts;
	SharedPreferences preferences;
	boolean frontLight;
	boolean playBeep;
	boolean vibrate;
	/**
	 * Created once and kept for the activity's lifetime, so every change made through it joins the
	 * same set of pending edits until they are committed or applied.
	 */
	SharedPreferences.Editor editor;
	ImageView lightImage;
	ImageView beepImage;;
	ImageView vibrateImage;

	private View.OnClickListener clickListener = new SettingsClickListener(this);

	@Override
	public void onBackPressed() {
		AppUtils.showExitDialog(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		resources = getResources();
		context = this;
		activity = this;

		AppUtils.setTitleBarValue(this, R.id.settings_titlebar, R.string.titlebar_settings);

		// The array needs at least three entries: index 0 labels the light row, 1 the beep row and
		// 2 the vibrate row, in the same order as the keys read in onResume.
		itemTexts = resources.getStringArray(R.array.settings_list_item_text);

		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();

		lightItem = (SettingsListItem) findViewById(R.id.settings_item_1);
		beepItem = (SettingsListItem) findViewById(R.id.settings_item_2);
		vibrateItem = (SettingsListItem) findViewById(R.id.settings_item_3);

		// Each image is looked up inside its own row, because all three rows use the same child
		// id.
		lightImage = (ImageView) lightItem.findViewById(R.id.settings_list_item_image);
		beepImage = (ImageView) beepItem.findViewById(R.id.settings_list_item_image);
		vibrateImage = (ImageView) vibrateItem.findViewById(R.id.settings_list_item_image);

		lightImage.setOnClickListener(clickListener);
		beepImage.setOnClickListener(clickListener);
		vibrateImage.setOnClickListener(clickListener);

		lightItem.setItemText(itemTexts[0]);
		beepItem.setItemText(itemTexts[1]);
		vibrateItem.setItemText(itemTexts[2]);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Until a value is saved, the defaults apply: light off, beep on, vibrate off.
		frontLight = preferences.getBoolean("preferences_front_light", false);
		playBeep = preferences.getBoolean("preferences_play_beep", true);
		vibrate = preferences.getBoolean("preferences_vibrate", false);

		lightItem.setItemImage(frontLight ? R.drawable.settings_on : R.drawable.settings_off);
		beepItem.setItemImage(playBeep ? R.drawable.settings_on : R.drawable.settings_off);
		vibrateItem.setItemImage(vibrate ? R.drawable.settings_on : R.drawable.settings_off);
	}
}
