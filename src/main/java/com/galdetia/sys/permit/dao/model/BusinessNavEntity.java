/*
 * Holds one business navigation image entry: its image key, target URL, size and permit client
 * code. It adds only plain fields and accessors to CoreEntity.
 */
package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.CoreEntity;

/**
 * 业务导航域图实体
 *
 */
public class BusinessNavEntity extends CoreEntity {
	//版本号
	private static final long serialVersionUID = 1L;
	
	//图片编号
	private String imageKey;
	//导航URL
	private String navUrl;
	//图片高
	private String height;
	//图片宽
	private String width;
	//权限框架代码
	private String permitClient;
	
	/**
	 * Height and width are kept as strings, so any unit or numeric check falls to callers.
	 */
	public String getHeight() {
		return height;
	}
	public String getImageKey() {
		return imageKey;
	}
	public String getNavUrl() {
		return navUrl;
	}
	public String getPermitClient() {
		return permitClient;
	}
	public String getWidth() {
		return width;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	
	public void setImageKey(String imageKey) {
		this.imageKey = imageKey;
	}
	public void setNavUrl(String navUrl) {
		this.navUrl = navUrl;
	}
	public void setPermitClient(String permitClient) {
		this.permitClient = permitClient;
	}
	public void setWidth(String width) {
		this.width = width;
	}
}
