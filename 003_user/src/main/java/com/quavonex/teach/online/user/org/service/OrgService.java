/*
 * Declares a Spring Cloud OpenFeign client that other services use to call the user service over
 * HTTP and turn names into integer IDs. Each method posts a JSON list of names and receives a
 * name-to-ID map wrapped in ResponseDto inside a ResponseEntity. Requests go to the service
 * registered as online-service-user, under the online-user/v1.0/orgService path prefix.
 */
package com.quavonex.teach.online.user.org.service;

import com.quavonex.teach.online.common.core.dto.ResponseDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * ORG[JAVA]-组织内部接口
 */
@FeignClient(value = "online-service-user", qualifier = "orgService", path = "online-user/v1.0/orgService")
@Api(description = "组织内部接口", hidden = true)
public interface OrgService {

    /**
     * The request URL is the client's path prefix joined with getSubjectIdsByNames, and the names
     * list is serialized as the JSON request body.
     */
    @ApiOperation(value = "获取 科目名称-ID MAP", httpMethod = "POST")
    @ApiImplicitParams({@ApiImplicitParam(value = "科目名称集合", name = "names", dataType = "List", paramType = "body", required = true)})
    @RequestMapping(value = "getSubjectIdsByNames", method = RequestMethod.POST)
    public ResponseEntity<ResponseDto<Map<String, Integer>>> getSubjectIdsByNames(@RequestBody List<String> names);

    /**
     * This method is built the same way as the subject lookup; only the final path segment
     * differs.
     */
    @ApiOperation(value = "获取 知识点名称-ID MAP", httpMethod = "POST")
    @ApiImplicitParams({@ApiImplicitParam(value = "知识点名称集合", name = "names", dataType = "List", paramType = "body", required = true)})
    @RequestMapping(value = "getKwptIdsByNames", method = RequestMethod.POST)
    public ResponseEntity<ResponseDto<Map<String, Integer>>> getKwptIdsByNames(@RequestBody List<String> names);

}
