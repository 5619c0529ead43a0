/*
 * hasPermissions checks that every listed permission is granted. On a ComponentActivity,
 * requestPermissions registers a one-off result launcher under a key built from the request code
 * and launches the request. When every permission comes back granted, invokeAnnotated calls the
 * no-argument method on the activity whose IPermission value matches that code. On any other
 * Activity the request goes through the platform API, and this class calls no method afterwards.
 */
package com.braleno.lib_permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.braleno.lib_permission.annotation.IPermission;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 运行时权限：检查与申请。全部授予后调用页面上 @IPermission(requestCode) 标注的方法。
 */
public class PermissionManager {

    /**
     * An empty permission list returns true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, int requestCode, String... perms) {
        if (!(activity instanceof ComponentActivity)) {
            // The result goes to the activity's onRequestPermissionsResult and no annotated method
            // is called.
            ActivityCompat.requestPermissions(activity, perms, requestCode);
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        // The same code always gives the same key, so one code maps to one registry entry at a
        // time.
        String key = "PermissionManager#" + requestCode;
        // One-element array so the callback can reach the launcher that register only returns
        // afterwards.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Registering through the registry with a key, rather than registerForActivityResult,
        // carries no lifecycle-stage rule but needs a manual unregister, which the callback does.
        launcher[0] = host.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregisters first so the key is freed even on the early returns below.
                    launcher[0].unregister();
                    // An empty result, as when the request is cancelled, calls nothing.
                    if (result.isEmpty()) {
                        return;
                    }
                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                        // A single denied permission calls nothing.
                        if (!entry.getValue()) {
                            return;
                        }
                    }
                    invokeAnnotated(activity, requestCode);
                });
        launcher[0].launch(perms);
    }

    /** 调用 target 上 @IPermission(requestCode) 标注的方法 */
    private static void invokeAnnotated(Object target, int requestCode) {
        // Searches the class and then each superclass, stopping before Object, so a subclass's
        // method wins over a superclass's with the same code.
        for (Class<?> clazz = target.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                IPermission permission = method.getAnnotation(IPermission.class);
                if (permission != null && permission.value() == requestCode) {
                    try {
                        // Lets private methods be called.
                        method.setAccessible(true);
                        // Invoked with no arguments, so the annotated method must take none.
                        method.invoke(target);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // Errors from the call, including exceptions thrown inside the method, are
                        // rethrown wrapped in a RuntimeException.
                        throw new RuntimeException(e);
                    }
                    return;
                }
            }
        }
    }
}
