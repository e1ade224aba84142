/*
 * Serializable bean for one display area: a title, an open flag, a style, column heads, a raw item
 * list and a raw parameter map. Setters keep the caller's references and getters return them as
 * they are, with no copying or validation.
 */
package com.galdetia.query.dao.model2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 区域信息实体对象
 */
public class AreaInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	/**
	 * Defaults to false until setOpen is called.
	 */
	private boolean open;
	private String style;
	// 数据列表
	private List itemList;
	// 参数
	private Map paramsMap;

	// 表头
	private String[] heads;

	public String[] getHeads() {
		return heads;
	}

	public List getItemList() {
		return itemList;
	}

	public Map getParamsMap() {
		return paramsMap;
	}

	public String getStyle() {
		return style;
	}

	public String getTitle() {
		return title;
	}

	public boolean isOpen() {
		return open;
	}

	public void setHeads(String[] heads) {
		this.heads = heads;
	}

	public void setItemList(List itemList) {
		this.itemList = itemList;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public void setParamsMap(Map paramsMap) {
		this.paramsMap = paramsMap;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
