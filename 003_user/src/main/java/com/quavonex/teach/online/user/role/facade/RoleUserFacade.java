/*
 * Declares the endpoints that manage which users belong to a role: add one link, delete one link,
 * set the role's user collection, and list a role's users by page. The three write operations are
 * POSTs that share the RoleUser body type, so the implementation tells them apart by path, not by
 * payload. Every call requires the token header and returns ResponseDto<?>.
 */
package com.quavonex.teach.online.user.role.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.user.role.entity.RoleUser;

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
 * 角色与用户关系
 */
@Api(value = "RoleUserFacade", description = "角色与用户关系接口", tags = "角色与用户功能")
public interface RoleUserFacade {

	/**
	 * Adds a user to a role from a single RoleUser body, which has to carry both sides of the
	 * link.
	 */
	@ApiOperation(value = "添加角色的用户", httpMethod = "POST")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
			@ApiImplicitParam(name = "roleUser", value = "角色与用户关系对象", dataType = "RoleUser", paramType = "body", required = true) })
	@RequestMapping(value = "addRoleUser", method = RequestMethod.POST)
	public ResponseDto<?> addRoleUser(@RequestHeader(value = "token") String token, @RequestBody RoleUser roleUser);

	/**
	 * Uses the same RoleUser body as the add endpoint, so removing a link needs the same
	 * identifying fields that adding it did.
	 */
	@ApiOperation(value = "删除角色的用户", httpMethod = "POST")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
			@ApiImplicitParam(name = "roleUser", value = "角色与用户关系对象", dataType = "RoleUser", paramType = "body", required = true) })
	@RequestMapping(value = "deleteRoleUser", method = RequestMethod.POST)
	public ResponseDto<?> deleteRoleUser(@RequestHeader(value = "token") String token, @RequestBody RoleUser roleUser);
	
	/**
	 * Sets the role's user collection in one call from a single RoleUser body, unlike addRoleUser
	 * and deleteRoleUser, which each change one link.
	 */
	@ApiOperation(value = "设置角色的用户集合", httpMethod = "POST")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
			@ApiImplicitParam(name = "roleUser", value = "角色与用户关系对象", dataType = "RoleUser", paramType = "body", required = true) })
	@RequestMapping(value = "setRoleUsers", method = RequestMethod.POST)
	public ResponseDto<?> setRoleUsers(@RequestHeader(value = "token") String token, @RequestBody RoleUser roleUser);

	/**
	 * Spring requires roleId, currentPage and numPerPage as Integer query parameters, and leaving
	 * out any one of them rejects the request before the implementation runs.
	 */
	@ApiOperation(value = "获取角色的用户列表", httpMethod = "GET")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
			@ApiImplicitParam(name = "currentPage", value = "分页参数", dataType = "int", paramType = "query", required = true),
			@ApiImplicitParam(name = "numPerPage", value = "分页参数", dataType = "int", paramType = "query", required = true) })
	@RequestMapping(value = "getRoleUsers", method = RequestMethod.GET)
	public ResponseDto<?> getRoleUsers(@RequestHeader(value = "token") String token, 
			@RequestParam(value = "roleId") Integer roleId, 
			@RequestParam(value = "currentPage") Integer currentPage, 
			@RequestParam(value = "numPerPage") Integer numPerPage);
}
