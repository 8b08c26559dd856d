package com.quavonex.teach.online.common.core.interceptor;

import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 全局请求拦截器
 */
public class GlobalHandlerInterceptor implements HandlerInterceptor {
}
