/*
 * Validates and stores permission components and reads them back through AuthCompMapper. A new
 * component records its ancestry: a child copies its parent's chainWhole into chainParents, while
 * a root gets "0". After the insert, the mapper is asked to refresh the new row's chainWhole. A
 * child's chain therefore depends on its parent's chain having been set first. The read methods
 * only check their arguments and pass them to the mapper.
 */
package com.quavonex.teach.online.user.role.biz.impl;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.user.role.biz.AuthCompBiz;
import com.quavonex.teach.online.user.role.dao.AuthCompMapper;
import com.quavonex.teach.online.user.role.entity.AuthComp;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 功能
 * @Title AuthCompBizImpl.java
 */
@Service
public class AuthCompBizImpl implements AuthCompBiz {

	@Autowired
	private AuthCompMapper authCompMapper;

	/**
	 * <p>Title: addComp</p>
	 * @param authComp
	 * @throws BizException
	 */
	@Transactional(rollbackFor={Exception.class})
	@Override
	public void addComp(Integer partyId, String systemCode, AuthComp authComp) throws BizException {
		ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");

		ParamChecker.checkStringIsEmpty(authComp.getCompType(), "组件类型不能为空!");
		ParamChecker.checkNumberIsNull(authComp.getCompTypeNo(), "组件类型NO不能为空!");
		ParamChecker.checkNumberIsNull(authComp.getCompLevel(), "组件级别不能为空!");
		ParamChecker.checkStringIsEmpty(authComp.getCompName(), "组件名称不能为空!");
		ParamChecker.checkNumberIsNull(authComp.getCompParent(), "组件父级不能为空!");
		
		// A parent id above zero must resolve to an existing row; if it does not, the not-found
		// error is raised.
		if(authComp.getCompParent() > 0) {
			// The parent is read before the insert so that its chainWhole can be copied into the
			// new row.
			AuthComp parent = authCompMapper.getComp(authComp.getCompParent());
			if(parent != null) {
				authComp.setChainParents(parent.getChainWhole());
				authComp.setCreateUser(partyId);
				authCompMapper.addComp(authComp);
				// Runs only after addComp because it takes the id from authComp once the row has
				// been inserted.
				authCompMapper.refreshCompChainWhole(authComp.getId());
			} else {
				throw new BizException(BizException.DB_INSERT_RESULT_0);
			}
		} else {
			// Zero and negative parent ids both land here, so either one makes a root component
			// whose chainParents is "0".
			authComp.setChainParents("0");
			authComp.setCreateUser(partyId);
			authCompMapper.addComp(authComp);
			authCompMapper.refreshCompChainWhole(authComp.getId());
		}
	}

	/**
	 * <p>Title: getComp</p>
	 * @param id
	 * @return
	 * @throws BizException
	 */
	@Transactional(rollbackFor={Exception.class})
	@Override
	public AuthComp getComp(Integer id) throws BizException {
		ParamChecker.checkNumberIsNull(id, "角色ID不能为空!");
		
		return authCompMapper.getComp(id);
	}

	/**
	 * <p>Title: getCompsByIds</p>
	 * @param compIds
	 * @return
	 * @throws BizException
	 */
	@Transactional(rollbackFor={Exception.class})
	@Override
	public List<AuthComp> getCompsByIds(List<Integer> compIds) throws BizException {
		// A null or empty id list is refused before any query runs.
		ParamChecker.checkListIsEmpty(compIds, "组件ID-List不能为空!");
		
		return authCompMapper.getCompsByIds(compIds);
	}

	/**
	 * <p>Title: getCompsByTypes4Evn</p>   
	 * @param evnType
	 * @param typeNos
	 * @return
	 * @throws BizException   
	 */
	@Transactional(rollbackFor={Exception.class})
	@Override
	public List<AuthComp> getCompsByTypes4Evn(String evnType, List<Integer> typeNos) throws BizException {
		// Both an environment type and at least one type number are required.
		ParamChecker.checkStringIsEmpty(evnType, "evnType不能为空!");
		ParamChecker.checkListIsEmpty(typeNos, "typeNos不能为空!");
		
		return authCompMapper.getCompsByTypes4Evn(evnType, typeNos);
	}


}
