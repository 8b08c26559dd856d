/*
 * REST endpoints under /role for role management, each looking up the session from the token
 * header before delegating to RoleBiz. Writes that record who acted (addRole, updateRole,
 * copyRole) pass the session user's id and type; deleteRole and the two reads only look the token
 * up and ignore the result. Write endpoints answer with an empty ResponseDto, reads wrap the biz
 * result.
 */
package com.quavonex.teach.online.user.role.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.role.biz.RoleBiz;
import com.quavonex.teach.online.user.role.entity.Role;
import com.quavonex.teach.online.user.role.facade.RoleFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping(value="/role")
@RestController(value="roleFacade")
public class RoleFacadeImpl implements RoleFacade {
	@Autowired
	private RoleBiz roleBiz;

	@Override
	@RequestMapping(value="addRole",method=RequestMethod.POST)
	public ResponseDto<?> addRole(@RequestHeader("token")String token,@RequestBody Role role) throws BizException {			
		// addRole and updateRole both take the full Role from the JSON body; the biz layer
		// receives the caller's id and type alongside it.
		SessionUser sessionUser=SessionUtil.getUserToken4Redis(token);
		roleBiz.addRole(sessionUser.getUserId(), sessionUser.getUserType(), role);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value="updateRole",method=RequestMethod.POST)
	public ResponseDto<?> updateRole(@RequestHeader("token")String token,@RequestBody Role role) throws BizException {			
		SessionUser sessionUser=SessionUtil.getUserToken4Redis(token);
		roleBiz.updateRole(sessionUser.getUserId(), sessionUser.getUserType(), role);
		return new ResponseDto<>();		
	}

	@Override
	@RequestMapping(value="deleteRole",method=RequestMethod.POST)
	public ResponseDto<?> deleteRole(@RequestHeader("token")String token,@RequestBody Role role) throws BizException {			
		// Delete is a POST with the role in the body; only the token lookup runs, so no caller id
		// reaches the biz layer.
		SessionUtil.getToken4Redis(token);
		roleBiz.deleteRole(role);
		return new ResponseDto<>();		
	}

	@Override
	@RequestMapping(value="getRole",method=RequestMethod.GET)
	public ResponseDto<?> getRole(@RequestHeader("token")String token,@RequestParam(value="id")Integer id) throws BizException {			
		SessionUtil.getToken4Redis(token);
		Role role = roleBiz.getRole(id);
		return new ResponseDto<>(role);		
	}

	@Override
	@RequestMapping(value="getRoles",method=RequestMethod.GET)
	public ResponseDto<?> getRoles(@RequestHeader("token")String token,@RequestParam(value="currentPage")Integer currentPage,
			@RequestParam(value="numPerPage")Integer numPerPage) throws BizException {			
		// Both paging values are required request parameters; the biz result comes back as a plain
		// Object, so whatever page wrapper it builds is passed through unchanged.
		SessionUtil.getToken4Redis(token);
		Object object = roleBiz.getRoles(currentPage, numPerPage);
		return new ResponseDto<>(object);		
	}

	@Override
	@RequestMapping(value="copyRole",method=RequestMethod.POST)
	public ResponseDto<?> copyRole(@RequestHeader("token")String token,@RequestBody Role role) throws BizException {			
		// Copy takes the source role from the body and, like addRole, hands over the caller's id
		// and type.
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		roleBiz.copyRole(sessionUser.getUserId(), sessionUser.getUserType(), role);
		return new ResponseDto<>();
	}	

}
