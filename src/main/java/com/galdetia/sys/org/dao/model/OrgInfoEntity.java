/*
 * Tree-structured organization unit that extends BaseTreeEntity with an object type, a competent
 * flag and a post level string.
 */
package com.galdetia.sys.org.dao.model;

import com.galdetia.dao.model.BaseTreeEntity;

/**
 * 组织信息（科室等）
 */
public class OrgInfoEntity extends BaseTreeEntity {

	private static final long serialVersionUID = 1L;

	private String orgObjType;// 组织对象类型
	/**
	 * Primitive, so it defaults to false and cannot be unset.
	 */
	private boolean competent;// 是否有权处方
	/**
	 * Held as a plain string, not as a PostLevelEntity reference.
	 */
	private String postLevel;// 所属职务

	public String getOrgObjType() {
		return orgObjType;
	}

	public String getPostLevel() {
		return postLevel;
	}

	public boolean isCompetent() {
		return competent;
	}

	public void setCompetent(boolean competent) {
		this.competent = competent;
	}

	public void setOrgObjType(String orgObjType) {
		this.orgObjType = orgObjType;
	}

	public void setPostLevel(String postLevel) {
		this.postLevel = postLevel;
	}

}
