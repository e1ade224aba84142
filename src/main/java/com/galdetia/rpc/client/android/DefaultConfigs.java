/*
 * Supplies a lazily built one-entry list holding the built-in server configuration.
 * RemoteServiceLocator falls back to this list when it has nothing cached.
 */
package com.galdetia.rpc.client.android;

import com.galdetia.rpc.client.config.ServerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认服务配置
 */
public final class DefaultConfigs {

	private static List configList;
	private static String protocol = "hessian";
	private static String host = "service.example";
	private static String port = "80";
	private static String path = "/service";
	private static String user = "admin";
	private static String password = "YOUR_PASSWORD";
	private static String digestAlgorithm = "MD5";
	/**
	 * Milliseconds as text. RemoteServiceLocator parses it with Long.parseLong, so it must stay
	 * numeric.
	 */
	private static String timeout = "60000";

	public static List getDefaultConfigList() {
		// Built once; later calls return the same mutable list, so a change made by any caller is
		// seen by all.
		if (configList == null) {
			ServerConfig config = new ServerConfig(protocol,host,port,path,user,password,digestAlgorithm,timeout);
			configList = new ArrayList();
			configList.add(config);
		}
		return configList;
	}
}
