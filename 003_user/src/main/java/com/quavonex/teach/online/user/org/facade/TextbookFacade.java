/*
 * Declares the HTTP contract for textbooks: add, update, delete, fetch by id and paged listing,
 * under the paths addBook, updateBook, deleteBook, getBook and getBooks. Spring MVC annotations
 * bind a "token" header on every call, a Textbook JSON body for the writes and query values for
 * the reads. Swagger annotations repeat these inputs for the API docs. Each method answers with a
 * ResponseDto of unfixed payload type, and update alone declares a checked exception.
 */
package com.quavonex.teach.online.user.org.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.user.org.entity.Textbook;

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
 * 教材接口定义
 */
@Api(value="TextbookFacade", description = "教材接口", tags = "教材功能")
public interface TextbookFacade {
    /**
     * 添加教材
     */
    @ApiOperation(value = "添加教材", httpMethod = "POST")
    @ApiImplicitParams({
            // Here the Swagger text, not Spring, supplies the labels "token" and "textbook".
            // Spring reads the header by the name in @RequestHeader, so the two names must match
            // for the docs to describe the real request.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "textbook", value = "教材对象", dataType = "Textbook",
                    paramType = "body", required = true)
    })
    @RequestMapping(value = "addBook", method = RequestMethod.POST)
    ResponseDto<?> addBook(@RequestHeader("token") String token, @RequestBody Textbook textbook);

    /**
     * 更新教材
     */
    @ApiOperation(value = "更新教材", httpMethod = "POST")
    @ApiImplicitParams({
            // The throws Exception clause lets update pass checked failures up to Spring rather
            // than into a ResponseDto. Changing the clause changes what implementations may throw
            // and what error shape clients see.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "textbook", value = "教材对象", dataType = "Textbook",
                    paramType = "body", required = true)
    })
    @RequestMapping(value = "updateBook", method = RequestMethod.POST)
    ResponseDto<?> updateBook(@RequestHeader("token") String token,
                                     @RequestBody Textbook textbook) throws Exception;

    /**
     * 删除教材
     */
    @ApiOperation(value = "删除教材", httpMethod = "POST")
    @ApiImplicitParams({
            // Deletion posts the full Textbook as JSON instead of naming an id in the URL. The
            // body must parse into Textbook, and a request with no body is refused by the required
            // @RequestBody.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "textbook", value = "教材对象", dataType = "Textbook",
                    paramType = "body", required = true)
    })
    @RequestMapping(value = "deleteBook", method = RequestMethod.POST)
    ResponseDto<?> deleteBook(@RequestHeader("token") String token, @RequestBody Textbook textbook);

    /**
     * 获取教材
     */
    @ApiOperation(value = "获取教材", httpMethod = "GET")
    @ApiImplicitParams({
            // The wire name "id" binds to textbookId. For example, getBook?id=5 passes 5, and a
            // missing or non-numeric id fails binding, so the method never sees a bad value.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "id", value = "查询id", dataType = "int",
                    paramType = "query", required = true)
    })
    @RequestMapping(value = "getBook", method = RequestMethod.GET)
    ResponseDto<?> getBook(@RequestHeader("token") String token,
                                  @RequestParam("id") Integer textbookId);

    /**
     * 获取教材列表
     */
    @ApiOperation(value = "获取教材列表", httpMethod = "GET")
    @ApiImplicitParams({
            // Paging comes from two required Integer query values, as in
            // getBooks?currentPage=3&numPerPage=10. The documented "int" type and names must be
            // kept in step with the @RequestParam declarations by hand.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "currentPage", value = "分页参数", dataType = "int",
                    paramType = "query", required = true),
            @ApiImplicitParam(name = "numPerPage", value = "分页参数", dataType = "int",
                    paramType = "query", required = true)
    })
    @RequestMapping(value = "getBooks", method = RequestMethod.GET)
    ResponseDto<?> getBooks(@RequestHeader("token") String token,
                                       @RequestParam("currentPage") Integer currentPage,
                                       @RequestParam("numPerPage") Integer numPerPage);
}
