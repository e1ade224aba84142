/*
 * Describes a product for sale: its type, unit, specification, image, brand, grade, color and
 * origin. It also holds a set of money figures: retail, purchase and sale prices, a retail points
 * value, a sales commission, and five regional purchase and five regional sale prices. Every
 * figure is a double field with its own accessor pair, and none is computed from another.
 */
package com.galdetia.base.dao.model;

import com.galdetia.dao.model.BaseDescEntity;

/**
 * @todo 产品表实体类
 */
public class ProductEntity  extends BaseDescEntity {
	private static final long serialVersionUID = 1L;
	/* 商品类型Id */
	private String productTypeId;
	/* 计量单位Id */
	private String measureUnitId;
	/* 规格*/
	private String norm;
	/* 图标Id */
	private String imageId;
	/* 零售价格 */
	private double retailPrice;
	/* 进货价格 */
	private double purchasePrice;
	/* 销售价格 */
	private double salePrice;
	/* 零售积分 */
	private double retailIntegral;
	/* 销售提成 */
	private double saleCommission;
	/* 进货区域价 */
	private double purchasePrice1;
	/**
	 * The regional purchase prices continue here as separately named fields rather than an array.
	 * Picking region 3 therefore means calling getPurchasePrice3, and there is no index-based
	 * access.
	 */
	private double purchasePrice2;
	private double purchasePrice3;
	private double purchasePrice4;
	private double purchasePrice5;
	/* 销售区域价 */
	private double salePrice1;
	/**
	 * The regional sale prices follow the same numbered-field pattern, so adding a sixth region
	 * means a new field plus a new accessor pair.
	 */
	private double salePrice2;
	private double salePrice3;
	private double salePrice4;
	private double salePrice5;
	/* 品牌 */
	private String brand;
	/* 等级*/
	private String grade;
	/* 颜色 */
	private String color;
	/* 产自 */
	private String origin;
	
	public String getBrand() {
		return brand;
	}
	public String getColor() {
		return color;
	}
	public String getGrade() {
		return grade;
	}
	public String getImageId() {
		return imageId;
	}
	public String getMeasureUnitId() {
		return measureUnitId;
	}
	public String getNorm() {
		return norm;
	}
	public String getOrigin() {
		return origin;
	}
	public String getProductTypeId() {
		return productTypeId;
	}
	/**
	 * Prices are doubles, so an unset price reads as 0.0, the same as a real zero. Sums are binary
	 * approximations: for example, 0.1 + 0.2 yields 0.30000000000000004, so totals need rounding
	 * before display.
	 */
	public double getPurchasePrice() {
		return purchasePrice;
	}
	public double getPurchasePrice1() {
		return purchasePrice1;
	}
	public double getPurchasePrice2() {
		return purchasePrice2;
	}
	public double getPurchasePrice3() {
		return purchasePrice3;
	}
	public double getPurchasePrice4() {
		return purchasePrice4;
	}
	public double getPurchasePrice5() {
		return purchasePrice5;
	}
	/**
	 * Retail points are also a double, so fractional points can be stored.
	 */
	public double getRetailIntegral() {
		return retailIntegral;
	}
	public double getRetailPrice() {
		return retailPrice;
	}
	/**
	 * The commission is stored as a raw number; this class does not fix whether it is a rate or an
	 * amount, and nothing here multiplies it by a price.
	 */
	public double getSaleCommission() {
		return saleCommission;
	}
	public double getSalePrice() {
		return salePrice;
	}
	public double getSalePrice1() {
		return salePrice1;
	}
	public double getSalePrice2() {
		return salePrice2;
	}
	public double getSalePrice3() {
		return salePrice3;
	}
	public double getSalePrice4() {
		return salePrice4;
	}
	public double getSalePrice5() {
		return salePrice5;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setImageId(String imageId) {
		this.imageId = imageId;
	}
	public void setMeasureUnitId(String measureUnitId) {
		this.measureUnitId = measureUnitId;
	}
	public void setNorm(String norm) {
		this.norm = norm;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public void setProductTypeId(String productTypeId) {
		this.productTypeId = productTypeId;
	}
	/**
	 * Accepts any double, including negatives or NaN; no range check is made.
	 */
	public void setPurchasePrice(double purchasePrice) {
		this.purchasePrice = purchasePrice;
	}
	public void setPurchasePrice1(double purchasePrice1) {
		this.purchasePrice1 = purchasePrice1;
	}
	public void setPurchasePrice2(double purchasePrice2) {
		this.purchasePrice2 = purchasePrice2;
	}
	public void setPurchasePrice3(double purchasePrice3) {
		this.purchasePrice3 = purchasePrice3;
	}
	public void setPurchasePrice4(double purchasePrice4) {
		this.purchasePrice4 = purchasePrice4;
	}
	public void setPurchasePrice5(double purchasePrice5) {
		this.purchasePrice5 = purchasePrice5;
	}
	public void setRetailIntegral(double retailIntegral) {
		this.retailIntegral = retailIntegral;
	}
	public void setRetailPrice(double retailPrice) {
		this.retailPrice = retailPrice;
	}
	public void setSaleCommission(double saleCommission) {
		this.saleCommission = saleCommission;
	}
	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}
	public void setSalePrice1(double salePrice1) {
		this.salePrice1 = salePrice1;
	}
	public void setSalePrice2(double salePrice2) {
		this.salePrice2 = salePrice2;
	}
	public void setSalePrice3(double salePrice3) {
		this.salePrice3 = salePrice3;
	}
	public void setSalePrice4(double salePrice4) {
		this.salePrice4 = salePrice4;
	}
	public void setSalePrice5(double salePrice5) {
		this.salePrice5 = salePrice5;
	}
}
