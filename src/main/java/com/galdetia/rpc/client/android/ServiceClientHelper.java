/*
 * Static facade that fetches service proxies, adjusts the lookup timeout, and clears or reads the
 * shared cookie list to obtain the session id.
 */
package com.galdetia.rpc.client.android;

import com.galdetia.rpc.client.config.ServerConfig;

import java.util.Iterator;
import java.util.List;

/**
 * Service客户端帮助类
 **/
public class ServiceClientHelper {

	public static void main(String[] args) {
	}

	
	public static void clearCookies(){
		AndroidHessianProxyFactory.clearCookies();
	}
	/**
	 * Returns the value of the first cookie that starts with JSESSIONID=, cut at the first
	 * semicolon; for example, "JSESSIONID=abc; Path=/" gives abc. Returns null when no cookies are
	 * stored or none match, and the prefix match is case sensitive.
	 */
	public static String getSessionId(){
		List cookies = AndroidHessianProxyFactory.getCookies();
		String sessionId = null;
		if(cookies != null){
			String cookieStr = null;
			Iterator ite = cookies.iterator();
			// 形如 JSESSIONID=<id>; Path=/
			while(ite.hasNext()){
				cookieStr = (String)ite.next();
				if(cookieStr.startsWith("JSESSIONID=")){
					sessionId = cookieStr.substring("JSESSIONID=".length( ));
					int pos = sessionId.indexOf(";");
					if(pos>0){
						sessionId = sessionId.substring(0,pos);
					}
					break;
				}
			}
		}
		return sessionId;
	}
	
	public static void setTimeout(long timeout) {
		RemoteServiceLocator.setTimeoutOverride(timeout);
	}
	/**
	 * Sets the override to the default configuration's timeout, e.g. 60000, which must parse as a
	 * long.
	 */
	public static void setDefualtTimeout() {
		String timeOut = ((ServerConfig) DefaultConfigs.getDefaultConfigList().get(0)).getTimeout();
		RemoteServiceLocator.setTimeoutOverride(Long.parseLong(timeOut));
	}
	/**
	 * Each overload returns null when the locator cannot build a proxy.
	 */
	public static Object getServiceObject(String className) {
		return RemoteServiceLocator.getServiceByName(className);
	}

	public static Object getServiceObject(Class clazz) {
		return RemoteServiceLocator.getServiceByClass(clazz);
	}

	public static Object getServiceObject(Class clazz, String uri) {
		return RemoteServiceLocator.getServiceByClassAndName(clazz, uri);
	}

}
