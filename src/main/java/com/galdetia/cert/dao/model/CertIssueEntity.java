/*
 * Holds one certificate issue record as plain mutable fields: the certificate's identity, a perf
 * certificate number and type, a flow status, an image id, the issuing organization and user, the
 * receiving organization and user with their names, and issue, begin and end dates. It has only
 * getters and setters, and each setter stores its argument unchanged, null included.
 */
package com.galdetia.cert.dao.model;

import com.galdetia.dao.model.BaseEntity;

import java.util.Date;

public class CertIssueEntity extends BaseEntity
{

	/**
	 * Fixed, so the serialization id stays the same when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	private String certId;

	private String certNo;

	private String certName;

	private String perfCertNo;

	/**
	 * perfCertNo and perfCertType are separate Strings, and nothing here requires one to be set
	 * when the other is.
	 */
	private String perfCertType;

	private String flowStatus;

	private String certImageId;

	private String issueOrgId;

	private String issueUserId;

	/**
	 * Receiving ids and names are independent fields, so changing recOrgId leaves recOrgName as it
	 * was.
	 */
	private String recOrgId;

	private String recOrgName;

	private String recUserId;

	private String recUserName;

	/**
	 * The three Dates are held by reference and returned as they are. The class does not check
	 * that beginDate comes before endDate, so any order is stored.
	 */
	private Date issueDate;

	private Date beginDate;

	private Date endDate;

	public Date getBeginDate()
	{
		return beginDate;
	}

	public String getCertId()
	{
		return certId;
	}

	public String getCertImageId()
	{
		return certImageId;
	}

	public String getCertName()
	{
		return certName;
	}

	public String getCertNo()
	{
		return certNo;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public String getFlowStatus()
	{
		return flowStatus;
	}

	public Date getIssueDate()
	{
		return issueDate;
	}

	public String getIssueOrgId()
	{
		return issueOrgId;
	}

	public String getIssueUserId()
	{
		return issueUserId;
	}

	public String getPerfCertNo()
	{
		return perfCertNo;
	}

	public String getPerfCertType()
	{
		return perfCertType;
	}

	public String getRecOrgId()
	{
		return recOrgId;
	}

	public String getRecOrgName()
	{
		return recOrgName;
	}

	public String getRecUserId()
	{
		return recUserId;
	}

	public String getRecUserName()
	{
		return recUserName;
	}

	public void setBeginDate(Date beginDate)
	{
		this.beginDate = beginDate;
	}

	public void setCertId(String certId)
	{
		this.certId = certId;
	}

	public void setCertImageId(String certImageId)
	{
		this.certImageId = certImageId;
	}

	public void setCertName(String certName)
	{
		this.certName = certName;
	}

	public void setCertNo(String certNo)
	{
		this.certNo = certNo;
	}

	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	public void setFlowStatus(String flowStatus)
	{
		this.flowStatus = flowStatus;
	}

	public void setIssueDate(Date issueDate)
	{
		this.issueDate = issueDate;
	}

	public void setIssueOrgId(String issueOrgId)
	{
		this.issueOrgId = issueOrgId;
	}

	public void setIssueUserId(String issueUserId)
	{
		this.issueUserId = issueUserId;
	}

	public void setPerfCertNo(String perfCertNo)
	{
		this.perfCertNo = perfCertNo;
	}

	public void setPerfCertType(String perfCertType)
	{
		this.perfCertType = perfCertType;
	}

	public void setRecOrgId(String recOrgId)
	{
		this.recOrgId = recOrgId;
	}

	public void setRecOrgName(String recOrgName)
	{
		this.recOrgName = recOrgName;
	}

	public void setRecUserId(String recUserId)
	{
		this.recUserId = recUserId;
	}

	public void setRecUserName(String recUserName)
	{
		this.recUserName = recUserName;
	}
}
