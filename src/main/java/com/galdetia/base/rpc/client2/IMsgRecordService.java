package com.galdetia.base.rpc.client2;

/**
 * Results come back as plain strings, so callers read the outcome from the text.
 */
public interface IMsgRecordService {

	/**
	 * 添加一条消息
	 * @param userId 消息接收用户
	 * @param appSys
	 * @param msgContent
	 * @return 操作结果
	 */
	public String addNewMsgRecord(String userId,String appSys,String msgContent);
}
