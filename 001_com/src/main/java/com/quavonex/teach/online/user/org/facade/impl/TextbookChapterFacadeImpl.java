/*
 * Maps textbook-chapter operations onto HTTP under /textbookChapter. Calls flow from the request,
 * through a token lookup in SessionUtil, to one TextbookChapterBiz method, and back as a
 * ResponseDto. Writes are POSTs with a JSON TextbookChapter body, and reads are GETs with query
 * parameters. The add and update handlers are the only ones that pass session identity (user id
 * and user type) down to the biz. The other three use the token call only for its effect.
 */
package com.quavonex.teach.online.user.org.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.org.biz.TextbookChapterBiz;
import com.quavonex.teach.online.user.org.entity.TextbookChapter;
import com.quavonex.teach.online.user.org.facade.TextbookChapterFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 教材章节表接口服务
 */
@RequestMapping("/textbookChapter")
@RestController("textbookChapterFacade")
public class TextbookChapterFacadeImpl implements TextbookChapterFacade {

	/**
	 * Spring sets this field after construction. Nothing in this class assigns it, so it is null
	 * only if the class is created outside Spring.
	 */
	@Autowired
	private TextbookChapterBiz textbookChapterBiz;
	
	@Override
	@RequestMapping(value = "addChapter", method = RequestMethod.POST)
	public ResponseDto<?> addChapter(@RequestHeader(value = "token") String token,
			@RequestBody TextbookChapter textbookChapter) throws BizException {
		// The lookup must come before the biz call because addChapter needs the user id and type
		// it supplies. If that lookup throws BizException, no chapter is added.
		SessionUser user = SessionUtil.getUserToken4Redis(token);
		textbookChapterBiz.addChapter(user.getUserId(), user.getUserType(), textbookChapter);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "updateChapter", method = RequestMethod.POST)
	public ResponseDto<?> updateChapter(@RequestHeader(value = "token") String token,
			@RequestBody TextbookChapter textbookChapter) throws BizException {
		// Same order as add: identity first, then the update. A failed lookup leaves the chapter
		// untouched because the biz call never runs.
		SessionUser user = SessionUtil.getUserToken4Redis(token);
		textbookChapterBiz.updateChapter(user.getUserId(), user.getUserType(), textbookChapter);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "deleteChapter", method = RequestMethod.POST)
	public ResponseDto<?> deleteChapter(@RequestHeader(value = "token") String token,
			@RequestBody TextbookChapter textbookChapter) throws BizException {
		// The return value is ignored. A delete needs only a token that SessionUtil accepts
		// without throwing, and no identity reaches the biz.
		SessionUtil.getToken4Redis(token);
		textbookChapterBiz.deleteChapter(textbookChapter);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "getChapter", method = RequestMethod.GET)
	public ResponseDto<?> getChapter(@RequestHeader(value = "token") String token,
			@RequestParam(value = "id") Integer id) throws BizException {
		// The token call comes first, so if it throws BizException, getChapter is never reached.
		SessionUtil.getToken4Redis(token);
		TextbookChapter textbookChapter = textbookChapterBiz.getChapter(id);
		// Whatever getChapter returns, including null, is placed in the response payload as is.
		return new ResponseDto<>(textbookChapter);
	}

	@Override
	@RequestMapping(value = "getChapters", method = RequestMethod.GET)
	public ResponseDto<?> getChapters(@RequestHeader(value = "token") String token,
			@RequestParam(value = "currentPage") Integer currentPage,
			@RequestParam(value = "numPerPage") Integer numPerPage) throws BizException {
		SessionUtil.getToken4Redis(token);
		// currentPage and numPerPage go straight to the biz without any range check here, so
		// values such as 0 or negative numbers are handled, or rejected, by TextbookChapterBiz
		// alone.
		Object object = textbookChapterBiz.getChapters(currentPage, numPerPage);
		return new ResponseDto<Object>(object);
	}
}
