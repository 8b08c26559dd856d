/*
 * MyBatis mapper for UserTeacherInfo records, with single and batch inserts, id-based deletes and
 * updates, and lookups by one id, by a list of ids, or by a list of job numbers.
 */
package com.quavonex.teach.online.user.user.dao;

import com.quavonex.teach.online.user.user.entity.UserTeacherInfo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserTeacherInfoMapper {

    int addTeacher(UserTeacherInfo record);

    int delTeacher(Integer id);

    int delSetTeacher(Integer id);

    int updTeacher(UserTeacherInfo record);

    int updTeacherByIdVer(UserTeacherInfo record);

    UserTeacherInfo getTeacher(Integer id);

    List<UserTeacherInfo> getTeachers();

    /**
     * Takes many ids at once, so callers can fetch several teachers without looping over
     * getTeacher.
     */
    List<UserTeacherInfo> getTeachersByIds(List<Integer> ids);
    
    List<UserTeacherInfo> getIdsByJobNos(List<String> jobNos);
    
    int addTeachers(List<UserTeacherInfo> records);
}
