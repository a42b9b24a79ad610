/*
 * Holds one reflective call (target, method and arguments) together with the permissions it needs,
 * so the call can be run later through invoke. TakePhotoBuilder creates these, and
 * PermissionManager.dispatchPermissionResult runs them once the permissions are granted.
 */
package com.pelridor.selnerex.ui.takephoto.model;

import java.lang.reflect.Method;

/**
 * A controller call held back until its permissions are granted.
 */
public class InvokeParam {
    private final Object target;
    private final Method method;
    private final Object[] args;
    private final String[] permissions;

    public InvokeParam(Object target, Method method, Object[] args, String[] permissions) {
        this.target = target;
        this.method = method;
        this.args = args;
        this.permissions = permissions;
    }

    public Object getTarget() {
        return target;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }

    public String[] getPermissions() {
        return permissions;
    }

    /** Runs the held call on its target. */
    public Object invoke() throws Exception {
        // A failure inside the called method comes wrapped in InvocationTargetException, which
        // dispatchPermissionResult unwraps before reporting.
        return method.invoke(target, args);
    }
}
