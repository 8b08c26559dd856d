/*
 * Declares the HTTP contract for adding a component record and reading one back by id. Spring
 * request-mapping annotations bind each method to a path, and Swagger annotations describe the
 * method for generated API docs. Both methods need a token request header. Both return a
 * ResponseDto with a wildcard payload type, so the concrete payload is chosen by whatever class
 * implements this interface.
 */
package com.quavonex.teach.online.user.role.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.user.role.entity.AuthComp;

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
 * With hidden set to true, Swagger leaves this resource out of its generated listing, but the
 * Spring mappings below still bind.
 */
@Api(value = "AuthCompFacade", description = "权限组件接口", hidden = true, tags = "权限组件功能")
public interface AuthCompFacade {

	@ApiOperation(value = "添加组件", httpMethod = "POST")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
			@ApiImplicitParam(name = "authComp", value = "组件对象", dataType = "AuthComp", paramType = "body", required = true) })
	@RequestMapping(value = "addComp", method = RequestMethod.POST)
	public ResponseDto<?> addComp(@RequestHeader(value = "token") String token, @RequestBody AuthComp authComp);

	/**
	 * The id is a required query parameter bound as Integer, so Spring rejects a missing or
	 * non-numeric value before the implementation runs.
	 */
	@ApiOperation(value = "获取组件", httpMethod = "GET")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
			@ApiImplicitParam(name = "id", value = "查询id", dataType = "int", paramType = "query", required = true) })
	@RequestMapping(value = "getComp", method = RequestMethod.GET)
	public ResponseDto<?> getComp(@RequestHeader(value = "token") String token, @RequestParam(value = "id") Integer id);

}
