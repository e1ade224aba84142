/*
 * Static helpers for the Robolectric screen tests. waitFor pairs short sleeps with looper runs so
 * that work posted from background threads gets executed. texts and find walk a view tree
 * depth-first in child order, open brings up whatever activity the manifest resolves, and records
 * reads the record database directly.
 */
package com.galdetia.android.pub;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdetia.android.pub.database.RecordDatabase;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the screen tests share: the main looper, a bounded wait for background work, shown texts,
 * views by type and text, screens opened from their intents, and the history records.
 */
public final class Screens {

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, asking it once a round. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The condition is checked once before any waiting, then up to 1000 rounds of 10 ms, about
		// ten seconds, run before the assertion fails.
		boolean met = condition.getAsBoolean();
		for (int i = 0; i < 1000 && !met; i++) {
			Thread.sleep(10);
			idle();
			met = condition.getAsBoolean();
		}
		assertTrue(met);
	}

	/** The shown texts under view, each followed by "|". */
	public static String texts(View view) {
		// Only GONE views are skipped; INVISIBLE ones still count.
		if (view.getVisibility() == View.GONE) {
			return "";
		}
		if (view instanceof TextView) {
			// Subclasses such as Button and EditText stop here too. Example: a label "A" beside a
			// button "B" gives "A|B|".
			return ((TextView) view).getText() + "|";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			sb.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return sb.toString();
	}

	/** The first view under view of that type showing that text (any text when null). */
	public static View find(View view, Class<?> type, String text) {
		// The text check casts to TextView, so a non-null text needs a TextView type. The root
		// itself may match.
		if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), type, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Opens the screen the manifest registers for the intent, as startActivity would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) throws Exception {
		// MATCH_DEFAULT_ONLY keeps only filters with the DEFAULT category, as startActivity
		// requires for implicit intents.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
		assertNotNull("no screen for " + intent.getAction(), info);
		return Robolectric.buildActivity((Class<T>) Class.forName(info.activityInfo.name), intent).setup().get();
	}

	/** The history records of a type: 0 scanned and made codes, 1 NFC. */
	@SuppressWarnings("rawtypes")
	public static List records(int recordType) {
		// Each call opens its own connection and closes it before returning, so every read sees
		// the latest rows.
		RecordDatabase database = new RecordDatabase(RuntimeEnvironment.getApplication());
		database.open();
		List records = database.queryByRecordType(recordType);
		database.close();
		return records;
	}
}
