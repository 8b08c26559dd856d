/*
 * MyBatis mapper for UserStudentInfo records, with single and batch inserts, id-based deletes and
 * updates, and lookups by id, over all rows, or by a list of numbers.
 */
package com.quavonex.teach.online.user.user.dao;

import com.quavonex.teach.online.user.user.entity.UserStudentInfo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserStudentInfoMapper {

	int addStudent(UserStudentInfo record);

	int delStudent(Integer id);

	int delSetStudent(Integer id);

	int updStudent(UserStudentInfo record);

	int updStudentByIdVer(UserStudentInfo record);

	UserStudentInfo getStudent(Integer id);

	List<UserStudentInfo> getStudents();
    
    /**
     * Resolves a list of student numbers to their matching records in one call.
     */
    List<UserStudentInfo> getIdsByNumbers(List<String> numbers);
    
    int addStudents(List<UserStudentInfo> records);
}
