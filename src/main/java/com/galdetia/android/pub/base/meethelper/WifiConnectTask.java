/*
 * Calls WifiConnector.connect off the UI thread with the SSID, password and type held by the
 * MeetLookup screen. It turns the integer result into a toast runnable posted to that screen's
 * handler.
 */
package com.galdetia.android.pub.base.meethelper;

import android.net.wifi.WifiManager;

import com.galdetia.android.pub.util.WifiConnector;

final class WifiConnectTask implements Runnable {
	private final WifiManager wifiManager;
	final MeetLookup lookup;

	WifiConnectTask(MeetLookup lookup, WifiManager wifiManager) {
		this.lookup = lookup;
		this.wifiManager = wifiManager;
	}

	@Override
	public final void run() {
		// Results 0 to -4 each post their own toast runnable; any other result posts nothing.
		switch (WifiConnector.connect(wifiManager, lookup.ssid, lookup.password, lookup.type)) {
		default:
			break;
		case 0:
			lookup.handler.post(new ConnectingToast(this));
			break;
		case -1:
			lookup.handler.post(new WifiEnableFailedToast(this));
			break;
		case -2:
			lookup.handler.post(new WifiEnableTimeoutToast(this));
			break;
		case -3:
			lookup.handler.post(new UnknownEncryptionToast(this));
			break;
		case -4:
			lookup.handler.post(new MissingPasswordToast(this));
			break;
		}
	}
}
