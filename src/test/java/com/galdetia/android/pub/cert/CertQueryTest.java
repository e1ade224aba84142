/*
 * Opens TestResultActivity with an objectCode extra, as the NFC reader does for a product tag,
 * while StubServer answers its requests, then inspects the views it builds. A known uid yields
 * four sections in container, a progress dialog that is dismissed, a thumbnail scaled to the
 * image_width dimension, a full image in a dialog on tap, and a last section that folds. An
 * unknown uid yields a toast, an empty container and a finishing activity. Loading is
 * asynchronous, so every check waits through Screens.waitFor. The expected strings end each view's
 * text with '|'.
 */
package com.galdetia.android.pub.cert;

import static com.galdetia.android.pub.Screens.idle;
import static com.galdetia.android.pub.Screens.waitFor;
import static com.galdetia.android.pub.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galdetia.stubs.StubServer;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Certificate query (an NFC product tag > TestResultActivity) against the stand-in's verify and images. */
@RunWith(RobolectricTestRunner.class)
public class CertQueryTest {

	@Before
	public void setUp() throws Exception {
		// Runs before each test, so every activity's requests have a server to answer them.
		StubServer.start();
	}

	static Bitmap bitmap(ImageView view) {
		// The cast assumes the drawable is a BitmapDrawable; the thumbnail wait checks this before
		// calling.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/** Opens the result screen as the NFC reader does for a product tag. */
	static TestResultActivity open(String uid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestResultActivity.class);
		intent.putExtra("objectCode", uid);
		// idle() after setup lets posted work run before the caller starts asserting.
		TestResultActivity activity = Robolectric.buildActivity(TestResultActivity.class, intent).setup().get();
		idle();
		return activity;
	}

	@Test
	public void knownTagShowsItsSectionsAndImages() throws Exception {
		TestResultActivity activity = open("5a3c91e2");
		// The sections arrive from the server, so the test waits until all four exist.
		waitFor(() -> activity.container.getChildCount() == 4);
		// The first dialog shown is the progress dialog, and it must be gone once the data is in.
		Dialog progress = ShadowDialog.getShownDialogs().get(0);
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());
		assertEquals("华辰牌电热水壶 HC-1721，强制性产品认证有效|", texts(activity.container.getChildAt(0)));
		String info = texts(activity.container.getChildAt(1));
		assertTrue(info, info.startsWith("产品信息|产品名称:|电热水壶|商标:|华辰|"));
		assertTrue(info, info.endsWith("生产日期:|2024-05-18|"));
		// A header row comes first, then one row per certificate; the empty segments that make
		// '||' are separators between rows.
		assertEquals("认证证书|证书编号|发证机构|有效期至|状态||2023010719000482|中国质量认证中心|2028-03-13|有效||"
				+ "2018010719061255|中国质量认证中心|2023-03-12|已换证|", texts(activity.container.getChildAt(2)));

		// the thumbnail comes scaled to the image view's size; a tap opens the full image
		waitFor(() -> activity.imageView.getDrawable() instanceof BitmapDrawable
				&& bitmap(activity.imageView) == activity.thumbnail);
		// The wait above ensures the view holds the activity's thumbnail bitmap itself; both of
		// its sides equal image_width in pixels.
		int size = activity.getResources().getDimensionPixelSize(com.galdetia.android.pub.R.dimen.image_width);
		assertEquals(size, bitmap(activity.imageView).getWidth());
		assertEquals(size, bitmap(activity.imageView).getHeight());
		activity.imageView.performClick();
		// ProgressDialog extends AlertDialog, so the second check is needed to reach the image
		// dialog.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		ImageView full = (ImageView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
		// The full image keeps the 240x180 size it is served at, unscaled.
		assertEquals(240, bitmap(full).getWidth());
		assertEquals(180, bitmap(full).getHeight());

		// a closed section starts folded; its header and its arrow each fold and unfold it
		ViewGroup checks = (ViewGroup) activity.container.getChildAt(3);
		// Child 0 of the section is its clickable header and child 1 its body.
		ViewGroup header = (ViewGroup) checks.getChildAt(0);
		View body = checks.getChildAt(1);
		assertEquals("检验记录|", texts(header));
		assertEquals(View.GONE, body.getVisibility());
		header.performClick();
		assertEquals(View.VISIBLE, body.getVisibility());
		// The header's second child, the arrow, toggles the body as well.
		header.getChildAt(1).performClick();
		assertEquals(View.GONE, body.getVisibility());
		header.getChildAt(1).performClick();
		assertEquals(View.VISIBLE, body.getVisibility());
		assertTrue(texts(body).contains("2024-05-20|干烧保护|合格|"));
	}

	@Test
	public void unknownTagFailsAndCloses() throws Exception {
		// This uid is unknown to the server.
		TestResultActivity activity = open("0123ABCD");
		waitFor(() -> activity.isFinishing());
		assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
		// A failed query adds no sections at all.
		assertEquals(0, activity.container.getChildCount());
	}
}
