package com.quavonex.teach.online.user.org.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.org.entity.OrgGrade;

import java.util.List;

/**
 * 年级的biz
 */
public interface OrgGradeBiz {
    /**
     * 添加年级
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param orgGrade 年级
     */
    void addGrade(Integer partyId, String systemCode, OrgGrade orgGrade) throws BizException;

    /**
     * 编辑年级
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param orgGrade 年级
     */
    void updateGrade(Integer partyId, String systemCode, OrgGrade orgGrade) throws BizException;

    /**
     * 删除年级
     * @param orgGrade 年级
     */
    void deleteGrade(OrgGrade orgGrade) throws BizException;

    /**
     * 根据年级ID获取年级
     * @param id 年级ID
     * @return 年级
     */
    OrgGrade getGrade(Integer id) throws BizException;

    /**
     * 获取年级列表
     * @param currentPage 当前页
     * @param numPerPage 每页条数
     * @return 分页对象
     * @throws BizException
     */
    Object getGrades(Integer currentPage, Integer numPerPage) throws BizException;

    /**
     * 根据年级ID获取年级列表
     * @param ids 年级ID列表
     * @return 年级列表
     * @throws BizException
     */
    List<OrgGrade> getGrades(List<Integer> ids) throws BizException;
}
