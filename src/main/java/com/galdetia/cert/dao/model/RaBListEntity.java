/*
 * Holds one record of product and quality details, such as barcode, batch, manufacturer, harm
 * level and source link, as mutable fields with plain getters and setters. Unlike the other
 * entities in this package, it extends CoreEntity rather than BaseDescEntity.
 */
package com.galdetia.cert.dao.model;

import com.galdetia.dao.model.CoreEntity;

import java.util.Date;

public class RaBListEntity extends CoreEntity {

	private static final long serialVersionUID = 1L;
	private String barcode;
	private String batchNumber;
	private String haimExplain;
	/**
	 * harmLevel and qualityResult are plain strings with no enforced set or ordering of values, so
	 * callers must do any ranking or comparison.
	 */
	private String harmLevel;
	private String imageId;
	private String manufacturer;
	private String norm;
	private String prodName;
	/**
	 * getProductDate returns the stored Date instance, and setProductDate keeps the caller's
	 * instance, so mutating either object changes this entity.
	 */
	private Date productDate;
	private String qualityResult;
	private String srcExplain;
	/**
	 * srcUrl is kept as an unparsed String, and nothing checks that it is a well-formed URL.
	 */
	private String srcUrl;
	private String tel;

	public String getBarcode() {
		return barcode;
	}

	public String getBatchNumber() {
		return batchNumber;
	}

	public String getHaimExplain() {
		return haimExplain;
	}

	public String getHarmLevel() {
		return harmLevel;
	}

	public String getImageId() {
		return imageId;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getNorm() {
		return norm;
	}

	public String getProdName() {
		return prodName;
	}

	public Date getProductDate() {
		return productDate;
	}

	public String getQualityResult() {
		return qualityResult;
	}

	public String getSrcExplain() {
		return srcExplain;
	}

	public String getSrcUrl() {
		return srcUrl;
	}

	public String getTel() {
		return tel;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	public void setHaimExplain(String haimExplain) {
		this.haimExplain = haimExplain;
	}

	public void setHarmLevel(String harmLevel) {
		this.harmLevel = harmLevel;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setNorm(String norm) {
		this.norm = norm;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setProductDate(Date productDate) {
		this.productDate = productDate;
	}

	public void setQualityResult(String qualityResult) {
		this.qualityResult = qualityResult;
	}

	public void setSrcExplain(String srcExplain) {
		this.srcExplain = srcExplain;
	}

	public void setSrcUrl(String srcUrl) {
		this.srcUrl = srcUrl;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

}
