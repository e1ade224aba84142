/*
 * Models one problem report through its handling: who reported it, how to reach them and where
 * they were, the content and urgency, who processed it and with what content and result, the
 * status, and a satisfaction rating with its time. The record it concerns is named by an entity
 * name plus a record id. All fields are independent accessors, and no status transition or date
 * order is enforced here.
 */
package com.galdetia.base.dao.model;

import com.galdetia.dao.model.BaseEntity;

import java.util.Date;

/**
 * @todo 问题反馈表
 */
public class ProblemFeedbackEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	/* 反馈用户Id */
	private String feedbackUserId;
	/* 反馈人 */
	private String feedbackUser;
	/* 联系方式 */
	private String contactWay;
	/* 联系信息 */
	private String contactInfo;
	/* 记录Id */
	private String recordId;
	/* 反馈时间 */
	private Date feedbackDate;
	/* 反馈内容 */
	private String feedbackContent;
	/* 反馈人所在位置 */
	private String feedbackPosition;
	/* 满意度*/
	private String degreeSatisf;
	/* 点评时间 */
	private Date appraiseDate;
	/*紧急程度（参考系统字典:EMERGENCY_DEGREE） */
	private String emergencyDegree;
	/* 处理用户Id */
	private String processUserId;
	/* 处理用户*/
	private String processUser;
	/* 处理内容*/
	private String processContent;
	/* 处理结果*/
	private String processResult;
	/* 处理时间 */
	private Date processDate;
	/* 实体名称 */
	private String entityName;
	/* 问题处理状态 */
	private String problemStatus;
	/*处理用户所在位置*/
	private String processPosition;
	/**
	 * Date getters return the stored Date object itself, so changing it through the returned
	 * reference also changes this entity.
	 */
	public Date getAppraiseDate() {
		return appraiseDate;
	}
	public String getContactInfo() {
		return contactInfo;
	}
	public String getContactWay() {
		return contactWay;
	}
	public String getDegreeSatisf() {
		return degreeSatisf;
	}
	public String getEmergencyDegree() {
		return emergencyDegree;
	}
	/**
	 * entityName and recordId are set separately and never checked against each other. Both must
	 * be written together to point at the right record.
	 */
	public String getEntityName() {
		return entityName;
	}
	public String getFeedbackContent() {
		return feedbackContent;
	}
	public Date getFeedbackDate() {
		return feedbackDate;
	}
	public String getFeedbackPosition() {
		return feedbackPosition;
	}
	public String getFeedbackUser() {
		return feedbackUser;
	}
	public String getFeedbackUserId() {
		return feedbackUserId;
	}
	/**
	 * problemStatus is a free string with no enforced set of values; calling setProcessResult or
	 * setProcessDate does not change it.
	 */
	public String getProblemStatus() {
		return problemStatus;
	}
	public String getProcessContent() {
		return processContent;
	}
	public Date getProcessDate() {
		return processDate;
	}
	public String getProcessPosition() {
		return processPosition;
	}
	public String getProcessResult() {
		return processResult;
	}
	public String getProcessUser() {
		return processUser;
	}
	/**
	 * The processor is kept both as an id and as a name; the two are stored separately, and
	 * neither is derived from the other.
	 */
	public String getProcessUserId() {
		return processUserId;
	}
	public String getRecordId() {
		return recordId;
	}
	/**
	 * Dates are stored as given, possibly null, and nothing compares appraiseDate, processDate and
	 * feedbackDate with each other.
	 */
	public void setAppraiseDate(Date appraiseDate) {
		this.appraiseDate = appraiseDate;
	}
	public void setContactInfo(String contactInfo) {
		this.contactInfo = contactInfo;
	}
	public void setContactWay(String contactWay) {
		this.contactWay = contactWay;
	}
	public void setDegreeSatisf(String degreeSatisf) {
		this.degreeSatisf = degreeSatisf;
	}
	/**
	 * Takes a code meant for the EMERGENCY_DEGREE dictionary; the value is not checked against
	 * that dictionary here.
	 */
	public void setEmergencyDegree(String emergencyDegree) {
		this.emergencyDegree = emergencyDegree;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	public void setFeedbackContent(String feedbackContent) {
		this.feedbackContent = feedbackContent;
	}
	public void setFeedbackDate(Date feedbackDate) {
		this.feedbackDate = feedbackDate;
	}
	public void setFeedbackPosition(String feedbackPosition) {
		this.feedbackPosition = feedbackPosition;
	}
	public void setFeedbackUser(String feedbackUser) {
		this.feedbackUser = feedbackUser;
	}
	public void setFeedbackUserId(String feedbackUserId) {
		this.feedbackUserId = feedbackUserId;
	}
	public void setProblemStatus(String problemStatus) {
		this.problemStatus = problemStatus;
	}
	public void setProcessContent(String processContent) {
		this.processContent = processContent;
	}
	public void setProcessDate(Date processDate) {
		this.processDate = processDate;
	}
	public void setProcessPosition(String processPosition) {
		this.processPosition = processPosition;
	}
	public void setProcessResult(String processResult) {
		this.processResult = processResult;
	}
	public void setProcessUser(String processUser) {
		this.processUser = processUser;
	}
	public void setProcessUserId(String processUserId) {
		this.processUserId = processUserId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

}
