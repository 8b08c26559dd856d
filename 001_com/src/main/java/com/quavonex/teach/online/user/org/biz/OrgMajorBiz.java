package com.quavonex.teach.online.user.org.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.org.entity.OrgMajor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 专业的biz
 */
public interface OrgMajorBiz {
    /**
     * 添加专业
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param orgMajor 专业
     */
    void addMajor(Integer partyId, String systemCode, OrgMajor orgMajor) throws BizException;

    /**
     * 编辑专业
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param orgMajor 专业
     */
    void updateMajor(Integer partyId, String systemCode, OrgMajor orgMajor) throws BizException;

    /**
     * 删除专业
     * @param orgMajor 专业
     */
    void deleteMajor(OrgMajor orgMajor) throws BizException;

    /**
     * 根据专业ID获取专业
     * @param id 专业ID
     * @return 专业
     */
    OrgMajor getMajor(Integer id) throws BizException;

    /**
     * 获取专业列表
     * @param currentPage 当前页
     * @param numPerPage 每页条数
     * @return 分页对象
     * @throws BizException
     */
    Object getMajors(Integer currentPage, Integer numPerPage) throws BizException;

    /**
     * 根据专业ID集合获取专业集合
     * @param ids ID集合
     * @return 专业集合
     */
    List<OrgMajor> getMajors(ArrayList<Integer> ids);

    /**
     * 根据专业名称列表 获取ID列表
     * @param majorNames 专业名称列表
     */
    Map<String, Integer> getIdsByNames(List<String> majorNames);
}
