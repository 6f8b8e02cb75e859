/*
 * Carries a per-method number that stays readable by reflection at run time.
 */
package com.qn.millennium.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>描述：限制快速点击的注解</p>
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    /**
     * Applies 1000 when unspecified.
     */
    long value() default 1000;
}
