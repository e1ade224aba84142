/*
 * Mutable settings record for an inspection task: a user, an alertTaskId, a begin and end date,
 * and two int counts, cycleTime and inspTime. It extends BaseEntity. The ints default to 0 and the
 * rest to null, and the setters store values without checks.
 */
package com.galdetia.asset.dao.model;

import com.galdetia.dao.model.BaseEntity;

import java.util.Date;

public class InspTaskSetEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String alertTaskId;
	private Date beginDate;
	/**
	 * Plain int with no unit enforced here, so callers must agree on what a value means.
	 */
	private int cycleTime;
	private Date endDate;
	private int inspTime;
	private String userId;
	
	public String getAlertTaskId() {
		return alertTaskId;
	}
	public Date getBeginDate() {
		return beginDate;
	}
	public int getCycleTime() {
		return cycleTime;
	}
	public Date getEndDate() {
		return endDate;
	}
	
	public int getInspTime() {
		return inspTime;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public void setAlertTaskId(String alertTaskId) {
		this.alertTaskId = alertTaskId;
	}
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}
	public void setCycleTime(int cycleTime) {
		this.cycleTime = cycleTime;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public void setInspTime(int inspTime) {
		this.inspTime = inspTime;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
