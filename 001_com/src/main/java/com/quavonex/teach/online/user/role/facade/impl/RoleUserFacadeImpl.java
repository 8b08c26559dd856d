/*
 * REST endpoints under /roleUser that map requests onto RoleUserBiz, each first looking up the
 * session by the token header. addRoleUser and setRoleUsers pass the caller's id and, as the
 * system code, the caller's type; deleteRoleUser and getRoleUsers only look the token up and
 * ignore the result.
 */
package com.quavonex.teach.online.user.role.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.role.biz.RoleUserBiz;
import com.quavonex.teach.online.user.role.entity.RoleUser;
import com.quavonex.teach.online.user.role.facade.RoleUserFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping(value="/roleUser")
@RestController(value="roleUserFacade")
public class RoleUserFacadeImpl implements RoleUserFacade {
	@Autowired
	private RoleUserBiz roleUserBiz;
	
	@Override
	@RequestMapping(value="addRoleUser",method=RequestMethod.POST)
	public ResponseDto<?> addRoleUser(@RequestHeader("token")String token,@RequestBody RoleUser roleUser) throws BizException {			
		// The caller's id becomes the createUser of the new link, since addRoleUser overwrites
		// that field with it.
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		roleUserBiz.addRoleUser(sessionUser.getUserId(), sessionUser.getUserType(), roleUser);
		return new ResponseDto<>();		
	}

	@Override
	@RequestMapping(value="deleteRoleUser",method=RequestMethod.POST)
	public ResponseDto<?> deleteRoleUser(@RequestHeader("token")String token,@RequestBody RoleUser roleUser) throws BizException {			
		// No caller id is needed here: the link is removed by the roleId and userId sent in the
		// body.
		SessionUtil.getToken4Redis(token);
		roleUserBiz.deleteRoleUser(roleUser);
		return new ResponseDto<>();		
	}

	@Override
	@RequestMapping(value="setRoleUsers",method=RequestMethod.POST)
	public ResponseDto<?> setRoleUsers(@RequestHeader("token")String token,@RequestBody RoleUser roleUser) throws BizException {			
		// The body's userIdJoins holds the comma-separated user ids that replace the role's
		// current users; an input with no usable id leaves them unchanged.
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		roleUserBiz.setRoleUsers(sessionUser.getUserId(), sessionUser.getUserType(), roleUser);
		return new ResponseDto<>();		
	}

	@Override
	@RequestMapping(value="getRoleUsers",method=RequestMethod.GET)
	public ResponseDto<?> getRoleUsers(@RequestHeader("token")String token,@RequestParam(value="roleId")Integer roleId,
			@RequestParam(value="currentPage")Integer currentPage,@RequestParam(value="numPerPage")Integer numPerPage) throws BizException {			
		// Calls the paged overload, so the response holds a PageInfo of links without the teacher
		// names that the unpaged overload fills in.
		SessionUtil.getToken4Redis(token);
		Object object = roleUserBiz.getRoleUsers(roleId, currentPage, numPerPage);
		return new ResponseDto<>(object);
	}

}
