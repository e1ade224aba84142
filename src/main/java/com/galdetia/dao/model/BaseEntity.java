/*
 * Extends IdEntity with a plain orgId property, so subclasses inherit both the id and this
 * organisation key.
 */
package com.galdetia.dao.model;

/**
 * 按机构划分的实体基类：IPartition实现类所报的orgId属性在此
 */
public class BaseEntity extends IdEntity {

	private static final long serialVersionUID = 1L;

	/* 所属ORG_ID */
	private String orgId;

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
