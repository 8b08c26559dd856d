/*
 * Exposes HTTP endpoints under the /orgMajor prefix to create, update, delete, fetch and page
 * OrgMajor records, and hands each one to OrgMajorBiz. Every handler first passes the required
 * token header to SessionUtil. Only add and update keep the SessionUser that comes back and
 * forward its user id and type with the request body. Delete, the single lookup and paging discard
 * that result. Any BizException from the session call or the biz call leaves the handler
 * unchanged.
 */
package com.quavonex.teach.online.user.org.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.org.biz.OrgMajorBiz;
import com.quavonex.teach.online.user.org.entity.OrgMajor;
import com.quavonex.teach.online.user.org.facade.OrgMajorFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @description 专业表接口服务
*/
@RequestMapping("/orgMajor")
@RestController("orgMajorFacade")
public class OrgMajorFacadeImpl implements OrgMajorFacade {

	/**
	 * Filled by Spring field injection, so the handlers only work when this class is built as a
	 * Spring bean.
	 */
	@Autowired
	private OrgMajorBiz orgMajorBiz;
	
	@Override
	@RequestMapping(value = "addMajor", method = RequestMethod.POST)
	public ResponseDto<?> addMajor(@RequestHeader(value = "token") String token,
			@RequestBody OrgMajor major) throws BizException {
		// The token header is required by default, so Spring rejects a request that lacks it
		// before this line runs. The user's id and type are read right away, and a null
		// SessionUser would throw NullPointerException here.
		SessionUser user = SessionUtil.getUserToken4Redis(token);
		orgMajorBiz.addMajor(user.getUserId(), user.getUserType(), major);
		// The no-argument ResponseDto carries no payload; the client learns only that no exception
		// was thrown.
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "updateMajor", method = RequestMethod.POST)
	public ResponseDto<?> updateMajor(@RequestHeader(value = "token") String token,
			@RequestBody OrgMajor major) throws BizException {
		SessionUser user = SessionUtil.getUserToken4Redis(token);
		orgMajorBiz.updateMajor(user.getUserId(), user.getUserType(), major);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "deleteMajor", method = RequestMethod.POST)
	public ResponseDto<?> deleteMajor(@RequestHeader(value = "token") String token,
			@RequestBody OrgMajor major) throws BizException {
		// The result is not kept, so this call matters only for what it does with the token
		// itself. The body goes to OrgMajorBiz whole, and the biz decides which fields identify
		// the row.
		SessionUtil.getToken4Redis(token);
		orgMajorBiz.deleteMajor(major);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "getMajor", method = RequestMethod.GET)
	public ResponseDto<?> getMajor(@RequestHeader(value = "token") String token,
			@RequestParam(value = "id") Integer id) throws BizException {
		SessionUtil.getToken4Redis(token);
		OrgMajor orgMajor = orgMajorBiz.getMajor(id);
		return new ResponseDto<>(orgMajor);
	}

	@Override
	@RequestMapping(value = "getMajors", method = RequestMethod.GET)
	public ResponseDto<?> getMajors(@RequestHeader(value = "token") String token,
			@RequestParam(value = "currentPage") Integer currentPage,
			@RequestParam(value = "numPerPage") Integer numPerPage) throws BizException {
		SessionUtil.getToken4Redis(token);
		// Both paging parameters are required Integers. The page object's shape comes from
		// OrgMajorBiz and is wrapped unchanged.
		Object object = orgMajorBiz.getMajors(currentPage, numPerPage);
		return new ResponseDto<Object>(object);
	}

}
