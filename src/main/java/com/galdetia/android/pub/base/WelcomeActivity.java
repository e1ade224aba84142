/*
 * Shows a splash screen and, on the first launch only, asks the launcher to add a home-screen
 * shortcut to this activity. The first-run state is a firstFlag boolean in the private settings
 * preferences, cleared once the broadcast is sent. SplashRunnable runs on a new thread with this
 * activity. When a result for request code 1 returns, onActivityResult opens the main tab screen
 * and finishes, so the splash does not stay in the back stack. Back presses are ignored meanwhile.
 */
package com.galdetia.android.pub.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.galdetia.android.pub.R;
import com.galdetia.android.pub.model.ExpressCompany;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity {

	SharedPreferences preferences;
	Context context;

	// Parses "name,code;name,code;..." into a list of express companies
	static List parseExpressCompanies(String text) {
		// Entries with fewer than two comma fields are skipped, and fields after the second are
		// ignored: "A,x;B;C,y,z" gives A with code x and C with code y. split never returns null,
		// so the list is always created, even if it ends up empty.
		String[] entries = text.split(";");
		List<ExpressCompany> items = null;

		if (entries != null) {
			items = new ArrayList<ExpressCompany>();
			for (String entry : entries) {
				String[] fields = entry.split(",");
				if (fields.length > 1) {
					ExpressCompany item = new ExpressCompany();
					item.setCode(fields[1]);
					item.setName(fields[0]);
					items.add(item);
				}
			}
			return items;
		}

		return items;
	}

	/**
	 * Lines are joined with no separator, so line breaks in the asset are dropped. On a read error
	 * the text read so far is returned; if the open itself fails, the result is an empty string.
	 */
	final String readAssetText(String fileName) {
		String text = "";

		try {
			InputStream inputStream = getResources().getAssets().open(fileName);

			InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

			while (true) {
				String line = bufferedReader.readLine();
				if (line != null) {
					text += line;
				}
				else {
					break;
				}
			}
			bufferedReader.close();
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		return text;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled, and resultCode and data are ignored, so any outcome of
		// that request moves on to the main tabs.
		if (requestCode == 1) {
			Intent intent = new Intent("huafuworld.intent.action.MAIN_TAB");
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Consumes the back press, so the splash cannot be dismissed before it moves on.
		;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		context = this;

		preferences = getSharedPreferences("settings", MODE_PRIVATE);

		// The flag defaults to true, so a fresh install takes this branch once. commit writes
		// synchronously, before the splash thread starts.
		if (preferences.getBoolean("firstFlag", true)) {
			Intent shortCutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
			// False asks the launcher not to add a second copy if the shortcut already exists.
			shortCutIntent.putExtra("duplicate", false);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_MAIN);
			// The shortcut's target is built like a launcher start of this activity: ACTION_MAIN,
			// the LAUNCHER category and an explicit class.
			intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setClass(WelcomeActivity.this, WelcomeActivity.class);
			shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
			shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(WelcomeActivity.this, R.drawable.ic_launcher));
			sendBroadcast(shortCutIntent);

			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("firstFlag", false);
			editor.commit();
		}

		new Thread(new SplashRunnable(this)).start();

	}
}
