/*
 * Holds one business link record: a type code, a title, a user id and a URL. These sit on top of
 * the inherited BaseEntity fields and are read or written only through plain accessors.
 */
package com.galdetia.base.dao.model;

import com.galdetia.dao.model.BaseEntity;

/**
 * @todo 业务关联表实体类
 */
public class BussLinkEntity extends BaseEntity{
	/**
	 * Kept at 1 so that serialized copies stay readable after compatible changes such as added
	 * fields.
	 */
	private static final long serialVersionUID = 1L;
	/* 业务类型（参考系统字典：BUSS_TYPE） */
	private String bussType;
	/* 业务标题 */
	private String bussTitle;
	/* 业务用户Id */
	private String bussUserId;
	/* 业务URL */
	private String linkUrl;
	
	public String getBussTitle() {
		return bussTitle;
	}
	public String getBussType() {
		return bussType;
	}
	public String getBussUserId() {
		return bussUserId;
	}
	public String getLinkUrl() {
		return linkUrl;
	}
	public void setBussTitle(String bussTitle) {
		this.bussTitle = bussTitle;
	}
	public void setBussType(String bussType) {
		this.bussType = bussType;
	}
	public void setBussUserId(String bussUserId) {
		this.bussUserId = bussUserId;
	}
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
}
