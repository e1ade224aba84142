/*
 * Posted to the UI thread by WifiConnectTask when the connect call returns -2; it shows a short
 * toast through the lookup screen's context.
 */
package com.galdetia.android.pub.base.meethelper;

import android.widget.Toast;

final class WifiEnableTimeoutToast implements Runnable {
	final WifiConnectTask owner;

	WifiEnableTimeoutToast(WifiConnectTask wt) {
		owner = wt;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.lookup.context, "开启WIFI超时!", Toast.LENGTH_SHORT).show();
	}
}
