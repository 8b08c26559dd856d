/*
 * Declares the HTTP contract for grade records as Spring MVC mappings with Swagger documentation.
 * Three POST operations carry an OrgGrade JSON body to add, update or delete a grade, one GET
 * reads a grade by id, and one GET lists grades page by page. A token header is mandatory on all
 * five, and each returns a ResponseDto with a wildcard payload.
 */
package com.quavonex.teach.online.user.org.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.user.org.entity.OrgGrade;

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
 * 教务组织 - 年级 - 接口
 */
@Api(value = "OrgGradeFacade",description = "年级接口",tags = "年级功能")
public interface OrgGradeFacade {

    /**
     * 添加年级
     */
    @ApiOperation(value = "添加年级", httpMethod = "POST")
    @ApiImplicitParams({
            // Spring binds the token from the header named token and the grade from the request
            // body. Both are required by default, so a request missing either fails with a client
            // error instead of reaching the method with null.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "orgGrade", value = "年级对象", dataType = "OrgGrade", paramType = "body", required = true)
    })
    @RequestMapping(value = "addGrade", method = RequestMethod.POST)
    ResponseDto<?> addGrade(@RequestHeader(value = "token") String token,
                            @RequestBody OrgGrade orgGrade);

    /**
     * 更新年级
     */
    @ApiOperation(value = "更新年级", httpMethod = "POST")
    @ApiImplicitParams({
            // The update receives the entire grade object; the implementation decides whether null
            // fields in it overwrite stored values.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "orgGrade", value = "年级对象", dataType = "OrgGrade", paramType = "body", required = true)
    })
    @RequestMapping(value = "updateGrade", method = RequestMethod.POST)
    ResponseDto<?> updateGrade(@RequestHeader(value = "token") String token,
                               @RequestBody OrgGrade orgGrade);

    /**
     * 删除年级
     */
    @ApiOperation(value = "删除年级", httpMethod = "POST")
    @ApiImplicitParams({
            // Like the other deletes here, this uses POST with a body instead of an id parameter,
            // so clients must send a JSON grade object even to remove one record.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "orgGrade", value = "年级对象", dataType = "OrgGrade", paramType = "body", required = true)
    })
    @RequestMapping(value = "deleteGrade", method = RequestMethod.POST)
    ResponseDto<?> deleteGrade(@RequestHeader(value = "token") String token,
                               @RequestBody OrgGrade orgGrade);

    /**
     * 获取年级
     */
    @ApiOperation(value = "获取年级", httpMethod = "GET")
    @ApiImplicitParams({
            // The id query parameter maps to a boxed Integer but is required, so Spring rejects a
            // missing id rather than passing null; a non-integer value fails conversion.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "id", value = "查询id", dataType = "int", paramType = "query", required = true)
    })
    @RequestMapping(value = "getGrade", method = RequestMethod.GET)
    ResponseDto<?> getGrade(@RequestHeader(value = "token") String token,
                            @RequestParam(value = "id") Integer id);

    /**
     * 获取年级列表
     */
    @ApiOperation(value = "获取年级列表", httpMethod = "GET")
    @ApiImplicitParams({
            // The two paging values are required but not range-checked by this interface, so a
            // page size of zero or a negative page number reaches the implementation as sent.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "currentPage", value = "分页参数", dataType = "int", paramType = "query", required = true),
            @ApiImplicitParam(name = "numPerPage", value = "分页参数", dataType = "int", paramType = "query", required = true)
    })
    @RequestMapping(value = "getGrades", method = RequestMethod.GET)
    ResponseDto<?> getGrades(@RequestHeader(value = "token") String token,
                             @RequestParam(value = "currentPage") Integer currentPage,
                             @RequestParam(value = "numPerPage") Integer numPerPage);
}
