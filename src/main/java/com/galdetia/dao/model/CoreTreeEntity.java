/*
 * Empty CoreEntity subclass for tree-shaped entities that carry no organisation id.
 */
package com.galdetia.dao.model;

/**
 * 不按机构划分的树形实体基类
 */
public class CoreTreeEntity extends CoreEntity {

	private static final long serialVersionUID = 1L;
}
