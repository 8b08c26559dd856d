/*
 * REST endpoints under /userAccount that delegate to UserAccountBiz and wrap each result in a
 * ResponseDto. Login takes the account data in the JSON body and returns the token the biz layer
 * produces. Logout and the menu query take a token back in the required token header.
 */
package com.quavonex.teach.online.user.user.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.user.biz.UserAccountBiz;
import com.quavonex.teach.online.user.user.entity.UserAccount;
import com.quavonex.teach.online.user.user.facade.UserAccountFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/userAccount")
@RestController("userAccountFacade")
public class UserAccountFacadeImpl implements UserAccountFacade {

	@Autowired
	private UserAccountBiz userAccountBiz;

	@RequestMapping(value = "login", method = RequestMethod.POST)
	public ResponseDto<?> login(@RequestBody UserAccount userAccount) throws BizException{
        // A BizException from the biz layer propagates unchanged, since nothing here catches it.
        String token = userAccountBiz.login(userAccount);
        return new ResponseDto<>(token);
	}

	@RequestMapping(value = "logout", method = RequestMethod.POST)
	public ResponseDto<?> logout(@RequestHeader("token") String token) throws BizException{
		// The raw header value goes straight to the biz layer; the session is not resolved here
		// first.
		userAccountBiz.logout(token);
		return new ResponseDto();
	}

    @RequestMapping(value = "getMeunComps", method = RequestMethod.GET)
	public ResponseDto<?> getMeunComps(@RequestHeader("token") String token) throws BizException{
        // The token is resolved to a SessionUser before the biz call, so if this lookup throws,
        // the menu query is never reached. User id, user type and client type all come from the
        // session, not from the request.
        SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
        Object object = userAccountBiz.getMeunComps(sessionUser.getUserId(),sessionUser.getUserType(),sessionUser.getClientType());
        return new ResponseDto<>(object);
	}
}
