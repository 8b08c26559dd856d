/*
 * MyBatis mapper for auth components: fetch one by id, insert one, refresh the chain for an id,
 * and fetch many either by an id list or by an environment type plus a type list.
 */
package com.quavonex.teach.online.user.role.dao;

import com.quavonex.teach.online.user.role.entity.AuthComp;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AuthCompMapper {
	public AuthComp getComp(Integer id);
	public int addComp(AuthComp authComp);
	public int refreshCompChainWhole(Integer id);
	public List<AuthComp> getCompsByIds(@Param("list")List<Integer> ids);
	public List<AuthComp> getCompsByTypes4Evn(@Param("evnType")String evnType,
			@Param("list")List<Integer> typeList);
}
