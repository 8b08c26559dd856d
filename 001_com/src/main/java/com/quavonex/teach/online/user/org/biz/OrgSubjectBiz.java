package com.quavonex.teach.online.user.org.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.org.entity.OrgSubject;

import java.util.List;
import java.util.Map;

/**
 * 科目的biz
 */
public interface OrgSubjectBiz {
    /**
     * 添加科目
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param orgSubject 科目
     */
    void addSubject(Integer partyId, String systemCode, OrgSubject orgSubject) throws BizException;

    /**
     * 编辑科目
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param orgSubject 科目
     */
    void updateSubject(Integer partyId, String systemCode, OrgSubject orgSubject) throws BizException;

    /**
     * 删除科目
     * @param orgSubject 科目
     */
    void deleteSubject(OrgSubject orgSubject) throws BizException;

    /**
     * 根据科目ID获取科目
     * @param id 科目ID
     * @return 科目
     */
    OrgSubject getSubject(Integer id) throws BizException;

    /**
     * 获取科目列表
     * @param currentPage 当前页
     * @param numPerPage 每页条数
     * @return 分页对象
     * @throws BizException
     */
    Object getSubjects(Integer currentPage, Integer numPerPage) throws BizException;

    /**
     * 根据科目ID获取科目列表
     * @param ids 科目ID列表
     * @return 科目列表
     * @throws BizException
     */
    List<OrgSubject> getSubjects(List<Integer> ids) throws BizException;

    /**
     * 根据科目名称列表 获取ID列表
     * @param subjectNames 科目名称列表
     */
    Map<String, Integer> getSubjectIdsByNames(List<String> subjectNames);
}
