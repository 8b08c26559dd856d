/*
 * Handles textbook records over HTTP under /textbook, turning each request into one TextbookBiz
 * call wrapped in a ResponseDto. Before any biz work, each handler hands the required token header
 * to SessionUtil. Add and update use the returned session user's id and type. Delete, getBook and
 * getBooks call the token-only variant and use no identity. Failures surface as BizException
 * thrown out of the handler.
 */
package com.quavonex.teach.online.user.org.facade.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.SessionUser;
import com.quavonex.teach.online.common.core.utils.SessionUtil;
import com.quavonex.teach.online.user.org.biz.TextbookBiz;
import com.quavonex.teach.online.user.org.entity.Textbook;
import com.quavonex.teach.online.user.org.facade.TextbookFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @description 教材表接口服务
*/
@RequestMapping(value = "/textbook")
@RestController(value = "textbookFacade")
public class TextbookFacadeImpl implements TextbookFacade {

	/**
	 * Injected by Spring into this singleton controller and shared by all five handlers.
	 */
	@Autowired
	private TextbookBiz textbookBiz;

	@Override
	@RequestMapping(value = "addBook", method = RequestMethod.POST)
	public ResponseDto<?> addBook(@RequestHeader(value = "token") String token,
			@RequestBody Textbook textbook) throws BizException {
		// The user id and type from the session go to addBook with the textbook body, and the biz
		// decides how to use them.
		SessionUser user = SessionUtil.getUserToken4Redis(token);
		textbookBiz.addBook(user.getUserId(), user.getUserType(), textbook);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "updateBook", method = RequestMethod.POST)
	public ResponseDto<?> updateBook(@RequestHeader(value = "token") String token,
			@RequestBody Textbook textbook) throws BizException {
		// Identity is resolved again for each update, so each request stands on its own token and
		// no user is cached between calls.
		SessionUser user = SessionUtil.getUserToken4Redis(token);
		textbookBiz.updateBook(user.getUserId(), user.getUserType(), textbook);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "deleteBook", method = RequestMethod.POST)
	public ResponseDto<?> deleteBook(@RequestHeader(value = "token") String token,
			@RequestBody Textbook textbook) throws BizException {
		// The session result is dropped. The full Textbook body is forwarded, so TextbookBiz picks
		// the key that selects the row to delete.
		SessionUtil.getToken4Redis(token);
		textbookBiz.deleteBook(textbook);
		return new ResponseDto<>();
	}

	@Override
	@RequestMapping(value = "getBook", method = RequestMethod.GET)
	public ResponseDto<?> getBook(@RequestHeader(value = "token") String token,
			@RequestParam(value = "id") Integer id) throws BizException {
		SessionUtil.getToken4Redis(token);
		// The id must be present and numeric for Spring to bind it. What comes back, whether a
		// record or null, goes straight into the response.
		Textbook textbook = textbookBiz.getBook(id);
		return new ResponseDto<>(textbook);
	}

	@Override
	@RequestMapping(value = "getBooks", method = RequestMethod.GET)
	public ResponseDto<?> getBooks(@RequestHeader(value = "token") String token,
			@RequestParam(value = "currentPage") Integer currentPage,
			@RequestParam(value = "numPerPage") Integer numPerPage) throws BizException {
		SessionUtil.getToken4Redis(token);
		// Paging numbers are forwarded untouched. A request like currentPage=2&numPerPage=10
		// reaches getBooks as 2 and 10, and the biz defines what page 2 means.
		Object object = textbookBiz.getBooks(currentPage, numPerPage);
		return new ResponseDto<Object>(object);
	}

}
