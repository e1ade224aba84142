/*
 * Exercises parcel tracking against StubServer through the tab screen. setUp seeds the company
 * table the way the first run does, by reflectively calling WelcomeActivity's private static
 * parseExpressCompanies on the bundled asset and inserting each result, then builds
 * ExpressTabActivity. tab() clicks a radio button and builds a fresh instance of the activity
 * named in the current tab spec's intent. query() fills the inputs, defeats the click throttle,
 * presses query and returns either the started intent or the toast text. The tests share the app
 * database, the static MyExpressActivity.query_data and Robolectric's queue of started intents,
 * from which nextStarted removes one per call.
 */
package com.galdetia.android.pub.express;

import static com.galdetia.android.pub.Screens.find;
import static com.galdetia.android.pub.Screens.idle;
import static com.galdetia.android.pub.Screens.waitFor;
import static com.galdetia.android.pub.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.base.WelcomeActivity;
import com.galdetia.android.pub.database.CompanyDatabase;
import com.galdetia.android.pub.model.ExpressCompany;
import com.galdetia.stubs.StubServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Parcel tracking (home grid > express) against the tracking service's stand-in (stubs/). */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest {

	ExpressTabActivity tab;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// the company table as the first run seeds it (SplashRunnable)
		Context app = RuntimeEnvironment.getApplication();
		// The asset is decoded as UTF-8 because the company names are CJK.
		String text = new String(app.getAssets().open("express_company.txt").readAllBytes(), StandardCharsets.UTF_8);
		// The method is private and static, hence setAccessible and a null receiver on invoke.
		Method parse = WelcomeActivity.class.getDeclaredMethod("parseExpressCompanies", String.class);
		parse.setAccessible(true);
		// The database is opened before the inserts and closed after, so the screens built later
		// read every row.
		CompanyDatabase companies = new CompanyDatabase(app);
		companies.open();
		for (Object company : (List<?>) parse.invoke(null, text)) {
			companies.insertCompany((ExpressCompany) company);
		}
		companies.close();
		// The tab is built only after seeding, so its screens see the companies.
		tab = Robolectric.buildActivity(ExpressTabActivity.class).setup().get();
	}

	static Intent nextStarted() {
		// Each call removes one intent from the queue; a second call returns null unless another
		// activity was started.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The screen the tab's radio button shows, opened with the tab's own intent. */
	@SuppressWarnings("unchecked")
	<T extends Activity> T tab(int radio) throws Exception {
		// The click makes this radio's tab the current one.
		tab.findViewById(radio).performClick();
		// Reading the current tab spec's intent and building from it gives a new instance on every
		// call, so a history screen reloads its rows each time.
		Intent content = shadowOf(shadowOf(tab.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		// The cast is unchecked: if the caller's T differs from the tab's class, the assignment at
		// the call site throws ClassCastException.
		Class<T> screen = (Class<T>) Class.forName(content.getComponent().getClassName());
		return Robolectric.buildActivity(screen, content).setup().get();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Fails early if the intent targets a different screen than the test expects.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Types company and number, presses query; returns the screen it opens, else its toast. */
	static Object query(MyExpressActivity my, String company, String number) throws Exception {
		// Setting lastClickTime to 0 makes the elapsed time exceed the throttle, so back-to-back
		// queries all go through.
		Field last = AppUtils.class.getDeclaredField("lastClickTime"); // past the 1.5 s click throttle
		last.setAccessible(true);
		last.setLong(null, 0);
		// Clearing the toasts keeps an earlier toast from satisfying the wait below.
		ShadowToast.reset();
		// With a null company the inputs keep what a button or a suggestion already put there.
		if (company != null) {
			my.companyInput.setText(company);
			my.numberInput.setText(number);
		}
		my.findViewById(R.id.myexpress_query).performClick();
		// A one-element array lets the lambda record the intent, since it can only capture
		// effectively final locals.
		Intent[] started = new Intent[1];
		// Because of the short-circuit, once a toast exists nextStarted is not called, so no
		// queued intent is consumed by mistake.
		waitFor(() -> ShadowToast.getLatestToast() != null || (started[0] = nextStarted()) != null);
		// A started screen takes precedence over a toast.
		return started[0] != null ? started[0] : ShadowToast.getTextOfLatestToast();
	}

	static String rows(ExpressHistoryActivity history) {
		StringBuilder sb = new StringBuilder();
		// Each row becomes one newline-terminated line, so an empty history gives "".
		for (int i = 0; i < history.listLayout.getChildCount(); i++) {
			sb.append(texts(history.listLayout.getChildAt(i))).append('\n');
		}
		return sb.toString();
	}

	@Test
	public void knownParcelOpensItsResultAndGoesIntoHistory() throws Exception {
		MyExpressActivity my = tab(R.id.express_radio_button0);
		// Tapping a company's button fills the company input.
		find(my.getWindow().getDecorView(), Button.class, "申通").performClick();
		assertEquals("申通", my.companyInput.getText().toString());
		my.numberInput.setText("668031148649");
		// Calling query with nulls sends the inputs as they already are; a success then clears
		// both inputs.
		ExpressResultActivity result = open(ExpressResultActivity.class, (Intent) query(my, null, null));
		assertEquals("", my.companyInput.getText().toString() + my.numberInput.getText());
		assertEquals("公司: |申通|单号: |668031148649|", texts(result.findViewById(R.id.express_result_11))
				+ texts(result.findViewById(R.id.express_result_12)));
		String traces = texts(result.findViewById(R.id.express_result_root));
		// Traces are listed newest first.
		assertTrue(traces, traces.startsWith("【2024-03-03 14:05:19】【北京市】已签收，签收人：本人|"));
		assertTrue(traces, traces.endsWith("【2024-03-01 18:20:11】【上海市】上海浦东公司 已揽收|"));

		ExpressHistoryActivity history = tab(R.id.express_radio_button1);
		// A row holds the company, the number, the latest status and a remark that is still empty.
		assertEquals("申通|668031148649|已签收||备注: |\n", rows(history));
		// a tap opens the saved answer
		MyExpressActivity.query_data = null;
		// query_data is cleared first, so the trace count proves the tap reloaded the saved
		// answer.
		history.listLayout.getChildAt(0).performClick();
		open(ExpressResultActivity.class, nextStarted());
		assertEquals(6, MyExpressActivity.query_data.getTraces().size());
	}

	/**
	 * Runs the input's filter on typed text as Android's Filter hands it over, a String copy
	 * (Robolectric's ShadowFilter would pass the Editable itself, which the adapters cast to String).
	 */
	static ListAdapter complete(AutoCompleteTextView input, String typed) {
		((Filterable) input.getAdapter()).getFilter().filter(typed);
		// idle() lets the filter publish its results on the main looper before the adapter is
		// read.
		idle();
		return input.getAdapter();
	}

	@Test
	public void companiesAndNumbersCompleteAndAskingAgainUpdatesTheRow() throws Exception {
		MyExpressActivity my = tab(R.id.express_radio_button0);
		ListAdapter names = complete(my.companyInput, "中");
		// Exactly two seeded companies match the typed character.
		assertEquals(2, names.getCount()); // 中通, 中铁快运
		names.getView(0, null, null).performClick();
		assertEquals("中通", my.companyInput.getText().toString());
		// An Intent means a result screen opened.
		assertTrue(query(my, "中通", "75312345678901") instanceof Intent);

		// Number suggestions come from earlier successful queries, and each label joins the number
		// and its company.
		ListAdapter numbers = complete(my.numberInput, "7531");
		assertEquals(1, numbers.getCount());
		View suggestion = numbers.getView(0, null, null);
		assertEquals("75312345678901 中通", ((TextView) suggestion).getText().toString());
		suggestion.performClick();
		// Picking a number suggestion fills the company input too.
		assertEquals("中通", my.companyInput.getText().toString());
		assertTrue(query(my, null, null) instanceof Intent);
		// Asking for the same parcel again leaves one row, not two.
		assertEquals("中通|75312345678901|派件中||备注: |\n", rows(tab(R.id.express_radio_button1)));
	}

	@Test
	public void unknownCompanyEmptyNumberAndUnknownParcelAreRefused() throws Exception {
		MyExpressActivity my = tab(R.id.express_radio_button0);
		// Empty, unknown and ambiguous company names are all refused with the same toast, and the
		// company is checked before the number.
		assertEquals("请输入快递公司", query(my, "", "668031148649"));
		assertEquals("请输入快递公司", query(my, "平安", "668031148649"));
		assertEquals("请输入快递公司", query(my, "通", "668031148649")); // several companies
		// A number of only whitespace counts as empty.
		assertEquals("请输入快递单号", query(my, "申通", " "));
		// the service's message for status "0"; nothing saved, inputs kept
		assertEquals("没有查到该单号的物流信息，请确认快递公司和单号", query(my, "韵达", "1000000001"));
		assertEquals("1000000001", my.numberInput.getText().toString());
		// A failed lookup starts no screen.
		assertNull(nextStarted());
		assertEquals("", rows(tab(R.id.express_radio_button1)));
	}

	@Test
	public void remarkIsSavedAndShown() throws Exception {
		MyExpressActivity my = tab(R.id.express_radio_button0);
		Intent shown = (Intent) query(my, "顺丰", "SF1122334455667");
		ExpressResultActivity result = open(ExpressResultActivity.class, shown);
		result.findViewById(R.id.express_result_13).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) find(dialog.getWindow().getDecorView(), EditText.class, null)).setText(" 放门卫 ");
		// The positive button saves the remark, which is stored trimmed, as the row below shows.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("备注: |放门卫|编辑|", texts(result.findViewById(R.id.express_result_13)));
		assertEquals("顺丰|SF1122334455667|派送失败||备注: 放门卫|\n", rows(tab(R.id.express_radio_button1)));
		// Reopening with the same intent shows the remark again, so it outlives the first view.
		result = open(ExpressResultActivity.class, shown);
		assertEquals("备注: |放门卫|编辑|", texts(result.findViewById(R.id.express_result_13)));
	}

	/** Long press, pick item, confirm. */
	static void longPressAndConfirm(ExpressHistoryActivity history, int row, int item) {
		history.listLayout.getChildAt(row).performLongClick();
		// The item chooses the action: 0 deletes the pressed row and 1 clears everything.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static void network(boolean up) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State state = up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		// Only the mobile network entry is set; its DetailedState is looked up by the State's
		// name, which both enums share.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_MOBILE, 0, true, state));
	}

	@Test
	public void deleteOneAndClearAllNeedANetwork() throws Exception {
		MyExpressActivity my = tab(R.id.express_radio_button0);
		query(my, "申通", "668031148649");
		query(my, "圆通", "YT7001234567890");
		query(my, "中通", "75312345678901");
		ExpressHistoryActivity history = tab(R.id.express_radio_button1);
		// Rows are listed newest query first.
		String all = "中通|75312345678901|派件中||备注: |\n圆通|YT7001234567890|在途中||备注: |\n"
				+ "申通|668031148649|已签收||备注: |\n";
		assertEquals(all, rows(history));

		network(false);
		// Offline, both actions are refused with a toast and every row stays.
		for (int item = 0; item < 2; item++) {
			ShadowToast.reset();
			longPressAndConfirm(history, 1, item);
			assertEquals("网络不可用,请检查您的网络设置", ShadowToast.getTextOfLatestToast());
			assertEquals(all, rows(history));
		}
		network(true);
		// Item 0 removes only the pressed row.
		longPressAndConfirm(history, 1, 0);
		assertEquals(all.replace("圆通|YT7001234567890|在途中||备注: |\n", ""), rows(history));
		longPressAndConfirm(history, 0, 1);
		assertEquals("", rows(history));
		// A freshly built history screen is empty too, so the clear reached storage.
		assertEquals("", rows(tab(R.id.express_radio_button1)));
	}
}
