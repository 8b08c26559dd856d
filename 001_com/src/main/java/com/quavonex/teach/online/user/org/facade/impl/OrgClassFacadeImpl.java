/*
 * Exposes OrgClass operations as a Spring REST controller under /orgClass, so addClass is served
 * at /orgClass/addClass. Each endpoint first resolves the token request header through
 * SessionUtil, then calls OrgClassBiz and wraps the outcome in a ResponseDto. The POST writes
 * return an empty ResponseDto; the GET reads return one carrying the entity or the page object.
 * Only add and update obtain a SessionUser, whose user ID and user type go to the biz layer ahead
 * of the entity; delete and the reads keep nothing from their token call.
 */
package com.quavonex.teach.online.user.org.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.org.biz.OrgClassBiz;
import com.quavonex.teach.online.user.org.entity.OrgClass;
import com.quavonex.teach.online.user.org.facade.OrgClassFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/orgClass")
@RestController("orgClassFacade")
public class OrgClassFacadeImpl implements OrgClassFacade{
	
	@Autowired
	private OrgClassBiz orgClassBiz;

	@Override
	@RequestMapping(value = "addClass", method = RequestMethod.POST)
	public ResponseDto<?> addClass(@RequestHeader("token") String token, @RequestBody OrgClass orgClass) throws BizException {
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		orgClassBiz.addClass(sessionUser.getUserId(), sessionUser.getUserType(), orgClass);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "updateClass", method = RequestMethod.POST)
	public ResponseDto<?> updateClass(@RequestHeader("token") String token, @RequestBody OrgClass orgClass) throws BizException {
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		orgClassBiz.updateClass(sessionUser.getUserId(), sessionUser.getUserType(), orgClass);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "deleteClass", method = RequestMethod.POST)
	public ResponseDto<?> deleteClass(@RequestHeader("token") String token, @RequestBody OrgClass orgClass) throws BizException {
		// The token lookup runs ahead of the delete and nothing from it is kept; if it throws, the
		// delete never happens. The body's OrgClass, not a query parameter, identifies the class
		// to remove.
		SessionUtil.getToken4Redis(token);
		orgClassBiz.deleteClass(orgClass);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "getClass", method = RequestMethod.GET)
	public ResponseDto<?> getClass(@RequestHeader("token") String token, @RequestParam("id") Integer id) throws BizException {
		SessionUtil.getToken4Redis(token);
		OrgClass orgClass = orgClassBiz.getClass(id);
		return new ResponseDto<>(orgClass);
	}

	/**
	 * currentPage and numPerPage are required query parameters, for example
	 * ?currentPage=1&numPerPage=20. The biz result is passed back untyped inside ResponseDto.
	 */
	@Override
	@RequestMapping(value = "getClasss", method = RequestMethod.GET)
	public ResponseDto<?> getClasss(@RequestHeader("token") String token,
			@RequestParam("currentPage") Integer currentPage,
			@RequestParam("numPerPage") Integer numPerPage) throws BizException {
		SessionUtil.getToken4Redis(token);
		Object object = orgClassBiz.getClasss(currentPage, numPerPage);
		return new ResponseDto<>(object);
	}

}
