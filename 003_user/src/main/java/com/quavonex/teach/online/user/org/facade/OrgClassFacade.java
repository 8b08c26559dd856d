/*
 * Declares the HTTP contract for class records as Spring MVC mappings with Swagger documentation.
 * Every operation needs a token request header. The add, update and delete operations take an
 * OrgClass as a JSON body over POST, the single read takes an id query parameter, and the list
 * read takes a page number and page size. Each returns a ResponseDto with an unspecified payload
 * type, so callers must know what the implementation puts into it.
 */
package com.quavonex.teach.online.user.org.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.user.org.entity.OrgClass;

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
 * 教务组织 - 班级 - 接口
 */
@Api(value = "OrgClassFacade",description = "班级接口",tags = "班级功能")
public interface OrgClassFacade {

    /**
     * 添加班级
     */
    @ApiOperation(value = "添加班级", httpMethod = "POST")
    @ApiImplicitParams({
            // The Swagger annotations only document the parameters. Enforcement comes from
            // @RequestHeader and @RequestBody, whose defaults make Spring reject a request that
            // lacks the token header or the body before the method runs.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "orgClass", value = "班级对象", dataType = "OrgClass", paramType = "body", required = true)
    })
    @RequestMapping(value = "addClass", method = RequestMethod.POST)
    ResponseDto<?> addClass(@RequestHeader(value = "token") String token,
                            @RequestBody OrgClass orgClass);

    /**
     * 更新班级
     */
    @ApiOperation(value = "更新班级", httpMethod = "POST")
    @ApiImplicitParams({
            // Only this operation declares a checked Exception, so implementations may throw one
            // and any Java caller of the interface must catch or declare it.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "orgClass", value = "班级对象", dataType = "OrgClass", paramType = "body", required = true)
    })
    @RequestMapping(value = "updateClass", method = RequestMethod.POST)
    ResponseDto<?> updateClass(@RequestHeader(value = "token") String token,
                               @RequestBody OrgClass orgClass) throws Exception;

    /**
     * 删除班级
     */
    @ApiOperation(value = "删除班级", httpMethod = "POST")
    @ApiImplicitParams({
            // Deletion receives the whole OrgClass as a JSON body rather than an id, unlike
            // getClass; which of its fields identify the record is left to the implementation.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "orgClass", value = "班级对象", dataType = "OrgClass", paramType = "body", required = true)
    })
    @RequestMapping(value = "deleteClass", method = RequestMethod.POST)
    ResponseDto<?> deleteClass(@RequestHeader(value = "token") String token,
                               @RequestBody OrgClass orgClass);

    /**
     * 获取班级
     */
    @ApiOperation(value = "获取班级", httpMethod = "GET")
    @ApiImplicitParams({
            // This getClass takes two arguments, so it overloads rather than overrides the final
            // no-argument Object.getClass, and both stay callable. Spring rejects the request if
            // the id query parameter is absent, and conversion fails if the value is not an
            // integer.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "id", value = "查询id", dataType = "int", paramType = "query", required = true)
    })
    @RequestMapping(value = "getClass", method = RequestMethod.GET)
    ResponseDto<?> getClass(@RequestHeader(value = "token") String token,
                            @RequestParam(value = "id") Integer id);

    /**
     * 获取班级列表
     */
    @ApiOperation(value = "获取班级列表", httpMethod = "GET")
    @ApiImplicitParams({
            // Both paging parameters are required Integers with no defaults or range checks here,
            // so zero or negative values reach the implementation unchanged. Clients must use the
            // mapped path getClasss exactly as spelled.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "currentPage", value = "分页参数", dataType = "int", paramType = "query", required = true),
            @ApiImplicitParam(name = "numPerPage", value = "分页参数", dataType = "int", paramType = "query", required = true)
    })
    @RequestMapping(value = "getClasss", method = RequestMethod.GET)
    ResponseDto<?> getClasss(@RequestHeader(value = "token") String token,
                          @RequestParam(value = "currentPage") Integer currentPage,
                          @RequestParam(value = "numPerPage") Integer numPerPage);
}
