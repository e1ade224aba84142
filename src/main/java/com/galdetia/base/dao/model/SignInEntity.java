/*
 * Captures one attendance check-in: the tag read and its content, the device by id and code, the
 * user, time, position and coordinates, the terminal, phone number and SIM id, and the operation
 * and sign-in types. It implements IPartition by naming orgId as its partition property.
 */
package com.galdetia.base.dao.model;

import com.galdetia.dao.model.BaseEntity;
import com.galdetia.dao.model.IPartition;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @todo 考勤表
 */
public class SignInEntity extends BaseEntity implements IPartition{
	private static final long serialVersionUID = 1L;
	/* 标签Id */
	private String markerId;
	/* 标签内容描述 */
	private String markerContent;
	/* 设备Id */
	private String equipmentId;
	/* 考勤人Id */
	private String singInUserId;
	/* 设备编码 */
	private String equipmentCode;
	/* 考勤时间 */
	private Date signInTime;
	/* 位置 */
	private String position;
	/* 经纬度 */
	private String latLon;
	/* 终端Id */
	private String teminalId;
	/* TEL */
	private String tel;
	/* SIMID*/
	private String simId;
	/* 考勤操作类型ID（参考系统字典表：SIGN_IN_TYPE） */
	private String operationType;
	/* 操作描述 */
	private String operationDesc;
	/* 考勤类型 */
	private String signInType;
	
	public String getEquipmentCode() {
		return equipmentCode;
	}
	public String getEquipmentId() {
		return equipmentId;
	}
	/**
	 * Latitude and longitude share one string and are not parsed here, so their order and
	 * separator are whatever the writer used.
	 */
	public String getLatLon() {
		return latLon;
	}
	public String getMarkerContent() {
		return markerContent;
	}
	public String getMarkerId() {
		return markerId;
	}
	public String getOperationDesc() {
		return operationDesc;
	}
	/**
	 * operationType holds a SIGN_IN_TYPE dictionary code, while signInType is a separate free
	 * string; the two are set independently.
	 */
	public String getOperationType() {
		return operationType;
	}
	public String getPosition() {
		return position;
	}
	/**
	 * Returns a new one-element list holding "orgId" on each call; orgId is not among the fields
	 * declared in this class.
	 */
	public List getPropNames() {
		List list = new ArrayList();
		list.add("orgId");
		return list;
	}
	/**
	 * Returns the stored Date itself, so changes made through the returned object alter this
	 * record.
	 */
	public Date getSignInTime() {
		return signInTime;
	}
	public String getSignInType() {
		return signInType;
	}
	public String getSimId() {
		return simId;
	}
	/**
	 * Accessor names follow the field spelling exactly, so renaming the field also changes the
	 * bean property name derived from these methods.
	 */
	public String getSingInUserId() {
		return singInUserId;
	}
	public String getTel() {
		return tel;
	}
	public String getTeminalId() {
		return teminalId;
	}
	public void setEquipmentCode(String equipmentCode) {
		this.equipmentCode = equipmentCode;
	}
	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
	}
	public void setLatLon(String latLon) {
		this.latLon = latLon;
	}
	public void setMarkerContent(String markerContent) {
		this.markerContent = markerContent;
	}
	public void setMarkerId(String markerId) {
		this.markerId = markerId;
	}
	public void setOperationDesc(String operationDesc) {
		this.operationDesc = operationDesc;
	}
	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setSignInTime(Date signInTime) {
		this.signInTime = signInTime;
	}
	public void setSignInType(String signInType) {
		this.signInType = signInType;
	}
	public void setSimId(String simId) {
		this.simId = simId;
	}
	public void setSingInUserId(String singInUserId) {
		this.singInUserId = singInUserId;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setTeminalId(String teminalId) {
		this.teminalId = teminalId;
	}
}
