/*
 * Stores the data held for one NFC tag: its serial number, type and status codes, read and write
 * passwords, business and advertising text, a check code and a declaration text. All values are
 * strings kept exactly as set, with no validation and nothing derived from one field to another.
 */
package com.galdetia.base.dao.model;

import com.galdetia.dao.model.BaseEntity;

/**
 * @todo NFC信息表实体Model
 */
public class NfcInfoEntity extends BaseEntity{
	private static final long serialVersionUID = 1L;
	/* NFC序列号 */
	private String productCode;
	/* NFC类型（参考系统字典表 NFC_TYPE） */
	private String nfcType;
	/* NFC状态（参考系统字典表 NFC_STATUS） */
	private String nfcStatus;
	/* NFC读密码 */
	private String readPassword;
	/* NFC写密码 */
	private String writePassword;
	/* NFC业务内容描述 */
	private String bussContent;
	/* NFC广告内容描述 */
	private String adContent;
	/* NFC校验码 */
	private String checkCode;
	/* NFC声明 */
	private String galdetiaDeclare;
	
	public String getAdContent() {
		return adContent;
	}
	public String getBussContent() {
		return bussContent;
	}
	public String getCheckCode() {
		return checkCode;
	}
	public String getGaldetiaDeclare() {
		return galdetiaDeclare;
	}
	/**
	 * Returns the raw status code. This class does no lookup, so a caller that needs a label must
	 * resolve the code against NFC_STATUS itself.
	 */
	public String getNfcStatus() {
		return nfcStatus;
	}
	public String getNfcType() {
		return nfcType;
	}
	public String getProductCode() {
		return productCode;
	}
	public String getReadPassword() {
		return readPassword;
	}
	public String getWritePassword() {
		return writePassword;
	}
	public void setAdContent(String adContent) {
		this.adContent = adContent;
	}
	public void setBussContent(String bussContent) {
		this.bussContent = bussContent;
	}
	/**
	 * Stores the check code as given; nothing here computes it or compares it with the other
	 * fields.
	 */
	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}
	public void setGaldetiaDeclare(String galdetiaDeclare) {
		this.galdetiaDeclare = galdetiaDeclare;
	}
	public void setNfcStatus(String nfcStatus) {
		this.nfcStatus = nfcStatus;
	}
	public void setNfcType(String nfcType) {
		this.nfcType = nfcType;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public void setReadPassword(String readPassword) {
		this.readPassword = readPassword;
	}
	public void setWritePassword(String writePassword) {
		this.writePassword = writePassword;
	}
}
