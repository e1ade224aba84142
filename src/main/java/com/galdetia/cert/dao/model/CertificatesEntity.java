/*
 * Holds one certificate record as mutable fields with plain getters and setters, storing each
 * value exactly as passed, with no validation, defaults or copying. It carries the same product,
 * organisation, person and date fields as CertificateBaseEntity. It has no certStatus, entityName,
 * oprationDesc or dynamic property map; in their place it has changeContext and extendInfo, two
 * String fields. Any field may be null until set, and setters can be called in any order.
 */
package com.galdetia.cert.dao.model;

import com.galdetia.dao.model.BaseDescEntity;

import java.util.Date;

/**
 * Extends BaseDescEntity directly rather than CertificateBaseEntity, so the two types are not
 * assignable to each other, and converting between them means copying fields one by one.
 */
public class CertificatesEntity extends BaseDescEntity{
	
	/**
	 * Java serialization checks this version number when reading an instance back, so changing it
	 * breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;
	private Date beginDate;
	private String brand;
	private String bussAddress;
	private String certType;
	/**
	 * changeContext and changeDate are independent: setting one neither sets nor clears the other.
	 */
	private String changeContext;
	private Date changeDate;
	private String color;
	private String conferOrgId;
	private String conferOrgName;
	/**
	 * Nothing relates endDate to beginDate or issueDate, so an end date earlier than the begin
	 * date is stored unchanged.
	 */
	private Date endDate;
	/**
	 * extendInfo is an opaque String to this class, so any structure inside it must be produced
	 * and parsed by callers.
	 */
	private String extendInfo;
	private String grade;
	private String imageId;
	private Date issueDate;
	private String issueOrgId;
	private String issueOrgName;
	private String legalPersonId;
	private String legalPersonName;
	private String managerId;
	private String managerName;
	private String measureUnitId;
	private String norm;
	private String operationType;
	private String operatorId;
	private String operatorImageId;
	private String operatorName;
	private String origin;
	private String productCode;
	private String productId;
	private String productName;
	private String productTypeId;
	private String registerAddress;
	private String validDocCode;
	private String validDocType;

	public Date getBeginDate() {
		return beginDate;
	}

	public String getBrand() {
		return brand;
	}

	public String getBussAddress() {
		return bussAddress;
	}

	public String getCertType() {
		return certType;
	}

	public String getChangeContext() {
		return changeContext;
	}

	/**
	 * Returns the stored Date instance, so mutating it changes this entity; copy it first if the
	 * caller needs to adjust the value.
	 */
	public Date getChangeDate() {
		return changeDate;
	}

	public String getColor() {
		return color;
	}

	public String getConferOrgId() {
		return conferOrgId;
	}

	public String getConferOrgName() {
		return conferOrgName;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getExtendInfo() {
		return extendInfo;
	}

	public String getGrade() {
		return grade;
	}

	public String getImageId() {
		return imageId;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public String getIssueOrgId() {
		return issueOrgId;
	}

	public String getIssueOrgName() {
		return issueOrgName;
	}

	public String getLegalPersonId() {
		return legalPersonId;
	}

	public String getLegalPersonName() {
		return legalPersonName;
	}

	public String getManagerId() {
		return managerId;
	}

	public String getManagerName() {
		return managerName;
	}

	public String getMeasureUnitId() {
		return measureUnitId;
	}

	public String getNorm() {
		return norm;
	}

	public String getOperationType() {
		return operationType;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public String getOperatorImageId() {
		return operatorImageId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public String getOrigin() {
		return origin;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductTypeId() {
		return productTypeId;
	}

	public String getRegisterAddress() {
		return registerAddress;
	}

	public String getValidDocCode() {
		return validDocCode;
	}

	public String getValidDocType() {
		return validDocType;
	}

	/**
	 * Keeps the caller's Date reference rather than a copy; the other Date setters do the same.
	 */
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setBussAddress(String bussAddress) {
		this.bussAddress = bussAddress;
	}

	public void setCertType(String certType) {
		this.certType = certType;
	}

	public void setChangeContext(String changeContext) {
		this.changeContext = changeContext;
	}

	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setConferOrgId(String conferOrgId) {
		this.conferOrgId = conferOrgId;
	}

	public void setConferOrgName(String conferOrgName) {
		this.conferOrgName = conferOrgName;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Replaces the previous value entirely; nothing is appended to extendInfo.
	 */
	public void setExtendInfo(String extendInfo) {
		this.extendInfo = extendInfo;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public void setIssueOrgId(String issueOrgId) {
		this.issueOrgId = issueOrgId;
	}

	public void setIssueOrgName(String issueOrgName) {
		this.issueOrgName = issueOrgName;
	}

	public void setLegalPersonId(String legalPersonId) {
		this.legalPersonId = legalPersonId;
	}

	public void setLegalPersonName(String legalPersonName) {
		this.legalPersonName = legalPersonName;
	}

	public void setManagerId(String managerId) {
		this.managerId = managerId;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public void setMeasureUnitId(String measureUnitId) {
		this.measureUnitId = measureUnitId;
	}

	public void setNorm(String norm) {
		this.norm = norm;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public void setOperatorImageId(String operatorImageId) {
		this.operatorImageId = operatorImageId;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductTypeId(String productTypeId) {
		this.productTypeId = productTypeId;
	}

	public void setRegisterAddress(String registerAddress) {
		this.registerAddress = registerAddress;
	}

	public void setValidDocCode(String validDocCode) {
		this.validDocCode = validDocCode;
	}

	public void setValidDocType(String validDocType) {
		this.validDocType = validDocType;
	}


}
