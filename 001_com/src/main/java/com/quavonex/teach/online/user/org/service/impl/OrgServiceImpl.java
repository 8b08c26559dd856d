/*
 * Exposes name-to-id lookups over HTTP under the orgService path. Each of the two POST endpoints
 * reads a JSON list of names from the request body and logs it. It passes the list to an injected
 * biz bean, orgSubjectBiz for subjects and orgKwptBiz for kwpt, and wraps the returned map with
 * ResponseHandleUtil.toResponse. The endpoints share nothing but the injected beans, and neither
 * checks the list itself.
 */
package com.quavonex.teach.online.user.org.service.impl;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.response.ResponseHandleUtil;
import com.quavonex.teach.online.user.org.biz.OrgKwptBiz;
import com.quavonex.teach.online.user.org.biz.OrgSubjectBiz;
import com.quavonex.teach.online.user.org.service.OrgService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户服务
 * @Title OrgServiceImpl.java
 */
@RestController("orgService")
@RequestMapping("orgService")
public class OrgServiceImpl implements OrgService {
	private static final Logger log = LoggerFactory.getLogger(OrgServiceImpl.class);

	@Autowired
    private OrgSubjectBiz orgSubjectBiz;
	@Autowired
    private OrgKwptBiz orgKwptBiz;

	/**
	 * <p>Title: getSubjectIdsByNames</p>   
	 * @param names
	 * @return   
	 */
	@RequestMapping(value = "getSubjectIdsByNames", method = RequestMethod.POST)
	@Override
	public ResponseEntity<ResponseDto<Map<String, Integer>>> getSubjectIdsByNames(@RequestBody List<String> names) {
		log.info("参数{[]}", names);
		// The controller adds nothing to the biz result, so empty, null or unmatched names are
		// handled, if at all, by orgSubjectBiz.
		Map<String, Integer> map = orgSubjectBiz.getSubjectIdsByNames(names);
		return ResponseHandleUtil.toResponse(map);
	}

	/**
	 * <p>Title: getKwptIdsByNames</p>   
	 * @param names
	 * @return   
	 */
	@RequestMapping(value = "getKwptIdsByNames", method = RequestMethod.POST)
	@Override
	public ResponseEntity<ResponseDto<Map<String, Integer>>> getKwptIdsByNames(@RequestBody List<String> names) {
		log.info("参数{[]}", names);
		// Same flow as the subject endpoint, with the lookup delegated to orgKwptBiz instead.
		Map<String, Integer> map = orgKwptBiz.getKwptIdsByNames(names);
		return ResponseHandleUtil.toResponse(map);
	}
}
