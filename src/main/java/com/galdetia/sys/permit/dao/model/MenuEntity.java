/*
 * Describes a menu node in a tree through BaseTreeEntity. It records whether the menu is public,
 * its menu type and the function it opens. It also records how to render the menu through a view
 * program, parameter and controller class, plus the permit client code.
 */
package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.BaseTreeEntity;

/**
 * 菜单实体
 * 
 * 
 */
public class MenuEntity extends BaseTreeEntity {
	// 版本号
	private static final long serialVersionUID = 1L;

	// 是否对外开放
	private boolean canPublic;
	// 菜单类型:图标菜单/导航菜单/分类菜单/一体菜单
	private String menuType;
	// 功能编号
	private String functionId;
	// 视图程序
	private String viewProgram;
	// 视图参数
	private String viewParam;
	// 控制器类名
	private String controlClass;
	// 权限框架代码
	private String permitClient;

	public String getControlClass() {
		return controlClass;
	}

	/**
	 * Holds only the id of the function, not the function itself.
	 */
	public String getFunctionId() {
		return functionId;
	}

	public String getMenuType() {
		return menuType;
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
	 * canPublic is a primitive boolean, so a new menu is not public until it is set.
	 */
	public boolean isCanPublic() {
		return canPublic;
	}

	public void setCanPublic(boolean canPublic) {
		this.canPublic = canPublic;
	}

	public void setControlClass(String controlClass) {
		this.controlClass = controlClass;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	/**
	 * The menu type is any string; nothing here checks it against the kinds listed on the field.
	 */
	public void setMenuType(String menuType) {
		this.menuType = menuType;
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
