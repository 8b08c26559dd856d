/*
 * Publishes OrgCollege create, update, delete and read operations as a Spring REST controller
 * mounted at /orgCollege, so a list request goes to /orgCollege/getColleges. Each handler resolves
 * the token header through SessionUtil before calling OrgCollegeBiz and returns a ResponseDto. The
 * writes return an empty ResponseDto; the reads return one holding the single college or the page
 * object. Add and update take a SessionUser from the token and pass its user ID and user type
 * ahead of the college; the other three handlers keep nothing from their token call.
 */
package com.quavonex.teach.online.user.org.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.org.biz.OrgCollegeBiz;
import com.quavonex.teach.online.user.org.entity.OrgCollege;
import com.quavonex.teach.online.user.org.facade.OrgCollegeFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/orgCollege")
@RestController("orgCollegeFacade")
public class OrgCollegeFacadeImpl implements OrgCollegeFacade{
	
	@Autowired
	private OrgCollegeBiz orgCollegeBiz;

	/**
	 * The college arrives as a JSON request body; the logged-in user's ID and type come only from
	 * the session, never from the body.
	 */
	@Override
	@RequestMapping(value = "addCollege", method = RequestMethod.POST)
	public ResponseDto<?> addCollege(@RequestHeader("token") String token,@RequestBody OrgCollege orgCollege) throws BizException{
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		orgCollegeBiz.addCollege(sessionUser.getUserId(), sessionUser.getUserType(), orgCollege);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "updateCollege", method = RequestMethod.POST)
	public ResponseDto<?> updateCollege(@RequestHeader("token") String token, @RequestBody OrgCollege orgCollege) throws BizException {
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		orgCollegeBiz.updateCollege(sessionUser.getUserId(), sessionUser.getUserType(), orgCollege);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "deleteCollege", method = RequestMethod.POST)
	public ResponseDto<?> deleteCollege(@RequestHeader("token") String token, @RequestBody OrgCollege orgCollege) throws BizException {
		// The token call comes first so that, if it throws, OrgCollegeBiz is never asked to
		// delete. Nothing it returns is used afterwards.
		SessionUtil.getToken4Redis(token);
		orgCollegeBiz.deleteCollege(orgCollege);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "getCollege", method = RequestMethod.GET)
	public ResponseDto<?> getCollege(@RequestHeader("token") String token,@RequestParam("id") Integer id) throws BizException {
		SessionUtil.getToken4Redis(token);
		OrgCollege orgCollege = orgCollegeBiz.getCollege(id);
		return new ResponseDto<>(orgCollege);
	}

	/**
	 * Both paging values are required query parameters, so Spring rejects a request lacking either
	 * one before the biz layer is reached. Whatever the biz returns is wrapped untouched.
	 */
	@Override
	@RequestMapping(value = "getColleges", method = RequestMethod.GET)
	public ResponseDto<?> getColleges(@RequestHeader("token") String token,
			@RequestParam("currentPage") Integer currentPage,
			@RequestParam("numPerPage") Integer numPerPage) throws BizException {
		SessionUtil.getToken4Redis(token);
		Object object = orgCollegeBiz.getColleges(currentPage, numPerPage);
		return new ResponseDto<>(object);
	}

}
