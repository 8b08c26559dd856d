/*
 * Applies the create, update, delete and lookup rules for colleges directly over OrgCollegeMapper,
 * with no other service involved. Add and update check the caller's ID and the college name and
 * record the caller as creator or updater. An update also needs the ID and the version. The list
 * query is paged by PageHelper and wrapped in PageInfo. Every method runs in a Spring transaction
 * that rolls back on any Exception, BizException included.
 */
package com.quavonex.teach.online.user.org.biz.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.user.org.biz.OrgCollegeBiz;
import com.quavonex.teach.online.user.org.dao.OrgCollegeMapper;
import com.quavonex.teach.online.user.org.entity.OrgCollege;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 学院的biz实现
 */
@Service
public class OrgCollegeBizImpl implements OrgCollegeBiz {

    @Autowired
    private OrgCollegeMapper orgCollegeMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addCollege(Integer partyId, String systemCode, OrgCollege orgCollege) throws BizException {
        // The caller's ID and a college name are the only required inputs; the caller is recorded
        // as createUser before the insert.
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        ParamChecker.checkStringIsEmpty(orgCollege.getCollegeName(), "学院名称不能为空!");
        orgCollege.setCreateUser(partyId);
        orgCollegeMapper.addCollege(orgCollege);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateCollege(Integer partyId, String systemCode, OrgCollege orgCollege) throws BizException {
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        ParamChecker.checkNumberIsNull(orgCollege.getId(), "学院ID为空!");
        ParamChecker.checkStringIsEmpty(orgCollege.getCollegeName(), "学院名称不能为空!");
        // The version is required because the mapper's update is keyed on both the ID and the
        // version.
        ParamChecker.checkNumberIsNull(orgCollege.getVersion(), "版本不能为空!");
        orgCollege.setUpdateUser(partyId);
        // No matching row (stale version or missing ID) is refused.
        int result = orgCollegeMapper.updCollegeByIdVer(orgCollege);
        if (result < 1) {
            throw new BizException(BizException.DB_UPDATE_RESULT_0);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteCollege(OrgCollege orgCollege) throws BizException {
        ParamChecker.checkNumberIsNull(orgCollege.getId(), "学院ID不能为空!");
        // Only the ID is required, and the mapper's result is not examined.
        orgCollegeMapper.delSetCollege(orgCollege.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public OrgCollege getCollege(Integer id) throws BizException {
        ParamChecker.checkNumberIsNull(id, "学院ID不能为空!");
        // Returns the mapper result without a null check, unlike OrgClassBizImpl.getClass, which
        // refuses a missing row.
        return orgCollegeMapper.getCollege(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Object getColleges(Integer currentPage, Integer numPerPage) throws BizException {
        ParamChecker.checkPageParamIsAbsent(currentPage, numPerPage, "分页参数缺失!");
        // startPage affects only the next query on this thread, so it must stay immediately before
        // getColleges().
        PageHelper.startPage(currentPage, numPerPage);
        List<OrgCollege> list = orgCollegeMapper.getColleges();
        PageInfo<OrgCollege> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

}
