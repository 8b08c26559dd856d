/*
 * Base for end-to-end tests that drive the running service over HTTP through TestRestTemplate.
 * Every request goes through send, which adds the token header and the JSON content type. call
 * then requires HTTP 200 and parses the body as the response envelope, and data also requires
 * errCode 0 and answers the data node. get, post and postError all use one admin token, fetched by
 * the first admin() call and then cached in the instance.
 */
package com.quavonex.teach.online.user;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * Calls the running service (random port, real MariaDB and Redis) as a client would.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ApiTestBase {

    /** Makes names and numbers unique across runs against the same database. */
    protected static final String RUN = Long.toString(System.currentTimeMillis() % 100_000_000L);

    /**
     * Shared mapper, used to parse response bodies and to convert returned nodes into maps.
     */
    protected static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    protected TestRestTemplate rest;

    /**
     * Stays null until admin() first logs in; it is an instance field, so each new test instance
     * logs in again.
     */
    private String adminToken;

    protected String admin() {
        if (adminToken == null) {
            adminToken = login("admin", "123456");
        }
        return adminToken;
    }

    protected String login(String account, String password) {
        // The login data is the token text itself, which send later puts in the token header.
        return data(HttpMethod.POST, "/userAccount/login", null, Map.of("account", account, "password", password)).asText();
    }

    protected ResponseEntity<String> send(HttpMethod method, String path, String token, Object body) {
        HttpHeaders headers = new HttpHeaders();
        if (token != null) {
            headers.set("token", token);
        }
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.exchange(path, method, new HttpEntity<>(body, headers), String.class);
    }

    /** The ResponseDto of a call that answered HTTP 200. */
    protected JsonNode call(HttpMethod method, String path, String token, Object body) {
        ResponseEntity<String> response = send(method, path, token, body);
        // The body is the assertion message, so a status failure shows what the server answered.
        assertEquals(200, response.getStatusCodeValue(), response.getBody());
        try {
            return JSON.readTree(response.getBody());
        } catch (Exception e) {
            // A body that is not JSON fails the test with the raw body as the message.
            throw new IllegalStateException(response.getBody(), e);
        }
    }

    /** The data of a successful call. */
    protected JsonNode data(HttpMethod method, String path, String token, Object body) {
        JsonNode dto = call(method, path, token, body);
        // errCode 0 marks success; any other code fails here with the whole envelope shown.
        assertEquals(0, dto.get("errCode").asInt(), dto.toString());
        return dto.get("data");
    }

    protected JsonNode get(String path) {
        return data(HttpMethod.GET, path, admin(), null);
    }

    protected JsonNode post(String path, Object body) {
        return data(HttpMethod.POST, path, admin(), body);
    }

    /** The errCode of a call that failed with a business error. */
    protected int postError(String path, Object body) {
        return call(HttpMethod.POST, path, admin(), body).get("errCode").asInt();
    }

    /** The first row of a paged list whose field equals the value. */
    protected JsonNode find(String listPath, String field, String value) {
        // Page 1 with 10000 rows fetches the list in one request, and rows past that are not
        // searched. The query joins with "&" when the path already has one, e.g.
        // "/orgGrade/getGrades" becomes "/orgGrade/getGrades?currentPage=1&numPerPage=10000".
        // path() gives an empty text for a missing field instead of throwing.
        for (JsonNode row : get(listPath + (listPath.contains("?") ? "&" : "?") + "currentPage=1&numPerPage=10000").get("list")) {
            if (value.equals(row.path(field).asText())) {
                return row;
            }
        }
        // No row with that value.
        return null;
    }
}
