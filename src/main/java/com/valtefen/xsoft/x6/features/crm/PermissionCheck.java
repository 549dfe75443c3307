/*
 * Marks a method so that it runs only after PermissionAspect confirms a CRM permission. value is
 * the permission key, and setting isCheck to false bypasses the check.
 */
package com.valtefen.xsoft.x6.features.crm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 审核 crm 操作权限
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionCheck {
    /**
     * 用于检测 crm 权限 值
     */
    String value() default "";

    boolean isCheck() default true;
}
