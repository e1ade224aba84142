/*
 * Describes a dynamic function node: the id of its parent function, whether access needs a
 * permission check, the view program and parameter used to render it, the controller class, an
 * image key and the permit client code. It carries data only, on top of CoreEntity.
 */
package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.CoreEntity;

/**
 * 动态功能实体
 *
 */
public class DyFunctionEntity extends CoreEntity {
	//版本
	private static final long serialVersionUID = 1L;
	//上级功能编号
	private String parentFuncId;
	//是否进行权限判断
	private boolean needPermit;
	//视图程序
	private String viewProgram;
	//视图参数
	private String viewParam;
	//控制器类名
	private String controlClass;
	//图片编号
	private String imageKey;
	//权限框架代码
	private String permitClient;
	
	public String getControlClass() {
		return controlClass;
	}
	public String getImageKey() {
		return imageKey;
	}
	public String getParentFuncId() {
		return parentFuncId;
	}
	public String getPermitClient() {
		return permitClient;
	}
	public String getViewParam() {
		return viewParam;
	}
	public String getViewProgram() {
		return viewProgram;
	}
	/**
	 * The boolean getter uses the is prefix, so bean-style property access sees the property as
	 * needPermit.
	 */
	public boolean isNeedPermit() {
		return needPermit;
	}
	public void setControlClass(String controlClass) {
		this.controlClass = controlClass;
	}
	public void setImageKey(String imageKey) {
		this.imageKey = imageKey;
	}
	public void setNeedPermit(boolean needPermit) {
		this.needPermit = needPermit;
	}
	/**
	 * Only the parent's id is stored, not the parent object, so building a tree needs a lookup by
	 * id.
	 */
	public void setParentFuncId(String parentFuncId) {
		this.parentFuncId = parentFuncId;
	}
	public void setPermitClient(String permitClient) {
		this.permitClient = permitClient;
	}
	public void setViewParam(String viewParam) {
		this.viewParam = viewParam;
	}
	public void setViewProgram(String viewProgram) {
		this.viewProgram = viewProgram;
	}
}
