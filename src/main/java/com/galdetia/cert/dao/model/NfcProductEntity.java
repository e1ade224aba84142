/*
 * Holds one product record made of string attributes and a raw byte array, each stored and
 * returned as is through plain getters and setters with no validation.
 */
package com.galdetia.cert.dao.model;

import com.galdetia.dao.model.BaseDescEntity;

public class NfcProductEntity extends BaseDescEntity {

	/**
	 * Java serialization checks this version number when reading an instance back, so changing it
	 * breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;
	private String brand;
	private String certStatus;
	private String color;
	/**
	 * context is the only array field. The getter returns, and the setter keeps, the same array
	 * object, so writing into that array after setContext, or into the array from getContext,
	 * changes this entity's bytes. A null or zero-length array is accepted unchanged.
	 */
	private byte[] context;
	private String controlValue;
	private String grade;
	private String imageId;
	/**
	 * keyA and keyB are stored exactly as given, with no format or length check, and this class
	 * neither derives nor compares them.
	 */
	private String keyA;
	private String keyB;
	private String measureUnitId;
	private String nfcType;
	private String norm;
	private String oprationDesc;
	private String origin;
	/**
	 * prodTableName is only a stored String; nothing in this class uses it to choose or build
	 * anything.
	 */
	private String prodTableName;
	private String productId;
	private String productTypeId;

	public String getBrand() {
		return brand;
	}

	public String getCertStatus() {
		return certStatus;
	}

	public String getColor() {
		return color;
	}

	public byte[] getContext() {
		return context;
	}

	public String getControlValue() {
		return controlValue;
	}

	public String getGrade() {
		return grade;
	}

	public String getImageId() {
		return imageId;
	}

	public String getKeyA() {
		return keyA;
	}

	public String getKeyB() {
		return keyB;
	}

	public String getMeasureUnitId() {
		return measureUnitId;
	}

	public String getNfcType() {
		return nfcType;
	}

	public String getNorm() {
		return norm;
	}

	public String getOprationDesc() {
		return oprationDesc;
	}

	public String getOrigin() {
		return origin;
	}

	public String getProdTableName() {
		return prodTableName;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductTypeId() {
		return productTypeId;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCertStatus(String certStatus) {
		this.certStatus = certStatus;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setContext(byte[] context) {
		this.context = context;
	}

	public void setControlValue(String controlValue) {
		this.controlValue = controlValue;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setKeyA(String keyA) {
		this.keyA = keyA;
	}

	public void setKeyB(String keyB) {
		this.keyB = keyB;
	}

	public void setMeasureUnitId(String measureUnitId) {
		this.measureUnitId = measureUnitId;
	}

	public void setNfcType(String nfcType) {
		this.nfcType = nfcType;
	}

	public void setNorm(String norm) {
		this.norm = norm;
	}

	public void setOprationDesc(String oprationDesc) {
		this.oprationDesc = oprationDesc;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setProdTableName(String prodTableName) {
		this.prodTableName = prodTableName;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductTypeId(String productTypeId) {
		this.productTypeId = productTypeId;
	}
}
