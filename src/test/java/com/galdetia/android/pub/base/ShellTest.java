/*
 * Exercises the app's shell screens under Robolectric: the splash and its first-run steps, the
 * help guide, the tab bar, the home grid, the settings toggles, the more list, feedback, about and
 * the exit prompt. Screens are opened the way the system would open them, by resolving an action
 * under one common prefix through the manifest. The tests check what each screen starts, toasts,
 * shows or stores, rather than following into the next screen. Robolectric gives each test a fresh
 * application, so preferences and databases start empty unless a test writes them.
 */
package com.galdetia.android.pub.base;

import static com.galdetia.android.pub.Screens.find;
import static com.galdetia.android.pub.Screens.idle;
import static com.galdetia.android.pub.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.galdetia.android.pub.R;
import com.galdetia.android.pub.Screens;
import com.galdetia.android.pub.express.ExpressTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the launcher activity the manifest names, as the home screen would. */
	private static Activity launch() throws Exception {
		// The manifest's MAIN/LAUNCHER entry decides which class is built here.
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static Activity open(String action) throws Exception {
		// Every screen action shares this prefix, so only its suffix is passed in.
		return Screens.open(new Intent("huafuworld.intent.action." + action));
	}

	private static int imageOf(View item) {
		// On and off are told apart by the resource the toggle's drawable was created from.
		return shadowOf(((ImageView) item.findViewById(R.id.settings_list_item_image)).getDrawable()).getCreatedFromResId();
	}

	private static int companyRows() {
		// Reads the seeded table directly by database name, not through RecordDatabase.
		SQLiteDatabase db = app().openOrCreateDatabase("db_record", Context.MODE_PRIVATE, null);
		// Exactly one row may have this code, so seeding it twice fails here.
		try (Cursor c = db.rawQuery("SELECT _name, _code FROM express_company WHERE _code = 'shunfeng'", null)) {
			assertEquals(1, c.getCount());
		}
		// The total is returned so that two launches can be compared; the finally closes the
		// handle after the count is read.
		try (Cursor c = db.rawQuery("SELECT _id FROM express_company", null)) {
			return c.getCount();
		}
		finally {
			db.close();
		}
	}

	@Test
	public void firstLaunchSeedsCompaniesAddsShortcutOpensHelpOnceThenMainTab() throws Exception {
		// Taken before launch so the splash's minimum length can be checked.
		long start = System.nanoTime();
		Activity welcome = launch();
		assertTrue(welcome instanceof WelcomeActivity);
		// On a fresh install the first broadcast is the shortcut request, and its target is the
		// splash itself.
		Intent shortcut = shadowOf(app()).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals(WelcomeActivity.class.getName(),
				((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());

		// Robolectric records a start for result last in its for-result list: wait for that entry.
		waitFor(() -> shadowOf(welcome).peekNextStartedActivityForResult() != null);
		// One second is 1_000_000_000 ns, so help starting after 0.8 s would fail here.
		assertTrue("splash too short", System.nanoTime() - start >= 1_000_000_000L);
		ShadowActivity.IntentForResult help = shadowOf(welcome).getNextStartedActivityForResult();
		assertEquals(HelpActivity.class.getName(), help.intent.getComponent().getClassName());
		// Help is started for result with request code 1.
		assertEquals(1, help.requestCode);
		// The same start is also in the plain started list; taking it here leaves that list for
		// the main tab check.
		assertEquals(help.intent, shadowOf(welcome).getNextStartedActivity());
		// Still running because it is waiting for help's result.
		assertFalse(welcome.isFinishing());
		int seeded = companyRows();
		// There must be one row for each entry the splash's own parser reads from the asset.
		assertEquals(WelcomeActivity.parseExpressCompanies(((WelcomeActivity) welcome).readAssetText("express_company.txt")).size(), seeded);
		// An unreadable asset would give zero on both sides of the check above; this rules that
		// out.
		assertTrue(seeded >= 10);
		// An empty entry between two separators is skipped.
		assertEquals(2, WelcomeActivity.parseExpressCompanies("顺丰,shunfeng;;申通,shentong").size());

		// Help closes: the welcome screen moves on to the main tab.
		shadowOf(welcome).receiveResult(help.intent, Activity.RESULT_CANCELED, null);
		// The cancelled result, which is what back gives, moves the splash on.
		Intent main = shadowOf(welcome).getNextStartedActivity();
		// Resolved through the package manager because the main tab intent names an action rather
		// than a class.
		assertEquals(MainTabActivity.class.getName(), app().getPackageManager().resolveActivity(main, 0).activityInfo.name);
		// The splash closes itself once the main tab is started.
		assertTrue(welcome.isFinishing());

		// Second launch: no shortcut, no help, no second seeding; straight to the main tab.
		shadowOf(app()).clearBroadcastIntents();
		// Same application, so the flags and rows from the first launch are still there.
		Activity again = launch();
		// The splash thread starts the main tab, then finishes: wait for both.
		waitFor(() -> again.isFinishing() && shadowOf(again).peekNextStartedActivity() != null);
		// No broadcast means the shortcut flag was stored the first time.
		assertTrue(shadowOf(app()).getBroadcastIntents().isEmpty());
		assertEquals("huafuworld.intent.action.MAIN_TAB", shadowOf(again).getNextStartedActivity().getAction());
		// A single start means help is not repeated.
		assertNull(shadowOf(again).getNextStartedActivity());
		// The row count is unchanged, so the seeding did not run twice.
		assertEquals(seeded, companyRows());
	}

	@Test
	public void seedingFlagStandsApartFromTheOtherFirstRunFlags() throws Exception {
		// An install whose shortcut and help are done but whose company table is not yet seeded.
		app().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putBoolean("firstFlag", false).putBoolean("firstHelpFlag", false).commit();
		// With both flags already false, only the seeding remains to run before the main tab.
		Activity welcome = launch();
		// No help start comes first, so the first started activity is already the main tab.
		waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
		assertTrue(shadowOf(app()).getBroadcastIntents().isEmpty());
		assertEquals("huafuworld.intent.action.MAIN_TAB", shadowOf(welcome).getNextStartedActivity().getAction());
		assertTrue(companyRows() > 0);
		// Read with a default of true, so false shows the splash stored the flag itself.
		assertFalse(app().getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("firstInitExpress", true));
	}

	@Test
	public void helpShowsFourImagesAndAClosingPageAndADragPastTheEndCloses() throws Exception {
		HelpActivity help = (HelpActivity) open("HELP");
		ViewPager pager = (ViewPager) help.findViewById(R.id.guidePages);
		// Four image pages plus the closing page.
		assertEquals(5, pager.getAdapter().getCount());
		int[] images = { R.drawable.help_1, R.drawable.help_2, R.drawable.help_3, R.drawable.help_4 };
		for (int i = 0; i < images.length; i++) {
			// Pages are told apart by the resource their background was made from, in order from
			// help_1 to help_4.
			assertEquals(images[i], shadowOf(((View) help.pages.get(i)).getBackground()).getCreatedFromResId());
		}
		for (String text : new String[] { "立即体验", "开始使用" }) {
			// A fresh guide is opened for each button, since a click finishes the guide it is on.
			HelpActivity guide = (HelpActivity) open("HELP");
			// Index 4 is the closing page, which holds both buttons.
			find((View) guide.pages.get(4), Button.class, text).performClick();
			assertTrue(text, guide.isFinishing());
		}

		// A drag on the first page only turns it; one on the last page closes the guide.
		drag(pager);
		assertFalse(help.isFinishing());
		// Jumps to the last page without animation; idle lets the change settle before the drag.
		pager.setCurrentItem(4, false);
		idle();
		drag(pager);
		assertTrue(help.isFinishing());
	}

	private static void drag(View pager) {
		// All events share one down time, as in a real gesture.
		long t = SystemClock.uptimeMillis();
		// From x=200 to 120 and then to 40: a 160 px leftward drag over 100 ms, the direction that
		// asks for the next page.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 200, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 40, 200, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_CANCEL, 40, 200, 0));
	}

	@Test
	public void mainTabSwitchesTabsAndOpensScannerAndNfcReader() throws Exception {
		TabActivity main = (TabActivity) open("MAIN_TAB");
		TabHost tabs = main.getTabHost();
		// Radio ids pair with the expected screens by index.
		int[] radios = { R.id.radio_button3, R.id.radio_button4, R.id.radio_button0 };
		Class<?>[] screens = { SettingsActivity.class, MoreActivity.class, HomeActivity.class };
		for (int i = 0; i < radios.length; i++) {
			main.findViewById(radios[i]).performClick();
			// Robolectric's TabHost only records its specs, so the tab is identified by resolving
			// its content intent.
			Intent content = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
			assertEquals(screens[i].getName(), app().getPackageManager().resolveActivity(content, 0).activityInfo.name);
		}
		// The scanner and NFC radios start screens instead of switching tabs.
		main.findViewById(R.id.radio_button1).performClick();
		assertEquals("huafuworld.intent.action.CAPTURE", shadowOf(main).getNextStartedActivity().getAction());
		main.findViewById(R.id.radio_button2).performClick();
		assertEquals("huafuworld.intent.action.NFC_READER", shadowOf(main).getNextStartedActivity().getAction());
	}

	@Test
	public void homeGridOpensItsSixEntriesInOrder() throws Exception {
		Activity home = open("HOME");
		GridView grid = (GridView) home.findViewById(R.id.home_gridview);
		String[] labels = { "读取NFC", "快递查询", "写入NFC", "生成二维码", "公交卡查询", "会议助手" };
		// null marks the express entry, which is started by class rather than by action.
		String[] targets = { "NFC_READER", null, "SELECT_TYPE", "SELECT_TYPE", "NFC_READER", "MEET_HELPER" };
		assertEquals(labels.length, grid.getAdapter().getCount());
		for (int i = 0; i < labels.length; i++) {
			TextView cell = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.gridview_item_text);
			assertEquals(labels[i], cell.getText().toString());
			// Position and id are both i, and the cell is passed as the clicked view.
			grid.performItemClick(cell, i, i);
			Intent sent = shadowOf(home).getNextStartedActivity();
			if (targets[i] == null) {
				assertEquals(ExpressTabActivity.class.getName(), sent.getComponent().getClassName());
			}
			else {
				assertEquals("huafuworld.intent.action." + targets[i], sent.getAction());
			}
			if (i == 2 || i == 3) {
				// Example: write NFC at index 2 sends 3 - 2 = 1, and make code at index 3 sends 0.
				assertEquals(3 - i, sent.getIntExtra("select_type", -1));
			}
		}
	}

	@Test
	public void settingsTogglesPersistAndShowTheirState() throws Exception {
		SettingsActivity settings = (SettingsActivity) open("SETTINGS");
		String[] keys = { "preferences_front_light", "preferences_play_beep", "preferences_vibrate" };
		// Defaults per key, in the same order: light off, beep on, vibrate off.
		boolean[] defaults = { false, true, false };
		View[] items = { settings.lightItem, settings.beepItem, settings.vibrateItem };
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
		for (int i = 0; i < keys.length; i++) {
			// Before any click, the image shows the default.
			assertEquals(defaults[i] ? R.drawable.settings_on : R.drawable.settings_off, imageOf(items[i]));
			items[i].findViewById(R.id.settings_list_item_image).performClick();
			// The read's fallback is the old value, so the check fails unless the click stored the
			// flipped value.
			assertEquals(!defaults[i], prefs.getBoolean(keys[i], defaults[i]));
			assertEquals(defaults[i] ? R.drawable.settings_off : R.drawable.settings_on, imageOf(items[i]));
		}
		// A new screen shows the stored values; a second click turns each back.
		SettingsActivity again = (SettingsActivity) open("SETTINGS");
		// A new screen must read the stored values back, not the defaults.
		items = new View[] { again.lightItem, again.beepItem, again.vibrateItem };
		for (int i = 0; i < keys.length; i++) {
			assertEquals(defaults[i] ? R.drawable.settings_off : R.drawable.settings_on, imageOf(items[i]));
			items[i].findViewById(R.id.settings_list_item_image).performClick();
			// The fallback is now the flipped value, so only a stored reset passes.
			assertEquals(defaults[i], prefs.getBoolean(keys[i], !defaults[i]));
			assertEquals(defaults[i] ? R.drawable.settings_on : R.drawable.settings_off, imageOf(items[i]));
		}
	}

	@Test
	public void moreListOpensHistoryFeedbackUpdateCheckHelpAndAbout() throws Exception {
		MoreActivity more = (MoreActivity) open("MORE");
		ListView list = (ListView) more.findViewById(R.id.more_listview);
		// null marks the update check, which shows a dialog in place; the actions are matched as
		// spelled.
		String[] targets = { "HISTROY_RECORD", "FEEDBACK", null, "HELP", "ABOUT" };
		assertEquals(targets.length, list.getAdapter().getCount());
		for (int i = 0; i < targets.length; i++) {
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			if (targets[i] != null) {
				Intent sent = shadowOf(more).getNextStartedActivity();
				assertEquals("huafuworld.intent.action." + targets[i], sent.getAction());
				// Resolving each intent shows that the manifest registers its action.
				assertNotNull(app().getPackageManager().resolveActivity(sent, 0));
			}
			else {
				assertTrue(more.checkDialog.isShowing());
				more.checkDialog.cancel();
				idle();
				// The cancel listener runs on the looper, so idle comes before the flag is read.
				assertTrue(more.checkCancelled);
			}
		}
	}

	@Test
	public void feedbackRejectsEmptyAndOver800Gb2312BytesElseMailsTheBody() throws Exception {
		Activity feedback = open("FEEDBACK");
		EditText body = (EditText) feedback.findViewById(R.id.feedback_body);
		View submit = feedback.findViewById(R.id.feedback_submit);
		// 400 characters of two bytes and one of one byte are 801 bytes; 399 and two are 800.
		String[] bodies = { " \n\t ", "汉".repeat(400) + "a", "汉".repeat(399) + "ab " };
		// null means the third body fits and is sent; the first body is only whitespace, which
		// counts as empty.
		String[] toasts = { "请填写意见或建议", "写的太长了,缩短点呗", null };
		for (int i = 0; i < bodies.length; i++) {
			body.setText(bodies[i]);
			submit.performClick();
			// A rejected body must start nothing.
			Intent sent = shadowOf(feedback).getNextStartedActivity();
			if (toasts[i] != null) {
				assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
				assertNull(sent);
			}
			else {
				assertEquals(Intent.ACTION_SEND, sent.getAction());
				// The sent text is the trimmed body, so the third body's trailing space is
				// dropped.
				assertEquals(bodies[i].trim(), sent.getStringExtra(Intent.EXTRA_TEXT));
				assertEquals(1, sent.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
			}
		}
	}

	@Test
	public void aboutShowsManifestVersionAndFocusOpensTheLink() throws Exception {
		Activity about = open("ABOUT");
		String version = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
		// The expected label is tied to the manifest's versionName.
		assertEquals("1.0", version);
		assertEquals("当前版本: " + version, ((TextView) about.findViewById(R.id.soft_version)).getText().toString());
		// Found by its shown label anywhere in the decor view.
		find(about.getWindow().getDecorView(), Button.class, "关注我们").performClick();
		Intent sent = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		// The link opened is exactly the about_focus_text string, so that resource holds the
		// address.
		assertEquals(about.getString(R.string.about_focus_text), sent.getDataString());
	}

	@Test
	public void backOnHomeSettingsAndMoreAsksToExit() throws Exception {
		for (String screen : new String[] { "HOME", "SETTINGS", "MORE" }) {
			Activity activity = open(screen);
			activity.onBackPressed();
			// Back on these screens raises the exit prompt instead of finishing.
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(screen, ask.isShowing());
			assertEquals("确定要退出程序吗?", shadowOf(ask).getMessage().toString());
			// The negative button dismisses the prompt and keeps the screen open.
			ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
			assertFalse(activity.isFinishing());
			// A second back raises a new prompt, and its positive button finishes the screen.
			activity.onBackPressed();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			assertTrue(screen, activity.isFinishing());
		}
	}
}
