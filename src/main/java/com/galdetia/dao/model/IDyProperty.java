/*
 * Contract for entities that carry an untyped Map of extra properties beside their fixed fields.
 */
package com.galdetia.dao.model;

import java.util.Map;

/**
 * 动态属性实体：固定字段之外的值放在动态属性表中
 */
public interface IDyProperty {

	public Map getDyPropertys();

	public void setDyPropertys(Map dyPropertys);
}
