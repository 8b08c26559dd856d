/*
 * Stand-in for the Excel import engine's column annotation (no registry serves that engine).
 * name: the header title the field is bound to; type 12: a picture column, saved under savePath.
 */
package org.jeecgframework.poi.excel.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Excel {

    String name();

    int type() default 1;

    String savePath() default "upload";
}
