/*
 * Declares the endpoints that link a role to its permissions. One POST takes a RoleAuth body to
 * set a role's permissions, and one GET reads them back by role id. Every call must carry the
 * token header. Spring binds the parameters and Swagger documents them. Both methods return
 * ResponseDto<?>, so the shape of the result is left to the implementation.
 */
package com.quavonex.teach.online.user.role.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.user.role.entity.RoleAuth;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The Swagger tags value groups these two operations under one heading in the generated docs.
 */
@Api(value = "RoleAuthFacade", description = "角色与权限关系接口", tags = "角色与权限关系")
public interface RoleAuthFacade {

	/**
	 * Spring reads the request body into RoleAuth, which is the only input besides the token, so
	 * the role and its permissions both travel inside that one object.
	 */
	@ApiOperation(value = "设置角色权限", httpMethod = "POST")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
			@ApiImplicitParam(name = "roleAuth", value = "角色-权限对象", dataType = "AuthComp", paramType = "body", required = true) })
	@RequestMapping(value = "setRoleAuths", method = RequestMethod.POST)
	public ResponseDto<?> setRoleAuths(@RequestHeader(value = "token") String token, @RequestBody RoleAuth roleAuth);

	/**
	 * roleId is required by default, so a request without it is rejected by Spring before the
	 * implementation is called.
	 */
	@ApiOperation(value = "获取角色权限", httpMethod = "GET")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
			@ApiImplicitParam(name = "roleId", value = "角色Id", dataType = "int", paramType = "query", required = true) })
	@RequestMapping(value = "getRoleAuths", method = RequestMethod.GET)
	public ResponseDto<?> getRoleAuths(@RequestHeader(value = "token") String token, 
			@RequestParam(value = "roleId") Integer roleId);

}
