/*
 * Toggles three boolean settings, front light, beep and vibrate, when their image views are
 * clicked. Each click updates the row image, writes the negated value through the activity's
 * editor and commits. All three activity fields are then re-read from preferences so they match
 * what was stored. The defaults used when reading hold when a key has never been written.
 */
package com.galdetia.android.pub.base;

import com.galdetia.android.pub.R;

final class  SettingsClickListener implements android.view.View.OnClickListener {

	final SettingsActivity activity;

	// =================================================================================================================================
	// Ctor, base overrides
	// =================================================================================================================================

	SettingsClickListener(final SettingsActivity activity) {
		
		this.activity = activity;
	}
	
	// =================================================================================================================================
	// Event processing
	// =================================================================================================================================

	@Override
	public final void onClick(final android.view.View view) {
	
		// Views are matched by identity against the activity's fields. Any other view only
		// triggers the refresh at the end.
		if (view == activity.lightImage) {
			
			if (activity.frontLight) {
				
				// The image is chosen from the old value. If frontLight was true, the row shows
				// settings_off and false is stored; if it was false, it shows settings_on and true
				// is stored.
				activity.lightItem.setItemImage(activity.frontLight ? R.drawable.settings_off : R.drawable.settings_on);
				activity.editor.putBoolean("preferences_front_light", !activity.frontLight);
				// commit() updates the in-memory preferences before returning, so the re-read at
				// the end already sees the new value.
				activity.editor.commit();
				
			} else {
				
				activity.lightItem.setItemImage(activity.frontLight ? R.drawable.settings_off : R.drawable.settings_on);
				activity.editor.putBoolean("preferences_front_light", !activity.frontLight);
				activity.editor.commit();
			}
			
		} else if (view == activity.beepImage) {
			
			if (activity.playBeep) {
				
				// Beep follows the same pattern with key "preferences_play_beep": the old value
				// picks the image and its negation is stored.
				activity.beepItem.setItemImage(activity.playBeep ? R.drawable.settings_off : R.drawable.settings_on);
				activity.editor.putBoolean("preferences_play_beep", !activity.playBeep);
				activity.editor.commit();
				
			} else {
				
				activity.beepItem.setItemImage(activity.playBeep ? R.drawable.settings_off : R.drawable.settings_on);
				activity.editor.putBoolean("preferences_play_beep", !activity.playBeep);
				activity.editor.commit();
			}
			
		} else if (view == activity.vibrateImage) {
			
			if (activity.vibrate) {
				
				// Vibrate follows the same pattern with key "preferences_vibrate".
				activity.vibrateItem.setItemImage(activity.vibrate ? R.drawable.settings_off : R.drawable.settings_on);
				activity.editor.putBoolean("preferences_vibrate", !activity.vibrate);
				activity.editor.commit();
				
			} else {
				
				activity.vibrateItem.setItemImage(activity.vibrate ? R.drawable.settings_off : R.drawable.settings_on);
				activity.editor.putBoolean("preferences_vibrate", !activity.vibrate);
				activity.editor.commit();
			}
			
		} else if (view == activity.vibrateItem) {
			
			android.widget.Toast.makeText(activity.context, "3", android.widget.Toast.LENGTH_SHORT).show();
		}
		
		// Refreshed from storage after every click. Without this, the next click would negate a
		// stale field. For example, stored true, one click writes false, but frontLight would
		// still read true and a second click would write false again.
		activity.frontLight = activity.preferences.getBoolean("preferences_front_light", false);
		// Beep defaults to true; light and vibrate default to false.
		activity.playBeep = activity.preferences.getBoolean("preferences_play_beep", true);
		activity.vibrate = activity.preferences.getBoolean("preferences_vibrate", false);
	}
}
