/*
 * Service layer for subjects, each tied to a major by majorId. Writes check their arguments,
 * record the acting user and go to OrgSubjectMapper, with updates matched on id and version. The
 * single read fills in majorName with one OrgMajorBiz lookup. The paged read fills it in for a
 * whole page with one batched id lookup. The id-list and name-to-id methods return mapper rows as
 * they come, or collect them into a map.
 */
package com.quavonex.teach.online.user.org.biz.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.quavonex.teach.online.common.core.entity.BaseEntity;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ListUtils;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.user.org.biz.OrgMajorBiz;
import com.quavonex.teach.online.user.org.biz.OrgSubjectBiz;
import com.quavonex.teach.online.user.org.dao.OrgSubjectMapper;
import com.quavonex.teach.online.user.org.entity.OrgMajor;
import com.quavonex.teach.online.user.org.entity.OrgSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrgSubjectBizImpl implements OrgSubjectBiz{

	@Autowired
	private OrgSubjectMapper orgSubjectMapper;
	/**
	 * Used here only to resolve majorName for subjects that this class reads.
	 */
	@Autowired
	private OrgMajorBiz orgMajorBiz;

	/**
	 * 添加科目信息
	 * @param addUserId 添加人ID
	 * @param systemCode 网络唯一标识码
	 * @param subject 科目实体类
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void addSubject(Integer addUserId, String systemCode, OrgSubject subject) throws BizException {
	    ParamChecker.checkNumberIsNull(addUserId, "用户ID为空!");
	    ParamChecker.checkNumberIsNull(subject.getMajorId(), "专业ID为空!");
	    ParamChecker.checkStringIsEmpty(subject.getSubjectName(), "科目名称不能为空!");
	    // createUser is taken from addUserId, replacing any value the caller set on the subject.
	    subject.setCreateUser(addUserId);
	    orgSubjectMapper.addSubject(subject);
	}

	/**
	 * 修改科目信息
	 * @param updateUserId 修改人ID
	 * @param systemCode 网络唯一标识码
	 * @param subject 科目实体类
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void updateSubject(Integer updateUserId, String systemCode, OrgSubject subject) throws BizException {
		ParamChecker.checkNumberIsNull(updateUserId, "用户ID为空!");
		ParamChecker.checkNumberIsNull(subject.getId(), "科目ID不能为空!");
		ParamChecker.checkNumberIsNull(subject.getMajorId(), "专业ID为空!");
		ParamChecker.checkStringIsEmpty(subject.getSubjectName(), "科目名称不能为空!");
		ParamChecker.checkNumberIsNull(subject.getVersion(), "版本不能为空!");
		subject.setUpdateUser(updateUserId);
		// Zero rows updated means the id is unknown, or the version has changed since the caller
		// read the subject.
		int result = orgSubjectMapper.updSubjectByIdVer(subject);
		if (result < 1) {
			throw new BizException(BizException.DB_UPDATE_RESULT_0);
		}
	}

	/**
	 * 删除科目信息
	 * @param subject 科目实体类
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void deleteSubject(OrgSubject subject) throws BizException {
		ParamChecker.checkNumberIsNull(subject.getId(), "科目ID不能为空!");
		// Only the id is passed on; the other fields of the argument are not used.
		orgSubjectMapper.delSetSubject(subject.getId());
	}

	/**
	 * 获取科目信息
	 * @param id 科目id
	 * @return
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OrgSubject getSubject(Integer id) throws BizException {
		ParamChecker.checkNumberIsNull(id, "科目ID不能为空!");
		// A missing subject, or a missing major, is refused with the not-found error.
		OrgSubject subject = orgSubjectMapper.getSubject(id);
		if (subject == null) {
			throw new BizException(BizException.DB_INSERT_RESULT_0);
		}
		// getMajor joins the transaction already open here, as Spring's default propagation does,
		// and repeats its own id check.
		OrgMajor major = orgMajorBiz.getMajor(subject.getMajorId());
		if (major == null) {
			throw new BizException(BizException.DB_INSERT_RESULT_0);
		}
		subject.setMajorName(major.getMajorName());
		return subject;
	}
	
	/**
	 * 分页查询科目信息
	 * @param currentPage 当前页数
	 * @param numPerPage 每页显示数目
	 * @throws BizException
	 * @return
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public Object getSubjects(Integer currentPage, Integer numPerPage) throws BizException {
		ParamChecker.checkPageParamIsAbsent(currentPage, numPerPage, "分页参数缺失!");
		// This must stay right before getSubjects(), because PageHelper pages only the next query
		// on this thread.
		PageHelper.startPage(currentPage, numPerPage);
		List<OrgSubject> subjects = orgSubjectMapper.getSubjects();
		if (!ListUtils.isEmpty(subjects)) {
			// The page applied only to the getSubjects() query above, so this major lookup is not
			// paged. The ids are copied into an ArrayList because OrgMajorBiz.getMajors takes
			// ArrayList<Integer>, which also selects that overload over the paged one.
			List<OrgMajor> majors = orgMajorBiz.getMajors(new ArrayList<>(subjects.stream().map(OrgSubject::getMajorId).collect(Collectors.toList())));
			// Majors are indexed by id so that each subject's majorName comes from a map lookup
			// instead of a search through the list.
			Map<Integer, OrgMajor> map = majors.stream().collect(Collectors.toMap(BaseEntity::getId, a -> a));
			subjects.stream().forEach(a -> a.setMajorName(map.get(a.getMajorId()).getMajorName()));
		}
		PageInfo<OrgSubject> pageInfo = new PageInfo<>(subjects);
		return pageInfo;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public List<OrgSubject> getSubjects(List<Integer> ids) throws BizException {
		ParamChecker.checkListIsEmpty(ids, "ids参数缺失!");
		List<OrgSubject> subjects = orgSubjectMapper.getSubjectsByIds(ids);
		return subjects;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Map<String, Integer> getSubjectIdsByNames(List<String> names) throws BizException {
		ParamChecker.checkListIsEmpty(names, "names缺失!");
		List<OrgSubject> subjects = orgSubjectMapper.getIdsByNames(names);
		// When two rows share a name, the later row's id wins, so the map holds one id per
		// distinct name.
		Map<String, Integer> collect = subjects.stream().collect(Collectors.toMap(OrgSubject::getSubjectName, BaseEntity::getId, (a,b) -> b));
		return collect;
	}

}
