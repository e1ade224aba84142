/*
 * Posted to the UI thread by WifiConnectTask when the connect call returns 0; it shows a long
 * toast through the lookup screen's context.
 */
package com.galdetia.android.pub.base.meethelper;

import android.widget.Toast;

final class ConnectingToast implements Runnable {
	final WifiConnectTask owner;

	ConnectingToast(WifiConnectTask wt) {
		owner = wt;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.lookup.context, "正在连接到网络...", Toast.LENGTH_LONG).show();
	}
}
