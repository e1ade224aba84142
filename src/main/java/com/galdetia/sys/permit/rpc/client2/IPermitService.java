package com.galdetia.sys.permit.rpc.client2;

import com.galdetia.sys.org.dao.model.UserEntity;
import com.galdetia.sys.org.rpc.client2.IOrgService;

import java.util.List;

/**
 * 服务提供一个基于指定构件的权限控制
 */
public interface IPermitService  extends IOrgService{

   
	/**
	 * 通过用户取单元节点Id列表
	 * @param user 用户
	 * @param prodCode 产品代码
	 * @return 结点列表
	 */
	public List getMenuIdsByUser(UserEntity user, String prodCode) ;
	/**
	 * 通过用户取单元节点列表
	 * @param user 用户
	 * @param prodCode 产品代码
	 * @return 结点列表
	 */
	public List getMenusByUser(UserEntity user, String prodCode) ;
	/**
	 * 通过用户取菜单结点Id列表
	 * @param user 用户
	 * @param prodCode 产品代码
	 * @return 结点列表
	 */
	public List getFunctionIdsByUser(UserEntity user,String prodCode);
	/**
	 * 通过用户取菜单结点列表
	 * @param user 用户
	 * @param prodCode 产品代码
	 * @return 结点列表
	 */
	public List getFunctionsByUser(UserEntity user,String prodCode);
	
	/**
	 * 通过用户Id、所在节点Id和业务角色Id取权限菜单结点列表
	 * @param userId 用户Id
	 * @param menuCode 所在节点Id
	 * @param roleId 业务角色Id
	 * @return 结点列表
	 */
	public List getPermitMenusByUser( String prodCode,String menuCode,String userId, String roleId);
	
	/**
	 * 通过用户Id、所在节点Id和业务角色Id取权限菜单结点ID列表
	 * @param userId 用户Id
	 * @param prodCode 产品代码
	 * @param menuCode 所在节点Id
	 * @param roleId 业务角色Id
	 * @return 结点列表
	 */
	public List getPermitMenuIdsByUser( String prodCode,String menuCode,String userId, String roleId);
	/**
	 * 通过用户取权限菜单结点列表
	 * @param user 用户
	 * @param menuCode 所在节点Id
	 * @return 结点列表
	 */
	public List getPermitMenuIdsByUser(UserEntity user,String prodCode,String menuCode);
	/**
	 * 通过用户取权限菜单结点列表
	 * @param user 用户
	 * @param menuCode 所在节点Id
	 * @return 结点列表
	 */
	public List getPermitMenusByUser(UserEntity user,String prodCode,String menuCode);
	/**
	 * 通过用户取菜单结点列表
	 * @param user 用户
	 * @param prodCode 产品代码
	 * @return 结点列表
	 */
	public List getRoleFunctionsByUser(UserEntity user,String prodCode);
	/**
	 * 通过用户取业务角色功能节点列表
	 * @param user 用户
	 * @param menu 所在节点Id
	 * @return 结点列表
	 */
	public List getRoleFunctionsByUser(UserEntity user,String prodCode,String  menu);
	/**
	 * 获得所在节点下权限菜单(含从属菜单)列表
	 * @param user 用户
	 * @param menuCode 所在节点Id
	 * @return 结点列表
	 */
	public List getPermitMenuCodesByUser(UserEntity user,String prodCode,String menuCode);
	/**
	 * 获得所在节点下权限菜单(含从属菜单)列表
	 * @param userId 用户
	 * @param menuCode 所在节点Id
	 * @return 结点列表
	 */
	public List getPermitMenuCodesByUser(String userId,String prodCode,String menuCode,String roleId);
	/**
	 * 通过所在节点下权限菜单Code获得权限操作列表
	 * @param userId 用户
	 * @param prodCode 产品代码
	 * @param menuCode 所在节点代码
	 * @param roleId 业务角色Id
	 * @return 结点列表
	 */
	public List  getPermitOperateList(String userId,String prodCode,String menuCode,String roleId,boolean isTiming,boolean isVisible);
	/**
	 * 通过所在节点下权限菜单Code获得权限操作列表
	 * @param user 用户
	 * @param menuCode 所在节点Id
	 * @return 结点列表
	 */
	public List  getPermitOperateList(UserEntity user,String prodCode,String menuCode,boolean isTiming,boolean isVisible);
	/**
	 * 通过所在节点下权限菜单Code获得权限操作代码列表
	 * @param user 用户
	 * @param menuCode 所在节点Id
	 * @return 结点列表
	 */
	public List  getPermitOperateKeyList(UserEntity user,String prodCode,String menuCode,boolean isTiming,boolean isVisible);
	/**
	 * 通过所在节点下权限菜单Code获得权限操作代码列表
	 * @param userId 用户
	 * @param prodCode 产品代码
	 * @param menuCode 所在节点代码
	 * @param roleId 业务角色Id
	 * @return 结点列表
	 */
	public List  getPermitOperateKeyList(String userId,String prodCode,String menuCode,String roleId,boolean isTiming,boolean isVisible);
	/**
	 * 通过所在节点下权限菜单Code获得权限操作列表
	 * @param menuCode 所在节点代码
	 * @return 结点列表
	 */
	public List  getOperateList(UserEntity user,String prodCode,String menuCode,boolean isTiming,boolean isVisible);
	/**
	 * 通过菜单代码和操作主键获得权限Id
	 * @param menuCode 菜单代码
	 * @param actionKey 操作主键
	 * @return 权限Id
	 */
	 public String getFunctionId(String prodCode,String menuCode,String actionKey,boolean isTiming);
}
