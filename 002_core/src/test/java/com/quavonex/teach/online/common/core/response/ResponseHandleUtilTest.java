/*
 * Specifies how ResponseHandleUtil unwraps ResponseEntity<ResponseDto> results. A non-200 status
 * throws a RuntimeException whose message ends with the body, and an errCode other than 0 becomes
 * a BizException with that code and message. An OK reply with no body gives null. Typed parsing
 * converts numeric data to the requested class, and parseMap converts keys as well as values.
 * toResponse wraps data in an OK entity and gives null for null data.
 */
package com.quavonex.teach.online.common.core.response;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavonex.teach.online.common.core.dto.ResponseDto;
import com.quavonex.teach.online.common.core.exceptions.BizException;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class ResponseHandleUtilTest {

    @Test
    void statusOtherThan200Throws() {
        // Statuses 500, 400 and 404 are each tried, and every one must throw.
        for (HttpStatus status : new HttpStatus[]{HttpStatus.INTERNAL_SERVER_ERROR, HttpStatus.BAD_REQUEST, HttpStatus.NOT_FOUND}) {
            RuntimeException e = assertThrows(RuntimeException.class,
                    () -> ResponseHandleUtil.parseResponse(new ResponseEntity<>("boom", status)));
            assertTrue(e.getMessage().endsWith("boom"), e.getMessage());
        }
    }

    @Test
    void nonZeroErrCodeBecomesBizException() {
        ResponseDto<Object> body = new ResponseDto<>();
        body.setErrCode(42);
        body.setMessage("bad");
        BizException e = assertThrows(BizException.class,
                () -> ResponseHandleUtil.parseResponse(new ResponseEntity<>(body, HttpStatus.OK)));
        assertEquals(42, e.getCode());
        assertEquals("bad", e.getMessage());
        assertNull(ResponseHandleUtil.parseResponse(new ResponseEntity<>(HttpStatus.OK)));
    }

    @Test
    void numbersAreConvertedToTheAskedType() {
        assertEquals(Long.valueOf(7), ResponseHandleUtil.parseResponse(ok(7), Long.class));
        // Conversion goes both ways in width: Integer to Long, Long to Integer, Integer to Double
        // and Float to BigDecimal.
        assertEquals(Integer.valueOf(7), ResponseHandleUtil.parseResponse(ok(7L), Integer.class));
        assertEquals(Double.valueOf(7), ResponseHandleUtil.parseResponse(ok(7), Double.class));
        // compareTo is used instead of equals, since BigDecimal equals also compares scale.
        assertEquals(0, new BigDecimal("2.5").compareTo(ResponseHandleUtil.parseResponse(ok(2.5f), BigDecimal.class)));
        Map<String, Integer> map = ResponseHandleUtil.parseMap(ok(Collections.singletonMap("5", 9)), String.class, Integer.class);
        assertEquals(Integer.valueOf(9), map.get("5"));
        // Asking for Integer keys turns the string key "5" into the Integer 5.
        assertEquals(Integer.valueOf(9), ResponseHandleUtil.parseMap(ok(Collections.singletonMap("5", 9)), Integer.class, Integer.class).get(5));
    }

    @Test
    void toResponseWrapsDataAndNullGivesNull() {
        ResponseEntity<ResponseDto<String>> entity = ResponseHandleUtil.toResponse("x");
        assertEquals(HttpStatus.OK, entity.getStatusCode());
        assertEquals("x", ResponseHandleUtil.parseResponse(entity));
        assertNull(ResponseHandleUtil.toResponse(null));
    }

    /**
     * Builds the success case: a ResponseDto with errCode left at 0, inside an OK entity.
     */
    private static ResponseEntity<ResponseDto<Object>> ok(Object data) {
        return new ResponseEntity<>(new ResponseDto<>(data), HttpStatus.OK);
    }
}
