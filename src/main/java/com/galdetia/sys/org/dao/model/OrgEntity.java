/*
 * Organization record that adds descriptive, location, contact, banking and pricing fields to
 * CoreEntity. Every field has a plain getter and setter that store and return the value as given,
 * with no validation, trimming or cross-field checks.
 */
package com.galdetia.sys.org.dao.model;

import com.galdetia.dao.model.CoreEntity;

/**
 * 机构信息
 */
public class OrgEntity extends CoreEntity {
	/**
	 * Fixed at 1L. Java serialization compares this value on read, so changing it makes previously
	 * serialized instances unreadable, while adding fields under the same value stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String orgProperty;//单位（企业）性质
	private String orgType;//单位（企业）类型
	private String orgScale;//单位（企业）规模
	/**
	 * Region, area and city ids are independent strings; nothing here checks that they belong
	 * together.
	 */
	private String regionId;
	private String areaId;
	private String cityId;
	private String taxNumber;//机构税号
	private String legalPersonName;//法人姓名
	private String contacPersonName;//联系人姓名
	/**
	 * Phone, fax and home page are free text with no format check.
	 */
	private String phone;
	private String fax;
	private String homePage;

	/**
	 * Stored as given; this class does not resolve the id to anything.
	 */
	private String bizPersonId;
	private String bankName;
	/**
	 * Kept as a String, so leading zeros and separators survive.
	 */
	private String bankAccount;
	private String email;
	private String theme;
	private String address;
	private String shortName;
	/**
	 * Stored as text, so no numeric comparison is possible without parsing it first.
	 */
	private String priceLevel;
	/**
	 * collection and payment are primitive doubles. They default to 0.0 and cannot be null. As
	 * binary floating point they cannot hold most decimal amounts exactly; for example, 0.1 + 0.2
	 * gives 0.30000000000000004.
	 */
	private double collection;
	private double payment;

	public String getAddress() {
		return address;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBizPersonId() {
		return bizPersonId;
	}

	public String getCityId() {
		return cityId;
	}

	public double getCollection() {
		return collection;
	}

	public String getContacPersonName() {
		return contacPersonName;
	}

	public String getEmail() {
		return email;
	}

	public String getFax() {
		return fax;
	}

	public String getHomePage() {
		return homePage;
	}

	public String getLegalPersonName() {
		return legalPersonName;
	}

	public String getOrgProperty() {
		return orgProperty;
	}

	public String getOrgScale() {
		return orgScale;
	}

	public String getOrgType() {
		return orgType;
	}

	public double getPayment() {
		return payment;
	}

	public String getPhone() {
		return phone;
	}

	public String getPriceLevel() {
		return priceLevel;
	}

	public String getRegionId() {
		return regionId;
	}

	public String getShortName() {
		return shortName;
	}

	public String getTaxNumber() {
		return taxNumber;
	}

	public String getTheme() {
		return theme;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBizPersonId(String bizPersonId) {
		this.bizPersonId = bizPersonId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCollection(double collection) {
		this.collection = collection;
	}

	public void setContacPersonName(String contacPersonName) {
		this.contacPersonName = contacPersonName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setHomePage(String homePage) {
		this.homePage = homePage;
	}

	public void setLegalPersonName(String legalPersonName) {
		this.legalPersonName = legalPersonName;
	}

	public void setOrgProperty(String orgProperty) {
		this.orgProperty = orgProperty;
	}

	public void setOrgScale(String orgScale) {
		this.orgScale = orgScale;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	public void setPayment(double payment) {
		this.payment = payment;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPriceLevel(String priceLevel) {
		this.priceLevel = priceLevel;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setTaxNumber(String taxNumber) {
		this.taxNumber = taxNumber;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

}
