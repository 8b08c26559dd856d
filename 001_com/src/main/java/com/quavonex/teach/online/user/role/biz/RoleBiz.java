/*
 * Declares role maintenance: add, update, delete, copy, fetch one role or a page of them, and map
 * role names to ids. getRoles returns Object, which the implementation here fills with a PageInfo.
 */
package com.quavonex.teach.online.user.role.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.role.entity.Role;

import java.util.List;
import java.util.Map;

/**
 * 角色
 * @Title RoleBiz.java
 */
public interface RoleBiz {

	void addRole(Integer partyId, String systemCode, Role role) throws BizException;
	
	void updateRole(Integer partyId, String systemCode, Role role) throws BizException;
	
	void deleteRole(Role role) throws BizException;
	
	Role getRole(Integer id) throws BizException;
	
	Object getRoles(Integer currentPage, Integer numPerPage) throws BizException;
	
	void copyRole(Integer partyId, String systemCode, Role role) throws BizException;

	Map<String, Integer> getIdsByNames(List<String> roleNames);
}
