/*
 * REST endpoints under /userStudent for managing student records, each a thin pass-through to
 * UserStudentBiz with its result wrapped in a ResponseDto. Every handler first resolves the
 * required token header through SessionUtil before it touches the biz layer. Add, update, template
 * download and import use getUserToken4Redis and forward the caller's user id and user type.
 * Delete and the two reads call getToken4Redis and ignore its result, so only the first group
 * passes the caller's identity to the biz layer.
 */
package com.quavonex.teach.online.user.user.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.user.biz.UserStudentBiz;
import com.quavonex.teach.online.user.user.entity.UserStudentInfo;
import com.quavonex.teach.online.user.user.facade.UserStudentFacade;
import com.quavonex.teach.online.user.user.utils.excel.ExcelResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@RequestMapping("/userStudent")
@RestController("userStudentFacade")
public class UserStudentFacadeImpl implements UserStudentFacade {

	/**
	 * This is the controller's only field. It keeps no per-request state, so concurrent requests
	 * share only what the biz bean holds.
	 */
	@Autowired
	private UserStudentBiz userStudentBiz;

	@Override
	@RequestMapping(value = "addStudent", method = RequestMethod.POST)
	public ResponseDto<?> addStudent(@RequestHeader("token") String token, 
			@RequestBody UserStudentInfo userStudentInfo) throws BizException {
		// The session is looked up before the biz call, so a failure here stops the insert. The
		// body's fields go through as sent, with the caller's id and type alongside them.
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		userStudentBiz.addStudent(sessionUser.getUserId(), sessionUser.getUserType(), userStudentInfo);
		return new ResponseDto();
	}

	@Override
	@RequestMapping(value = "updateStudent", method = RequestMethod.POST)
	public ResponseDto<?> updateStudent(@RequestHeader("token") String token,
			@RequestBody UserStudentInfo userStudentInfo) throws BizException {
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		// This uses the same order as addStudent: the caller's identity comes from the session,
		// and which student changes comes from the body.
		userStudentBiz.updateStudent(sessionUser.getUserId(), sessionUser.getUserType(), userStudentInfo);
		return new ResponseDto();
	}

	@Override
	@RequestMapping(value = "deleteStudent", method = RequestMethod.POST)
	public ResponseDto<?> deleteStudent(@RequestHeader("token") String token,
			@RequestBody UserStudentInfo userStudentInfo) throws BizException {
		// The return value is discarded because the call only resolves the token. The student to
		// delete is identified entirely by the request body.
		SessionUtil.getToken4Redis(token);
		userStudentBiz.deleteStudent(userStudentInfo);
		return new ResponseDto();
	}

	@Override
	@RequestMapping(value = "getStudent", method = RequestMethod.GET)
	public ResponseDto<?> getStudent(@RequestHeader("token") String token, 
			@RequestParam("id") Integer id) throws BizException {
		// The id is a required query parameter, so Spring rejects a request without it before this
		// method runs.
		SessionUtil.getToken4Redis(token);
		UserStudentInfo userStudentInfo = userStudentBiz.getStudent(id);
		return new ResponseDto<>(userStudentInfo);
	}

	@Override
	@RequestMapping(value = "getStudents", method = RequestMethod.GET)
	public ResponseDto<?> getStudents(@RequestHeader("token") String token,
            @RequestParam("currentPage") Integer currentPage,
            @RequestParam("numPerPage") Integer numPerPage) throws BizException {
        SessionUtil.getToken4Redis(token);
        // Both paging values are required but pass through with no range check here. For example,
        // currentPage=0 or numPerPage=-1 reaches the biz layer as given, and the result is
        // returned as a plain Object.
        Object object = userStudentBiz.getStudents(currentPage, numPerPage);
        return new ResponseDto<>(object);
	}

	@Override
	@RequestMapping(value = "downModel", method = RequestMethod.GET)
	public ResponseDto<?> downModel(@RequestHeader("token") String token) throws BizException {
		// The full path is /userStudent/downModel, so it does not clash with the teacher
		// controller's downModel. It returns whatever URL string the biz layer gives for the
		// caller's id and type.
		SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
		String url = userStudentBiz.downModel(sessionUser.getUserId(), sessionUser.getUserType());
		return new ResponseDto<>(url);
	}

    @Override
    @RequestMapping(value = "importStudents", method = RequestMethod.POST)
    public ResponseDto<?> importStudents(@RequestHeader("token") String token, MultipartHttpServletRequest request) throws BizException {
        // Spring injects the multipart request rather than binding it from a JSON body. The whole
        // request goes to the biz layer, which returns an ExcelResult that is sent back as is.
        SessionUser sessionUser = SessionUtil.getUserToken4Redis(token);
        ExcelResult result = userStudentBiz.importStudents(sessionUser.getUserId(), sessionUser.getUserType(), request);
        return new ResponseDto<>(result);
    }
}
