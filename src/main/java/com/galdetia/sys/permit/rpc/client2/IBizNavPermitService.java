/*
 * Declares lookups of the business navigation nodes a user may reach within a product code,
 * returned as raw lists of nodes or of node ids. Each query has two forms, one taking a UserEntity
 * and one taking a user id with a structure code or role id. As a subinterface of IPermitService
 * it also carries the menu, function and operation permission queries.
 */
package com.galdetia.sys.permit.rpc.client2;

import com.galdetia.sys.org.dao.model.UserEntity;

import java.util.List;

public interface IBizNavPermitService  extends IPermitService{

    /**
     * 获取权限业务导航节点列表
     * @param user 用户
     * @param prodCode 产品代码
     * @return 权限业务导航节点列表
     */
	public List getPermitBizNavList(UserEntity user, String prodCode);
	/**
     * 获取系统权限业务导航节点列表
     * @param userId 用户
     * @param prodCode 产品代码
     * @param struCode 组织节点代码
     * @return 系统权限业务导航节点列表
     */
	public List getPermitBizNavList(String userId, String prodCode, String struCode);
	/**
     * 通过用户获取权限业务导航节点Id列表
     * @param user 用户
     * @param prodCode 产品代码
     * @return 权限业务导航节点Id列表
     */
	public List getPermitRoleBizNavIdList(UserEntity user, String prodCode);
	/**
     * 通过用户获取系统权限业务导航节点Id列表
     * @param userId 用户Id
     * @param prodCode 产品代码
     * @param roleId 角色Id
     * @return 系统权限业务导航节点Id列表
     */
	public List getPermitRoleBizNavIdList(String userId, String prodCode, String roleId);
	/**
     * 通过用户获取权限业务导航节点列表
     * @param user 用户
     * @param prodCode 产品代码
     * @return 权限业务导航节点列表
     */
	public List getPermitRoleBizNavList(UserEntity user, String prodCode);
	/**
     * 通过用户获取业务导航节点列表
     * @param user 用户
     * @param prodCode 产品代码
     * @return 业务导航节点列表
     */
	public List getRoleBizNavList(UserEntity user, String prodCode);
}
