/*
 * Maintains role-to-component permission rows and renders them for the MANAGE_PC screen.
 * setRoleAuths replaces a role's rows in one transaction, deleting the old set before inserting
 * the newly parsed one. getRoleAuths loads every MENU and FUNC component of MANAGE_PC through
 * AuthCompBiz and flags those the role holds. It then links them into a tree by parent id and
 * returns only the top-level menus.
 */
package com.quavonex.teach.online.user.role.biz.impl;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.common.core.utils.string.StringUtil;
import com.quavonex.teach.online.user.role.biz.AuthCompBiz;
import com.quavonex.teach.online.user.role.biz.RoleAuthBiz;
import com.quavonex.teach.online.user.role.dao.RoleAuthMapper;
import com.quavonex.teach.online.user.role.entity.AuthComp;
import com.quavonex.teach.online.user.role.entity.RoleAuth;
import com.quavonex.teach.online.user.role.enums.CompEvnTypeEnum;
import com.quavonex.teach.online.user.role.enums.CompTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 角色权限
 * @Title RoleAuthBizImpl.java
 */
@Service
public class RoleAuthBizImpl implements RoleAuthBiz {

	@Autowired
	private RoleAuthMapper roleAuthMapper;

	@Autowired
	private AuthCompBiz authCompBiz;

	/**
	 * <p>Title: setRoleAuths</p>
	 * @param roleAuth
	 * @throws BizException
	 */
	@Transactional(rollbackFor={Exception.class})
	@Override
	public void setRoleAuths(Integer partyId, String systemCode, RoleAuth roleAuth) throws BizException {
		ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
		
		ParamChecker.checkNumberIsNull(roleAuth.getRoleId(), "角色ID为不能空!");
		ParamChecker.checkObjectIsNull(roleAuth.getCompIdJoins(), "权限组件ID集合不存在!");
		
		List<RoleAuth> list = new ArrayList<>();
		// Empty and non-numeric tokens are skipped, so "3,,a,5" yields rows for components 3 and 5
		// only; duplicate ids are kept as given.
		for(String compIdStr : roleAuth.getCompIdJoins().split(",")) {
			if(!StringUtil.isEmpty(compIdStr) && StringUtil.isNumeric(compIdStr)) {
				RoleAuth ra = new RoleAuth();
				ra.setRoleId(roleAuth.getRoleId());
				ra.setCompId(Integer.valueOf(compIdStr));
				ra.setCreateUser(partyId);
				list.add(ra);
			}
		}
		
		//删除原有角色下权限
		roleAuthMapper.delRoleAuthByRoleId(roleAuth.getRoleId());
		
		// If no token survives, the role ends up with no permissions, because the delete above has
		// already run. A failure in either call rolls both back.
		if(list.size() > 0) {
			roleAuthMapper.setRoleAuths(list);
		}
	}

	/**
	 * 查询角色下的权限
	 * <p>Title: getRoleAuths</p>
	 * @param roleId
	 * @return
	 * @throws BizException
	 */
	@Transactional(rollbackFor={Exception.class})
	@Override
	public List<AuthComp> getRoleAuths(Integer roleId) throws BizException {
		ParamChecker.checkNumberIsNull(roleId, "角色ID为不能空!");
		
		List<Integer> compIds = roleAuthMapper.getRoleAuthsByRoleId(roleId);
		
		List<AuthComp> comps = authCompBiz.getCompsByTypes4Evn(CompEvnTypeEnum.MANAGE_PC.getEvnTypeCode(), 
				Arrays.asList(CompTypeEnum.MENU.getTypeNo(), CompTypeEnum.FUNC.getTypeNo()));
		// Collectors.toMap throws IllegalStateException if two fetched components share an id.
		Map<Integer, AuthComp> map = comps.stream().collect(Collectors.toMap(a -> a.getId(), a -> a));
		List<AuthComp> menuComps = new ArrayList<>();
		List<AuthComp> subComps;
		AuthComp ac;
		for(AuthComp comp : comps) {
			comp.setIsSelected(compIds.contains(comp.getId()));//是否选中角色下组件
			// Each child is added to its parent object itself, so one pass builds the tree in any
			// order. A child whose parent is outside the fetched MENU/FUNC set is attached nowhere
			// and so is absent from the result.
			if(!comp.getCompParent().equals(0)) {
				ac = map.get(comp.getCompParent());
				if(ac != null) {
					subComps = ac.getSubComps();
					if(subComps == null) {
						subComps = new ArrayList<>();
						ac.setSubComps(subComps);
					}
					subComps.add(comp);
				}
			}
			
			// Example: A (id 1, parent 0, MENU), B (id 2, parent 1, FUNC) and C (id 3, parent 9)
			// give [A], with A's subComps holding [B]; C is dropped.
			if(comp.getCompTypeNo().equals(CompTypeEnum.MENU.getTypeNo()) && comp.getCompParent().equals(0)) {
				menuComps.add(comp);
			}
		}
		return menuComps;
	}

	/**
	 * <p>Title: getCompIdsByRoleIds</p>
	 * @param roleIds
	 * @return
	 */
	@Transactional(rollbackFor={Exception.class})
	@Override
	public List<Integer> getCompIdsByRoleIds(List<Integer> roleIds) {
		ParamChecker.checkListIsEmpty(roleIds, "roleIds不能空!");

		List<Integer> compIds = roleAuthMapper.getCompIdsByRoleIds(roleIds);

		return compIds;
	}

}
