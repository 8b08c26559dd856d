/*
 * MyBatis mapper for OrgCollege rows; the int write methods return affected-row counts, but
 * delSetCollege returns void, so its callers get no count to check.
 */
package com.quavonex.teach.online.user.org.dao;

import com.quavonex.teach.online.user.org.entity.OrgCollege;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrgCollegeMapper {

	int addCollege(OrgCollege orgCollege);

	int updCollege(OrgCollege orgCollege);

	int updCollegeByIdVer(OrgCollege orgCollege);

	int delCollege(Integer id);

	void delSetCollege(Integer id);

	OrgCollege getCollege(Integer id);

	List<OrgCollege> getColleges();
	
}
