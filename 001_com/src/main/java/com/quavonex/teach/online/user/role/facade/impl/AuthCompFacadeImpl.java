/*
 * REST endpoints under /authComp that resolve the caller from the token header and delegate to
 * AuthCompBiz. POST addComp takes the component from the JSON body and passes it with the session
 * user's id and type; GET getComp takes an id query parameter and returns the component wrapped in
 * a ResponseDto.
 */
package com.quavonex.teach.online.user.role.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.role.biz.AuthCompBiz;
import com.quavonex.teach.online.user.role.entity.AuthComp;
import com.quavonex.teach.online.user.role.facade.AuthCompFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping(value="/authComp")
@RestController(value="authCompFacade")
public class AuthCompFacadeImpl implements AuthCompFacade {
	@Autowired
	private AuthCompBiz authCompBiz;
	
	@Override
	@RequestMapping(value="addComp",method=RequestMethod.POST)
	public ResponseDto<?> addComp(@RequestHeader("token")String token, @RequestBody AuthComp authComp) throws BizException {			
		// The session looked up for this token supplies both the id and the type handed to the biz
		// layer, so the lookup must come before the call.
		SessionUser sessionUser=SessionUtil.getUserToken4Redis(token);
		authCompBiz.addComp(sessionUser.getUserId(), sessionUser.getUserType(), authComp);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value="getComp",method=RequestMethod.GET)
	public ResponseDto<?> getComp(@RequestHeader("token")String token,@RequestParam("id")Integer id) throws BizException {			
		// The token is looked up but its result is unused; the component is returned as the biz
		// layer fetched it.
		SessionUtil.getToken4Redis(token);
		AuthComp authComp = authCompBiz.getComp(id);
		return new ResponseDto<>(authComp);
	}	

}
