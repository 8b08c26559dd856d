/*
 * MyBatis mapper for OrgMajor rows, offering fetches by one ID, by a list of IDs and by a list of
 * names, plus write methods that return affected-row counts.
 */
package com.quavonex.teach.online.user.org.dao;

import com.quavonex.teach.online.user.org.entity.OrgMajor;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrgMajorMapper {

	int addMajor(OrgMajor orgMajor);

	int updMajor(OrgMajor orgMajor);

	int updMajorByIdVer(OrgMajor orgMajor);

	int delMajor(Integer id);

	int delSetMajor(Integer id);

	OrgMajor getMajor(Integer id);

	List<OrgMajor> getMajors();

	List<OrgMajor> getMajorsByIds(List<Integer> ids);

	List<OrgMajor> getIdsByNames(List<String> names);
	
}
