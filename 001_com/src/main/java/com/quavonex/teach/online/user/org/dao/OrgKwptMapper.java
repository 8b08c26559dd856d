/*
 * MyBatis mapper for OrgKwpt rows; write methods return affected-row counts, and getIdsByNames
 * returns whole OrgKwpt entities for a list of names.
 */
package com.quavonex.teach.online.user.org.dao;

import com.quavonex.teach.online.user.org.entity.OrgKwpt;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrgKwptMapper {

	int addKwpt(OrgKwpt orgKwpt);

	int delKwpt(Integer id);

	int delSetKwpt(Integer id);

	int updKwpt(OrgKwpt orgKwpt);

	int updKwptByIdVer(OrgKwpt orgKwpt);

	OrgKwpt getKwpt(Integer id);

	List<OrgKwpt> getKwpts();

	List<OrgKwpt> getIdsByNames(List<String> names);
	
}
