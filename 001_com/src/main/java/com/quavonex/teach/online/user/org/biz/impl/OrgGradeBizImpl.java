/*
 * Applies the create, update, delete and lookup rules for grades over OrgGradeMapper. It also
 * serves OrgClassBizImpl, which reads grade names through getGrade and through the ID-list
 * overload of getGrades. Add and update check the caller's ID and the grade name and record the
 * caller as creator or updater. An update also needs the ID and the version. Every method runs in
 * a Spring transaction that rolls back on any Exception.
 */
package com.quavonex.teach.online.user.org.biz.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.user.org.biz.OrgGradeBiz;
import com.quavonex.teach.online.user.org.dao.OrgGradeMapper;
import com.quavonex.teach.online.user.org.entity.OrgGrade;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 年级的biz实现
 */
@Service
public class OrgGradeBizImpl implements OrgGradeBiz {

    @Autowired
    private OrgGradeMapper orgGradeMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addGrade(Integer partyId, String systemCode, OrgGrade orgGrade) throws BizException {
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        // Only a grade name is required besides the caller's ID; the caller is recorded as
        // createUser.
        ParamChecker.checkStringIsEmpty(orgGrade.getGradeName(), "年级名称不能为空!");
        orgGrade.setCreateUser(partyId);
        orgGradeMapper.addGrade(orgGrade);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateGrade(Integer partyId, String systemCode, OrgGrade orgGrade) throws BizException {
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        ParamChecker.checkNumberIsNull(orgGrade.getId(), "年级ID为空!");
        ParamChecker.checkStringIsEmpty(orgGrade.getGradeName(), "年级名称不能为空!");
        // The version is required because the mapper's update is keyed on both the ID and the
        // version.
        ParamChecker.checkNumberIsNull(orgGrade.getVersion(), "版本不能为空!");
        orgGrade.setUpdateUser(partyId);
        // No matching row (stale version or missing ID) is refused.
        int result = orgGradeMapper.updGradeByIdVer(orgGrade);
        if (result < 1) {
            throw new BizException(BizException.DB_UPDATE_RESULT_0);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteGrade(OrgGrade orgGrade) throws BizException {
        ParamChecker.checkNumberIsNull(orgGrade.getId(), "年级ID不能为空!");
        // Only the ID is required, and the mapper's result is not examined.
        orgGradeMapper.delSetGrade(orgGrade.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public OrgGrade getGrade(Integer id) throws BizException {
        ParamChecker.checkNumberIsNull(id, "年级ID不能为空!");
        // No null check is made here; OrgClassBizImpl.getClass checks the result itself and
        // refuses a null.
        return orgGradeMapper.getGrade(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Object getGrades(Integer currentPage, Integer numPerPage) throws BizException {
        ParamChecker.checkPageParamIsAbsent(currentPage, numPerPage, "分页参数缺失!");
        // startPage affects only the next query on this thread, so it must stay directly before
        // getGrades().
        PageHelper.startPage(currentPage, numPerPage);
        List<OrgGrade> list = orgGradeMapper.getGrades();
        PageInfo<OrgGrade> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    /**
     * 根据年级ID获取年级列表
     * @param ids 年级ID列表
     * @return 年级列表
     * @throws BizException
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<OrgGrade> getGrades(List<Integer> ids) throws BizException {
        // This is the overload OrgClassBizImpl.getClasss calls with the grade IDs of one page,
        // duplicates included. For example, [2, 2, 5] is passed to the mapper as given, and no
        // paging is started here.
        ParamChecker.checkListIsEmpty(ids, "ids参数缺失!");
        List<OrgGrade> list = orgGradeMapper.getGradesByIds(ids);
        return list;
    }
}
