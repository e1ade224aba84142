/*
 * Describes a function resource placed in a tree through CoreTreeEntity. It holds the function
 * type, the permission-check flag, the view program and parameter, the controller class and the
 * permit client code, and it carries data only.
 */
package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.CoreTreeEntity;

/**
 * 功能资源实体
 *
 */
public class FunctionResEntity extends CoreTreeEntity {
	//版本号
	private static final long serialVersionUID = 1L;
	
	//功能类型：(总管理/归属权限控制/分部控制
	private String functionType;
	//是否进行权限判断
	private boolean needPermit;
	//视图程序
	private String viewProgram;
	//视图参数
	private String viewParam;
	//控制器类名
	private String controlClass;
	//权限框架代码
	private String permitClient;
	
	public String getControlClass() {
		return controlClass;
	}
	/**
	 * No check limits the type to the kinds named on the field; any string is accepted.
	 */
	public String getFunctionType() {
		return functionType;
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
	 * Unlike DyFunctionEntity, this class has no parent id field of its own; its place in the
	 * hierarchy comes from the tree base class.
	 */
	public boolean isNeedPermit() {
		return needPermit;
	}
	public void setControlClass(String controlClass) {
		this.controlClass = controlClass;
	}
	public void setFunctionType(String functionType) {
		this.functionType = functionType;
	}
	public void setNeedPermit(boolean needPermit) {
		this.needPermit = needPermit;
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
