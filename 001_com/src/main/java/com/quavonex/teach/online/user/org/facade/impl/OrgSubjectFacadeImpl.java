/*
 * Serves OrgSubject records over HTTP under /orgSubject through five handlers. Add, update and
 * delete are POSTs that take a JSON body; single lookup and paging are GETs that take query
 * parameters. Each handler sends the token header to SessionUtil before it calls OrgSubjectBiz.
 * Only add and update use the SessionUser that comes back. The class holds no state apart from the
 * injected biz.
 */
package com.quavonex.teach.online.user.org.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.org.biz.OrgSubjectBiz;
import com.quavonex.teach.online.user.org.entity.OrgSubject;
import com.quavonex.teach.online.user.org.facade.OrgSubjectFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 学科表接口服务
 */
@RequestMapping("/orgSubject")
@RestController("orgSubjectFacade")
public class OrgSubjectFacadeImpl implements OrgSubjectFacade {

	/**
	 * Injected by Spring. Controllers are singletons by default, so this one biz instance serves
	 * every concurrent request.
	 */
	@Autowired
	private OrgSubjectBiz orgSubjectBiz;

	@Override
	@RequestMapping(value = "addSubject", method = RequestMethod.POST)
	public ResponseDto<?> addSubject(@RequestHeader(value = "token") String token,
			@RequestBody OrgSubject objSubject) throws BizException {
		// The session user's id and type are passed next to the body, so OrgSubjectBiz gets the
		// caller's identity from the session lookup as well as whatever the JSON holds.
		SessionUser user = SessionUtil.getUserToken4Redis(token);
		orgSubjectBiz.addSubject(user.getUserId(), user.getUserType(), objSubject);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "updateSubject", method = RequestMethod.POST)
	public ResponseDto<?> updateSubject(@RequestHeader(value = "token") String token,
			@RequestBody OrgSubject objSubject) throws BizException {
		// The update works like add: the SessionUser fields are read at once, so the lookup must
		// return a user object before OrgSubjectBiz is reached.
		SessionUser user = SessionUtil.getUserToken4Redis(token);
		orgSubjectBiz.updateSubject(user.getUserId(), user.getUserType(), objSubject);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "deleteSubject", method = RequestMethod.POST)
	public ResponseDto<?> deleteSubject(@RequestHeader(value = "token") String token,
			@RequestBody OrgSubject objSubject) throws BizException {
		// The token goes to SessionUtil but the user it maps to is not passed on, so OrgSubjectBiz
		// gets no caller identity for a delete.
		SessionUtil.getToken4Redis(token);
		orgSubjectBiz.deleteSubject(objSubject);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "getSubject", method = RequestMethod.GET)
	public ResponseDto<?> getSubject(@RequestHeader(value = "token") String token,
			@RequestParam(value = "id") Integer id) throws BizException {
		SessionUtil.getToken4Redis(token);
		// The id query parameter is required and bound as an Integer. A value such as "abc" fails
		// Spring's conversion before this method body runs.
		OrgSubject orgSubject = orgSubjectBiz.getSubject(id);
		return new ResponseDto<>(orgSubject);
	}

	@Override
	@RequestMapping(value = "getSubjects", method = RequestMethod.GET)
	public ResponseDto<?> getSubjects(@RequestHeader(value = "token") String token,
			@RequestParam(value = "currentPage") Integer currentPage,
			@RequestParam(value = "numPerPage") Integer numPerPage) throws BizException {
		SessionUtil.getToken4Redis(token);
		// The result is typed as Object because its paging structure belongs to OrgSubjectBiz. The
		// explicit ResponseDto<Object> only fixes the generic type and does not change the value.
		Object object = orgSubjectBiz.getSubjects(currentPage, numPerPage);
		return new ResponseDto<Object>(object);
	}

}
