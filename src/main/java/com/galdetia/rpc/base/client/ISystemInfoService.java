/*
 * Declares read-only system metadata: code, name, version, getSysSuper, creation time and the
 * system's current time, all as plain values.
 */
package com.galdetia.rpc.base.client;

import java.util.Date;

/**
 * 系统基本信息
 */
public interface ISystemInfoService {

	/**
	 * 系统编码
	 */
	public String getSysCode();

	/**
	 * 系统名称
	 */
	public String getSysName();

	/**
	 * 系统版本
	 */
	public String getSysVersion();

	public String getSysSuper();

	/**
	 * 系统建立时间
	 */
	public Date getSysCreateTime();
	
	/**
	 * 获取系统当前时间
	 */
	public Date getSysCurTime();

}
