/*
 * Holds the same twelve fields as CertCancelEntity, with the same names and types and cancelReason
 * included, as plain mutable properties with matching getters and setters and no logic of its own.
 * The two classes share no code, so a field added to one has to be added to the other by hand if
 * they are to stay aligned.
 */
package com.galdetia.cert.dao.model;

import com.galdetia.dao.model.BaseEntity;

import java.util.Date;

public class CertChangeEntity extends BaseEntity
{

	/**
	 * Fixed, so the serialization id does not shift when fields change.
	 */
	private static final long serialVersionUID = 1L;

	private String certId;

	private String certNo;
	
	private String certName;
	
	private String appOrgId;
	
	private String appOrgName;
	
	private String appUserId;
	
	private String appUserName;
	
	/**
	 * applyDate is stored by reference, and changing the returned Date changes this entity too.
	 */
	private Date applyDate;
	
	private String cancelReason;
	
	/**
	 * flowStatus and the ids are unchecked Strings that stay null until they are set.
	 */
	private String flowStatus;
	
	private String optOrgId;
	
	private String optUserId;

	public String getAppOrgId() {
		return appOrgId;
	}

	public String getAppOrgName() {
		return appOrgName;
	}

	public String getAppUserId() {
		return appUserId;
	}

	public String getAppUserName() {
		return appUserName;
	}

	public Date getApplyDate() {
		return applyDate;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public String getCertId() {
		return certId;
	}

	public String getCertName() {
		return certName;
	}

	public String getCertNo() {
		return certNo;
	}

	public String getFlowStatus() {
		return flowStatus;
	}

	public String getOptOrgId() {
		return optOrgId;
	}

	public String getOptUserId() {
		return optUserId;
	}

	public void setAppOrgId(String appOrgId) {
		this.appOrgId = appOrgId;
	}

	public void setAppOrgName(String appOrgName) {
		this.appOrgName = appOrgName;
	}

	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}

	public void setAppUserName(String appUserName) {
		this.appUserName = appUserName;
	}

	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public void setCertId(String certId) {
		this.certId = certId;
	}

	public void setCertName(String certName) {
		this.certName = certName;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public void setFlowStatus(String flowStatus) {
		this.flowStatus = flowStatus;
	}

	public void setOptOrgId(String optOrgId) {
		this.optOrgId = optOrgId;
	}

	public void setOptUserId(String optUserId) {
		this.optUserId = optUserId;
	}
}
