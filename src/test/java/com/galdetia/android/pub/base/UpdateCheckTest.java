/*
 * Drives MoreActivity's update check through its list row against StubServer. It covers a newer
 * release that is downloaded and handed to the package installer, an installed build that is
 * already current, a failed connection, a cancelled check whose late result is ignored, and the
 * session cookie that ServiceClientHelper keeps. Each test starts the server and a fresh activity
 * in setUp, then uses check() to tap the row and wait for either a toast or an answer dialog. The
 * failure cases point the http.proxyPort system property at a local port and call
 * StubServer.start() again afterwards.
 */
package com.galdetia.android.pub.base;

import static com.galdetia.android.pub.Screens.idle;
import static com.galdetia.android.pub.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.galdetia.android.pub.R;
import com.galdetia.rpc.client.android.ServiceClientHelper;
import com.galdetia.stubs.StubServer;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Update check (More > third entry) against the stand-in's release list and download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

	/**
	 * Built fresh for each test; the tests read its checkDialog, downloadDialog, apkPath and
	 * handler fields directly.
	 */
	MoreActivity more;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// setup() takes the activity through create, start and resume so its list is laid out
		// before a row is clicked.
		more = Robolectric.buildActivity(MoreActivity.class, new Intent("huafuworld.intent.action.MORE")).setup().get();
	}

	/** Taps "check for updates" and waits for the answer's dialog or toast. */
	Object check() throws InterruptedException {
		ShadowToast.reset();
		ListView list = (ListView) more.findViewById(R.id.more_listview);
		// Row 2 is the third entry; its view comes from the adapter, and position and id are both
		// 2.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		// The progress dialog is already up on return from the click, before any answer has come
		// back.
		assertTrue(more.checkDialog.isShowing());
		// Polls until the result shows, either as a toast for a failure or as an answer dialog.
		waitFor(() -> ShadowToast.getLatestToast() != null || answer() != null);
		assertFalse(more.checkDialog.isShowing());
		// Returns the toast's text when there is one, otherwise the AlertDialog, so callers cast
		// to what they expect.
		return ShadowToast.getLatestToast() != null ? ShadowToast.getTextOfLatestToast() : answer();
	}

	static AlertDialog answer() {
		Dialog latest = ShadowDialog.getLatestDialog();
		// ProgressDialog extends AlertDialog, so it is ruled out to keep the check's own progress
		// dialog from counting as the answer; a dialog no longer showing also gives null.
		return latest instanceof AlertDialog && !(latest instanceof ProgressDialog) && latest.isShowing()
				? (AlertDialog) latest : null;
	}

	static String message(Object dialog) {
		// Throws ClassCastException if check() returned a toast string instead of a dialog.
		return shadowOf((AlertDialog) dialog).getMessage().toString();
	}

	@Test
	public void newerReleaseIsDownloadedAndOffered() throws Exception {
		AlertDialog ask = (AlertDialog) check();
		assertEquals("发现新的版本,是否要下载?", message(ask));
		// Accepting starts the download, whose progress is shown in downloadDialog.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowDialog.getShownDialogs().contains(more.downloadDialog));

		// The download runs off the main thread, and the installer intent appears only after it
		// ends, so the test polls for it.
		waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
		Intent install = shadowOf(more).getNextStartedActivity();
		byte[] release = Files.readAllBytes(Paths.get("stubs/data/yicha-1.1.apk"));
		// Max and progress both equal the file size, so the bar counted the whole file.
		assertEquals(release.length, more.downloadDialog.getMax());
		assertEquals(release.length, more.downloadDialog.getProgress());
		assertFalse(more.downloadDialog.isShowing());
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(new File(more.apkPath)), install.getData());
		// A byte-for-byte match proves the file saved at apkPath is the release itself, not just a
		// file of the same length.
		assertArrayEquals(release, Files.readAllBytes(Paths.get(more.apkPath)));
	}

	@Test
	public void newestInstalledIsUpToDate() throws Exception {
		// Raising the installed versionCode to 2 means the listed release is no longer newer, so
		// the check answers with the up-to-date message.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(more.getPackageName()).versionCode = 2;
		assertEquals("您当前已经是最新版本", message(check()));
	}

	@Test
	public void failedCallToastsAndCancelDropsTheAnswer() throws Exception {
		// Port 0 picks a free loopback port, and closing the socket at once leaves a port with no
		// listener, so connections to it are refused.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		closed.close();
		// Java's HTTP stack reads this property for its proxy, so the check's request fails and
		// shows the failure toast.
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		try {
			assertEquals("获取更新失败", check());
		} finally {
			// Runs in finally so the later steps reach the server again even if the assertion
			// fails.
			StubServer.start();
		}

		// the call waits on a socket that only fails once the cancel has run
		ServerSocket held = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		System.setProperty("http.proxyPort", String.valueOf(held.getLocalPort()));
		try {
			ShadowToast.reset();
			ListView list = (ListView) more.findViewById(R.id.more_listview);
			list.performItemClick(null, 2, 2);
			// Cancelled right after the tap, while the request is still blocked on the held
			// socket.
			more.checkDialog.cancel();
			idle();
			// Closing the listener only now makes the pending request fail after the cancel has
			// run.
			held.close();
			// Waits up to 500 × 10 ms = 5 s for the background failure to post message 5 to the
			// activity's handler. The message stays queued until idle().
			for (int i = 0; i < 500 && !more.handler.hasMessages(5); i++) {
				Thread.sleep(10);
			}
		} finally {
			StubServer.start();
		}
		assertTrue(more.handler.hasMessages(5));
		idle();
		// Processing the queued message shows no toast, so the cancelled check's result is
		// dropped.
		assertNull(ShadowToast.getLatestToast());
		assertFalse(more.checkDialog.isShowing());
	}

	@Test
	public void sessionCookieIsKeptAndSentBack() throws Exception {
		// Starts with no cookies, so the first check has to receive a new session.
		ServiceClientHelper.clearCookies();
		((Dialog) check()).dismiss();
		// The id comes from the cookie stored during the first check.
		String session = ServiceClientHelper.getSessionId();
		assertNotNull(session);
		// sent back, it keeps the session; a client without it gets a new one
		((Dialog) check()).dismiss();
		assertEquals(session, ServiceClientHelper.getSessionId());
		ServiceClientHelper.clearCookies();
		((Dialog) check()).dismiss();
		assertNotEquals(session, ServiceClientHelper.getSessionId());
	}
}
