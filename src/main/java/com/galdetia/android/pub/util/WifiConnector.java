/*
 * Joins a WiFi network from scanned credentials in one blocking call. It switches WiFi on and
 * polls until it is enabled, builds a WifiConfiguration for the security type, then adds and
 * enables it. Failures come back as codes rather than exceptions, and the wait can hold the
 * calling thread for about ten seconds.
 */
package com.galdetia.android.pub.util;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * 连接WIFI网络.
 * connect returns 0 when the network was added and connecting has begun, -1 when WiFi could not be
 * enabled, -2 when enabling did not finish in time, -3 for an unknown security type and -4 when a
 * WEP or WPA network has no password. Types are the forms' words: "nopass", "WPA", "WEP". Keys are
 * quoted as text passphrases, except hex keys (WEP 10 or 26 digits, WPA 64), which are raw.
 */
public final class WifiConnector {

	// 等待WIFI开启的次数和间隔, 最多约10秒
	private static final int ENABLE_WAIT_TIMES = 20;
	private static final long ENABLE_WAIT_INTERVAL = 500;

	private WifiConnector() {
	}

	// 连接到网络
	public static int connect(WifiManager wifiManager, String ssid, String password, String type) {
		// 开启WIFI并等待开启完成
		if (!wifiManager.isWifiEnabled()) {
			// A true result only means the request was accepted, which is why the state is polled
			// below.
			if (!wifiManager.setWifiEnabled(true)) {
				return -1;
			}

			int times = 0;
			// The state is checked before each sleep, so 21 checks happen before -2 is returned.
			while (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
				if (times >= ENABLE_WAIT_TIMES) {
					return -2;
				}
				try {
					Thread.sleep(ENABLE_WAIT_INTERVAL);
				} catch (InterruptedException e) {
					return -2;
				}
				times++;
			}
		}

		WifiConfiguration config = new WifiConfiguration();
		// Quoted because WifiConfiguration reads an unquoted SSID as hex.
		config.SSID = quote(ssid);

		if ("nopass".equals(type)) {
			// 无加密
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		} else if ("WEP".equals(type)) {
			if (password == null || password.length() == 0) {
				return -4;
			}
			// Example: "0123456789" is a raw 40-bit key and stays as it is, while "secret" becomes
			// "\"secret\"", an ASCII key.
			config.wepKeys[0] = password.matches("[0-9A-Fa-f]{10}|[0-9A-Fa-f]{26}") ? password : quote(password);
			config.wepTxKeyIndex = 0;
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
		} else if ("WPA".equals(type)) {
			if (password == null || password.length() == 0) {
				return -4;
			}
			// 64 hex digits form a raw PSK; shorter text such as secret123 is stored quoted as a
			// passphrase.
			config.preSharedKey = password.matches("[0-9A-Fa-f]{64}") ? password : quote(password);
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
			// RSN is WPA2, so a "WPA" form also joins WPA2 networks.
			config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
		} else {
			// 未知的加密类型
			return -3;
		}

		// 加入网络并开始连接
		int networkId = wifiManager.addNetwork(config);
		// true lets this network take over from the others. A return of 0 only means the join was
		// requested.
		wifiManager.enableNetwork(networkId, true);
		return 0;
	}

	// 加上双引号
	private static String quote(String s) {
		return "\"" + s + "\"";
	}
}
