/*
 * Holds one released client version of an application: its numeric version, display name, download
 * location, change notes, release date, target client kind and product code. It is a plain mutable
 * bean on top of BaseEntity, read and written only through the paired getters and setters with no
 * validation, so any field may be null except versionNumber, which defaults to 0.
 */
package com.galdetia.sys.tool.dao.model;

import com.galdetia.dao.model.BaseEntity;

import java.util.Date;

public class GaldetiaSoftEntity extends BaseEntity {
	/**
	 * 序列化
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 版本号
	 */
	private int versionNumber;
	/**
	 * 版本名
	 */
	private String versionName;
	/**
	 * 版本下载地址
	 */
	private String downloadURL;
	/**
	 * 更新内容，针对本次更新内容描述
	 */
	private String updateContent;
	/**
	 * 发布日期
	 */
	private Date issueDate;
	/**
	 * WEB/APP
	 */
	private String permitClient;
	/**
	 * 应用系统ID
	 */
	private String prodCode;
	/**
	 * 获取版本号
	 * @return
	 */
	public int getVersionNumber() {
		// Integer sequence number of the release, so releases can be ordered numerically, unlike
		// versionName.
		return versionNumber;
	}
	/**
	 * 设置版本号
	 * @param versionNumber
	 */
	public void setVersionNumber(int versionNumber) {
		this.versionNumber = versionNumber;
	}
	/**
	 * 获取版本名
	 * @return
	 */
	public String getVersionName() {
		return versionName;
	}
	/**
	 * 设置版本名
	 * @param versionName
	 */
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	/**
	 * 获取版本下载地址
	 * @return
	 */
	public String getDownloadURL() {
		return downloadURL;
	}
	/**
	 * 设置更新内容，针对本次更新内容描述
	 * @param updateContent
	 */
	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}
	/**
	 * 获取更新内容，针对本次更新内容描述
	 * @return
	 */
	public String getUpdateContent() {
		return updateContent;
	}
	/**
	 * 设置版本下载地址
	 * @param downloadURL
	 */
	public void setDownloadURL(String downloadURL) {
		this.downloadURL = downloadURL;
	}
	/**
	 * 获取发布日期
	 * @return
	 */
	public Date getIssueDate() {
		return issueDate;
	}
	/**
	 * 设置发布日期
	 * @param issueDate
	 */
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}
	/**
	 * 获取发布客户端
	 * @return
	 */
	public String getPermitClient() {
		// Returns the client kind as stored; the field comment names WEB and APP, but the setter
		// accepts any string.
		return permitClient;
	}
	/**
	 * 设置发布客户端
	 * @param permitClient
	 */
	public void setPermitClient(String permitClient) {
		this.permitClient = permitClient;
	}
	/**
	 * 获取应用系统代码
	 * @return
	 */
	public String getProdCode() {
		return prodCode;
	}
	/**
	 * 设置应用系统代码
	 * @param prodCode
	 */
	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}
}
