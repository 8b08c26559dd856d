/*
 * Declares the links between roles and users: adding or deleting one link, replacing a role's
 * users from a joined string, listing a role's users paged or in full, and listing a user's role
 * ids.
 */
package com.quavonex.teach.online.user.role.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.role.entity.RoleUser;

import java.util.List;

/**
 * 角色用户
 * @Title RoleUserBiz.java
 */
public interface RoleUserBiz {

	void addRoleUser(Integer partyId, String systemCode, RoleUser roleUser) throws BizException;
	
	void deleteRoleUser(RoleUser roleUser) throws BizException;
	
	void setRoleUsers(Integer partyId, String systemCode, RoleUser roleUser) throws BizException;
	
	Object getRoleUsers(Integer roleId, Integer currentPage, Integer numPerPage) throws BizException;

	List<RoleUser> getRoleUsers(Integer roleId) throws BizException;
	
	List<Integer> getRoleIdsByUserId(Integer userId);
}
