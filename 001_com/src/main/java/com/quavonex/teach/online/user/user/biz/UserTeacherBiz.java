/*
 * Declares teacher management operations. Teacher records are created, updated and deleted on
 * behalf of an acting party and system code. They can be read by id, page by page, or as a list
 * for several ids. Job numbers can be resolved to ids, and teachers can be imported from an
 * uploaded multipart request after a template has been produced.
 */
package com.quavonex.teach.online.user.user.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.user.entity.UserTeacherInfo;
import com.quavonex.teach.online.user.user.utils.excel.ExcelResult;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartHttpServletRequest;

public interface UserTeacherBiz {

    void addTeacher(Integer partyId, String systemCode, UserTeacherInfo teacher) throws BizException;

    void updateTeacher(Integer partyId, String systemCode, UserTeacherInfo teacher) throws BizException;

    void deleteTeacher(UserTeacherInfo teacher) throws BizException;

    UserTeacherInfo getTeacher(Integer id) throws BizException;

    /**
     * Paged variant; it is told apart from the id-list overload below only by taking two Integer
     * arguments.
     */
    Object getTeachers(Integer pageNum, Integer pageSize) throws BizException;

    List<UserTeacherInfo> getTeachers(List<Integer> ids);

    /**
     * The returned map is keyed by job number.
     */
    Map<String, Integer> getIdsByJobNos(List<String> jobNos);

    String downModel(Integer partyId, String systemCode);

    ExcelResult importTeachers(Integer partyId, String systemCode, MultipartHttpServletRequest multipartHttpServletRequest);
}
