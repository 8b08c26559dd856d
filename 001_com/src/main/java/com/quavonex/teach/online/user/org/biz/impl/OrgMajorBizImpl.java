/*
 * Service layer for majors: each method checks its arguments with ParamChecker, records the acting
 * user where a write needs one, and hands the SQL to OrgMajorMapper. Updates are matched on id and
 * version, and an update that changes no row becomes BizException.DB_UPDATE_RESULT_0. Reads
 * include a PageHelper-paged listing, a lookup by a list of ids (used by the subject service) and
 * a name-to-id map.
 */
package com.quavonex.teach.online.user.org.biz.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.quavonex.teach.online.common.core.entity.BaseEntity;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.user.org.biz.OrgMajorBiz;
import com.quavonex.teach.online.user.org.dao.OrgMajorMapper;
import com.quavonex.teach.online.user.org.entity.OrgMajor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrgMajorBizImpl implements OrgMajorBiz {

	@Autowired
	private OrgMajorMapper majorMapper;
	
	/**
	 * rollbackFor = Exception.class makes checked exceptions roll back too, not only unchecked
	 * ones as in Spring's default; every method here carries it.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void addMajor(Integer addUserId, String systemCode, OrgMajor major) throws BizException {
	    ParamChecker.checkNumberIsNull(addUserId, "用户ID为空!");
	    ParamChecker.checkNumberIsNull(major.getCollegeId(), "学院ID为空!");
	    ParamChecker.checkStringIsEmpty(major.getMajorName(), "专业名称不能为空!");
	    // The creator comes from addUserId and overwrites any createUser already on the incoming
	    // major.
	    major.setCreateUser(addUserId);
	    majorMapper.addMajor(major);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void updateMajor(Integer updateUserId, String systemCode, OrgMajor major) throws BizException {
		ParamChecker.checkNumberIsNull(updateUserId, "用户ID为空!");
		ParamChecker.checkNumberIsNull(major.getId(), "专业ID不能为空!");
	    ParamChecker.checkNumberIsNull(major.getCollegeId(), "学院ID为空!");
	    ParamChecker.checkStringIsEmpty(major.getMajorName(), "专业名称不能为空!");
	    ParamChecker.checkNumberIsNull(major.getVersion(), "版本不能为空!");
	    major.setUpdateUser(updateUserId);
	    // The row must match both id and version, so a stale version or an unknown id updates 0
	    // rows and is refused below.
	    int result = majorMapper.updMajorByIdVer(major);
	    if (result < 1) {
	        throw new BizException(BizException.DB_UPDATE_RESULT_0);
	    }
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void deleteMajor(OrgMajor major) throws BizException {
		ParamChecker.checkNumberIsNull(major.getId(), "专业ID不能为空!");
	    majorMapper.delSetMajor(major.getId());
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public OrgMajor getMajor(Integer id) throws BizException {
		ParamChecker.checkNumberIsNull(id, "专业ID不能为空!");
	    OrgMajor major = majorMapper.getMajor(id);
	    return major;
	}
	
	@Override
	@Transactional(rollbackFor = Exception.class)
	public Object getMajors(Integer currentPage, Integer numPerPage) throws BizException {
		ParamChecker.checkPageParamIsAbsent(currentPage, numPerPage, "分页参数缺失!");
		// PageHelper pages only the next query run on this thread, so startPage must directly
		// precede getMajors(); for example, (2, 10) returns rows 11–20, and PageInfo carries the
		// total count.
		PageHelper.startPage(currentPage, numPerPage);
		List<OrgMajor> majors = majorMapper.getMajors();
		PageInfo<OrgMajor> pageInfo = new PageInfo<>(majors);
		return pageInfo;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public List<OrgMajor> getMajors(ArrayList<Integer> ids) throws BizException {
		ParamChecker.checkListIsEmpty(ids, "ids参数缺失!");
		List<OrgMajor> majors = majorMapper.getMajorsByIds(ids);
		return majors;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Map<String, Integer> getIdsByNames(List<String> majorNames) {
		ParamChecker.checkListIsEmpty(majorNames, "majorNames参数缺失!");
		List<OrgMajor> majors = majorMapper.getIdsByNames(majorNames);
		// When names repeat, the later row's id wins: rows (Math, 3) then (Math, 7) give {Math=7}.
		// Without this merge function, toMap would throw IllegalStateException on the duplicate
		// key.
		Map<String, Integer> collect = majors.stream().collect(Collectors.toMap(OrgMajor::getMajorName, BaseEntity::getId, (a,b) -> b));
		return collect;
	}

}
