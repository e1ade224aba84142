/*
 * Plain holder for one shipment's details: id, status and state text, time, names, remark, contact
 * data and a list of trace entries. Every field starts null and changes only through its setter.
 */
package com.galdetia.android.pub.model;

import java.util.List;

@SuppressWarnings("rawtypes")
final public class ExpressDetail {
	
	private String id;
	private String status;
	private String time;
	private String code;
	private String state;
	private String name;
	private String expName;
	private String remark;
	private String address;
	/**
	 * Raw List, so this class fixes no element type and readers must cast each entry; the setter
	 * keeps the caller's list itself.
	 */
	private List traces;
	private String phone;
	
	public final String getId() {
		return id;
	}
	public final void setId(String id) {
		this.id = id;
	}
	public final String getTime() {
		return time;
	}
	public final void setTime(String time) {
		this.time = time;
	}
	public final void setCode(String code) {
		this.code = code;
	}
	public final String getStatus() {
		return status;
	}
	public final void setStatus(String status) {
		this.status = status;
	}
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final void setRemark(String remark) {
		this.remark = remark;
	}
	public final void setAddress(String address) {
		this.address = address;
	}
	public final String getState() {
		return state;
	}
	public final void setState(String state) {
		this.state = state;
	}
	public final void setExpName(String expName) {
		this.expName = expName;
	}
	public final List getTraces() {
		return traces;
	}
	public final void setTraces(List traces) {
		this.traces = traces;
	}
	public final void setPhone(String phone) {
		this.phone = phone;
	}


}
