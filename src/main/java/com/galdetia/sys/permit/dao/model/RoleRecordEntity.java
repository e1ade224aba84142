/*
 * Holds one row-level filter condition for a role on the entity a function queries. A property is
 * compared with a typed value by a comparison method, and the condition is joined to others
 * through a link word and a condition group. It also carries the owning org id and the permit
 * client code.
 */
package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.IdEntity;

/**
 * 角色和记录实体
 *
 */
public class RoleRecordEntity extends IdEntity {
	//版本号
	private static final long serialVersionUID = 1L;
	
	//货主
	private String orgId;
	//所属功能
	private String functionId;
	//查询实体
	private String queryEntity;
	//角色编号
	private String roleId;
	//属性名称
	private String propertyName;
	//属性说明
	private String propertyDesc;
	//进行比较的方式
	private String compare;
	//进行比较的值
	private String value;
	//比较值的类型
	private String valueType;
	//连接词
	private String link;
	//条件组
	private String conGroup;
	//权限框架代码
	private String permitClient;
	
	/**
	 * compare, value, valueType and link are all free strings; this class does not check them or
	 * convert value to valueType.
	 */
	public String getCompare() {
		return compare;
	}
	/**
	 * conGroup is stored as given; grouping conditions and applying link happen where conditions
	 * are assembled, not here.
	 */
	public String getConGroup() {
		return conGroup;
	}
	public String getFunctionId() {
		return functionId;
	}
	public String getLink() {
		return link;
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
	public String getPropertyName() {
		return propertyName;
	}
	public String getQueryEntity() {
		return queryEntity;
	}
	public String getRoleId() {
		return roleId;
	}
	/**
	 * The value is always held as text, so valueType is what tells a reader how to interpret it.
	 */
	public String getValue() {
		return value;
	}
	public String getValueType() {
		return valueType;
	}
	public void setCompare(String compare) {
		this.compare = compare;
	}
	public void setConGroup(String conGroup) {
		this.conGroup = conGroup;
	}
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}
	public void setLink(String link) {
		this.link = link;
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
	public void setValue(String value) {
		this.value = value;
	}
	public void setValueType(String valueType) {
		this.valueType = valueType;
	}
}
