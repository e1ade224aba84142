/*
 * Grants a role access to a function, both by id. It holds a permit level, charge and
 * self-operation flags and the permit client code. It also records whether the grant may be passed
 * on, and to which user.
 */
package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.BaseEntity;

/**
 * 角色和功能实体
 *
 */
public class RoleFunctionEntity extends BaseEntity {
	//版本号
	private static final long serialVersionUID = 1L;
	
	//功能编号
	private String functionId;
	//对应的角色编号
	private String roleId;
	//是否收费
	private boolean chargePermit;
	//权限等级：无权/只读/可写
	private String permitLevel;
	//是否允许本人操作
	private boolean notSelfPermit;
	//权限框架代码
	private String permitClient;
	//是否可授权
	private boolean canTransfer;
	//可授权人
	private String transferUserId;
	
	public String getFunctionId() {
		return functionId;
	}
	public String getPermitClient() {
		return permitClient;
	}
	/**
	 * The level is a string, so the levels named on the field are not enforced here.
	 */
	public String getPermitLevel() {
		return permitLevel;
	}
	public String getRoleId() {
		return roleId;
	}
	public String getTransferUserId() {
		return transferUserId;
	}
	
	/**
	 * canTransfer, chargePermit and notSelfPermit are primitives and start false. canTransfer and
	 * transferUserId are separate fields, and nothing here requires a user id when transfer is
	 * allowed or clears it when transfer is not.
	 */
	public boolean isCanTransfer() {
		return canTransfer;
	}
	public boolean isChargePermit() {
		return chargePermit;
	}
	public boolean isNotSelfPermit() {
		return notSelfPermit;
	}
	public void setCanTransfer(boolean canTransfer) {
		this.canTransfer = canTransfer;
	}
	public void setChargePermit(boolean chargePermit) {
		this.chargePermit = chargePermit;
	}
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}
	public void setNotSelfPermit(boolean notSelfPermit) {
		this.notSelfPermit = notSelfPermit;
	}
	public void setPermitClient(String permitClient) {
		this.permitClient = permitClient;
	}
	public void setPermitLevel(String permitLevel) {
		this.permitLevel = permitLevel;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public void setTransferUserId(String transferUserId) {
		this.transferUserId = transferUserId;
	}
	
}
