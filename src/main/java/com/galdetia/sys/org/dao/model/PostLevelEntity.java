/*
 * Post level record that adds no fields to BaseDescEntity.
 */
package com.galdetia.sys.org.dao.model;

import com.galdetia.dao.model.BaseDescEntity;

/**
 * 职务级别
 */
public class PostLevelEntity extends BaseDescEntity {

	private static final long serialVersionUID = 1L;

}
