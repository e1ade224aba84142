/*
 * Adds nothing to BaseEntity and serves as a common per-organisation descriptive supertype.
 */
package com.galdetia.dao.model;

/**
 * 按机构划分的描述类实体基类
 */
public class BaseDescEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
}
