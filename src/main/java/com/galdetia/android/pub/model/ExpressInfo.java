/*
 * Plain bean of contact and address text: names, phone and tel, address, city and province,
 * website, email, zip, a note, org, title and an update time. Every field is a String that starts
 * null and changes only through its setter. ExpressOrder keeps one of these as its detail and
 * another as its contact.
 */
package com.galdetia.android.pub.model;

/**
 * 快递详情
 */
final public class ExpressInfo {
	
	private String name;
	private String code;
	private String phone;
	private String address;
	private String city;
	private String province;
	private String website;
	private String email;
	private String zip;
	private String note;
	/**
	 * tel is a separate field from phone; setting one leaves the other unchanged.
	 */
	private String tel;
	private String org;
	private String title;
	/**
	 * Held as plain text; this class does no date parsing or checking.
	 */
	private String updateTime;

	public final String getUpdateTime() {
		return updateTime;
	}
	public final void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public final String getNote() {
		return note;
	}
	public final void setNote(String note) {
		this.note = note;
	}
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final String getCode() {
		return code;
	}
	public final void setCode(String code) {
		this.code = code;
	}
	public final String getPhone() {
		return phone;
	}
	public final void setPhone(String phone) {
		this.phone = phone;
	}
	public final String getAddress() {
		return address;
	}
	public final void setAddress(String address) {
		this.address = address;
	}
	public final String getCity() {
		return city;
	}
	public final void setCity(String city) {
		this.city = city;
	}
	public final String getProvince() {
		return province;
	}
	public final void setProvince(String province) {
		this.province = province;
	}
	public final String getWebsite() {
		return website;
	}
	public final void setWebsite(String website) {
		this.website = website;
	}
	public final String getEmail() {
		return email;
	}
	public final void setEmail(String email) {
		this.email = email;
	}
	public final String getZip() {
		return zip;
	}
	public final void setZip(String zip) {
		this.zip = zip;
	}
	public final String getTel() {
		return tel;
	}
	public final void setTel(String tel) {
		this.tel = tel;
	}
	public final String getOrg() {
		return org;
	}
	public final void setOrg(String org) {
		this.org = org;
	}
	public final String getTitle() {
		return title;
	}
	public final void setTitle(String title) {
		this.title = title;
	}
	
	
}
