/*
 * Records one reported message: its content, sender id, send time and owning organization id, with
 * the identity supplied by IdEntity. The IPartition hook names orgId as its partition property.
 */
package com.galdetia.base.dao.model;

import com.galdetia.dao.model.IPartition;
import com.galdetia.dao.model.IdEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @todo 消息上报记录实体类
 */
public class MsgRecordEntity extends IdEntity implements IPartition{
	private static final long serialVersionUID = 1L;
	/* 发送内容 */
	private String sendContext;
	/* 发送人ID */
	private String sendUserId;
	/* 发送时间 */
	private Date sendTime;
	/* 所属ORG_ID */
	private String orgId;
	public String getOrgId() {
		return orgId;
	}
	/**
	 * Builds a new one-entry list holding "orgId" on each call. The string must keep matching the
	 * orgId accessors, or it will name a property this class no longer has.
	 */
	@Override
	public List getPropNames() {
		List list = new ArrayList();
		list.add("orgId");
		return list;
	}
	public String getSendContext() {
		return sendContext;
	}
	public Date getSendTime() {
		return sendTime;
	}
	public String getSendUserId() {
		return sendUserId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public void setSendContext(String sendContext) {
		this.sendContext = sendContext;
	}
	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}
	public void setSendUserId(String sendUserId) {
		this.sendUserId = sendUserId;
	}
}
