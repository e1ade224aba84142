/*
 * Static helpers shared by the app's screens: building a spinner progress dialog, asking before
 * exit, setting a title bar's text, throttling repeated clicks and checking for a network link.
 * The static fields hold state for the whole process, so one screen can leave the current result,
 * order or list there for another to read.
 */
package com.galdetia.android.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import com.galdetia.android.pub.components.TitleBar;
import com.galdetia.android.pub.model.ExpressOrder;
import com.galdetia.android.pub.model.ExpressResult;

import java.util.List;

@SuppressWarnings("rawtypes")
final public class AppUtils {
	
	/**
	 * Time of the last accepted click in epoch milliseconds; 0 means no click has been accepted
	 * yet.
	 */
	private static long lastClickTime;
	public static List cachedList;
	public static ExpressResult currentResult = null;
	public static ExpressOrder currentOrder = null;
	
	/**
	 * Back and outside touches can't cancel the dialog, so the caller must dismiss it itself.
	 */
	public static ProgressDialog createProgressDialog(Context context, Resources resources) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(resources.getString(R.string.progress_dialog_title));
		dialog.setMessage(resources.getString(R.string.progress_message));
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
	
	public static String nullToEmpty(String string) {
		return string != null ? string : "";
	}
	
	/**
	 * Confirming runs ExitClickListener, which ends the activity and the process; the negative
	 * button only closes the dialog.
	 */
	public static void showExitDialog(final Activity activity) {
		new AlertDialog.Builder(activity)
		.setTitle(R.string.dialog_title_info)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setMessage(R.string.dialog_message)
		.setPositiveButton(R.string.dialog_submit, new ExitClickListener(activity))
		.setNegativeButton(R.string.dialog_cencel, null)
		.show();
	}
	
	public static void setTitleBarValue(Activity activity, int tbarID, int value)
    {
		// The view with tbarID must be a TitleBar in the activity's current layout; any other type
		// throws ClassCastException.
		TitleBar titleBar = (TitleBar) activity.findViewById(tbarID); 
		titleBar.setTitle(value);
    }
	 
	/**
	 * Accepts a click only if more than 1500 ms have passed since the last accepted one, and
	 * rejected clicks don't move the timer. Example: a click at 10000 is accepted, one at 11000 is
	 * rejected (gap 1000), and one at 11600 is accepted (gap 1600).
	 */
	public static boolean isClickAllowed() {
		boolean allowed = false;
		long nowClickTime = System.currentTimeMillis();
		if(lastClickTime == 0) {
			lastClickTime = nowClickTime;
			allowed = true;
		} else {
			if (nowClickTime - lastClickTime > 1500) {
				allowed = true;
				lastClickTime = nowClickTime;
			}
		}
		return allowed;
	}
	
	/**
	 * Returns true when the mobile or Wi-Fi network is connected or still connecting. A network
	 * type the device lacks gives null info, which counts as down.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		State mobileState = mobile != null ? mobile.getState() : null;
		State wifiState = wifi != null ? wifi.getState() : null;
		if(mobileState != null && (mobileState == State.CONNECTED || mobileState == State.CONNECTING)) {
			return true;
		} else if(wifiState != null && (wifiState == State.CONNECTED || wifiState == State.CONNECTING)) {
			return true;
		} else {
			return false;
		}
	}

	public static float getScreenDensity(Activity activity) {
		return activity.getResources().getDisplayMetrics().density;
	}
}
