/*
 * Declares verification, image retrieval, query history, feedback and object lookup operations.
 * Every result is a raw Map, List, String, boolean or byte array, so the element types inside the
 * collections are not checked at compile time.
 */
package com.galdetia.query.rpc.client2;

import java.util.List;
import java.util.Map;

/**
 * 通用查验模块
 */
public interface IGaldetiaQueryService {
	
	/**
	 * 验证
	 */
	public Map verify(String verifyType,String valueType,String code,String remoteIP,String stbId,String remitGoods,Map additionalPara);
	
	/**
	 * 根据动态码验证
	 * <br/>参数同方法verify
	 */
	public Map verifyByDyCode(String verifyType,String valueType,String code,String remoteIP,String stbId,String remitGoods,Map additionalPara);

	/**
	 * 获取图片数据
	 */
	public byte[] getImageData(String filePath);
	
	/**
	 * 获取按宽高缩放后的图片数据
	 */
	public byte[] getImageData(String filePath,int width,int height);
	
	public boolean updateQueryHistory(String areaCode,boolean status,String info);
	public String submitVerifyFeedback(String id,String imgPath);
	
	/**
	 * Overloaded with the next method by parameter count. Calling either one remotely therefore
	 * needs a proxy factory that has Hessian overloading enabled.
	 */
	public List getVerifyHistoryList8UserId(String userId,String userName,int pageNum,int pageSize);
	public List getVerifyHistoryList8UserId(String userId,String areaCode,String firmCode,int pageNum,int pageSize);
	
	public List getVerifyHistoryList8ProductId(String productId,int pageNum,int pageSize);
	
	public Map getObjectInfo8ObjectCode(String verifyType,String objectType,String objectCode);
}
