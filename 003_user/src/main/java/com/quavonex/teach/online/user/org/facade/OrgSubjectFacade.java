/*
 * Declares the HTTP contract for adding, updating, deleting, fetching and paging subjects, binding
 * requests through Spring MVC annotations and describing them through Swagger annotations. Each
 * operation needs a token in the "token" header and answers with a ResponseDto whose payload type
 * is not fixed by the signature. The writes send an OrgSubject as the JSON body, and the reads use
 * query parameters for an id or for paging. The paths are relative, since no mapping sits on the
 * interface itself.
 */
package com.quavonex.teach.online.user.org.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.user.org.entity.OrgSubject;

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
 * 科目接口定义
 */
@Api(value="OrgSubjectFacade", description = "科目接口", tags = "科目功能")
public interface OrgSubjectFacade {
    /**
     * 添加科目
     */
    @ApiOperation(value = "添加科目", httpMethod = "POST")
    @ApiImplicitParams({
            // The Swagger list only feeds the docs. Binding comes from the Spring annotations on
            // the method, so a missing "token" header is rejected by @RequestHeader's default
            // required flag, not by required = true written here.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "subject", value = "科目对象", dataType = "OrgSubject",
                    paramType = "body", required = true)
    })
    @RequestMapping(value = "addSubject", method = RequestMethod.POST)
    ResponseDto<?> addSubject(@RequestHeader("token") String token, @RequestBody OrgSubject subject);

    /**
     * 更新科目
     */
    @ApiOperation(value = "更新科目", httpMethod = "POST")
    @ApiImplicitParams({
            // Update has the same header-plus-body shape as add, so a client that posts to the
            // wrong path would hit the other operation with an identical, valid-looking request.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "subject", value = "科目对象", dataType = "OrgSubject",
                    paramType = "body", required = true)
    })
    @RequestMapping(value = "updateSubject", method = RequestMethod.POST)
    ResponseDto<?> updateSubject(@RequestHeader("token") String token, @RequestBody OrgSubject subject);

    /**
     * 删除科目
     */
    @ApiOperation(value = "删除科目", httpMethod = "POST")
    @ApiImplicitParams({
            // The subject to delete arrives as a complete JSON object through POST rather than as
            // an id. The body must still parse into OrgSubject, or Spring rejects the request
            // before the method is called.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "subject", value = "科目对象", dataType = "OrgSubject",
                    paramType = "body", required = true)
    })
    @RequestMapping(value = "deleteSubject", method = RequestMethod.POST)
    ResponseDto<?> deleteSubject(@RequestHeader("token") String token, @RequestBody OrgSubject subject);

    /**
     * 获取科目
     */
    @ApiOperation(value = "获取科目", httpMethod = "GET")
    @ApiImplicitParams({
            // The query key is "id", as both annotations say, and the Java name subjectId does not
            // matter to clients. For example, getSubject?id=3 yields subjectId 3, and omitting id
            // fails the required check.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "id", value = "查询id", dataType = "int",
                    paramType = "query", required = true)
    })
    @RequestMapping(value = "getSubject", method = RequestMethod.GET)
    ResponseDto<?> getSubject(@RequestHeader("token") String token,
                                  @RequestParam("id") Integer subjectId);

    /**
     * 获取科目列表
     */
    @ApiOperation(value = "获取科目列表", httpMethod = "GET")
    @ApiImplicitParams({
            // The paging values bind from the query as required Integers, for example
            // currentPage=1 and numPerPage=20. Their names in @ApiImplicitParam and @RequestParam
            // must stay identical, or the docs will advertise keys that Spring never reads.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "currentPage", value = "分页参数", dataType = "int",
                    paramType = "query", required = true),
            @ApiImplicitParam(name = "numPerPage", value = "分页参数", dataType = "int",
                    paramType = "query", required = true)
    })
    @RequestMapping(value = "getSubjects", method = RequestMethod.GET)
    ResponseDto<?> getSubjects(@RequestHeader("token") String token,
                                       @RequestParam("currentPage") Integer currentPage,
                                       @RequestParam("numPerPage") Integer numPerPage);
}
