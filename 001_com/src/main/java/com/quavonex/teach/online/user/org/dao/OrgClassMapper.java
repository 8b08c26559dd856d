/*
 * MyBatis mapper for OrgClass rows, with two update and two delete forms, single and full fetches,
 * and a lookup by a list of names; int results are affected-row counts.
 */
package com.quavonex.teach.online.user.org.dao;

import com.quavonex.teach.online.user.org.entity.OrgClass;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrgClassMapper {

	int addClass(OrgClass orgClass);

	int updClass(OrgClass orgClass);

	int updClassByIdVer(OrgClass orgClass);

	int delClass(Integer id);

	int delSetClass(Integer id);

	OrgClass getClass(Integer id);

	List<OrgClass> getClasss();

	List<OrgClass> getIdsByNames(List<String> names);
	
}
