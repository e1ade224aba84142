/*
 * Assigns a dynamic function to a role by id. It records the display order, the parent function
 * id, the permit level and the permit client code.
 */
package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.BaseEntity;

/**
 * 角色和动态功能实体
 *
 */
public class RoleDyFunctionEntity extends BaseEntity {
	//版本号
	private static final long serialVersionUID = 1L;
	
	//对应动态功能编号
	private String dyFunctionId;
	//顺序号
	private int order;
	//上级功能编号
	private String parentFuncId;
	//角色编号
	private String roleId;
	//权限等级
	private String permitLevel;
	//权限框架代码
	private String permitClient;
	
	public String getDyFunctionId() {
		return dyFunctionId;
	}
	public int getOrder() {
		return order;
	}
	/**
	 * This relation keeps its own parent function id, separate from the one on DyFunctionEntity;
	 * nothing here keeps the two in step.
	 */
	public String getParentFuncId() {
		return parentFuncId;
	}
	
	public String getPermitClient() {
		return permitClient;
	}
	/**
	 * The permit level is a plain string, with no check on its value.
	 */
	public String getPermitLevel() {
		return permitLevel;
	}
	public String getRoleId() {
		return roleId;
	}
	public void setDyFunctionId(String dyFunctionId) {
		this.dyFunctionId = dyFunctionId;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public void setParentFuncId(String parentFuncId) {
		this.parentFuncId = parentFuncId;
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
	
	
}
