/*
 * Maps OrgGrade operations onto HTTP under /orgGrade as a Spring REST controller; for example, a
 * POST to /orgGrade/updateGrade reaches updateGrade. Each handler checks the token request header
 * through SessionUtil, then delegates to OrgGradeBiz and answers with a ResponseDto. The writes
 * answer with an empty ResponseDto; the reads answer with the fetched grade or the page object.
 * Only add and update keep a SessionUser, passing its user ID and user type before the grade;
 * delete and the reads discard their token lookup.
 */
package com.quavonex.teach.online.user.org.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.org.biz.OrgGradeBiz;
import com.quavonex.teach.online.user.org.entity.OrgGrade;
import com.quavonex.teach.online.user.org.facade.OrgGradeFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/orgGrade")
@RestController("orgGradeFacade")
public class OrgGradeFacadeImpl implements OrgGradeFacade{
	
	@Autowired
	private OrgGradeBiz orgGradeBiz;

	/**
	 * Writes are POST-only; the grade is read from the JSON body, and the acting user is taken
	 * from the token rather than from the request.
	 */
	@Override
	@RequestMapping(value = "addGrade", method = RequestMethod.POST)
	public ResponseDto<?> addGrade(@RequestHeader("token") String token, @RequestBody OrgGrade orgGrade) throws BizException {
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		orgGradeBiz.addGrade(sessionUser.getUserId(), sessionUser.getUserType(), orgGrade);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "updateGrade", method = RequestMethod.POST)
	public ResponseDto<?> updateGrade(@RequestHeader("token") String token, @RequestBody OrgGrade orgGrade) throws BizException {
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		orgGradeBiz.updateGrade(sessionUser.getUserId(), sessionUser.getUserType(), orgGrade);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "deleteGrade", method = RequestMethod.POST)
	public ResponseDto<?> deleteGrade(@RequestHeader("token") String token, @RequestBody OrgGrade orgGrade) throws BizException {
		// The token lookup precedes the delete, so an exception from it stops the call before
		// anything is removed. The grade to delete is identified from the request body.
		SessionUtil.getToken4Redis(token);
		orgGradeBiz.deleteGrade(orgGrade);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "getGrade", method = RequestMethod.GET)
	public ResponseDto<?> getGrade(@RequestHeader("token") String token, @RequestParam("id") Integer id) throws BizException {
		SessionUtil.getToken4Redis(token);
		OrgGrade orgGrade = orgGradeBiz.getGrade(id);
		return new ResponseDto<>(orgGrade);
	}

	/**
	 * currentPage and numPerPage must both be present as query parameters; the biz result is
	 * wrapped as an untyped object.
	 */
	@Override
	@RequestMapping(value = "getGrades", method = RequestMethod.GET)
	public ResponseDto<?> getGrades(@RequestHeader("token") String token,
			@RequestParam("currentPage") Integer currentPage,
			@RequestParam("numPerPage") Integer numPerPage) throws BizException {
		SessionUtil.getToken4Redis(token);
		Object object = orgGradeBiz.getGrades(currentPage, numPerPage);
		return new ResponseDto<>(object);
	}

}
