/*
 * Declares one lookup of client version data by product code, version number and client kind.
 */
package com.galdetia.sys.tool.rpc.client2;

import java.util.Map;

public interface IGaldetiaSoftService  {
	
	/**
     * 获取当前最新旧版本客户端代码列表
     * 
	 * @param prodCode 应用系统Id
     * @param versionNumber 版本序号
	 * @param permitClient 允许的客户端
     */
	Map getSignInList(String prodCode, int versionNumber, String permitClient,boolean isNew);
}
