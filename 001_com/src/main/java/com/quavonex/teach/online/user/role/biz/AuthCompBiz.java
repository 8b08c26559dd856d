/*
 * Declares component operations: adding one for a party id and system code, and reading components
 * by one id, by an id list, or by environment type with type numbers.
 */
package com.quavonex.teach.online.user.role.biz;

import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.role.entity.AuthComp;

import java.util.List;

/**
 * 功能组件
 * @Title AuthCompBiz.java
 */
public interface AuthCompBiz {

	void addComp(Integer partyId, String systemCode, AuthComp authComp) throws BizException;
	
	AuthComp getComp(Integer id) throws BizException;
	
	List<AuthComp> getCompsByIds(List<Integer> compIds) throws BizException;

	List<AuthComp> getCompsByTypes4Evn(String evnType, List<Integer> typeNos) throws BizException;
}
