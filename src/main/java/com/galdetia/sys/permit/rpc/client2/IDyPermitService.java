/*
 * Declares permission queries for dynamic function nodes under a menu code within a product,
 * returned as raw lists of nodes, node codes or node ids. Each query has a UserEntity form and a
 * form keyed by user id and role id. The enabled flag is passed straight through to the
 * implementation. The interface also inherits the menu and operation permission queries of
 * IPermitService.
 */
package com.galdetia.sys.permit.rpc.client2;

import com.galdetia.sys.org.dao.model.UserEntity;

import java.util.List;

public interface IDyPermitService  extends IPermitService{
	 /**
	  * Takes both a UserEntity and a separate user id plus a product code, and returns a raw List
	  * whose element type the interface leaves open.
	  */
	 public List getRoleDyFunctionList(UserEntity user, String userId, String prodCode) ;
	 /**
	  * Same query as the three-argument overload with an extra isOwn flag; how the flag narrows
	  * the result is left to the implementation.
	  */
	 public List getRoleDyFunctionList(UserEntity user, String userId, String prodCode,boolean isOwn);
	 /**
	     * 获取权限动态功能节点列表
	     * @param user 用户
	     * @param menuCode 节点代码
	     * @param prodCode 产品代码
	     * @return 权限动态功能节点列表
	     */
		public List getPermitDyFunctionList(UserEntity user,String menuCode, String prodCode,boolean enabled);
		 /**
	     * 获取系统权限动态功能节点列表
	     * @param userId 用户Id
	     * @param roleId 角色Id
	     * @param prodCode 产品代码
	     * @param menuCode 节点代码
	     * @return 系统权限动态功能节点列表
	     */
		public List getPermitDyFunctionList(String userId, String roleId,String menuCode, String prodCode,boolean enabled);
		/**
	     * 获取业务角色动态功能节点列表
	     * @param user 用户
	     * @param menuCode 节点代码
	     * @param prodCode 产品代码
	     * @return 业务角色动态功能节点列表
	     */
		public List getPermitRoleDyFunctionList(UserEntity user,String menuCode, String prodCode,boolean enabled);
		/**
	     * 获取系统业务角色动态功能节点列表
	     * @param userId 用户Id
	     * @param roleId 角色Id
	     * @param prodCode 产品代码
	     * @param menuCode 节点代码
	     * @return 系统业务角色动态功能节点列表
	     */
		public List getPermitRoleDyFunctionList(String userId, String roleId,String menuCode, String prodCode,boolean enabled);
		/**
	     * 获取权限动态功能节点代码列表
	     * @param user 用户
	     * @param menuCode 节点代码
	     * @param prodCode 产品代码
	     * @return 权限动态功能节点代码列表
	     */
		public List getPermitDyFunctionCodeList(UserEntity user,String menuCode, String prodCode,boolean enabled);
		/**
	     * 获取系统权限动态功能节点代码列表
	     * @param userId 用户Id
	     * @param roleId 角色Id
	     * @param prodCode 产品代码
	     * @param menuCode 节点代码
	     * @return 系统权限动态功能节点代码列表
	     */
		public List getPermitDyFunctionCodeList(String userId, String roleId,String menuCode, String prodCode,boolean enabled);
		/**
	     * 获取权限动态功能节点Id列表
	     * @param user 用户
	     * @param menuCode 节点代码
	     * @param prodCode 产品代码
	     * @return 权限动态功能节点Id列表
	     */
		public List getPermitDyFunctionIdList(UserEntity user,String menuCode, String prodCode,boolean enabled);
		/**
	     * 获取系统权限动态功能节点Id列表
	     * @param userId 用户Id
	     * @param roleId 角色Id
	     * @param prodCode 产品代码
	     * @param menuCode 节点代码
	     * @return 系统权限动态功能节点Id列表
	     */
		public List getPermitDyFunctionIdList(String userId, String roleId,String menuCode, String prodCode,boolean enabled);

}
