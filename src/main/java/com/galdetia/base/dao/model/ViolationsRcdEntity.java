/*
 * Records one violation: the person by certificate number, name and id number, their organization
 * name, and the violation's level, offending staff, time, handling organization, reason, item and
 * entity name. All values are plain fields behind accessors, with no checks and no derived data.
 */
package com.galdetia.base.dao.model;

import com.galdetia.dao.model.BaseEntity;

import java.util.Date;

/**
 * @todo 违章记录实体Model
 */
public class ViolationsRcdEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;
	/* 用户证书编号*/
	private String certNo;
	/* 用户姓名 */
	private String userName;
	/* 机构名称 */
	private String orgName;
	/* 实体名称 */
	private String entityName;
	/* 违章级别 */
	private String voilationsLevel;
	/* 违规员工*/
	private String voilationsUser;
	/* 违章时间 */
	private Date voilationsDate;
	/* 处理单位 */
	private String voilationsOrg;
	/* 违章事由 */
	private String voilationsDesc;
	/* 证件号 */
	private String idNumber;
	/* 违规项 */
	private String voilationsItem;
	public String getCertNo() {
		return certNo;
	}
	public String getEntityName() {
		return entityName;
	}
	public String getIdNumber() {
		return idNumber;
	}
	public String getOrgName() {
		return orgName;
	}
	public String getUserName() {
		return userName;
	}
	/**
	 * Returns the stored Date itself rather than a copy; null means no time was set.
	 */
	public Date getVoilationsDate() {
		return voilationsDate;
	}
	public String getVoilationsDesc() {
		return voilationsDesc;
	}
	public String getVoilationsItem() {
		return voilationsItem;
	}
	/**
	 * Level, item and handling organization are free strings; no set of values or ordering between
	 * levels is enforced here.
	 */
	public String getVoilationsLevel() {
		return voilationsLevel;
	}
	public String getVoilationsOrg() {
		return voilationsOrg;
	}
	public String getVoilationsUser() {
		return voilationsUser;
	}
	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	/**
	 * The user's name is stored as text beside certNo and idNumber; nothing here looks it up from
	 * either of them.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setVoilationsDate(Date voilationsDate) {
		this.voilationsDate = voilationsDate;
	}
	public void setVoilationsDesc(String voilationsDesc) {
		this.voilationsDesc = voilationsDesc;
	}
	public void setVoilationsItem(String voilationsItem) {
		this.voilationsItem = voilationsItem;
	}
	public void setVoilationsLevel(String voilationsLevel) {
		this.voilationsLevel = voilationsLevel;
	}
	public void setVoilationsOrg(String voilationsOrg) {
		this.voilationsOrg = voilationsOrg;
	}
	public void setVoilationsUser(String voilationsUser) {
		this.voilationsUser = voilationsUser;
	}
}
