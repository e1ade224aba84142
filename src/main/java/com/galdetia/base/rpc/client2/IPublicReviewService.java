package com.galdetia.base.rpc.client2;

import java.util.List;

public interface IPublicReviewService {
	
	public String updatePublicReview(String id,String content,String score,String updateTime);
	
	/**
	 * 
	 * @param objectId 评论对象的ID
	 * @param userId 评论用户ID
	 * @param content 评论内容
	 * @param score 评论分数
	 * @param reviewType 评论类型
	 * @param orgId
	 * @param submitTime 评论时间
	 * @return String
	 */
	public String addNewPublicReview(String objectId,String userId,String content,String score,String reviewType,String orgId,String submitTime);
	
	/**
	 * Paging values are Strings, not ints, so callers must format the numbers themselves.
	 */
	public List getPublicReviewList8ObjectId(String objectId,String orgId,String pageNo,String pageSize);
	
	
	/**
	 * Uses the same paging form as the object lookup and adds a reviewType filter.
	 */
	public List getPublicReviewList8UserId(String userId,String orgId,String pageNo,String pageSize,String reviewType);
	
	public String deletePublicReview(String id);

}
