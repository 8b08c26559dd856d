/*
 * Manages links between roles and users: adds or removes one link, replaces a role's whole user
 * set from a comma-separated id string, and reads a role's links either paged or with names filled
 * from teacher records via UserTeacherBiz. Each method checks its ids through ParamChecker before
 * touching RoleUserMapper, and each runs in a transaction rolled back on any exception.
 */
package com.quavonex.teach.online.user.role.biz.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ListUtils;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.common.core.utils.string.StringUtil;
import com.quavonex.teach.online.user.role.biz.RoleUserBiz;
import com.quavonex.teach.online.user.role.dao.RoleUserMapper;
import com.quavonex.teach.online.user.role.entity.RoleUser;
import com.quavonex.teach.online.user.user.biz.UserTeacherBiz;
import com.quavonex.teach.online.user.user.entity.UserTeacherInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RoleUserBizImpl implements RoleUserBiz {
	@Autowired
	private RoleUserMapper roleUserMapper;
	@Autowired
	private UserTeacherBiz userTeacherBiz;
	
	@Transactional(rollbackFor=Exception.class)
	public void addRoleUser(Integer partyId,String systemCode,RoleUser roleUser) throws BizException {
		ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
		ParamChecker.checkNumberIsNull(roleUser.getRoleId(), "角色ID为不能空!");
		ParamChecker.checkNumberIsNull(roleUser.getUserId(), "用户ID为不能空!");
		// The acting user's id overwrites any createUser sent in with the link.
		roleUser.setCreateUser(partyId);
		roleUserMapper.addRoleUser(roleUser);
	}

	@Transactional(rollbackFor=Exception.class)
	public void deleteRoleUser(RoleUser roleUser) throws BizException {
		ParamChecker.checkNumberIsNull(roleUser.getRoleId(), "角色ID为不能空!");
		ParamChecker.checkNumberIsNull(roleUser.getUserId(), "用户ID为不能空!");
		// Deletes by the role and user pair together, so only that one link goes.
		roleUserMapper.delRoleUserByDualId(roleUser);
	}

	@Transactional(rollbackFor=Exception.class)
	public void setRoleUsers(Integer partyId,String systemCode,RoleUser roleUser) throws BizException {
		ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
		ParamChecker.checkNumberIsNull(roleUser.getRoleId(), "角色ID为不能空!");
		ParamChecker.checkStringIsEmpty(roleUser.getUserIdJoins(), "用户ID集合为不能空!");
		List<RoleUser> list=new ArrayList<>();
		// Only non-empty numeric parts become links, so "3,,x,4" yields users 3 and 4; repeated
		// ids are not merged.
		for(String userIdStr : roleUser.getUserIdJoins().split(",")){
			if(!StringUtil.isEmpty(userIdStr) && 
					StringUtil.isNumeric(userIdStr)){
				RoleUser ru=new RoleUser();
				ru.setRoleId(roleUser.getRoleId());
				ru.setUserId(Integer.valueOf(userIdStr));
				ru.setCreateUser(partyId);
				list.add(ru);
			}
		}
		// With no usable id nothing is deleted and the role keeps its users; otherwise the delete
		// and the insert share one transaction, so a failed insert restores the old links.
		if(list.size()>0){
			roleUserMapper.delRoleUserByRoleId(roleUser.getRoleId());
			roleUserMapper.setRoleUsers(list);
		}
	}

	@Transactional(rollbackFor=Exception.class)
	public Object getRoleUsers(Integer roleId,Integer currentPage,Integer numPerPage) throws BizException {
		ParamChecker.checkNumberIsNull(roleId, "角色ID为不能空!");
		ParamChecker.checkPageParamIsAbsent(currentPage,numPerPage, "分页参数缺失!");
		// startPage pages the next query on this thread, so it must stay directly before the
		// mapper call; PageInfo then carries the page rows and totals.
		PageHelper.startPage(currentPage, numPerPage);
		List<RoleUser> list = roleUserMapper.getRoleUsersByRoleId(roleId);
		PageInfo<RoleUser> pageInfo=new PageInfo<>(list);
		return pageInfo;		
	}

	@Override
	@Transactional(rollbackFor=Exception.class)
	public List<RoleUser> getRoleUsers(Integer roleId) throws BizException {
		ParamChecker.checkNumberIsNull(roleId, "roleId为空!");
		List<RoleUser> list = roleUserMapper.getRoleUsersByRoleId(roleId);
		if (!ListUtils.isEmpty(list)) {
			// Duplicate user ids keep the first link, so for links 5,7,5 only the first 5 and the
			// 7 get names; the map holds the same objects as list, so names land in the returned
			// list.
			Map<Integer, RoleUser> collect = list.stream().collect(Collectors.toMap(RoleUser::getUserId, a -> a, (k1, k2) -> k1));
			
			List<UserTeacherInfo> teachers = userTeacherBiz.getTeachers(new ArrayList<>(collect.keySet()));
			// fill each role user's name from the matching teacher
			teachers.forEach(a -> {
				// Teachers with no matching link are skipped, and links with no matching teacher
				// keep their current name.
				RoleUser ru = collect.get(a.getUserId());
				if (ru != null) {
					ru.setUserName(a.getTeacherName());
				}
			});
		}
		
		return list;
	}

	@Override
	@Transactional(rollbackFor=Exception.class)
	public List<Integer> getRoleIdsByUserId(Integer userId) throws BizException {
		ParamChecker.checkNumberIsNull(userId, "userId为空!");
		List<Integer>	roleIds =roleUserMapper.getRoleIdsByUserId(userId);	
		return roleIds;
				
	}

}
