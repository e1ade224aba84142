/*
 * Links a role to a business navigation entry by their ids, with an order number and the permit
 * client code.
 */
package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.BaseEntity;

/**
 * 角色和业务导航关系实体
 *
 */
public class RoleBusinessNavEntity extends BaseEntity {
	//版本号
	private static final long serialVersionUID = 1L;
	//导航编号
	private String navId;
	//角色编号
	private String roleId;
	//顺序号
	private int order;
	//权限框架代码
	private String permitClient;
	
	public String getNavId() {
		return navId;
	}
	/**
	 * order is a primitive int, so an unset value reads as 0; nothing here keeps order numbers
	 * unique within a role.
	 */
	public int getOrder() {
		return order;
	}
	public String getPermitClient() {
		return permitClient;
	}
	public String getRoleId() {
		return roleId;
	}
	public void setNavId(String navId) {
		this.navId = navId;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public void setPermitClient(String permitClient) {
		this.permitClient = permitClient;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	
}
