/*
 * Empty IdEntity subclass for entities kept without an organisation id, unlike BaseEntity.
 */
package com.galdetia.dao.model;

/**
 * 不按机构划分的核心实体基类
 */
public class CoreEntity extends IdEntity {

	private static final long serialVersionUID = 1L;
}
