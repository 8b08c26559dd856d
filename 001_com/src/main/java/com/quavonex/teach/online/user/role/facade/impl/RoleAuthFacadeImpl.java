/*
 * REST endpoints under /roleAuth for a role's component grants, delegating to RoleAuthBiz. POST
 * setRoleAuths reads a RoleAuth from the JSON body and passes it with the caller's id and type
 * from the session; GET getRoleAuths returns the AuthComp list for the roleId query parameter
 * inside a ResponseDto.
 */
package com.quavonex.teach.online.user.role.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.role.biz.RoleAuthBiz;
import com.quavonex.teach.online.user.role.entity.AuthComp;
import com.quavonex.teach.online.user.role.entity.RoleAuth;
import com.quavonex.teach.online.user.role.facade.RoleAuthFacade;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping(value="/roleAuth")
@RestController(value="roleAuthFacade")
public class RoleAuthFacadeImpl implements RoleAuthFacade {
	@Autowired
	private RoleAuthBiz roleAuthBiz;

	@Override
	@RequestMapping(value="setRoleAuths",method=RequestMethod.POST)
	public ResponseDto<?> setRoleAuths(@RequestHeader("token")String token,@RequestBody RoleAuth roleAuth) throws BizException {			
		// Session lookup by the token header comes first, so the biz call runs only after it
		// returns a user whose id and type are passed along.
		SessionUser sessionUser=SessionUtil.getUserToken4Redis(token);
		roleAuthBiz.setRoleAuths(sessionUser.getUserId(), sessionUser.getUserType(), roleAuth);
		return new ResponseDto<>();		
	}

	@Override
	@RequestMapping(value="getRoleAuths",method=RequestMethod.GET)
	public ResponseDto<?> getRoleAuths(@RequestHeader("token")String token,@RequestParam("roleId")Integer roleId) throws BizException {			
		// The token is looked up but its result is unused, since reading a role's grants needs no
		// caller identity.
		SessionUtil.getToken4Redis(token);
		List<AuthComp> list = roleAuthBiz.getRoleAuths(roleId);		
		return new ResponseDto<>(list);		
	}

}
