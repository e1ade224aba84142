package com.galdetia.dao.model;

/**
 * 不按机构划分的树形实体基类，持有上级节点编号
 */
public class CoreTreeEntity extends CoreEntity {

	private static final long serialVersionUID = 1L;

	/* 上级节点编号 */
	private String parentId;

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}
