/*
 * Holds the outcome of one tracking lookup: a message and numeric state, company and mail number,
 * company name, phone, date, city, remark and a raw list of trace entries. AppUtils.currentResult
 * keeps one instance for the whole process.
 */
package com.galdetia.android.pub.model;

import java.util.List;

@SuppressWarnings("rawtypes")
final public class ExpressResult {

	private String message;
	/**
	 * state is an int, so it reads 0 until setState is called.
	 */
	private int state;
	private String company;
	private String mailNo;
	private String expName;
	private String phone;
	private String date;
	private String city;
	/**
	 * Raw List, so readers cast each element; setTraces stores the caller's list itself.
	 */
	private List traces;
	private String remark;
	
	public final String getMailNo() {
		return mailNo;
	}
	public final void setState(int state) {
		this.state = state;
	}
	public final void setMailNo(String mailNo) {
		this.mailNo = mailNo;
	}
	public final void setTraces(List traces) {
		this.traces = traces;
	}
	public final String getExpName() {
		return expName;
	}
	public final void setExpName(String expName) {
		this.expName = expName;
	}
	public final String getPhone() {
		return phone;
	}
	public final void setPhone(String phone) {
		this.phone = phone;
	}
	public final String getDate() {
		return date;
	}
	public final void setDate(String date) {
		this.date = date;
	}
	public final String getCity() {
		return city;
	}
	public final void setCity(String city) {
		this.city = city;
	}
	public final String getRemark() {
		return remark;
	}
	public final void setRemark(String remark) {
		this.remark = remark;
	}
	public final String getMessage() {
		return message;
	}
	public final void setMessage(String message) {
		this.message = message;
	}
	public final int getState() {
		return state;
	}
	public final void setCompany(String company) {
		this.company = company;
	}
	public final String getCompany() {
		return company;
	}
	public final List getTraces() {
		return traces;
	}

	

}
