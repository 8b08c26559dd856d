/*
 * Declares the HTTP contract for college records as Spring MVC mappings with Swagger
 * documentation, following the same five-operation shape as the other organisation facades. Add,
 * update and delete send an OrgCollege as a POST JSON body, fetching one uses an id query
 * parameter, and listing uses currentPage and numPerPage. Every call must carry a token header,
 * and every reply is a ResponseDto whose payload type the interface leaves open.
 */
package com.quavonex.teach.online.user.org.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.user.org.entity.OrgCollege;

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
 * 教务组织 - 学院 - 接口
 */
@Api(value = "OrgCollegeFacade",description = "学院接口",tags = "学院功能")
public interface OrgCollegeFacade {

    /**
     * 添加学院
     */
    @ApiOperation(value = "添加学院", httpMethod = "POST")
    @ApiImplicitParams({
            // The Swagger name college matches the Java parameter here, unlike the orgX naming in
            // the sibling facades. Only the annotations on the Java parameters decide binding, and
            // both the header and the body are required by Spring's defaults.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "college", value = "学院对象", dataType = "OrgCollege", paramType = "body", required = true)
    })
    @RequestMapping(value = "addCollege", method = RequestMethod.POST)
    ResponseDto<?> addCollege(@RequestHeader(value = "token") String token,
                              @RequestBody OrgCollege college);

    /**
     * 更新学院
     */
    @ApiOperation(value = "更新学院", httpMethod = "POST")
    @ApiImplicitParams({
            // Unlike updateClass, this update declares no checked exception, so implementations
            // can only throw unchecked ones.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "college", value = "学院对象", dataType = "OrgCollege", paramType = "body", required = true)
    })
    @RequestMapping(value = "updateCollege", method = RequestMethod.POST)
    ResponseDto<?> updateCollege(@RequestHeader(value = "token") String token,
                                 @RequestBody OrgCollege college);

    /**
     * 删除学院
     */
    @ApiOperation(value = "删除学院", httpMethod = "POST")
    @ApiImplicitParams({
            // Deletion takes the full college object as a body, not an id; the interface does not
            // say which fields must be filled for the delete to find its record.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "college", value = "学院对象", dataType = "OrgCollege", paramType = "body", required = true)
    })
    @RequestMapping(value = "deleteCollege", method = RequestMethod.POST)
    ResponseDto<?> deleteCollege(@RequestHeader(value = "token") String token,
                                 @RequestBody OrgCollege college);

    /**
     * 获取学院
     */
    @ApiOperation(value = "获取学院", httpMethod = "GET")
    @ApiImplicitParams({
            // Spring treats the id as required: a request without it is rejected before reaching
            // the implementation, and a non-numeric value fails type conversion.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "id", value = "查询id", dataType = "int", paramType = "query", required = true)
    })
    @RequestMapping(value = "getCollege", method = RequestMethod.GET)
    ResponseDto<?> getCollege(@RequestHeader(value = "token") String token,
                              @RequestParam(value = "id") Integer id);

    /**
     * 获取学院列表
     */
    @ApiOperation(value = "获取学院列表", httpMethod = "GET")
    @ApiImplicitParams({
            // The page number and page size arrive as required boxed Integers with no bounds
            // stated here. Whether pages start at zero or one is decided by the implementation,
            // not by this contract.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "currentPage", value = "分页参数", dataType = "int", paramType = "query", required = true),
            @ApiImplicitParam(name = "numPerPage", value = "分页参数", dataType = "int", paramType = "query", required = true)
    })
    @RequestMapping(value = "getColleges", method = RequestMethod.GET)
    ResponseDto<?> getColleges(@RequestHeader(value = "token") String token,
                               @RequestParam(value = "currentPage") Integer currentPage,
                               @RequestParam(value = "numPerPage") Integer numPerPage);
}
