package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.CoreEntity;

/**
 * 操作模板组实体
 *
 */
public class OptTemplateGroupEntity extends CoreEntity {
	//版本号
	private static final long serialVersionUID = 1L;
}
