/*
 * Describes a partner, adding to the inherited descriptive fields a type reference, company
 * contact channels, address data, one main contact with department and title, free-text other
 * contacts and an image id. Every member is a plain accessor, so no field is derived from or
 * checked against another.
 */
package com.galdetia.base.dao.model;

import com.galdetia.dao.model.BaseDescEntity;

/**
 * @todo 合作方表实体类
 */
public class PartnerEntity extends BaseDescEntity{
	private static final long serialVersionUID = 1L;
	/* 合作方类型ID（参考：PartnerTypeEntity） */
	private String partnerTypeId;
	/* 合作方类型ID集合（参考系统字典：PARTNER_TYPE） */
	private String partnerTypes;
	/* 传真 */
	private String fax;
	/* 电话 */
	private String phone;
	/* 网址 */
	private String webSite;
	/* 邮箱地址 */
	private String email;
	/* 地址 */
	private String address;
	/* 城市*/
	private String city;
	/* 邮政编码 */
	private int postalCode;
	/* 联系人 */
	private String contactName;
	/* 联系人电话 */
	private String contactPhone;
	/* 联系人职位*/
	private String contactTitle;
	/* 联系人邮箱 */
	private String contactEmail;
	/* 联系人部门 */
	private String contactDept;
	/* 其它常用联系人*/
	private String otherContacts;
	/* 图标ID*/
	private String imageId;
	
	public String getAddress() {
		return address;
	}
	public String getCity() {
		return city;
	}
	public String getContactDept() {
		return contactDept;
	}
	public String getContactEmail() {
		return contactEmail;
	}
	public String getContactName() {
		return contactName;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public String getContactTitle() {
		return contactTitle;
	}
	public String getEmail() {
		return email;
	}
	public String getFax() {
		return fax;
	}
	public String getImageId() {
		return imageId;
	}
	/**
	 * Other contacts are held as one free-text string, not a list; any separator between entries
	 * is up to whoever writes it.
	 */
	public String getOtherContacts() {
		return otherContacts;
	}
	/**
	 * partnerTypeId and partnerTypes are stored separately, and setting one does not update the
	 * other. Code that changes a partner's type must keep both in step itself.
	 */
	public String getPartnerTypeId() {
		return partnerTypeId;
	}
	public String getPartnerTypes() {
		return partnerTypes;
	}
	public String getPhone() {
		return phone;
	}
	/**
	 * The postal code is an int, so an unset value reads as 0 and leading zeros are dropped: the
	 * text "012345" parsed into it comes back as 12345.
	 */
	public int getPostalCode() {
		return postalCode;
	}
	public String getWebSite() {
		return webSite;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setContactDept(String contactDept) {
		this.contactDept = contactDept;
	}
	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public void setContactTitle(String contactTitle) {
		this.contactTitle = contactTitle;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public void setImageId(String imageId) {
		this.imageId = imageId;
	}
	public void setOtherContacts(String otherContacts) {
		this.otherContacts = otherContacts;
	}
	public void setPartnerTypeId(String partnerTypeId) {
		this.partnerTypeId = partnerTypeId;
	}
	public void setPartnerTypes(String partnerTypes) {
		this.partnerTypes = partnerTypes;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	/**
	 * Accepts any int, including 0 or a negative value; no length or format check is made.
	 */
	public void setPostalCode(int postalCode) {
		this.postalCode = postalCode;
	}
	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}
}
