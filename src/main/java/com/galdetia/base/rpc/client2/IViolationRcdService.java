package com.galdetia.base.rpc.client2;

import java.util.Date;
import java.util.List;

/**
 * violationTime is the only Date parameter on submit; every other field is a String.
 */
public interface IViolationRcdService {

	/**
	 * 添加违约记录信息
	 * @param submitUserId
	 * @param productId
	 * @param productName
	 * @param certificateCode
	 * @param certName
	 * @param violationDesc
	 * @param punishment
	 * @param violationTime
	 * @param processUserId
	 * @param processUserName
	 * @return
	 */
	public String submitVoilationsRecord(String submitUserId,String productId,String productName,String certificateCode,String certName,String violationDesc,String punishment,Date violationTime,String processUserId,String processUserName);

	/**
	 * Paged query with int pageNo and pageSize, with bussUrl passed in alongside the filters.
	 */
	public List getViolationsRcdList(String bussUrl,String submitUserId,String productName,String violationDesc,int pageNo,int pageSize);
	

    /**
     * 删除违约信息记录
     * @param id 违约信息记录id
     * @return String 操作结果
     */
    public String deleteVoilationsRecord(String id);
}
