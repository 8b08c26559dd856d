package com.quavonex.teach.online.user.org.biz.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.quavonex.teach.online.common.core.entity.BaseEntity;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ListUtils;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.user.org.biz.OrgKwptBiz;
import com.quavonex.teach.online.user.org.biz.OrgSubjectBiz;
import com.quavonex.teach.online.user.org.dao.OrgKwptMapper;
import com.quavonex.teach.online.user.org.entity.OrgKwpt;
import com.quavonex.teach.online.user.org.entity.OrgSubject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrgKwptBizImpl implements OrgKwptBiz{

	@Autowired
	private OrgKwptMapper orgKwptMapper;
	@Autowired
	private OrgSubjectBiz orgSubjectBiz;
	
	/**
	 * 添加知识点
	 * @param addUserId 操作人ID
	 * @param systemCode 网络唯一标识码
	 * @param kwpt 知识点实体类
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void addKwpt(Integer addUserId, String systemCode, OrgKwpt kwpt) throws BizException {
	    // addUserId, the subject ID and the name must be present before any write; each
	    // ParamChecker call stops the add on the first missing value.
	    ParamChecker.checkNumberIsNull(addUserId, "用户ID为空!");
	    ParamChecker.checkNumberIsNull(kwpt.getSubjectId(), "科目ID为空!");
	    ParamChecker.checkStringIsEmpty(kwpt.getKwptName(), "知识点名称不能为空!");
	    // A null parent is stored as 0, so kwptParent is never null in the row.
	    kwpt.setKwptParent(kwpt.getKwptParent()==null?0:kwpt.getKwptParent());
	    kwpt.setCreateUser(addUserId);
	    // The caller's kwpt object is changed in place: its parent and createUser are set before
	    // the insert.
	    orgKwptMapper.addKwpt(kwpt);
	}

	/**
	 * 修改知识点
	 * @param updateUserId 操作人ID
	 * @param systemCode 网络唯一标识码
	 * @param kwpt 知识点实体类
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void updateKwpt(Integer updateUserId, String systemCode, OrgKwpt kwpt) throws BizException {
		// The version is required because the update is matched by ID and version together.
		ParamChecker.checkNumberIsNull(updateUserId, "用户ID为空!");
	    ParamChecker.checkNumberIsNull(kwpt.getId(), "知识点ID为空!");
	    ParamChecker.checkNumberIsNull(kwpt.getSubjectId(), "科目ID为空!");
	    ParamChecker.checkStringIsEmpty(kwpt.getKwptName(), "知识点名称不能为空!");
	    ParamChecker.checkNumberIsNull(kwpt.getVersion(), "版本不能为空!");
	    kwpt.setUpdateUser(updateUserId);
	    // Only this kwpt's fields are sent; updateUser is set from the caller, not taken from the
	    // incoming object. No matching row (stale version or missing ID) is refused.
	    int result = orgKwptMapper.updKwptByIdVer(kwpt);
	    if (result < 1) {
	        throw new BizException(BizException.DB_UPDATE_RESULT_0);
	    }
	}

	/**
	 * 删除知识点
	 * @param kwpt 知识点实体类
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void deleteKwpt(OrgKwpt kwpt) throws BizException {
		ParamChecker.checkNumberIsNull(kwpt.getId(), "知识点ID不能为空!");
	    // Only the ID is used; every other field of the passed kwpt is ignored.
	    orgKwptMapper.delSetKwpt(kwpt.getId());
	}

	/**
	 * 获取知识点
	 * @param id 知识点ID
	 * @return
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public OrgKwpt getKwpt(Integer id) throws BizException {
		ParamChecker.checkNumberIsNull(id, "知识点ID不能为空!");
	    // The subject lookup below reads getSubjectId(), so a missing row is refused with the
	    // not-found error.
	    OrgKwpt kwpt = orgKwptMapper.getKwpt(id);
	    if (kwpt == null) {
	        throw new BizException(BizException.DB_INSERT_RESULT_0);
	    }
	    // A second lookup fills subjectName, which the kwpt row does not carry.
	    OrgSubject subject = orgSubjectBiz.getSubject(kwpt.getSubjectId());
	    kwpt.setSubjectName(subject.getSubjectName());
	    return kwpt;
	}

	/**
	 * 分页查询知识点
	 * @param currentPage 当前页数
	 * @param numPerPage 每页显示数目
	 * @return
	 * @throws BizException
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public Object getKwpts(Integer currentPage, Integer numPerPage) throws BizException {
		ParamChecker.checkPageParamIsAbsent(currentPage, numPerPage, "分页参数缺失!");
		// PageHelper limits only the next query on this thread. It must stay directly before
		// getKwpts(), or the page limit lands on another query such as the subject lookup.
		PageHelper.startPage(currentPage, numPerPage);
		List<OrgKwpt> kwpts = orgKwptMapper.getKwpts();
		// The subject lookup runs only when the page has rows, since getSubjects rejects an empty
		// ID list.
		if (!ListUtils.isEmpty(kwpts)) {
			// Subject IDs come only from the current page. Repeated IDs are passed as they are,
			// e.g. kwpts with subjects [3, 3, 5] send [3, 3, 5].
			List<OrgSubject> subjects = orgSubjectBiz.getSubjects(kwpts.stream().map(OrgKwpt::getSubjectId).collect(Collectors.toList()));
			// Subject IDs must be unique here, because toMap without a merge function throws on a
			// duplicate key.
			Map<Integer, OrgSubject> collect = subjects.stream().collect(Collectors.toMap(BaseEntity::getId, a -> a));
			// Every kwpt's subject must be in the map; a missing one makes get() return null
			// before getSubjectName().
			kwpts.stream().forEach(a -> a.setSubjectName(collect.get(a.getSubjectId()).getSubjectName()));
		}
		// PageInfo is built from the list the mapper returned, so the page totals recorded by
		// PageHelper are kept.
		PageInfo<OrgKwpt> pageInfo = new PageInfo<>(kwpts);
		return pageInfo;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Map<String, Integer> getKwptIdsByNames(List<String> names) throws BizException {
		ParamChecker.checkListIsEmpty(names, "names缺失!");
		List<OrgKwpt> kwpts = orgKwptMapper.getIdsByNames(names);
		// When several rows share a name, the last one wins, e.g. ("A",1) then ("A",4) maps "A" to
		// 4.
		Map<String, Integer> collect = kwpts.stream().collect(Collectors.toMap(OrgKwpt::getKwptName, BaseEntity::getId, (a,b) -> b));
		return collect;
	}

}
