/*
 * Declares how a role's component permissions are replaced from a comma-joined id string, read
 * back as a component tree, and gathered as component ids for several roles.
 */
package com.quavonex.teach.online.user.role.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.role.entity.AuthComp;
import com.quavonex.teach.online.user.role.entity.RoleAuth;

import java.util.List;

/**
 * 角色权限
 * @Title RoleAuthBiz.java
 */
public interface RoleAuthBiz {

	void setRoleAuths(Integer partyId, String systemCode, RoleAuth roleAuth) throws BizException;

	List<AuthComp> getRoleAuths(Integer roleId) throws BizException;

	List<Integer> getCompIdsByRoleIds(List<Integer> roleIds);
	
}
