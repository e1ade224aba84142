/*
 * Holds one certificate miss record as plain mutable fields: the certificate's identity with its
 * perf number and type, two separate status strings, a miss date, organization, user and reason, a
 * cancel date, and the operating organization and user. It has only getters and setters, which
 * store and return values unchanged, null included.
 */
package com.galdetia.cert.dao.model;

import com.galdetia.dao.model.BaseEntity;

import java.util.Date;

public class CertMissEntity extends BaseEntity
{

	/**
	 * A fixed serialization id that field changes do not affect.
	 */
	private static final long serialVersionUID = 1L;

	private String certId;

	private String certNo;

	private String certName;

	private String perfCertNo;

	private String perfCertType;

	/**
	 * flowStatus and missStatus are independent Strings. Setting one never changes the other, and
	 * neither is checked against a set of values.
	 */
	private String flowStatus;

	private String missStatus;

	/**
	 * missDate and cancelDate are mutable Dates kept by reference, with no order enforced between
	 * them, and either may stay null.
	 */
	private Date missDate;

	private String missOrgId;

	private String missOrgName;

	private String missUserId;

	/**
	 * Ids and display names for the miss organization and user are set separately, so a caller
	 * that updates an id must also update its name if the two are to match.
	 */
	private String missUserName;

	private String missReason;

	private Date cancelDate;

	private String optOrgId;

	private String optUserId;

	public Date getCancelDate()
	{
		return cancelDate;
	}

	public String getCertId()
	{
		return certId;
	}

	public String getCertName()
	{
		return certName;
	}

	public String getCertNo()
	{
		return certNo;
	}

	public String getFlowStatus()
	{
		return flowStatus;
	}

	public Date getMissDate()
	{
		return missDate;
	}

	public String getMissOrgId()
	{
		return missOrgId;
	}

	public String getMissOrgName()
	{
		return missOrgName;
	}

	public String getMissReason()
	{
		return missReason;
	}

	public String getMissStatus()
	{
		return missStatus;
	}

	public String getMissUserId()
	{
		return missUserId;
	}

	public String getMissUserName()
	{
		return missUserName;
	}

	public String getOptOrgId()
	{
		return optOrgId;
	}

	public String getOptUserId()
	{
		return optUserId;
	}

	public String getPerfCertNo()
	{
		return perfCertNo;
	}

	public String getPerfCertType()
	{
		return perfCertType;
	}

	public void setCancelDate(Date cancelDate)
	{
		this.cancelDate = cancelDate;
	}

	public void setCertId(String certId)
	{
		this.certId = certId;
	}

	public void setCertName(String certName)
	{
		this.certName = certName;
	}

	public void setCertNo(String certNo)
	{
		this.certNo = certNo;
	}

	public void setFlowStatus(String flowStatus)
	{
		this.flowStatus = flowStatus;
	}

	public void setMissDate(Date missDate)
	{
		this.missDate = missDate;
	}

	public void setMissOrgId(String missOrgId)
	{
		this.missOrgId = missOrgId;
	}

	public void setMissOrgName(String missOrgName)
	{
		this.missOrgName = missOrgName;
	}

	public void setMissReason(String missReason)
	{
		this.missReason = missReason;
	}

	public void setMissStatus(String missStatus)
	{
		this.missStatus = missStatus;
	}

	public void setMissUserId(String missUserId)
	{
		this.missUserId = missUserId;
	}

	public void setMissUserName(String missUserName)
	{
		this.missUserName = missUserName;
	}

	public void setOptOrgId(String optOrgId)
	{
		this.optOrgId = optOrgId;
	}

	public void setOptUserId(String optUserId)
	{
		this.optUserId = optUserId;
	}

	public void setPerfCertNo(String perfCertNo)
	{
		this.perfCertNo = perfCertNo;
	}

	public void setPerfCertType(String perfCertType)
	{
		this.perfCertType = perfCertType;
	}
}
