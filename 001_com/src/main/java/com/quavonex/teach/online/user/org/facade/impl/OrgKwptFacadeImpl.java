/*
 * Serves OrgKwpt operations from a Spring REST controller under /orgKwpt, so getKwpt answers at
 * /orgKwpt/getKwpt. Each handler resolves the token header through SessionUtil before handing off
 * to OrgKwptBiz, and wraps the outcome in a ResponseDto. The writes return an empty ResponseDto;
 * the reads return one carrying the OrgKwpt or the page object. Add and update pass the session
 * user's ID and user type before the entity; delete and both reads keep nothing from the token
 * call.
 */
package com.quavonex.teach.online.user.org.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.org.biz.OrgKwptBiz;
import com.quavonex.teach.online.user.org.entity.OrgKwpt;
import com.quavonex.teach.online.user.org.facade.OrgKwptFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/orgKwpt")
@RestController("orgKwptFacade")
public class OrgKwptFacadeImpl implements OrgKwptFacade{
	
	@Autowired
	private OrgKwptBiz orgKwptBiz;

	@Override
	@RequestMapping(value = "addKwpt", method = RequestMethod.POST)
	public ResponseDto<?> addKwpt(@RequestHeader("token") String token, @RequestBody OrgKwpt orgKwpt) throws BizException {
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		orgKwptBiz.addKwpt(sessionUser.getUserId(), sessionUser.getUserType(), orgKwpt);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "updateKwpt", method = RequestMethod.POST)
	public ResponseDto<?> updateKwpt(@RequestHeader("token") String token, @RequestBody OrgKwpt orgKwpt) throws BizException {
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		orgKwptBiz.updateKwpt(sessionUser.getUserId(), sessionUser.getUserType(), orgKwpt);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "deleteKwpt", method = RequestMethod.POST)
	public ResponseDto<?> deleteKwpt(@RequestHeader("token") String token, @RequestBody OrgKwpt orgKwpt) throws BizException {
		// The token check runs before the delete and its result is not kept. If it throws,
		// OrgKwptBiz is never called.
		SessionUtil.getToken4Redis(token);
		orgKwptBiz.deleteKwpt(orgKwpt);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "getKwpt", method = RequestMethod.GET)
	public ResponseDto<?> getKwpt(@RequestHeader("token") String token, @RequestParam("id") Integer id) throws BizException {
		SessionUtil.getToken4Redis(token);
		OrgKwpt orgKwpt = orgKwptBiz.getKwpt(id);
		return new ResponseDto<>(orgKwpt);
	}

	/**
	 * A GET with both paging values as required query parameters, for example
	 * ?currentPage=3&numPerPage=15. The biz output is returned unchanged inside ResponseDto.
	 */
	@Override
	@RequestMapping(value = "getKwpts", method = RequestMethod.GET)
	public ResponseDto<?> getKwpts(@RequestHeader("token") String token,
			@RequestParam("currentPage") Integer currentPage,
			@RequestParam("numPerPage") Integer numPerPage) throws BizException {
		SessionUtil.getToken4Redis(token);
		Object object = orgKwptBiz.getKwpts(currentPage, numPerPage);
		return new ResponseDto<>(object);
	}

}
