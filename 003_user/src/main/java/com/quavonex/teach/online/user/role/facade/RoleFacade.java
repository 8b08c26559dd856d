/*
 * Declares the role endpoints: add, update, delete, fetch one, list by page and copy. Write
 * operations are POSTs that take a JSON Role body. Read operations are GETs that take query
 * parameters. Every method requires a token header. Spring request-mapping annotations bind each
 * method to its path, and Swagger annotations document it. All methods return ResponseDto<?>,
 * leaving the payload type to the implementation.
 */
package com.quavonex.teach.online.user.role.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.user.role.entity.Role;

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
 * 角色接口
 */
@Api(value = "RoleFacade", description = "角色接口", tags = "角色功能")
public interface RoleFacade {

	@ApiOperation(value = "添加角色", httpMethod = "POST")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
			@ApiImplicitParam(name = "role", value = "角色对象", dataType = "Role", paramType = "body", required = true) })
	@RequestMapping(value = "addRole", method = RequestMethod.POST)
	public ResponseDto<?> addRole(@RequestHeader(value = "token") String token, @RequestBody Role role);

	/**
	 * Apart from the token, the only input is the Role body, so any identifier for the role to
	 * change has to be inside that body.
	 */
	@ApiOperation(value = "更新角色", httpMethod = "POST")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
			@ApiImplicitParam(name = "role", value = "角色对象", dataType = "Role", paramType = "body", required = true) })
	@RequestMapping(value = "updateRole", method = RequestMethod.POST)
	public ResponseDto<?> updateRole(@RequestHeader(value = "token") String token, @RequestBody Role role);

	/**
	 * Deletion is a POST that carries a whole Role in the body rather than an id in the query, so
	 * callers send the role object to be removed.
	 */
	@ApiOperation(value = "删除角色", httpMethod = "POST")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
			@ApiImplicitParam(name = "role", value = "角色对象", dataType = "Role", paramType = "body", required = true) })
	@RequestMapping(value = "deleteRole", method = RequestMethod.POST)
	public ResponseDto<?> deleteRole(@RequestHeader(value = "token") String token, @RequestBody Role role);

	/**
	 * id is a required Integer query parameter that names the role to fetch, and a non-numeric
	 * value fails Spring's conversion.
	 */
	@ApiOperation(value = "获取角色", httpMethod = "GET")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
			@ApiImplicitParam(name = "id", value = "查询id", dataType = "int", paramType = "query", required = true) })
	@RequestMapping(value = "getRole", method = RequestMethod.GET)
	public ResponseDto<?> getRole(@RequestHeader(value = "token") String token, @RequestParam(value = "id") Integer id);

	/**
	 * Paging depends on two Integer query parameters, currentPage and numPerPage, and both must be
	 * present. How they turn into a slice of roles is decided by the implementation.
	 */
	@ApiOperation(value = "获取角色列表", httpMethod = "GET")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
			@ApiImplicitParam(name = "currentPage", value = "分页参数", dataType = "int", paramType = "query", required = true),
			@ApiImplicitParam(name = "numPerPage", value = "分页参数", dataType = "int", paramType = "query", required = true) })
	@RequestMapping(value = "getRoles", method = RequestMethod.GET)
	public ResponseDto<?> getRoles(@RequestHeader(value = "token") String token, 
			@RequestParam(value = "currentPage") Integer currentPage, @RequestParam(value = "numPerPage") Integer numPerPage);
	
	/**
	 * Takes a Role body in the same way as addRole, and the implementation decides which parts of
	 * the given role are copied.
	 */
	@ApiOperation(value = "复制角色", httpMethod = "POST")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
		@ApiImplicitParam(name = "role", value = "角色对象", dataType = "Role", paramType = "body", required = true) })
	@RequestMapping(value = "copyRole", method = RequestMethod.POST)
	public ResponseDto<?> copyRole(@RequestHeader(value = "token") String token, @RequestBody Role role);

}
