/*
 * Declares the HTTP contract for textbook chapters, covering add, update, delete, fetch by id and
 * paged listing. Spring MVC annotations bind the "token" header, a TextbookChapter JSON body for
 * the writes and query parameters for the reads, while the Swagger annotations describe the same
 * inputs for the API docs. Every method returns a ResponseDto with an open payload type. Unlike
 * add and delete, update declares a checked exception.
 */
package com.quavonex.teach.online.user.org.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.user.org.entity.TextbookChapter;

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
 * 章节接口定义
 */
@Api(value="TextbookChapterFacade", description = "章节接口", tags = "章节功能")
public interface TextbookChapterFacade {
    /**
     * 添加章节
     */
    @ApiOperation(value = "添加章节", httpMethod = "POST")
    @ApiImplicitParams({
            // The body parameter is documented as "textbookChapter" with dataType TextbookChapter.
            // These strings are only doc metadata, so renaming the entity class means editing them
            // by hand to keep the docs accurate.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "textbookChapter", value = "章节对象", dataType = "TextbookChapter",
                    paramType = "body", required = true)
    })
    @RequestMapping(value = "addChapter", method = RequestMethod.POST)
    ResponseDto<?> addChapter(@RequestHeader("token") String token, @RequestBody TextbookChapter textbookChapter);

    /**
     * 更新章节
     */
    @ApiOperation(value = "更新章节", httpMethod = "POST")
    @ApiImplicitParams({
            // Because update declares throws Exception, an implementation may let checked
            // exceptions escape to Spring's exception handling instead of wrapping the failure in
            // a ResponseDto. Callers may therefore get an error response shaped differently from
            // the other operations.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "textbookChapter", value = "章节对象", dataType = "TextbookChapter",
                    paramType = "body", required = true)
    })
    @RequestMapping(value = "updateChapter", method = RequestMethod.POST)
    ResponseDto<?> updateChapter(@RequestHeader("token") String token,
                                     @RequestBody TextbookChapter textbookChapter) throws Exception;

    /**
     * 删除章节
     */
    @ApiOperation(value = "删除章节", httpMethod = "POST")
    @ApiImplicitParams({
            // Delete is a POST that sends the whole chapter object. The JSON must still
            // deserialize into TextbookChapter even if only part of it is relevant, and a missing
            // body fails binding since @RequestBody is required.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "textbookChapter", value = "章节对象", dataType = "TextbookChapter",
                    paramType = "body", required = true)
    })
    @RequestMapping(value = "deleteChapter", method = RequestMethod.POST)
    ResponseDto<?> deleteChapter(@RequestHeader("token") String token, @RequestBody TextbookChapter textbookChapter);

    /**
     * 获取章节
     */
    @ApiOperation(value = "获取章节", httpMethod = "GET")
    @ApiImplicitParams({
            // Clients send "id", which binds to textbookChapterId. For example, getChapter?id=12
            // passes 12, and a value like id=abc fails Integer conversion before the method runs.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "id", value = "查询id", dataType = "int",
                    paramType = "query", required = true)
    })
    @RequestMapping(value = "getChapter", method = RequestMethod.GET)
    ResponseDto<?> getChapter(@RequestHeader("token") String token,
                                  @RequestParam("id") Integer textbookChapterId);

    /**
     * 获取章节列表
     */
    @ApiOperation(value = "获取章节列表", httpMethod = "GET")
    @ApiImplicitParams({
            // Listing requires currentPage and numPerPage as Integer query values, for example
            // getChapters?currentPage=2&numPerPage=15. Either one missing makes Spring reject the
            // call, because @RequestParam is required by default.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String",
                    paramType = "header", required = true),
            @ApiImplicitParam(name = "currentPage", value = "分页参数", dataType = "int",
                    paramType = "query", required = true),
            @ApiImplicitParam(name = "numPerPage", value = "分页参数", dataType = "int",
                    paramType = "query", required = true)
    })
    @RequestMapping(value = "getChapters", method = RequestMethod.GET)
    ResponseDto<?> getChapters(@RequestHeader("token") String token,
                                       @RequestParam("currentPage") Integer currentPage,
                                       @RequestParam("numPerPage") Integer numPerPage);
}
