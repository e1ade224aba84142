/*
 * Root of the entity hierarchy: a serializable holder of a String id, null until it is set.
 */
package com.galdetia.dao.model;

import java.io.Serializable;

/**
 * 带主键的实体基类；实体经Hessian传输，故可序列化
 */
public class IdEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/* 主键 */
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
