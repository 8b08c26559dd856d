/*
 * MyBatis mapper for role-user links, driven by RoleUserBizImpl: single insert, delete by role and
 * user pair or by whole role, batch insert under the name list, and lookups of a role's links or a
 * user's role ids.
 */
package com.quavonex.teach.online.user.role.dao;

import com.quavonex.teach.online.user.role.entity.RoleUser;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RoleUserMapper {
	public int addRoleUser(RoleUser roleUser);
	public int delRoleUserByDualId(RoleUser roleUser);
	public int delRoleUserByRoleId(Integer roleId);
	public int setRoleUsers(@Param("list")List<RoleUser> list);
	public List<RoleUser> getRoleUsersByRoleId(Integer roleId);
	public List<Integer> getRoleIdsByUserId(Integer userId);
}
