/*
 * Holds the data of one certificate record as mutable fields, most of them strings plus several
 * Date values. Each field is read and written through a matching getter and setter with no
 * validation, conversion or copying. Besides the fixed fields, it keeps an open-ended map of extra
 * properties, exposed through the IDyProperty methods, so callers can attach values that have no
 * dedicated field. Setters may be called in any order, and nothing ties one field to another.
 */
package com.galdetia.cert.dao.model;

import com.galdetia.dao.model.BaseDescEntity;
import com.galdetia.dao.model.IDyProperty;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every field except the property map stays null until its setter is called, because no
 * constructor or initializer assigns it.
 */
public class CertificateBaseEntity extends BaseDescEntity implements IDyProperty{
	
	/**
	 * Java serialization checks this version number when reading an instance back, so changing it
	 * makes instances serialized earlier unreadable by this class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Begin, change, end and issue dates are stored exactly as given: nothing checks that
	 * beginDate precedes endDate, or that any date is set at all.
	 */
	private Date beginDate;
	private String brand;
	private String bussAddress;
	/**
	 * certStatus and certType are plain strings with no enforced set of allowed values, so any
	 * string is accepted, including an empty one.
	 */
	private String certStatus;
	private String certType;
	private Date changeDate;
	private String color;
	private String conferOrgId;
	private String conferOrgName;
	private Date endDate;
	private String entityName;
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
	/**
	 * The bean property names are oprationDesc and bussAddress, as spelled in their getters and
	 * setters, so any mapping by property name must match them exactly.
	 */
	private String oprationDesc;
	private String origin;
	private String productCode;
	private String productId;
	private String productName;
	private String productTypeId;
	private String registerAddress;
	private String validDocCode;
	private String validDocType;

	/**
	 * Starts as an empty LinkedHashMap, so getDyPropertys returns a usable map on a fresh instance
	 * and iteration follows insertion order; putting "b" then "a" yields b before a. Because the
	 * Map type is raw, keys and values of any type are accepted without compile-time checks.
	 */
	private Map dyPropertys = new LinkedHashMap();

	/**
	 * Returns the stored Date object itself, so calling setTime on the result changes this
	 * entity's beginDate; the other Date getters behave the same way.
	 */
	public Date getBeginDate() {
		return beginDate;
	}

	public String getBrand() {
		return brand;
	}

	public String getBussAddress() {
		return bussAddress;
	}

	public String getCertStatus() {
		return certStatus;
	}

	public String getCertType() {
		return certType;
	}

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

	/**
	 * Returns the live map rather than a copy, so entries a caller puts into it immediately become
	 * part of this entity.
	 */
	@Override
	public Map getDyPropertys() {
		return dyPropertys;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getEntityName() {
		return entityName;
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

	public String getOprationDesc() {
		return oprationDesc;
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
	 * Keeps the caller's Date reference, so later changes the caller makes to that object show up
	 * here; the other Date setters do the same.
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

	public void setCertStatus(String certStatus) {
		this.certStatus = certStatus;
	}

	public void setCertType(String certType) {
		this.certType = certType;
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

	/**
	 * Replaces the map reference instead of merging or copying. Entries added earlier are dropped,
	 * the caller's map is shared from then on, and passing null makes getDyPropertys return null.
	 * The new map's own iteration order applies, so a HashMap argument loses the insertion order
	 * of the default map.
	 */
	@Override
	public void setDyPropertys(Map dyPropertys) {
		this.dyPropertys = dyPropertys;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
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

	public void setOprationDesc(String oprationDesc) {
		this.oprationDesc = oprationDesc;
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
