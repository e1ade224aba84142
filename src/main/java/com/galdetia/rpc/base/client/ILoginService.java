/*
 * Declares login variants that return raw maps, an Android login without a verify code, and a
 * logout that takes no arguments.
 */
package com.galdetia.rpc.base.client;

import java.util.Map;

/**
 * 登录服务
 */
public interface ILoginService {

	/**
	 * 登录系统
	 */
	public Map login(String username, String password, String verifyCode, String systemCode);

	/**
	 * 登录系统
	 */
	public Map defaultLogin(String username, String password, String verifyCode, String systemCode);
	
	/**
	 * 安卓客户端登录
	 */
	public Map loginByAndroid(String username, String password, String systemCode);
	
	public void logout();

}
