/*
 * For one role, function and queried entity, states a rule on a single property: its name, its
 * description and whether it is included. It also holds the owning org id and the permit client
 * code. Unlike the role relations built on BaseEntity, it extends IdEntity and carries orgId
 * itself.
 */
package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.IdEntity;

/**
 * 角色和字段实体
 *
 */
public class RoleFieldEntity extends IdEntity {
	//版本号
	private static final long serialVersionUID = 1L;
	
	//货主
	private String orgId;
	//功能编号
	private String functionId;
	//查询实体
	private String queryEntity;
	//角色编号
	private String roleId;
	//属性名称
	private String propertyName;
	//属性说明
	private String propertyDesc;
	//是否包括指定属性(可见/可编辑)
	private String include;
	//权限框架代码
	private String permitClient;
	
	public String getFunctionId() {
		return functionId;
	}
	/**
	 * include is a string, not a boolean, so it can hold more than two values.
	 */
	public String getInclude() {
		return include;
	}
	public String getOrgId() {
		return orgId;
	}
	public String getPermitClient() {
		return permitClient;
	}
	public String getPropertyDesc() {
		return propertyDesc;
	}
	/**
	 * Nothing here checks that the property name exists on the entity named by queryEntity.
	 */
	public String getPropertyName() {
		return propertyName;
	}
	public String getQueryEntity() {
		return queryEntity;
	}
	public String getRoleId() {
		return roleId;
	}
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}
	public void setInclude(String include) {
		this.include = include;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public void setPermitClient(String permitClient) {
		this.permitClient = permitClient;
	}
	public void setPropertyDesc(String propertyDesc) {
		this.propertyDesc = propertyDesc;
	}
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	public void setQueryEntity(String queryEntity) {
		this.queryEntity = queryEntity;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	
}
