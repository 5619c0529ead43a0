/*
 * A method annotation kept at run time so PermissionManager can find it by reflection and match
 * its value with a request code.
 */
package com.braleno.lib_permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在无参方法上：PermissionManager 以同一 requestCode 申请的权限全部授予后调用该方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IPermission {
    int value();
}
