/*
 * REST endpoints under /userTeacher for managing teacher records, mirroring the student controller
 * and delegating to UserTeacherBiz. Each handler resolves the required token header before the biz
 * call and wraps the outcome in a ResponseDto. Add, update, template download and import take the
 * caller's user id and user type from the SessionUser. Delete and the reads only validate the
 * token through getToken4Redis and discard its result.
 */
package com.quavonex.teach.online.user.user.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.user.biz.UserTeacherBiz;
import com.quavonex.teach.online.user.user.entity.UserTeacherInfo;
import com.quavonex.teach.online.user.user.facade.UserTeacherFacade;
import com.quavonex.teach.online.user.user.utils.excel.ExcelResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@RequestMapping("/userTeacher")
@RestController("userTeacherFacade")
public class UserTeacherFacadeImpl implements UserTeacherFacade {

	/**
	 * This biz bean is the controller's only dependency and its only state.
	 */
	@Autowired
	private UserTeacherBiz userTeacherBiz;

	@Override
	@RequestMapping(value = "addTeacher", method = RequestMethod.POST)
	public ResponseDto<?> addTeacher(@RequestHeader("token") String token,
			@RequestBody UserTeacherInfo userTeacherInfo) throws BizException {
		// The session is resolved first, so an invalid token ends the request before any insert.
		// The caller's id and type travel with the unmodified request body.
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		userTeacherBiz.addTeacher(sessionUser.getUserId(),sessionUser.getUserType(), userTeacherInfo);
		return new ResponseDto();
	}

	@Override
	@RequestMapping(value = "updateTeacher", method = RequestMethod.POST)
	public ResponseDto<?> updateTeacher(@RequestHeader("token") String token,
			@RequestBody UserTeacherInfo userTeacherInfo) throws BizException {
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		// The caller's identity comes from the session, and the teacher being changed is whatever
		// the body identifies.
		userTeacherBiz.updateTeacher(sessionUser.getUserId(),sessionUser.getUserType(), userTeacherInfo);
		return new ResponseDto();
	}

	@Override
	@RequestMapping(value = "deleteTeacher", method = RequestMethod.POST)
	public ResponseDto<?> deleteTeacher(@RequestHeader("token") String token,
			@RequestBody UserTeacherInfo userTeacherInfo) throws BizException {
		// The result of the token check is not used. The delete target comes solely from the
		// posted UserTeacherInfo.
		SessionUtil.getToken4Redis(token);
		userTeacherBiz.deleteTeacher(userTeacherInfo);
		return new ResponseDto();
	}

	@Override
	@RequestMapping(value = "getTeacher", method = RequestMethod.GET)
	public ResponseDto<?> getTeacher(@RequestHeader("token") String token, 
			@RequestParam("id") Integer id) throws BizException {
		// Only the token is checked, not who the caller is. A missing id query parameter is
		// rejected by Spring before this body runs.
		SessionUtil.getToken4Redis(token);
		UserTeacherInfo userTeacherInfo = userTeacherBiz.getTeacher(id);
		return new ResponseDto<>(userTeacherInfo);
	}

	@Override
	@RequestMapping(value = "getTeachers", method = RequestMethod.GET)
	public ResponseDto<?> getTeachers(@RequestHeader("token") String token,
            @RequestParam("currentPage") Integer currentPage,
            @RequestParam("numPerPage") Integer numPerPage) throws BizException {
        // currentPage and numPerPage are both required and forwarded as given, for example
        // currentPage=0 or numPerPage=-1 reaches the biz layer unchanged. The paged result comes
        // back as an untyped Object.
        SessionUtil.getToken4Redis(token);
        Object object = userTeacherBiz.getTeachers(currentPage, numPerPage);
        return new ResponseDto<>(object);
	}

	@Override
	@RequestMapping(value = "downModel", method = RequestMethod.GET)
	public ResponseDto<?> downModel(@RequestHeader("token") String token) throws BizException {
		// The full path is /userTeacher/downModel, separate from /userStudent/downModel. The
		// returned string is the URL the biz layer chooses for this user id and type.
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		String url = userTeacherBiz.downModel(sessionUser.getUserId(), sessionUser.getUserType());
		return new ResponseDto<>(url);
	}

    @Override
    @RequestMapping(value = "importTeachers", method = RequestMethod.POST)
    public ResponseDto<?> importTeachers(@RequestHeader("token") String token, MultipartHttpServletRequest request) throws BizException {
        // The multipart request arrives through Spring's argument resolution and is passed whole
        // to the biz layer together with the caller's identity. The ExcelResult it returns becomes
        // the response payload.
        SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
        ExcelResult result = userTeacherBiz.importTeachers(sessionUser.getUserId(), sessionUser.getUserType(), request);
        return new ResponseDto<>(result);
    }
}
