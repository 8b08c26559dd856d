package com.quavonex.teach.online.user.user.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.user.entity.UserStudentInfo;
import com.quavonex.teach.online.user.user.utils.excel.ExcelResult;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 描述
 * 〈用户管理学生功能信息接口〉
 *
 */
public interface UserStudentBiz {

    /**
     * 功能描述
     * 〈用于增加学生信息 与 用户信息〉
     *
     * @param partyId
     * @param systemCode
     * @param student
     * @return void
     * @throws BizException
     */
    void addStudent(Integer partyId, String systemCode, UserStudentInfo student) throws BizException;

    /**
     * 功能描述
     * 〈修改学生信息〉
     *
     * @param partyId
     * @param systemCode
     * @param student
     * @return void
     * @throws BizException
     */
    void updateStudent(Integer partyId, String systemCode, UserStudentInfo student) throws BizException;

    /**
     * 功能描述
     * 〈删除学生信息〉
     *
     * @param student
     * @return void
     * @throws BizException
     */
    void deleteStudent(UserStudentInfo student) throws BizException;

    /**
     * 功能描述
     * 〈根据Id获取学生信息〉
     *
     * @param id
     * @return com.quavonex.teach.online.user.user.entity.UserStudentInfo
     * @throws BizException
     */
    UserStudentInfo getStudent(Integer id) throws BizException;

    /**
     * 功能描述
     * 〈分页获取学生信息〉
     *
     * @param currentPage
     * @param numPerPage
     * @return java.lang.Object
     * @throws BizException
     */
    Object getStudents(Integer currentPage, Integer numPerPage) throws BizException;

    /**
     * 功能描述
     * 〈根据学号获取学生Id〉
     *
     * @param number
     * @return java.util.Map<java.lang.String,java.lang.Integer>
     */
    Map<String, Integer> getIdsByNumbers(List<String> number);

    /**
     * 功能描述
     * 〈下载模板〉
     *
     * @param partyId
     * @param systemCode
     * @return java.lang.String
     */
    String downModel(Integer partyId, String systemCode);

    /**
     * 功能描述
     * 〈导入学生数据〉
     *
     * @param partyId
     * @param systemCode
     * @param multipartHttpServletRequest
     * @return com.quavonex.teach.online.user.user.utils.excel.ExcelResult
     */
    ExcelResult importStudents(Integer partyId, String systemCode, MultipartHttpServletRequest multipartHttpServletRequest);
}
