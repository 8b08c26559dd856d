/*
 * MyBatis mapper for OrgGrade rows, offering fetches by one ID, all rows, or a list of IDs; each
 * int write method returns the number of affected rows.
 */
package com.quavonex.teach.online.user.org.dao;

import com.quavonex.teach.online.user.org.entity.OrgGrade;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrgGradeMapper {

	int addGrade(OrgGrade orgGrade);

	int updGrade(OrgGrade orgGrade);

	int updGradeByIdVer(OrgGrade orgGrade);

	int delGrade(Integer id);

	int delSetGrade(Integer id);

	OrgGrade getGrade(Integer id);

	List<OrgGrade> getGrades();

	List<OrgGrade> getGradesByIds(List<Integer> ids);
	
}
