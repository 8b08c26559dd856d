/*
 * Fixes ResultBody's JSON shape under a plain Jackson ObjectMapper. succ gives status 0, the text
 * 成功 and the data, while fail gives the given status and desc and no data key at all.
 */
package com.quavonex.teach.online.common.core.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.jupiter.api.Test;

class ResultBodyTest {

    @Test
    void jsonHasStatusDescAndDataOnlyWhenSet() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        assertEquals("{\"status\":0,\"desc\":\"成功\",\"data\":[1,2]}", mapper.writeValueAsString(ResultBody.succ(List.of(1, 2))));
        assertEquals("{\"status\":500,\"desc\":\"err\"}", mapper.writeValueAsString(ResultBody.fail(500, "err")));
    }
}
