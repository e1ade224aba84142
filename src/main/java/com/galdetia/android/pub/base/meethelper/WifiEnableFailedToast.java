/*
 * Posted to the UI thread by WifiConnectTask when the connect call returns -1; it shows a short
 * toast through the lookup screen's context.
 */
package com.galdetia.android.pub.base.meethelper;

import android.widget.Toast;

final class WifiEnableFailedToast implements Runnable {
	final WifiConnectTask owner;

	WifiEnableFailedToast(WifiConnectTask wt) {
		owner = wt;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.lookup.context, "WIFI不能被开启!", Toast.LENGTH_SHORT).show();
	}
}
