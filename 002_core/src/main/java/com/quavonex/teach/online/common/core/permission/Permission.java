package com.quavonex.teach.online.common.core.permission;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description：定义权限注解
 */
@Target({ElementType.METHOD,ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Permission {
	
	
	/**
	* @Description: 权限描述
	 */
	String Description() default "";
	
	
	/**
	* @Description: 权限码
	 */
	String Code() default "";
}
