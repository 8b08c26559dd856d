/*
 * Starts the Spring Boot application, with component scanning covering the whole
 * com.quavonex.teach.online package tree rather than only this package.
 */
package com.quavonex.teach.online.user;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 用户服务启动类；Mapper接口由MyBatis在本包下按@Mapper扫描
 */
@SpringBootApplication(scanBasePackages = "com.quavonex.teach.online")
public class UserApplication {

    public static void main(String[] args) {
        SpringApplication.run(UserApplication.class, args);
    }
}
