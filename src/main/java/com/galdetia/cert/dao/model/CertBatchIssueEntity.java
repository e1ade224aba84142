/*
 * Holds one batch issue record as plain mutable fields with getters and setters. It carries the
 * same sixteen fields as CertIssueEntity, plus codeRule, currNo, planNum and actualNum. No method
 * validates or derives anything: each setter stores its argument as given, null included, and each
 * getter returns the stored value.
 */
package com.galdetia.cert.dao.model;

import com.galdetia.dao.model.BaseEntity;

import java.util.Date;

public class CertBatchIssueEntity extends BaseEntity {

	/**
	 * Fixed at 1, so the serialization id is not recomputed from the field list, and adding or
	 * removing fields here does not change it.
	 */
	private static final long serialVersionUID = 1L;

	private String certId;

	private String certNo;

	private String certName;

	private String codeRule;

	private String perfCertNo;

	private String perfCertType;

	private String flowStatus;

	private String certImageId;

	private String issueOrgId;
	
	private String issueUserId;

	private String recOrgId;

	private String recOrgName;

	private String recUserId;

	private String recUserName;

	/**
	 * issueDate, beginDate and endDate are mutable Date objects kept by reference. The getters
	 * hand back the same instance, so a caller that changes it also changes this entity.
	 */
	private Date issueDate;

	private Date beginDate;

	private Date endDate;

	/**
	 * currNo is held as a String, not a number, so nothing here increments or compares it.
	 */
	private String currNo;

	/**
	 * planNum and actualNum are primitive ints that start at 0 and cannot be null. The class puts
	 * no bound on either and does not relate one to the other.
	 */
	private int planNum;

	private int actualNum;

	public int getActualNum() {
		return actualNum;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public String getCertId() {
		return certId;
	}

	public String getCertImageId() {
		return certImageId;
	}

	public String getCertName() {
		return certName;
	}

	public String getCertNo() {
		return certNo;
	}

	public String getCodeRule() {
		return codeRule;
	}

	public String getCurrNo() {
		return currNo;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getFlowStatus() {
		return flowStatus;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public String getIssueOrgId() {
		return issueOrgId;
	}
	
	public String getIssueUserId() {
		return issueUserId;
	}

	public String getPerfCertNo() {
		return perfCertNo;
	}

	public String getPerfCertType() {
		return perfCertType;
	}

	public int getPlanNum() {
		return planNum;
	}

	public String getRecOrgId() {
		return recOrgId;
	}

	public String getRecOrgName() {
		return recOrgName;
	}

	public String getRecUserId() {
		return recUserId;
	}

	public String getRecUserName() {
		return recUserName;
	}

	/**
	 * Accepts any int, including a negative value or one larger than planNum.
	 */
	public void setActualNum(int actualNum) {
		this.actualNum = actualNum;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public void setCertId(String certId) {
		this.certId = certId;
	}

	public void setCertImageId(String certImageId) {
		this.certImageId = certImageId;
	}

	public void setCertName(String certName) {
		this.certName = certName;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public void setCodeRule(String codeRule) {
		this.codeRule = codeRule;
	}

	public void setCurrNo(String currNo) {
		this.currNo = currNo;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setFlowStatus(String flowStatus) {
		this.flowStatus = flowStatus;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public void setIssueOrgId(String issueOrgId) {
		this.issueOrgId = issueOrgId;
	}
	
	public void setIssueUserId(String issueUserId) {
		this.issueUserId = issueUserId;
	}

	public void setPerfCertNo(String perfCertNo) {
		this.perfCertNo = perfCertNo;
	}

	public void setPerfCertType(String perfCertType) {
		this.perfCertType = perfCertType;
	}

	public void setPlanNum(int planNum) {
		this.planNum = planNum;
	}

	public void setRecOrgId(String recOrgId) {
		this.recOrgId = recOrgId;
	}

	public void setRecOrgName(String recOrgName) {
		this.recOrgName = recOrgName;
	}

	public void setRecUserId(String recUserId) {
		this.recUserId = recUserId;
	}

	public void setRecUserName(String recUserName) {
		this.recUserName = recUserName;
	}

}
