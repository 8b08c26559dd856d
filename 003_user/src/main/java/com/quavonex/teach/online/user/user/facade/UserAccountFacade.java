/*
 * Declares the HTTP contract for account sessions. Login is a POST that reads a UserAccount from
 * the JSON body. Logout (POST) and the menu-component read (GET) both take the token request
 * header instead. Controllers that implement this interface inherit the Spring mappings. The
 * Swagger annotations only describe the endpoints in the generated API docs.
 */
package com.quavonex.teach.online.user.user.facade;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.permission.PermissionException;
import com.quavonex.teach.online.user.user.entity.UserAccount;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Swagger metadata only; it groups these operations under one tag in the docs and has no effect on
 * routing.
 */
@Api(value = "UserAccountFacade", description = "用户帐户接口", tags = "帐户功能")
public interface UserAccountFacade {
    /**
     * 帐户登录
     * @param userAccount
     * @return
     */
    @ApiOperation(value = "帐户登录", httpMethod = "POST")
    @ApiImplicitParams({
            // Login is the only operation in this interface that takes no token header; the
            // request body must deserialize into a UserAccount.
            @ApiImplicitParam(name = "userAccount", value = "帐户对象", dataType = "UserAccount", paramType = "body", required = true)
    })
    @RequestMapping(value = "login", method = RequestMethod.POST)
    public ResponseDto<?> login(@RequestBody UserAccount userAccount) throws BizException;

    /**
     * 帐户退出
     * @param token
     * @return
     */
    @ApiOperation(value = "帐户退出", httpMethod = "POST")
    @ApiImplicitParams({
            // Spring's @RequestHeader is required by default, so a request with no token header is
            // rejected before logout runs; logout is the only method here that declares
            // PermissionException.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
    })
    @RequestMapping(value = "logout", method = RequestMethod.POST)
    public ResponseDto<?> logout(@RequestHeader("token") String token) throws BizException, PermissionException;


    /**
     * 获取菜单组件
     * @return
     */
    @ApiOperation(value = "获取菜单组件", httpMethod = "GET")
    @ApiImplicitParams({
            // The client must send the path string getMeunComps exactly as written here, together
            // with the token header.
            @ApiImplicitParam(name = "token", value = "token", dataType = "String", paramType = "header", required = true),
    })
    @RequestMapping(value = "getMeunComps", method = RequestMethod.GET)
    public ResponseDto<?> getMeunComps(@RequestHeader("token") String token) throws BizException;


}
