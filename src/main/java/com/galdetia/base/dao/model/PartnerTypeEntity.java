/*
 * Partner-type entity that adds no fields or methods to BaseTreeEntity.
 */
package com.galdetia.base.dao.model;

import com.galdetia.dao.model.BaseTreeEntity;

/**
 * @todo 合作伙伴类型实体类
 */
public class PartnerTypeEntity extends BaseTreeEntity{
	private static final long serialVersionUID = 1L;
}
