/*
 * Builds Hessian service proxies from the first server configuration, falling back to the default
 * list when none is cached. The URL joins scheme, host, port, context path and service name. A
 * positive static override replaces the configured timeout. Failures are printed and yield null.
 */
package com.galdetia.rpc.client.android;

import com.galdetia.rpc.client.config.ServerConfig;

import java.util.List;

/**
 * 按默认服务配置创建远程服务代理
 */
public class RemoteServiceLocator {
	private static List cachedConfigs;
	private static ServerConfig currentConfig;
	/**
	 * 0 keeps the configured timeout; any value above 0 wins. For example, a config of 60000 and
	 * an override of 5000 give 5000 ms for both connect and read.
	 */
	private static long timeoutOverride = 0;
	
	/**
	 * 获取当前的服务配置
	 */
	private static ServerConfig getCurrentConfig() {
		//使用默认配置
		if (cachedConfigs == null || cachedConfigs.isEmpty()) {
			cachedConfigs = DefaultConfigs.getDefaultConfigList();
		}
		//默认取第一个
		currentConfig = (ServerConfig) cachedConfigs.get(0);
		return currentConfig;
	}

	private static Object getRemoteObject(ServerConfig config, Class<?> clazz, String unique) {
		String protocalString;
		String user;
		String password;
		Object service = null;

		// Needs a config and either a class or a name; otherwise it returns null without any
		// network use.
		if (config == null || (clazz == null && unique == null)) {
			return null;
		}
		protocalString = config.getProtocol();
		user = config.getUser();
		password = config.getPassword();
		long timeOut = Long.parseLong(config.getTimeout());
		if(timeoutOverride > 0){
			timeOut = timeoutOverride;
		}

		// 未指定接口类时按名称加载
		if (null == clazz) {
			try {
				// A missing class is only printed; clazz stays null and the lookup continues.
				clazz = Class.forName(unique);
			} catch (ClassNotFoundException e) {
				System.err.println("RpcClientHelper/getRemoteObject:" + e.getMessage());
				e.printStackTrace();
			}
		}

		// 未指定uri时使用类名
		String realUri = "";
		// A null or empty unique falls back to the interface's full name, e.g. com.a.IFoo.
		if (unique == null || "".equals(unique)) {
			realUri = clazz.getName();
		} else {
			realUri = unique;
		}

		String protocal = null;// URL协议前缀
		if (protocalString == null) {
			protocal = null;
		} else if (protocalString.equals("httpinvoker") || protocalString.equals("hessian") || protocalString.equals("burlap")) {
			protocal = "http://";
		} else if (protocalString.equals("rmi")) {
			protocal = "rmi://";
		} else {
			protocal = "http://";
		}

		String serverHost = config.getHost();
		String ip = protocal + serverHost + ":" + config.getPort();
		if (!protocalString.equals("rmi")) {
			ip += config.getContextPath();
		}
		String url = ip + "/" + realUri;

		try {
			// Only hessian yields a proxy. Any other protocol, rmi included, throws here and is
			// caught below, so the method returns null.
			if (protocalString.equalsIgnoreCase("hessian")) {
				AndroidHessianProxyFactory factory = new AndroidHessianProxyFactory();

				// 验证登陆
				factory.setUser(user);
				factory.setPassword(password);
				// Lets Hessian tell apart methods that share a name, such as the two getImageData
				// overloads.
				factory.setOverloadEnabled(true);
				factory.setChunkedPost(false);
				factory.setConnectTimeout(timeOut);
				factory.setReadTimeout(timeOut);
				factory.setHessian2Request(false);
				factory.setHessian2Reply(false);
				
				service = factory.create(clazz, url);
			} else {
				throw new RuntimeException("不支持的类型: " + protocalString);
			}
		} catch (Exception e) {
			System.err.println("RpcClientHelper/getRemoteObject:" + e.getMessage());
			e.printStackTrace();
		}

		return service;

	}

	/**
	 * 按名称获取远程服务的代理对象
	 * 
	 * @param uri 服务名称(类名)
	 */
	public static Object getServiceByName(String uri) {
		return RemoteServiceLocator.getRemoteObject(RemoteServiceLocator.getCurrentConfig(), null, uri);
	}

	/**
	 * 按接口类获取远程服务的代理对象
	 */
	public static Object getServiceByClass(Class<?> clazz) {
		return RemoteServiceLocator.getRemoteObject(RemoteServiceLocator.getCurrentConfig(), clazz, null);
	}

	/**
	 * 按接口类和服务名称获取远程服务的代理对象
	 */
	public static Object getServiceByClassAndName(Class<?> clazz, String uri) {
		return RemoteServiceLocator.getRemoteObject(RemoteServiceLocator.getCurrentConfig(), clazz, uri);
	}
	/**
	 * Read at each later lookup and ignored by proxies that already exist. A value of 0 or less
	 * restores the configured timeout.
	 */
	public static void setTimeoutOverride(long timeout){
		timeoutOverride = timeout;
	}

}
