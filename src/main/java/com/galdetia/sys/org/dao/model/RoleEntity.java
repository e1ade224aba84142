/*
 * Role record that adds one permission string to BaseDescEntity.
 */
package com.galdetia.sys.org.dao.model;

import com.galdetia.dao.model.BaseDescEntity;

/**
 * 角色
 */
public class RoleEntity extends BaseDescEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored and returned unparsed; its format is not checked here.
	 */
	private String rolePermit;// 角色权限

	public String getRolePermit() {
		return rolePermit;
	}

	public void setRolePermit(String rolePermit) {
		this.rolePermit = rolePermit;
	}
}
