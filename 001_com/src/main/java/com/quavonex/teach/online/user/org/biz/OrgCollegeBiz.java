package com.quavonex.teach.online.user.org.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.org.entity.OrgCollege;

/**
 * 院系的biz
 */
public interface OrgCollegeBiz {
    /**
     * 添加学院
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param orgCollege 学院
     */
    void addCollege(Integer partyId, String systemCode, OrgCollege orgCollege) throws BizException;

    /**
     * 编辑学院
     * @param partyId 当前用户的ID
     * @param systemCode 系统编码
     * @param orgCollege 学院
     */
    void updateCollege(Integer partyId, String systemCode, OrgCollege orgCollege) throws BizException;

    /**
     * 删除学院
     * @param orgCollege 学院
     */
    void deleteCollege(OrgCollege orgCollege) throws BizException;

    /**
     * 根据学院ID获取学院
     * @param id 学院ID
     * @return 学院
     */
    OrgCollege getCollege(Integer id) throws BizException;

    /**
     * 获取学院列表
     * @param currentPage 当前页
     * @param numPerPage 每页条数
     * @return 分页对象
     * @throws BizException
     */
    Object getColleges(Integer currentPage, Integer numPerPage) throws BizException;

}
