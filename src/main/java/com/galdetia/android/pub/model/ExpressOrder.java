/*
 * Carries one order's shipment fields, such as mail number, company code and name, status, date
 * and time, city, address, phone and remark. It also has fields for decoded content of several
 * kinds. Which of those later fields hold data depends on type, and the ones not set stay null.
 * AppUtils.currentOrder keeps one instance for the whole process so screens can share it.
 */
package com.galdetia.android.pub.model;

/**
 * 快递订单
 */
final public class ExpressOrder {
	
	private String status;
	private String name;
	private String date;
	private String code;
	private String city;
	/**
	 * count is an int, so it reads 0 until setCount is called.
	 */
	private int count;
	private String time;
	private String mailNo;
	/**
	 * The setters store the given ExpressInfo objects themselves, so later changes through the
	 * caller's reference show up here.
	 */
	private ExpressInfo detail;
	private String phone;
	private String address;
	private String remark;
	/**
	 * Set by ResultParser: 0 text, 1 contact, 2 SMS, 3 tel, 4 URL, 5 WiFi.
	 */
	private Integer type;
	private String text;
	private ExpressInfo contact;
	private String sms;
	private String smsContent;
	private String tel;
	private String url;
	private String wifiSsid;
	private String wifiPassword;
	private String wifiType;
	
	public final String getMailNo() {
		return mailNo;
	}
	public final void setCount(int count) {
		this.count = count;
	}
	public final void setDetail(ExpressInfo detail) {
		this.detail = detail;
	}
	public final void setMailNo(String mailNo) {
		this.mailNo = mailNo;
	}
	public final String getCode() {
		return code;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final int getCount() {
		return count;
	}
	public final void setCode(String code) {
		this.code = code;
	}
	public final String getDate() {
		return date;
	}
	public final void setDate(String date) {
		this.date = date;
	}
	public final ExpressInfo getDetail() {
		return detail;
	}
	public final void setPhone(String phone) {
		this.phone = phone;
	}
	public final String getPhone() {
		return phone;
	}
	public final void setCity(String city) {
		this.city = city;
	}
	public final String getCity() {
		return city;
	}
	public final void setAddress(String address) {
		this.address = address;
	}
	public final String getAddress() {
		return address;
	}
	public final void setRemark(String remark) {
		this.remark = remark;
	}
	public final String getRemark() {
		return remark;
	}
	public final void setStatus(String status) {
		this.status = status;
	}
	public final String getStatus() {
		return status;
	}
	public final void setTime(String time) {
		this.time = time;
	}
	public final String getTime() {
		return time;
	}
	/**
	 * Returns an Integer, so null means no type was set; check for null before unboxing or
	 * comparing with ==.
	 */
	public final Integer getType() {
		return type;
	}
	public final void setType(Integer type) {
		this.type = type;
	}
	public final String getText() {
		return text;
	}
	public final void setText(String text) {
		this.text = text;
	}
	public final ExpressInfo getContact() {
		return contact;
	}
	public final void setContact(ExpressInfo contact) {
		this.contact = contact;
	}
	public final String getSms() {
		return sms;
	}
	public final void setSms(String sms) {
		this.sms = sms;
	}
	public final String getSmsContent() {
		return smsContent;
	}
	public final void setSmsContent(String smsContent) {
		this.smsContent = smsContent;
	}
	public final String getTel() {
		return tel;
	}
	/**
	 * tel is a separate field from phone; setting one leaves the other unchanged.
	 */
	public final void setTel(String tel) {
		this.tel = tel;
	}
	public final String getUrl() {
		return url;
	}
	public final void setUrl(String url) {
		this.url = url;
	}
	public final String getWifiSsid() {
		return wifiSsid;
	}
	public final void setWifiSsid(String wifiSsid) {
		this.wifiSsid = wifiSsid;
	}
	public final String getWifiPassword() {
		return wifiPassword;
	}
	public final void setWifiPassword(String wifiPassword) {
		this.wifiPassword = wifiPassword;
	}
	public final String getWifiType() {
		return wifiType;
	}
	public final void setWifiType(String wifiType) {
		this.wifiType = wifiType;
	}

	
}
