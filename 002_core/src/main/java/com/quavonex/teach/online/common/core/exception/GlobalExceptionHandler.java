/*
 * Turns any exception escaping a Spring MVC controller into an HTTP response, picking the first
 * instanceof branch that matches. Request errors (wrong method, unreadable JSON, binding, type
 * mismatch) become 400. Feign call errors become 500 with their message, and business errors
 * become 200 with a ResponseDto body. Anything else is logged as an error and answered with a
 * fixed 500 text.
 */
package com.quavonex.teach.online.common.core.exception;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;

import feign.FeignException;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.ServletRequestBindingException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.method.annotation.MethodArgumentTypeMismatchException;

@RestControllerAdvice
public class GlobalExceptionHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    /**
     * Registered for Exception, so every exception type reaches it unless a more specific handler
     * exists; because the first matching branch returns, a BizException subclass such as
     * FileException takes the business branch.
     */
    @ResponseBody
    @ExceptionHandler(value = {Exception.class})
    public ResponseEntity<Object> exceptionHandler(HttpServletRequest request, Exception exception) throws Exception {
        //请求方式异常
        if (exception instanceof HttpRequestMethodNotSupportedException) {
            LOGGER.warn("【http请求异常】" + exception.getMessage(), exception);
            return new ResponseEntity<>("请求方式非法", HttpStatus.BAD_REQUEST);
        }
        //请求json参数异常
        else if (exception instanceof HttpMessageNotReadableException) {
            LOGGER.warn("【http请求json参数有误】" + exception.getMessage(), exception);
            return new ResponseEntity<>("json参数有误", HttpStatus.BAD_REQUEST);
        }
        //servlet请求异常
        else if (exception instanceof ServletRequestBindingException) {
            LOGGER.warn("【servlet请求异常】" + exception.getMessage(), exception);
            // Binding and type-mismatch errors send the exception's own message to the client,
            // unlike the two fixed messages above.
            return new ResponseEntity<>(exception.getMessage(), HttpStatus.BAD_REQUEST);
        }
        //参数异常
        else if (exception instanceof MethodArgumentTypeMismatchException) {
            LOGGER.warn("【参数异常】" + exception.getMessage(), exception);
            return new ResponseEntity<>(exception.getMessage(), HttpStatus.BAD_REQUEST);
        } else if (exception instanceof FeignException) {
            // Feign failures are logged only at info level yet answered with 500 and the raw
            // exception message.
            LOGGER.info("【内部调用异常】" + exception.getMessage(), exception);
            return new ResponseEntity<>(exception.getMessage(), HttpStatus.INTERNAL_SERVER_ERROR);
        } else if (exception instanceof BizException) {
            // Business failures answer HTTP 200, so the caller must read errCode and message in
            // the ResponseDto body to notice the failure.
            LOGGER.info("【业务异常】" + exception.getMessage(), exception);
            BizException bizException = (BizException) exception;
            ResponseDto<Object> responseDto = new ResponseDto<Object>();
            responseDto.setErrCode(bizException.getCode());
            responseDto.setMessage(bizException.getMessage());
            return new ResponseEntity<>(responseDto, HttpStatus.OK);
        }
        //其他异常
        LOGGER.error("【服务异常】" + exception.getMessage(), exception);

        // Unknown errors are logged at error level with the stack trace, but the client gets only
        // a fixed busy message, never the exception text.
        return new ResponseEntity<>("系统繁忙,请稍后再试!", HttpStatus.INTERNAL_SERVER_ERROR);
    }


}
