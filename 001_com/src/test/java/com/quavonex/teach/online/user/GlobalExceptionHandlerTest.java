/*
 * Checks how the service answers errors. Malformed requests get HTTP 400 with a plain-text
 * message, and a BizException raised by an endpoint gets HTTP 200 with its errCode. Calling
 * GlobalExceptionHandler directly shows that Feign failures answer 500 with their own message,
 * other exceptions answer 500 with a fixed busy message, and a BizException comes back as a
 * ResponseDto.
 */
package com.quavonex.teach.online.user;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exception.GlobalExceptionHandler;
import com.quavonex.teach.online.common.core.exceptions.BizException;

import feign.FeignException;
import feign.Request;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

class GlobalExceptionHandlerTest extends ApiTestBase {

    @Test
    void malformedRequestsAnswer400() {
        // addClass is reached with GET, so the method is refused.
        ResponseEntity<String> wrongMethod = send(HttpMethod.GET, "/orgClass/addClass", admin(), null);
        assertEquals(400, wrongMethod.getStatusCodeValue());
        assertEquals("请求方式非法", wrongMethod.getBody());
        ResponseEntity<String> badJson = send(HttpMethod.POST, "/orgClass/addClass", admin(), "{not json");
        assertEquals(400, badJson.getStatusCodeValue());
        assertEquals("json参数有误", badJson.getBody());
        // A missing id and a non-numeric id both answer 400.
        assertEquals(400, send(HttpMethod.GET, "/orgClass/getClass", admin(), null).getStatusCodeValue());
        assertEquals(400, send(HttpMethod.GET, "/orgClass/getClass?id=abc", admin(), null).getStatusCodeValue());
    }

    @Test
    void bizExceptionAnswers200WithItsCodeAndMessage() {
        // An empty body lacks the required fields, so the endpoint answers the parameter error
        // inside a normal 200 envelope.
        assertEquals(BizException.PARAM_DELETION.getCode(), postError("/orgClass/addClass", Collections.emptyMap()));
    }

    @Test
    void feignAndOtherExceptionsAnswer500() throws Exception {
        GlobalExceptionHandler handler = new GlobalExceptionHandler();
        // A minimal Feign request, needed only to construct the NotFound exception.
        Request request = Request.create(Request.HttpMethod.GET, "http://other", Collections.emptyMap(), null,
                StandardCharsets.UTF_8, null);
        ResponseEntity<Object> feign = handler.exceptionHandler(null, new FeignException.NotFound("gone", request, null, null));
        assertEquals(500, feign.getStatusCodeValue());
        assertEquals("gone", feign.getBody());
        ResponseEntity<Object> other = handler.exceptionHandler(null, new IllegalStateException("x"));
        assertEquals(500, other.getStatusCodeValue());
        assertEquals("系统繁忙,请稍后再试!", other.getBody());
        ResponseEntity<Object> biz = handler.exceptionHandler(null, new BizException(7, "seven"));
        // The BizException's own code, 7, travels in the ResponseDto body.
        assertEquals(7, ((ResponseDto<?>) biz.getBody()).getErrCode());
    }
}
