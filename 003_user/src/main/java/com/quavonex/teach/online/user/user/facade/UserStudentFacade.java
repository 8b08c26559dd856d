/*
 * Declares the HTTP contract for managing student records. Add, update and delete take a
 * UserStudentInfo JSON body, while the single and paged reads take query parameters. Two further
 * endpoints serve an Excel template download and a bulk Excel import. Every operation reads the
 * token header, which Spring treats as mandatory unless told otherwise. The Swagger annotations
 * only feed the API docs, so they must be kept in step with the real method parameters by hand.
 */
package com.quavonex.teach.online.user.user.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.user.user.entity.UserStudentInfo;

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
 * Documentation grouping only; the request paths come from the method-level mappings below.
 */
@Api(value = "UserStudentFacade", description = "学生接口", tags = "学生功能")
public interface UserStudentFacade {
    /**
     * 添加学生
     * @param userStudentInfo
     * @return
     */
    @ApiOperation(value = "添加学生", httpMethod = "POST")
    @ApiImplicitParams({
            // Add declares no exceptions, so an implementation must catch or wrap any checked
            // failure and report it through the returned ResponseDto.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "userStudentInfo", value = "学生对象", dataType = "UserStudentInfo", paramType = "body", required = true),
    })
    @RequestMapping(value = "addStudent", method = RequestMethod.POST)
    public ResponseDto<?> addStudent(@RequestHeader("token") String token, @RequestBody UserStudentInfo userStudentInfo);

    /**
     * 更新学生
     * @param userStudentInfo
     * @return
     */
    @ApiOperation(value = "更新学生", httpMethod = "POST")
    @ApiImplicitParams({
            // Update is the only student write that declares throws Exception, so its
            // implementations may let any checked exception propagate to the framework's error
            // handling.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "userStudentInfo", value = "学生对象", dataType = "UserStudentInfo", paramType = "body", required = true),
    })
    @RequestMapping(value = "updateStudent", method = RequestMethod.POST)
    public ResponseDto<?> updateStudent(@RequestHeader("token") String token, @RequestBody UserStudentInfo userStudentInfo)throws Exception;

    /**
     * 删除学生
     * @param userStudentInfo
     * @return
     */
    @ApiOperation(value = "删除学生", httpMethod = "POST")
    @ApiImplicitParams({
            // Delete receives the whole student object in the body rather than a bare id, so
            // callers must send JSON that maps onto UserStudentInfo.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "userStudentInfo", value = "学生对象", dataType = "UserStudentInfo", paramType = "body", required = true),
    })
    @RequestMapping(value = "deleteStudent", method = RequestMethod.POST)
    public ResponseDto<?> deleteStudent(@RequestHeader("token") String token, @RequestBody UserStudentInfo userStudentInfo);

    /**
     * 获取学生
     * @param id
     * @return
     */
    @ApiOperation(value = "获取学生", httpMethod = "GET")
    @ApiImplicitParams({
            // id is a required query parameter, so a missing id makes Spring reject the request
            // before the method runs. A value such as "abc" that cannot convert to Integer is also
            // rejected.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "id", value = "查询id", dataType = "int", paramType = "query", required = true)
    })
    @RequestMapping(value = "getStudent", method = RequestMethod.GET)
    public ResponseDto<?> getStudent(@RequestHeader("token") String token, @RequestParam("id") Integer id);

    /**
     * 获取学生列表
     * @param currentPage
     * @param numPerPage
     * @return
     */
    @ApiOperation(value = "获取学生列表", httpMethod = "GET")
    @ApiImplicitParams({
            // Both paging values are required and have no defaults, for example
            // getStudents?currentPage=1&numPerPage=20. The interface puts no bounds on them, so
            // any check on zero or negative values belongs in the implementation.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "currentPage", value = "分页参数", dataType = "int", paramType = "query", required = true),
            @ApiImplicitParam(name = "numPerPage", value = "分页参数", dataType = "int", paramType = "query", required = true)
    })
    @RequestMapping(value = "getStudents", method = RequestMethod.GET)
    public ResponseDto<?> getStudents(@RequestHeader("token") String token, @RequestParam("currentPage") Integer currentPage, @RequestParam("numPerPage") Integer numPerPage);

    /**
     * EXCEL模板下载
     * @return
     */
    @ApiOperation(value = "EXCEL模板下载", httpMethod = "GET")
    @ApiImplicitParams({
            // Apart from the token, the method takes no argument naming a template. It shares the
            // path name downModel with the teacher facade.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
    })
    @RequestMapping(value = "downModel", method = RequestMethod.GET)
    public ResponseDto<?> downModel(@RequestHeader("token") String token) throws BizException;

    /**
     * EXCEL批量导入学生
     * @param request
     * @return
     */
    @ApiOperation(value = "EXCEL批量导入学生", httpMethod = "POST")
    @ApiImplicitParams({
            // This parameter has no binding annotation; Spring resolves it from the current
            // request itself. The upload must therefore arrive as multipart form data, whatever
            // paramType the docs show. Without the public keyword the method is still public, as
            // every interface method is.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
            @ApiImplicitParam(name = "request", value = "excel导入对象", dataType = "MultipartHttpServletRequest", paramType = "body", required = true),
    })
    @RequestMapping(value = "importStudents", method = RequestMethod.POST)
    ResponseDto<?> importStudents(@RequestHeader("token") String token,MultipartHttpServletRequest request) throws BizException;

}
