/*
 * Declares sign-in calls for submitting, listing, updating and fetching records.
 */
package com.galdetia.base.rpc.client2;

import com.galdetia.base.dao.model.SignInEntity;

import java.util.List;
import java.util.Map;

/**
 * 签到服务调用接口
 */
public interface ISignInService {

	/**
	 * Takes the image as raw bytes beside the entity and returns a raw Map, not a String result.
	 */
	public Map submitSignInInfo(SignInEntity entity,byte[] byteImage);
	
	public List getSignInList(String signUserId,int signInType);
	
	public String updateSignInInfo4OptType(String signId,String operation,String userId,String time);
	
	public List getNotAllotSignIn(String userId);


    /**
     * 根据签到信息id查询签到信息
     * @param id 签到信息id
     * @return SignInEntity
     */
    public SignInEntity getSignInInfo(String id);
}
