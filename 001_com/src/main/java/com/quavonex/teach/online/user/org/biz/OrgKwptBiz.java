package com.quavonex.teach.online.user.org.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.org.entity.OrgKwpt;

import java.util.List;
import java.util.Map;

/**
 * 知识点的biz
 */
public interface OrgKwptBiz {
    /**
     * 添加知识点
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param orgKwpt 知识点
     */
    void addKwpt(Integer partyId, String systemCode, OrgKwpt orgKwpt) throws BizException;

    /**
     * 编辑知识点
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param orgKwpt 知识点
     */
    void updateKwpt(Integer partyId, String systemCode, OrgKwpt orgKwpt) throws BizException;

    /**
     * 删除知识点
     * @param orgKwpt 知识点
     */
    void deleteKwpt(OrgKwpt orgKwpt) throws BizException;

    /**
     * 根据知识点ID获取知识点
     * @param id 知识点ID
     * @return 知识点
     */
    OrgKwpt getKwpt(Integer id) throws BizException;

    /**
     * 获取知识点列表
     * @param currentPage 当前页
     * @param numPerPage 每页条数
     * @return 分页对象
     * @throws BizException
     */
    Object getKwpts(Integer currentPage, Integer numPerPage) throws BizException;

    /**
     * 根据知识点列表 获取ID列表
     * @param kwptNames 知识点列表
     */
    Map<String, Integer> getKwptIdsByNames(List<String> kwptNames) throws BizException;
}
