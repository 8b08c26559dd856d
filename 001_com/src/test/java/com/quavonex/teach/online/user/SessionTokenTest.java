/*
 * Tests session tokens through the HTTP API, using the paged class list as the request that needs
 * a session. Requests with no token, an unknown token or a logged-out token are refused. A token
 * written straight to Redis by SessionUtil is accepted and has its expiry reset according to its
 * client type.
 */
package com.quavonex.teach.online.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavonex.teach.online.common.core.permission.PermissionException;
import com.quavonex.teach.online.common.core.utils.SessionUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpMethod;

class SessionTokenTest extends ApiTestBase {

    private static final String CLASSES = "/orgClass/getClasss?currentPage=1&numPerPage=10";

    @Autowired
    private StringRedisTemplate redis;

    @Test
    void missingTokenAnswers400AndUnknownTokenTheExpiredError() {
        // Without any token the reply is a plain HTTP 400, while an unknown token gets a JSON body
        // carrying the expired-token code and message.
        assertEquals(400, send(HttpMethod.GET, CLASSES, null, null).getStatusCodeValue());
        JsonNode dto = call(HttpMethod.GET, CLASSES, "no-such-token", null);
        assertEquals(PermissionException.PERMISSION_TOKEN_EXPIRE.getCode(), dto.get("errCode").asInt());
        assertEquals(PermissionException.PERMISSION_TOKEN_EXPIRE.getMessage(), dto.get("message").asText());
    }

    @Test
    void writtenTokenIsAcceptedAndRefreshedByClientType() {
        // PC sessions are expected to live 7200 seconds and app sessions 604800 seconds.
        assertRefreshedTo(SessionUtil.CLIENT_TYPE_PC, 7200);
        assertRefreshedTo(SessionUtil.CLIENT_TYPE_APP, 604800);
    }

    @Test
    void logoutEndsTheSession() {
        String token = login("admin", "123456");
        // Once logged out, the same token must get the expired-token code instead of data.
        data(HttpMethod.POST, "/userAccount/logout", token, null);
        assertEquals(PermissionException.PERMISSION_TOKEN_EXPIRE.getCode(),
                call(HttpMethod.GET, CLASSES, token, null).get("errCode").asInt());
    }

    /**
     * Writes the session and expects a TTL within 5 seconds of timeout. It then cuts the TTL to 60
     * seconds, sends one request and expects the TTL back in (timeout - 5, timeout]. For PC that
     * range is 7195 < ttl <= 7200, which a TTL left near 60 could never meet.
     */
    private void assertRefreshedTo(Integer clientType, long timeout) {
        Map<String, Object> session = new HashMap<>();
        session.put(SessionUtil.USER_ID, 1);
        session.put(SessionUtil.USER_TYPE, "teacher");
        session.put(SessionUtil.CLIENT_TYPE, clientType);
        String token = SessionUtil.writeToken2Redis(session);
        assertEquals(timeout, redis.getExpire(token, TimeUnit.SECONDS), 5);
        redis.expire(token, 60, TimeUnit.SECONDS);
        data(HttpMethod.GET, CLASSES, token, null);
        long ttl = redis.getExpire(token, TimeUnit.SECONDS);
        assertTrue(ttl > timeout - 5 && ttl <= timeout, "ttl " + ttl);
    }
}
