/*
 * Empty subclass of BaseDescEntity for tree-shaped per-organisation entities; it declares no
 * parent or child fields.
 */
package com.galdetia.dao.model;

/**
 * 按机构划分的树形实体基类
 */
public class BaseTreeEntity extends BaseDescEntity {

	private static final long serialVersionUID = 1L;
}
