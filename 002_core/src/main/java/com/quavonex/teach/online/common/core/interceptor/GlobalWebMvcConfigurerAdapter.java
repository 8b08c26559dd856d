/*
 * Registers a new GlobalHandlerInterceptor with Spring MVC. No path patterns are added, so it runs
 * for every request path.
 */
package com.quavonex.teach.online.common.core.interceptor;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@Configuration
public class GlobalWebMvcConfigurerAdapter extends WebMvcConfigurerAdapter{
	
	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		
		registry.addInterceptor(new GlobalHandlerInterceptor());
	}
}
