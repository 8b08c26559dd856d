/*
 * Declares the HTTP contract for adding, updating, deleting, fetching and paging majors, with
 * Spring MVC annotations doing the request binding and Swagger annotations only describing it for
 * the generated API docs. Every operation reads the caller's token from the "token" request header
 * and returns a ResponseDto whose payload type the signature leaves open. The three writes take a
 * whole OrgMajor as the JSON body, while the two reads take query parameters. The interface
 * carries no type-level mapping, so its paths add no prefix of their own.
 */
package com.quavonex.teach.online.user.org.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.user.org.entity.OrgMajor;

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
 * 专业接口定义
 */
@Api(value="OrgMajorFacade", description = "专业接口", tags = "专业功能")
public interface OrgMajorFacade {
    /**
     * 添加专业
     */
    @ApiOperation(value = "添加专业", httpMethod = "POST")
    @ApiImplicitParams({
            // The Swagger entries document the parameters but enforce nothing. The header is
            // required because @RequestHeader defaults to required, and "major" is only a label,
            // since Spring binds the whole body to the @RequestBody parameter whatever this name
            // says.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "major", value = "专业对象", dataType = "OrgMajor",
                    paramType = "body", required = true)
    })
    @RequestMapping(value = "addMajor", method = RequestMethod.POST)
    ResponseDto<?> addMajor(@RequestHeader("token") String token, @RequestBody OrgMajor major);

    /**
     * 更新专业
     */
    @ApiOperation(value = "更新专业", httpMethod = "POST")
    @ApiImplicitParams({
            // Update takes exactly the same inputs as add, so only the request path tells the two
            // apart, and any change to OrgMajor's fields changes the body of both.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "major", value = "专业对象", dataType = "OrgMajor",
                    paramType = "body", required = true)
    })
    @RequestMapping(value = "updateMajor", method = RequestMethod.POST)
    ResponseDto<?> updateMajor(@RequestHeader("token") String token, @RequestBody OrgMajor major);

    /**
     * 删除专业
     */
    @ApiOperation(value = "删除专业", httpMethod = "POST")
    @ApiImplicitParams({
            // Deletion is a POST that carries the full OrgMajor instead of an id, so callers must
            // send a JSON body; a request with no body fails binding because @RequestBody is
            // required by default.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "major", value = "专业对象", dataType = "OrgMajor",
                    paramType = "body", required = true)
    })
    @RequestMapping(value = "deleteMajor", method = RequestMethod.POST)
    ResponseDto<?> deleteMajor(@RequestHeader("token") String token, @RequestBody OrgMajor major);

    /**
     * 获取专业
     */
    @ApiOperation(value = "获取专业", httpMethod = "GET")
    @ApiImplicitParams({
            // The documented name "id" must match the @RequestParam name, not the Java name
            // majorId. For example, getMajor?id=7 binds majorId to 7, while a non-numeric id fails
            // conversion to Integer.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "id", value = "查询id", dataType = "int",
                    paramType = "query", required = true)
    })
    @RequestMapping(value = "getMajor", method = RequestMethod.GET)
    ResponseDto<?> getMajor(@RequestHeader("token") String token,
                                  @RequestParam("id") Integer majorId);

    /**
     * 获取专业列表
     */
    @ApiOperation(value = "获取专业列表", httpMethod = "GET")
    @ApiImplicitParams({
            // Both paging values are required Integers read from the query, as in
            // getMajors?currentPage=2&numPerPage=10. The Swagger dataType "int" is a plain string
            // that must be kept in step with them by hand, and no range is declared here.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "currentPage", value = "分页参数", dataType = "int",
                    paramType = "query", required = true),
            @ApiImplicitParam(name = "numPerPage", value = "分页参数", dataType = "int",
                    paramType = "query", required = true)
    })
    @RequestMapping(value = "getMajors", method = RequestMethod.GET)
    ResponseDto<?> getMajors(@RequestHeader("token") String token,
                                       @RequestParam("currentPage") Integer currentPage,
                                       @RequestParam("numPerPage") Integer numPerPage);
}
