/*
 * Marks a method for a CRM permission check. value names the permission that
 * PermissionActivityAspect looks up, and setting isCheck to false skips the check.
 */
package com.valtefen.xsoft.x6.features.crm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionActivityCheck {
    /**
     * 用于检测 crm 权限 值
     */
    String value() default "";

    boolean isCheck() default true;
}
