/*
 * Boots the app under Robolectric and saves a PNG of every screen it reaches. The launcher screen
 * is shown first, then the main looper is polled until the splash starts its follow-up. If the
 * splash is still alive, the first-run help is backed out and its cancelled result is handed to
 * the splash so the main tab appears. show is the single path for each screen: it resolves the
 * class, builds the activity, renders it at 480x800 and writes a numbered file.
 */
package com.galdetia.android.pub;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galdetia.stubs.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a phone does, with Robolectric as its host: the launcher activity comes
 * from the manifest's MAIN/LAUNCHER entry, each activity the app starts is resolved from its intent
 * and shown, and a PNG of each screen goes into target/screens. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	private final File folder = new File("target/screens");
	/**
	 * Numbers the saved screens so the files sort in the order the screens appeared.
	 */
	private int screens;

	@Test
	public void start() throws Exception {
		StubServer.start();
		folder.mkdirs();
		System.out.println("Screens: " + folder.getAbsolutePath());

		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity welcome = show(launch);
		// The splash runs on its own thread for about a second before it starts the next screen.
		Intent next = null;
		// Up to 100 rounds of 50 ms, about five seconds, each draining the main looper so the
		// start posted by the splash thread can run.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(welcome).getNextStartedActivity();
		}
		Activity activity = show(next);
		// A finished splash went straight to the main tab; a splash that is still alive is waiting
		// on help.
		if (!welcome.isFinishing()) {
			// The first-run help waits for its user: leave it the way back does, and hand its
			// result to the splash that asked for it, as the system would.
			activity.onBackPressed();
			shadowOf(welcome).receiveResult(next, Activity.RESULT_CANCELED, null);
			shadowOf(Looper.getMainLooper()).idle();
			show(shadowOf(welcome).getNextStartedActivity());
		}
	}

	private Activity show(Intent intent) throws Exception {
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(intent, 0);
		// Implicit intents take the first activity the package manager matches.
		String name = intent.getComponent() != null ? intent.getComponent().getClassName()
				: found.get(0).activityInfo.name;
		Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
		// setup drives the activity through create, start, postCreate, resume and visible.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		if (activity instanceof TabActivity) {
			// Robolectric's TabHost only records its tabs: put the current tab's activity into the
			// tab content, as a phone's TabHost does.
			Intent content = shadowOf(shadowOf(((TabActivity) activity).getTabHost()).getCurrentTabSpec())
					.getContentAsIntent();
			name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(content, 0).activityInfo.name;
			// Not made visible, because its decor view is attached under the host's tabcontent
			// instead.
			Activity tab = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), content)
					.create().start().postCreate(null).resume().get();
			((ViewGroup) activity.findViewById(android.R.id.tabcontent)).addView(tab.getWindow().getDecorView());
		}
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView().getRootView();
		// A fixed 480x800 layout gives every PNG the same size.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Example: a second screen of type MainTabActivity is saved as 02-MainTabActivity.png.
		File file = new File(folder, String.format("%02d-%s.png", ++screens, type.getSimpleName()));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Shown: " + type.getName() + " -> " + file.getPath());
		return activity;
	}
}
