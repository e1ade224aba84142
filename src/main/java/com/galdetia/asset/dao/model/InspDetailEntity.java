/*
 * Mutable record of one inspection, linking a task, room, user and an assCardId with an equipment
 * status, a result and the time of inspection. It inherits whatever common fields BaseEntity
 * defines. Fields start null and the setters store values unchecked, so callers must fill the
 * fields they need.
 */
package com.galdetia.asset.dao.model;

import com.galdetia.dao.model.BaseEntity;

import java.util.Date;

public class InspDetailEntity extends BaseEntity {

/**
 * Fixed version number, so serialized instances stay compatible while the field set is unchanged.
 */
private static final long serialVersionUID = 1L;
	private String assCardId;
	private String equipStatus;
	private String inspResult;
	private String inspTaskId;
	private Date inspTime;
	private String roomId;
	private String userId;
	
	public String getAssCardId() {
		return assCardId;
	}
	public String getEquipStatus() {
		return equipStatus;
	}
	public String getInspResult() {
		return inspResult;
	}
	public String getInspTaskId() {
		return inspTaskId;
	}
	public Date getInspTime() {
		return inspTime;
	}
	public String getRoomId() {
		return roomId;
	}
	
	public String getUserId() {
		return userId;
	}
	public void setAssCardId(String assCardId) {
		this.assCardId = assCardId;
	}
	public void setEquipStatus(String equipStatus) {
		this.equipStatus = equipStatus;
	}
	public void setInspResult(String inspResult) {
		this.inspResult = inspResult;
	}
	public void setInspTaskId(String inspTaskId) {
		this.inspTaskId = inspTaskId;
	}
	public void setInspTime(Date inspTime) {
		this.inspTime = inspTime;
	}
	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
