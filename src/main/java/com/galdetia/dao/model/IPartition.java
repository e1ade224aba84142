/*
 * Contract for entities to report, as a raw List, the property names that partition them.
 */
package com.galdetia.dao.model;

import java.util.List;

/**
 * 分区实体：报告其划分所依据的属性名
 */
public interface IPartition {

	public List getPropNames();
}
