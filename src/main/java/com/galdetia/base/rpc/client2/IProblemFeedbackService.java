package com.galdetia.base.rpc.client2;

import java.util.List;

/**
 * 问题反馈服务接口类
 */
public interface IProblemFeedbackService {
	
	/**
	 * pageNo and pageSize are ints here, while IPublicReviewService passes its paging values as
	 * Strings.
	 */
	public List getProblemFeedbackInfoList(String userId,String thirdSys,String type,String problemStatus,int pageNo,int pageSize);		

	
	public String submitProblemFeedback(String bussUrl,String submitUserId,String dealOrgId,String problemType,String problemContent,String measure,String dealStatus,String effects);

	/**
	 * This is the eight-argument form plus a trailing orgId, so keep the shared arguments in
	 * the same order when calling either one.
	 */
	public String submitProblemFeedback(String bussUrl,String submitUserId,String dealOrgId,String problemType,String problemContent,String measure,String dealStatus,String effects,String orgId);

	
	public String submitDealWithProblem(String feedBackId,String operation,String userId,String orgId,String updateTime);


    /**
     * 删除问题反馈信息
     * @param id 问题反馈信息ID
     * @return String 操作结果
     */
    public String deleteProblemFeedback(String id);
}
