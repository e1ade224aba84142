/*
 * Contract for looking up organizations and users, registering users alone or together with an
 * organization, and listing what a given user is linked to. The interface holds no state and asks
 * for no order of calls; each method stands on its own.
 */
package com.galdetia.sys.org.rpc.client2;

import com.galdetia.sys.org.dao.model.OrgEntity;
import com.galdetia.sys.org.dao.model.OrgInfoEntity;
import com.galdetia.sys.org.dao.model.UserEntity;

import java.util.List;

public interface IOrgService {

	/**
	 * The isCode flag switches how orgId is matched; the interface itself does not fix what each
	 * mode looks up.
	 */
	public OrgEntity getOrgById(String orgId, boolean isCode);

	public OrgInfoEntity getOrgInfoById(String orgId, boolean isCode);

	/**
	 * The credential code comes first and the organization id second, the reverse of the order in
	 * the method name.
	 */
	public UserEntity getUserByOrgAndCertCode(String certCode, String orgId);

	public UserEntity getUserByOrgAndLoginName(String loginName, String orgId);

	public UserEntity getUserByOrgAndUserId(String userId, String orgId);

	/**
	 * Overload of the two-argument form that adds the same isCode switch used by the organization
	 * lookups.
	 */
	public UserEntity getUserByOrgAndLoginName(String loginName, String orgId,
			boolean isCode);

	/**
	 * The result comes back as a String rather than an entity.
	 */
	public String registerOrgUser(OrgEntity orgEntity, UserEntity userEntity);

	public String registerUser(UserEntity userEntity);

	public List<String> getOrgObjIdsByUser(UserEntity userEntity);

	public List<String> getPostIdsByUser(UserEntity userEntity);

	public List<String> getPermitRoleIdsByUser(UserEntity userEntity);

	public List<String> getRoleIdsByUser(UserEntity userEntity);

	public List<String> getUserGroupIdsByUser(UserEntity userEntity);
	
	/**
	 * Entity-returning counterparts of the id lists above; posts, roles, permit roles and user
	 * groups are all typed as OrgEntity.
	 */
	public List<OrgEntity> getPostsByUser(UserEntity userEntity);
	
	public List<OrgEntity> getRolesByUser(UserEntity userEntity);
	
	public List<OrgEntity> getPermitRolesByUser(UserEntity userEntity);
	
	public List<OrgEntity> getUserGroupsByUser(UserEntity userEntity);

}
