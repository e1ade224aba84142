/*
 * Describes an operation template that belongs to a group by group id, with a flag for whether it
 * appears by permission point.
 */
package com.galdetia.sys.permit.dao.model;

import com.galdetia.dao.model.CoreEntity;

/**
 * 操作模板实体
 *
 */
public class OperateTemplateEntity extends CoreEntity {
	//版本号
	private static final long serialVersionUID = 1L;
	
	//所属组
	private String groupId;
	//是否按权限点出现
	private boolean permitCode;
	
	public String getGroupId() {
		return groupId;
	}
	/**
	 * permitCode is a primitive and starts false until set.
	 */
	public boolean isPermitCode() {
		return permitCode;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public void setPermitCode(boolean permitCode) {
		this.permitCode = permitCode;
	}
	
	
}
