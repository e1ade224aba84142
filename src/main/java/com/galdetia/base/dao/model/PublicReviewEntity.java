/*
 * Holds one public review: the reviewer's id and name, the content, type and level codes,
 * position, time, contact details and any extra text. The review is tied to its target through an
 * entity name and a record id.
 */
package com.galdetia.base.dao.model;

import com.galdetia.dao.model.BaseEntity;

import java.util.Date;

/**
 * @todo 公示评论表
 */
public class PublicReviewEntity extends BaseEntity{
	private static final long serialVersionUID = 1L;
	/* 评论用户Id */
	private String reviewUserId;
	/* 评论用户名称 */
	private String reviewUserName;
	/* 评论内容 */
	private String reviewContent;
	/* 实体名称 */
	private String entityName;
	/* 记录ID */
	private String recordId;
	/* 评论内容类型 */
	private String reviewType;
	/* 评论位置 */
	private String reviewPosition;
	/* 评论时间 */
	private Date reviewDate;
	/* 联系方式 */
	private String contactWay;
	/* 联系信息 */
	private String contactInfo;
	/* 其他信息 */
	private String otherContent;
	/* 评论级别 */
	private String reviewLevel;
	public String getContactInfo() {
		return contactInfo;
	}
	public String getContactWay() {
		return contactWay;
	}
	/**
	 * entityName and recordId together identify the reviewed record, but each is set on its own
	 * and no check links them.
	 */
	public String getEntityName() {
		return entityName;
	}
	public String getOtherContent() {
		return otherContent;
	}
	public String getRecordId() {
		return recordId;
	}
	public String getReviewContent() {
		return reviewContent;
	}
	/**
	 * Returns the stored Date itself rather than a copy, so changing the returned object alters
	 * this review's time.
	 */
	public Date getReviewDate() {
		return reviewDate;
	}
	/**
	 * Review level and review type are free strings with no enforced values or ordering.
	 */
	public String getReviewLevel() {
		return reviewLevel;
	}
	public String getReviewPosition() {
		return reviewPosition;
	}
	public String getReviewType() {
		return reviewType;
	}
	/**
	 * The reviewer's name is kept as its own string beside the id; nothing here derives one from
	 * the other.
	 */
	public String getReviewUserId() {
		return reviewUserId;
	}
	public String getReviewUserName() {
		return reviewUserName;
	}
	public void setContactInfo(String contactInfo) {
		this.contactInfo = contactInfo;
	}
	public void setContactWay(String contactWay) {
		this.contactWay = contactWay;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	/**
	 * Holds any extra text that fits no other field; no length limit is enforced here.
	 */
	public void setOtherContent(String otherContent) {
		this.otherContent = otherContent;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public void setReviewContent(String reviewContent) {
		this.reviewContent = reviewContent;
	}
	public void setReviewDate(Date reviewDate) {
		this.reviewDate = reviewDate;
	}
	public void setReviewLevel(String reviewLevel) {
		this.reviewLevel = reviewLevel;
	}
	public void setReviewPosition(String reviewPosition) {
		this.reviewPosition = reviewPosition;
	}
	public void setReviewType(String reviewType) {
		this.reviewType = reviewType;
	}
	public void setReviewUserId(String reviewUserId) {
		this.reviewUserId = reviewUserId;
	}
	public void setReviewUserName(String reviewUserName) {
		this.reviewUserName = reviewUserName;
	}
}
