/*
 * For one role and function, sets how a single operation behaves: whether it is enabled, whether
 * it is visible and whether it is a permission-point button. The operation is identified by both
 * its id and its code, alongside the owning org id and the permit client code.
 */
package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.IdEntity;

/**
 * 角色和操作实体
 *
 */
public class RoleOperateEntity extends IdEntity {
	//版本号
	private static final long serialVersionUID = 1L;
	
	//货主
	private String orgId;
	//对应资源编号
	private String functionId;
	//对应角色编号
	private String roleId;
	//操作编号
	private String operateId;
	//操作代码
	private String operateCode;
	//是否允许该操作
	private boolean enabled;
	//是否可见
	private boolean visible;
	//是否权限点按钮
	private boolean permitCode;
	//权限框架代码
	private String permitClient;
	
	public String getFunctionId() {
		return functionId;
	}
	/**
	 * Both the operation id and its code are stored here; nothing here keeps them consistent with
	 * each other or with the operation resource.
	 */
	public String getOperateCode() {
		return operateCode;
	}
	public String getOperateId() {
		return operateId;
	}
	public String getOrgId() {
		return orgId;
	}
	public String getPermitClient() {
		return permitClient;
	}
	public String getRoleId() {
		return roleId;
	}
	/**
	 * enabled, visible and permitCode are primitives, so a new instance is disabled, hidden and
	 * not a permission-point button until set.
	 */
	public boolean isEnabled() {
		return enabled;
	}
	/**
	 * Shares its name with the flag on OperateResEntity and OperateTemplateEntity, but here the
	 * value is stored per role and function.
	 */
	public boolean isPermitCode() {
		return permitCode;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}
	public void setOperateCode(String operateCode) {
		this.operateCode = operateCode;
	}
	public void setOperateId(String operateId) {
		this.operateId = operateId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public void setPermitClient(String permitClient) {
		this.permitClient = permitClient;
	}
	public void setPermitCode(boolean permitCode) {
		this.permitCode = permitCode;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
}
