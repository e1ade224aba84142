/*
 * Declares inspection-task operations: listing a user's tasks, reading one task, listing equipment
 * and equipment statuses, and updating one equipment's status. Results use raw Map, List and
 * String types.
 */
package com.galdetia.asset.rpc.client2;

import java.util.List;
import java.util.Map;

public interface IInspTaskService {
	public Map getEquipList(String userId,String code,String equipId);
	public List getEquipStatusList(String userId,String code);
	public String updateEquip(String userId,String taskId,String equipId,String status,String msg,String statusDesc);
	public Map getTask(String code,String taskId);
	public List getTaskList(String code,String userId);
}
