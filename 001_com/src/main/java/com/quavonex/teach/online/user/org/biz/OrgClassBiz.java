package com.quavonex.teach.online.user.org.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.org.entity.OrgClass;

import java.util.List;
import java.util.Map;

/**
 * 班级的biz
 */
public interface OrgClassBiz {

    /**
     * 添加班级
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param orgClass 班级
     */
    void addClass(Integer partyId, String systemCode, OrgClass orgClass) throws BizException;

    /**
     * 编辑班级
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param orgClass 班级
     */
    void updateClass(Integer partyId, String systemCode, OrgClass orgClass) throws BizException;

    /**
     * 删除班级
     * @param orgClass 班级
     */
    void deleteClass(OrgClass orgClass) throws BizException;

    /**
     * 根据班级ID获取班级
     * @param id 班级ID
     * @return 班级
     */
    OrgClass getClass(Integer id) throws BizException;

    /**
     * 获取班级列表
     * @param currentPage 当前页
     * @param numPerPage 每页条数
     * @return 分页对象
     * @throws BizException
     */
    Object getClasss(Integer currentPage, Integer numPerPage) throws BizException;

    /**
     * 根据班级名称列表 获取ID列表
     * @param classNames 班级名称列表
     */
    Map<String, Integer> getIdsByNames(List<String> classNames);

}
