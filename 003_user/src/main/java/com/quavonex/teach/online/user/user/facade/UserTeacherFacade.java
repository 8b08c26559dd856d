/*
 * Declares the HTTP contract for managing teacher records, mirroring the student facade. Add,
 * update and delete take a UserTeacherInfo JSON body, and the single and paged reads take query
 * parameters. Two endpoints cover an Excel template download and a bulk Excel import. Each method
 * requires the token header through Spring's default header binding. The Swagger annotations only
 * shape the generated docs and do not change routing or validation.
 */
package com.quavonex.teach.online.user.user.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.user.entity.UserTeacherInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Swagger tag and description for the docs; the request paths come only from the method mappings.
 */
@Api(value = "UserTeacherFacade", description = "教师接口", tags = "教师功能")
public interface UserTeacherFacade {

    /**
     * 添加教师
     * @param userTeacherInfo
     * @return
     */
    @ApiOperation(value = "添加教师", httpMethod = "POST")
    @ApiImplicitParams({
            // Add declares no exceptions, so a checked failure during creation has to be caught
            // inside the implementation and reported in the ResponseDto.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "userTeacherInfo", value = "教师对象", dataType = "UserTeacherInfo", paramType = "body", required = true),
    })
    @RequestMapping(value = "addTeacher", method = RequestMethod.POST)
    public ResponseDto<?> addTeacher(@RequestHeader("token") String token, @RequestBody UserTeacherInfo userTeacherInfo);

    /**
     * 更新教师
     * @param userTeacherInfo
     * @return
     */
    @ApiOperation(value = "更新教师", httpMethod = "POST")
    @ApiImplicitParams({
            // Only update declares throws Exception among the teacher writes, which lets its
            // implementation pass any checked exception on to the framework.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "userTeacherInfo", value = "教师对象", dataType = "UserTeacherInfo", paramType = "body", required = true),
    })
    @RequestMapping(value = "updateTeacher", method = RequestMethod.POST)
    public ResponseDto<?> updateTeacher(@RequestHeader("token") String token, @RequestBody UserTeacherInfo userTeacherInfo)throws Exception;

    /**
     * 删除教师
     * @param userTeacherInfo
     * @return
     */
    @ApiOperation(value = "删除教师", httpMethod = "POST")
    @ApiImplicitParams({
            // The teacher to delete arrives as a full UserTeacherInfo JSON body rather than a path
            // or query id.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "userTeacherInfo", value = "教师对象", dataType = "UserTeacherInfo", paramType = "body", required = true),
    })
    @RequestMapping(value = "deleteTeacher", method = RequestMethod.POST)
    public ResponseDto<?> deleteTeacher(@RequestHeader("token") String token, @RequestBody UserTeacherInfo userTeacherInfo);

    /**
     * 获取教师
     * @param id
     * @return
     */
    @ApiOperation(value = "获取教师", httpMethod = "GET")
    @ApiImplicitParams({
            // The required id query parameter is converted to Integer by Spring. A missing or
            // non-numeric value makes Spring reject the request before the method is invoked.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "id", value = "查询id", dataType = "int", paramType = "query", required = true)
    })
    @RequestMapping(value = "getTeacher", method = RequestMethod.GET)
    public ResponseDto<?> getTeacher(@RequestHeader("token") String token, @RequestParam("id") Integer id);

    /**
     * 获取教师列表
     * @param currentPage
     * @param numPerPage
     * @return
     */
    @ApiOperation(value = "获取教师列表", httpMethod = "GET")
    @ApiImplicitParams({
            // currentPage and numPerPage must both be present, e.g.
            // getTeachers?currentPage=2&numPerPage=10. No default or range is set here, so
            // validating them is left to the implementation.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "currentPage", value = "分页参数", dataType = "int", paramType = "query", required = true),
            @ApiImplicitParam(name = "numPerPage", value = "分页参数", dataType = "int", paramType = "query", required = true)
    })
    @RequestMapping(value = "getTeachers", method = RequestMethod.GET)
    public ResponseDto<?> getTeachers(@RequestHeader("token") String token, @RequestParam("currentPage") Integer currentPage, @RequestParam("numPerPage") Integer numPerPage);

    /**
     * EXCEL模板下载
     * @return
     */
    @ApiOperation(value = "EXCEL模板下载", httpMethod = "GET")
    @ApiImplicitParams({
            // Only the token is passed, with no selector for the template. The path name downModel
            // is the same as in the student facade.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
    })
    @RequestMapping(value = "downModel", method = RequestMethod.GET)
    public ResponseDto<?> downModel(@RequestHeader("token") String token) throws BizException;

    /**
     * EXCEL批量导入教师
     * @param request
     * @return
     */
    @ApiOperation(value = "EXCEL批量导入教师", httpMethod = "POST")
    @ApiImplicitParams({
            // With no binding annotation, Spring injects the current multipart request directly,
            // so clients must post multipart form data. The body paramType above only affects the
            // docs. The method is implicitly public like every interface member.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "request", value = "excel导入对象", dataType = "MultipartHttpServletRequest", paramType = "body", required = true),
    })
    @RequestMapping(value = "importTeachers", method = RequestMethod.POST)
    ResponseDto<?> importTeachers(@RequestHeader("token") String token,MultipartHttpServletRequest request) throws BizException;
}
