/*
 * Manages roles and, through RoleUserBiz and RoleAuthBiz, the user and permission links attached
 * to them. Adding or updating a role writes the role row first, then hands its id with the joined
 * user and component id strings to those beans. They are Spring beans whose methods are
 * @Transactional with default propagation, so their work joins this method's transaction. Any
 * failure there rolls back the role change too. Reads assemble roles with their users and the
 * permission tree, and getRoles pages with PageHelper.
 */
package com.quavonex.teach.online.user.role.biz.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.quavonex.teach.online.common.core.entity.BaseEntity;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.common.core.utils.string.StringUtil;
import com.quavonex.teach.online.user.role.biz.RoleAuthBiz;
import com.quavonex.teach.online.user.role.biz.RoleBiz;
import com.quavonex.teach.online.user.role.biz.RoleUserBiz;
import com.quavonex.teach.online.user.role.dao.RoleMapper;
import com.quavonex.teach.online.user.role.entity.Role;
import com.quavonex.teach.online.user.role.entity.RoleAuth;
import com.quavonex.teach.online.user.role.entity.RoleUser;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 角色
 * @Title RoleBizImpl.java
 */
@Service
public class RoleBizImpl implements RoleBiz {

	@Autowired
	private RoleMapper roleMapper;
	@Autowired
	private RoleUserBiz roleUserBiz;
	@Autowired
	private RoleAuthBiz roleAuthBiz;
	
	/**
	 * <p>Title: addRole</p>
	 * @param role
	 * @throws BizException
	 */
	@Transactional(rollbackFor={Exception.class})
	@Override
	public void addRole(Integer partyId, String systemCode, Role role) throws BizException {
		ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
		
		ParamChecker.checkStringIsEmpty(role.getRoleName(), "角色名称不能为空!");
		
		role.setCreateUser(partyId);

		roleMapper.addRole(role);
		
		// These link calls use role.getId(), so they depend on the insert having left the new
		// row's id on role.
		if(!StringUtil.isEmpty(role.getUserIdJoins())) {	
			//中间表相关处理
			RoleUser roleUser = new RoleUser();
			roleUser.setRoleId(role.getId());
			roleUser.setUserIdJoins(role.getUserIdJoins());
			this.roleUserBiz.setRoleUsers(partyId, systemCode, roleUser);
		}

		if(!StringUtil.isEmpty(role.getCompIdJoins())) {
			//权限相关处理
			RoleAuth roleAuth = new RoleAuth();
			roleAuth.setRoleId(role.getId());
			roleAuth.setCompIdJoins(role.getCompIdJoins());
			this.roleAuthBiz.setRoleAuths(partyId, systemCode, roleAuth);
		}
	}
	
	/**
	 * <p>Title: updateRole</p>
	 * @param role
	 * @throws BizException
	 */
	@Transactional(rollbackFor={Exception.class})
	@Override
	public void updateRole(Integer partyId, String systemCode, Role role) throws BizException {
		ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
		
		ParamChecker.checkStringIsEmpty(role.getRoleName(), "角色名称不能为空!");
		ParamChecker.checkNumberIsNull(role.getVersion(), "版本不能为空!");
		
		role.setUpdateUser(partyId);
		
		// Update is keyed on id and version. A version mismatch or a missing role is refused
		// before the link tables below are rewritten.
		int result = roleMapper.updRoleByIdVer(role);
		if(result < 1) {
			throw new BizException(BizException.DB_UPDATE_RESULT_0);
		}
		
		// A null or empty join string skips the call, so an update without userIdJoins or
		// compIdJoins keeps the role's current users or permissions instead of clearing them.
		if(!StringUtil.isEmpty(role.getUserIdJoins())) {	
			//中间表相关处理
			RoleUser roleUser = new RoleUser();
			roleUser.setRoleId(role.getId());
			roleUser.setUserIdJoins(role.getUserIdJoins());
			this.roleUserBiz.setRoleUsers(partyId, systemCode, roleUser);
		}

		if(!StringUtil.isEmpty(role.getCompIdJoins())) {
			//权限相关处理
			RoleAuth roleAuth = new RoleAuth();
			roleAuth.setRoleId(role.getId());
			roleAuth.setCompIdJoins(role.getCompIdJoins());
			this.roleAuthBiz.setRoleAuths(partyId, systemCode, roleAuth);
		}
	}
	
	/**
	 * <p>Title: deleteRole</p>
	 * @param role
	 * @throws BizException
	 */
	@Transactional(rollbackFor={Exception.class})
	@Override
	public void deleteRole(Role role) throws BizException {
		ParamChecker.checkNumberIsNull(role.getId(), "角色ID不能为空!");
		
		// Only the role id is passed to delRole; this method removes no link rows itself.
		roleMapper.delRole(role.getId());
	}
	
	/**
	 * <p>Title: getRole</p>
	 * @param id
	 * @return
	 * @throws BizException
	 */
	@Transactional(rollbackFor={Exception.class})
	@Override
	public Role getRole(Integer id) throws BizException {
		ParamChecker.checkNumberIsNull(id, "角色ID不能为空!");
		
		Role role = roleMapper.getRole(id);
		
		// A missing id is refused with the not-found error.
		if(role == null) {
			throw new BizException(BizException.DB_INSERT_RESULT_0);
		}
		role.setUsers(this.roleUserBiz.getRoleUsers(id));
		// getRoleAuths returns the whole MANAGE_PC menu tree with the role's components flagged as
		// selected, not only the components the role holds.
		role.setComps(this.roleAuthBiz.getRoleAuths(id));
		
		return role;
	}
	
	@Transactional(rollbackFor={Exception.class})
	@Override
	public Object getRoles(Integer currentPage, Integer numPerPage) throws BizException {
		ParamChecker.checkPageParamIsAbsent(currentPage, numPerPage, "分页参数缺失!");
		
		// PageHelper pages only the next query on this thread, so getRoles must stay the first
		// mapper call after startPage. The per-role user queries below are not paged.
		PageHelper.startPage(currentPage, numPerPage);
        
		List<Role> list = roleMapper.getRoles();
		
		//含中间表
		for(Role role : list) {
			// One user query runs for each role on the page, so a page of 10 roles costs 10 extra
			// queries.
			List<RoleUser> roleUsers = this.roleUserBiz.getRoleUsers(role.getId());
			role.setUsers(roleUsers);
			role.setUserNames(roleUsers.stream().map(RoleUser::getUserName).collect(Collectors.toList()));
			// Users named a and b give the userNameJoins string "a;b".
			role.setUserNameJoins(StringUtils.join(roleUsers.stream().map(RoleUser::getUserName).collect(Collectors.toList()), ";"));
		}
	      
		// Built from the list the paged query returned, so the PageInfo carries the page totals as
		// well as the rows.
		PageInfo<Role> pageInfo = new PageInfo<>(list);
		
		return pageInfo;
	}
	
	/**
	 * <p>Title: copyRole</p>
	 * @param role
	 * @throws BizException
	 */
	@Transactional(rollbackFor={Exception.class})
	@Override
	public void copyRole(Integer partyId, String systemCode, Role role)  throws BizException {
		ParamChecker.checkNumberIsNull(role.getId(), "角色ID不能为空!");
		// The copy is made entirely by copyRoleById from the id on role, and is recorded as
		// created by partyId.
		role.setCreateUser(partyId);
		
		roleMapper.copyRoleById(role);
	}

	/**
	 * <p>Title: getIdsByNames</p>   
	 * @param roleNames
	 * @return
	 * @throws BizException   
	 */
	@Transactional(rollbackFor={Exception.class})
	@Override
	public Map<String, Integer> getIdsByNames(List<String> roleNames) throws BizException {
		// A null or empty name list is refused before any query runs.
		ParamChecker.checkListIsEmpty(roleNames, "roleNames参数缺失!");

		List<Role> list = roleMapper.getIdsByNames(roleNames);

		// If two rows share a name, the later row's id wins; names with no matching row are simply
		// absent from the map.
		Map<String, Integer> map = list.stream().collect(Collectors.toMap(Role::getRoleName, BaseEntity::getId, (a, b) -> b));

		return map;
	}
}
