/*
 * MyBatis mapper for OrgSubject rows, with two update and two delete forms, fetches by one ID, all
 * rows, a list of IDs or a list of names, and int affected-row counts.
 */
package com.quavonex.teach.online.user.org.dao;

import com.quavonex.teach.online.user.org.entity.OrgSubject;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrgSubjectMapper {

	int addSubject(OrgSubject orgSubject);

	int updSubject(OrgSubject orgSubject);

	int updSubjectByIdVer(OrgSubject orgSubject);

	int delSubject(Integer id);

	int delSetSubject(Integer id);

	OrgSubject getSubject(Integer id);

	List<OrgSubject> getSubjects();

	List<OrgSubject> getSubjectsByIds(List<Integer> ids);

	List<OrgSubject> getIdsByNames(List<String> names);
	
}
