/*
 * Holds one history entry for a certificate as plain String fields with getters and setters. As an
 * IPartition, it reports orgId as its only property name from getPropNames.
 */
package com.galdetia.cert.dao.model;

import com.galdetia.dao.model.BaseEntity;
import com.galdetia.dao.model.IPartition;

import java.util.ArrayList;
import java.util.List;

public class CertHistoryEntity extends BaseEntity implements IPartition
{

	private static final long serialVersionUID = 1L;

	private String certificateId;// 证书电子档案ID

	private String certName;// 证书名称

	private String certificateCode;// 证书编号

	private String operationType;// 操作类型

	private String flowStatus;// 证书状态

	private String describe;// 描述

	/**
	 * statusDesc sits beside flowStatus with no link between them, so setting one leaves the other
	 * unchanged.
	 */
	private String statusDesc;

	public String getCertName()
	{
		return certName;
	}

	public String getCertificateCode()
	{
		return certificateCode;
	}

	public String getCertificateId()
	{
		return certificateId;
	}

	public String getDescribe()
	{
		return describe;
	}

	public String getFlowStatus()
	{
		return flowStatus;
	}

	public String getOperationType()
	{
		return operationType;
	}

	public String getStatusDesc()
	{
		return statusDesc;
	}

	public void setCertName(String certName)
	{
		this.certName = certName;
	}

	public void setCertificateCode(String certificateCode)
	{
		this.certificateCode = certificateCode;
	}

	public void setCertificateId(String certificateId)
	{
		this.certificateId = certificateId;
	}

	public void setDescribe(String describe)
	{
		this.describe = describe;
	}

	public void setFlowStatus(String flowStatus)
	{
		this.flowStatus = flowStatus;
	}

	public void setOperationType(String operationType)
	{
		this.operationType = operationType;
	}

	public void setStatusDesc(String statusDesc)
	{
		this.statusDesc = statusDesc;
	}

	/**
	 * Builds a new one-element list on each call, so a caller that adds to or clears the result
	 * does not affect later calls. orgId is not a field declared in this class.
	 */
	@Override
	public List getPropNames() {
		List list = new ArrayList();
		list.add("orgId");
		return list;
	}
}
