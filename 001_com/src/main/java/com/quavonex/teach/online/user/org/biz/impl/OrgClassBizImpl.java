/*
 * Applies the create, update, delete and lookup rules for classes over OrgClassMapper, and fills
 * in each returned class's grade name through OrgGradeBiz. Add and update check the caller's ID
 * and the required fields, record the caller as creator or updater, and then call the mapper. An
 * update needs the version and is refused when no row changes. The paged list starts PageHelper
 * just before the class query, so only that query is paged, and then joins grades in one batch
 * lookup. Every method runs in a Spring transaction that rolls back on any Exception.
 */
package com.quavonex.teach.online.user.org.biz.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.quavonex.teach.online.common.core.entity.BaseEntity;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ListUtils;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.user.org.biz.OrgClassBiz;
import com.quavonex.teach.online.user.org.biz.OrgGradeBiz;
import com.quavonex.teach.online.user.org.dao.OrgClassMapper;
import com.quavonex.teach.online.user.org.entity.OrgClass;
import com.quavonex.teach.online.user.org.entity.OrgGrade;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 班级的biz
 */
@Service
public class OrgClassBizImpl implements OrgClassBiz {

    @Autowired
    private OrgClassMapper orgClassMapper;
    /**
     * Used only to resolve grade names for the classes read here, in getClass and getClasss.
     */
    @Autowired
    private OrgGradeBiz orgGradeBiz;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addClass(Integer partyId, String systemCode, OrgClass orgClass) throws BizException {
        // Only a grade ID is required here; whether that grade exists is not looked up before the
        // insert.
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        ParamChecker.checkNumberIsNull(orgClass.getGradeId(), "年级ID为空!");
        ParamChecker.checkStringIsEmpty(orgClass.getClassName(), "班级名称不能为空!");
        orgClass.setCreateUser(partyId);
        orgClassMapper.addClass(orgClass);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateClass(Integer partyId, String systemCode, OrgClass orgClass) throws BizException {
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        ParamChecker.checkNumberIsNull(orgClass.getId(), "班级ID为空!");
        ParamChecker.checkNumberIsNull(orgClass.getGradeId(), "年级ID为空!");
        ParamChecker.checkStringIsEmpty(orgClass.getClassName(), "班级名称不能为空!");
        ParamChecker.checkNumberIsNull(orgClass.getVersion(), "版本不能为空!");
        orgClass.setUpdateUser(partyId);
        // The mapper is given both the ID and the version, which is why the version is required
        // above. A result below 1 means no row matched and becomes DB_UPDATE_RESULT_0, and the
        // transaction then rolls back.
        int result = orgClassMapper.updClassByIdVer(orgClass);
        if(result < 1) {
            throw new BizException(BizException.DB_UPDATE_RESULT_0);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteClass(OrgClass orgClass) throws BizException {
        ParamChecker.checkNumberIsNull(orgClass.getId(), "班级ID不能为空!");
        // Only the ID is read from the argument, and the mapper's result is not examined.
        orgClassMapper.delSetClass(orgClass.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public OrgClass getClass(Integer id) throws BizException {
        ParamChecker.checkNumberIsNull(id, "班级ID不能为空!");
        OrgClass orgClass = orgClassMapper.getClass(id);
        // A missing class and a missing grade end in a BizException with the same code.
        if (orgClass == null) {
            throw new BizException(BizException.DB_INSERT_RESULT_0);
        }
        // The class row stores only the grade ID, so the grade name is looked up and copied onto
        // the class; a missing grade is refused like a missing class.
        OrgGrade grade = orgGradeBiz.getGrade(orgClass.getGradeId());
        if (grade == null) {
            throw new BizException(BizException.DB_INSERT_RESULT_0);
        }
        orgClass.setGradeName(grade.getGradeName());
        return orgClass;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Object getClasss(Integer currentPage, Integer numPerPage) throws BizException {
        ParamChecker.checkPageParamIsAbsent(currentPage, numPerPage, "分页参数缺失!");
        // startPage applies only to the next query on this thread, so it must stay directly before
        // getClasss(); the grade lookup below is then not paged.
        PageHelper.startPage(currentPage, numPerPage);
        List<OrgClass> list = orgClassMapper.getClasss();
        if(!ListUtils.isEmpty(list)) {
            // One batch lookup covers every grade ID on the page, keyed by ID so that no class
            // needs its own query. For example, classes with grade IDs 2, 2 and 5 send [2, 2, 5],
            // and each class then reads its name from the entry for its own grade ID.
            List<OrgGrade> grades = orgGradeBiz.getGrades(list.stream().map(OrgClass::getGradeId).collect(Collectors.toList()));
            Map<Integer, OrgGrade> collect = grades.stream().collect(Collectors.toMap(OrgGrade::getId, item -> item));
            list.stream().forEach(item -> item.setGradeName(collect.get(item.getGradeId()).getGradeName()));
        }
        // PageInfo wraps the list that PageHelper returned, so the totals come from the class
        // query; the grade names were set on those same objects.
        PageInfo<OrgClass> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    /**
     * 根据班级名称列表 获取ID列表
     * @param classNames 班级名称列表
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Map<String, Integer> getIdsByNames(List<String> classNames) {
        ParamChecker.checkListIsEmpty(classNames, "classNames参数缺失!");
        List<OrgClass> list = orgClassMapper.getIdsByNames(classNames);
        // When two classes share a name, the later row wins. For example, rows ("A", 3) and ("A",
        // 7) give {"A": 7}.
        Map<String, Integer> map = list.stream().collect(Collectors.toMap(OrgClass::getClassName, BaseEntity::getId, (first, second) -> second));
        return map;
    }
}
