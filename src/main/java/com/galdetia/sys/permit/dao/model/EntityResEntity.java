/*
 * Links a function, by id, to the name of the entity it queries. It is a plain data holder over
 * CoreEntity.
 */
package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.CoreEntity;

/**
 * 实体资源实体
 *
 */
public class EntityResEntity extends CoreEntity {
	//版本号
	private static final long serialVersionUID = 1L;

	//功能编号
	private String functionId;
	//查询实体
	private String queryEntity;
	
	public String getFunctionId() {
		return functionId;
	}
	public String getQueryEntity() {
		return queryEntity;
	}
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}
	public void setQueryEntity(String queryEntity) {
		this.queryEntity = queryEntity;
	}
	
}
