/*
 * Describes an operation resource that belongs to a function by id. Its flags say whether it is a
 * system data button and whether it appears by permission point.
 */
package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.CoreEntity;

/**
 * 操作资源实体
 *
 */
public class OperateResEntity extends CoreEntity {
	//版本号
	private static final long serialVersionUID = 1L;
	
	//功能编号
	private String functionId;
	//是否系统的数据按钮
	private boolean sysOperate;
	//是否按权限点出现
	private boolean permitCode;
	public String getFunctionId() {
		return functionId;
	}
	
	/**
	 * Both flags are primitives, so a new instance starts with each set to false.
	 */
	public boolean isPermitCode() {
		return permitCode;
	}
	public boolean isSysOperate() {
		return sysOperate;
	}
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}
	public void setPermitCode(boolean permitCode) {
		this.permitCode = permitCode;
	}
	public void setSysOperate(boolean sysOperate) {
		this.sysOperate = sysOperate;
	}
	
}
