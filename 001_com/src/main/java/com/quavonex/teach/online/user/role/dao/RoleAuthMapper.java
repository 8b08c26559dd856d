/*
 * MyBatis mapper for role-to-component grants: delete all of a role's grants, batch insert grants,
 * list one role's component ids, and list component ids for several roles.
 */
package com.quavonex.teach.online.user.role.dao;

import com.quavonex.teach.online.user.role.entity.RoleAuth;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RoleAuthMapper {
	public int delRoleAuthByRoleId(Integer roleId);
	public int setRoleAuths(@Param("list")List<RoleAuth> list);
	public List<Integer> getRoleAuthsByRoleId(Integer roleId);
	public List<Integer> getCompIdsByRoleIds(List<Integer> roleId);
}
