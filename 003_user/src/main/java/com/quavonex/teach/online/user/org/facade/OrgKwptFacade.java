/*
 * Declares the HTTP contract for OrgKwpt records as Spring MVC mappings with Swagger
 * documentation, mirroring the class, college and grade facades. Add, update and delete take an
 * OrgKwpt JSON body over POST, a single record is read by an id query parameter, and a list is
 * read with currentPage and numPerPage. All five operations need a token header and answer with a
 * ResponseDto whose payload type is not fixed by the signature.
 */
package com.quavonex.teach.online.user.org.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.user.org.entity.OrgKwpt;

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
 * 教务组织 - 知识点 - 接口
 */
@Api(value = "OrgKwptFacade",description = "知识点接口",tags = "知识点功能")
public interface OrgKwptFacade {

    /**
     * 添加知识点
     */
    @ApiOperation(value = "添加知识点", httpMethod = "POST")
    @ApiImplicitParams({
            // Swagger's dataType OrgKwpt and paramType body only shape the generated
            // documentation; the actual binding comes from @RequestBody, which by default fails
            // the request when the body is absent.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "orgKwpt", value = "知识点对象", dataType = "OrgKwpt", paramType = "body", required = true)
    })
    @RequestMapping(value = "addKwpt", method = RequestMethod.POST)
    ResponseDto<?> addKwpt(@RequestHeader(value = "token") String token,
                           @RequestBody OrgKwpt orgKwpt);

    /**
     * 更新知识点
     */
    @ApiOperation(value = "更新知识点", httpMethod = "POST")
    @ApiImplicitParams({
            // The full OrgKwpt is sent on update, so any identifying field the implementation
            // relies on must be present in the body.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "orgKwpt", value = "知识点对象", dataType = "OrgKwpt", paramType = "body", required = true)
    })
    @RequestMapping(value = "updateKwpt", method = RequestMethod.POST)
    ResponseDto<?> updateKwpt(@RequestHeader(value = "token") String token,
                              @RequestBody OrgKwpt orgKwpt);

    /**
     * 删除知识点
     */
    @ApiOperation(value = "删除知识点", httpMethod = "POST")
    @ApiImplicitParams({
            // Deletion also posts a whole OrgKwpt rather than an id, keeping the same request
            // shape as add and update.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "orgKwpt", value = "知识点对象", dataType = "OrgKwpt", paramType = "body", required = true)
    })
    @RequestMapping(value = "deleteKwpt", method = RequestMethod.POST)
    ResponseDto<?> deleteKwpt(@RequestHeader(value = "token") String token,
                              @RequestBody OrgKwpt orgKwpt);

    /**
     * 获取知识点
     */
    @ApiOperation(value = "获取知识点", httpMethod = "GET")
    @ApiImplicitParams({
            // The required id query parameter becomes an Integer. Spring rejects the request if
            // the id is absent and fails conversion if it is not numeric, so the implementation
            // never sees a null id from this mapping.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "id", value = "查询id", dataType = "int", paramType = "query", required = true)
    })
    @RequestMapping(value = "getKwpt", method = RequestMethod.GET)
    ResponseDto<?> getKwpt(@RequestHeader(value = "token") String token,
                           @RequestParam(value = "id") Integer id);

    /**
     * 获取知识点列表
     */
    @ApiOperation(value = "获取知识点列表", httpMethod = "GET")
    @ApiImplicitParams({
            // Paging arguments are required Integers passed through without defaults or bounds, so
            // the implementation must handle zero, negative or very large values itself.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "currentPage", value = "分页参数", dataType = "int", paramType = "query", required = true),
            @ApiImplicitParam(name = "numPerPage", value = "分页参数", dataType = "int", paramType = "query", required = true)
    })
    @RequestMapping(value = "getKwpts", method = RequestMethod.GET)
    ResponseDto<?> getKwpts(@RequestHeader(value = "token") String token,
                            @RequestParam(value = "currentPage") Integer currentPage,
                            @RequestParam(value = "numPerPage") Integer numPerPage);
}
