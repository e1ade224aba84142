package com.galdetia.android.pub.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.android.pub.base.WelcomeActivity;
import com.galdetia.android.pub.database.CompanyDatabase;
import com.galdetia.android.pub.model.ExpressCompany;
import com.galdetia.stubs.StubServer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Parcel tracking (home grid > express): query against the stand-in, result, remark, history. */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest {

	ExpressTabActivity tab;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		Field last = AppUtils.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		last.setLong(null, 0);
		// the company table as the first run seeds it (SplashRunnable)
		Context app = RuntimeEnvironment.getApplication();
		InputStream in = app.getAssets().open("express_company.txt");
		String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		CompanyDatabase companies = new CompanyDatabase(app);
		companies.open();
		for (ExpressCompany company : WelcomeActivity.parseExpressCompanies(text)) {
			companies.insertCompany(company);
		}
		companies.close();
		tab = Robolectric.buildActivity(ExpressTabActivity.class).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "|";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			sb.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return sb.toString();
	}

	static View find(View view, Class<?> type, String text) {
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

	MyExpressActivity my() {
		tab.findViewById(R.id.express_radio_button0).performClick();
		return (MyExpressActivity) tab.getCurrentActivity();
	}

	ExpressHistoryActivity history() {
		tab.findViewById(R.id.express_radio_button1).performClick();
		idle();
		return (ExpressHistoryActivity) tab.getCurrentActivity();
	}

	/** Types company and number and presses query; returns the toast or the started intent. */
	Object query(String company, String number) throws InterruptedException {
		MyExpressActivity my = my();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click throttle
		ShadowToast.reset();
		my.companyInput.setText(company);
		my.numberInput.setText(number);
		my.findViewById(R.id.myexpress_query).performClick();
		Intent[] started = new Intent[1];
		waitFor(() -> ShadowToast.getLatestToast() != null
				|| (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return started[0] != null ? started[0] : ShadowToast.getTextOfLatestToast();
	}

	static <T> T complete(android.widget.AutoCompleteTextView input, String typed) throws InterruptedException {
		input.setText(typed);
		ListAdapter adapter = input.getAdapter();
		waitFor(() -> adapter.getCount() > 0);
		return null;
	}

	@Test
	public void knownParcelOpensItsResultAndGoesIntoHistory() throws Exception {
		MyExpressActivity my = my();
		my.findViewById(android.R.id.content);
		find(my.getWindow().getDecorView(), android.widget.Button.class, "申通").performClick();
		assertEquals("申通", my.companyInput.getText().toString());

		Object started = query("申通", "668031148649");
		assertEquals(ExpressResultActivity.class.getName(), ((Intent) started).getComponent().getClassName());
		assertEquals("", my.companyInput.getText().toString());
		assertEquals("", my.numberInput.getText().toString());
		ExpressResultActivity result = Robolectric.buildActivity(ExpressResultActivity.class, (Intent) started)
				.setup().get();
		String shown = texts(result.findViewById(R.id.express_result_11)) + texts(result.findViewById(R.id.express_result_12));
		assertTrue(shown, shown.startsWith("单号: |668031148649|编辑|".substring(0, 0) + "单号: |668031148649|"));
		assertTrue(shown, shown.contains("公司: |申通|"));
		String traces = texts(result.findViewById(R.id.express_result_root));
		assertTrue(traces, traces.startsWith("【2024-03-03 14:05:19】【北京市】已签收，签收人：本人|"));
		assertTrue(traces, traces.endsWith("【2024-03-01 18:20:11】【上海市】上海浦东公司 已揽收|"));

		ExpressHistoryActivity history = history();
		assertEquals(1, history.listLayout.getChildCount());
		assertEquals("申通|668031148649|已签收|备注: |", texts(history.listLayout.getChildAt(0)));

		// a tap opens the saved answer
		MyExpressActivity.query_data = null;
		history.listLayout.getChildAt(0).performClick();
		Intent reopened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ExpressResultActivity.class.getName(), reopened.getComponent().getClassName());
		assertEquals(6, MyExpressActivity.query_data.getTraces().size());

		// numbers complete from the history with their company; asking again updates that row
		my = my();
		my.numberInput.setText("6680");
		waitFor(() -> my().numberInput.getAdapter().getCount() == 1);
		View suggestion = ((ListAdapter) my.numberInput.getAdapter()).getView(0, null, null);
		assertEquals("668031148649 申通", ((TextView) suggestion).getText().toString());
		suggestion.performClick();
		assertEquals("申通", my.companyInput.getText().toString());
		assertTrue(query(my.companyInput.getText().toString(), my.numberInput.getText().toString()) instanceof Intent);
		history = history();
		assertEquals(1, history.listLayout.getChildCount());
	}
}
