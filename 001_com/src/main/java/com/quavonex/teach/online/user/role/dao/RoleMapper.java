/*
 * MyBatis mapper for roles: insert, two update variants, delete and fetch by id, list all, copy
 * one role, and look up roles by a list of names.
 */
package com.quavonex.teach.online.user.role.dao;

import com.quavonex.teach.online.user.role.entity.Role;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RoleMapper {
	public int addRole(Role role);
	public int updRole(Role role);
	public int updRoleByIdVer(Role role);
	public int delRole(Integer id);
	public Role getRole(Integer id);
	public List<Role> getRoles();
	public int copyRoleById(Role role);
	public List<Role> getIdsByNames(List<String> names);
}
