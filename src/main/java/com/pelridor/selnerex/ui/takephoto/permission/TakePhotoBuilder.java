/*
 * Builds a dynamic proxy over TakePhotoController that looks up the name of each called method in
 * a static table. A listed method is turned into an InvokeParam for the callback, and the answer
 * is also handed to the controller's handlePermission. Unlisted methods go straight through to the
 * target.
 */
package com.pelridor.selnerex.ui.takephoto.permission;

import android.Manifest;

import com.pelridor.selnerex.ui.takephoto.app.TakePhotoController;
import com.pelridor.selnerex.ui.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a TakePhotoController so that calls needing permissions ask the PermissionCallback first.
 * A call answered with WAIT is held by the callback and run from onRequestPermissionsResult.
 */
public final class TakePhotoBuilder {

    /** Controller methods and the permissions they need. */
    private static final Map<String, String[]> PERMISSIONS = new HashMap<>();

    static {
        // Lookup is by method name only, so every overload of takeWithUri or cropImage is checked
        // too.
        PERMISSIONS.put("takeWithUri", new String[]{Manifest.permission.CAMERA});
        PERMISSIONS.put("cropImage", new String[]{Manifest.permission.CAMERA});
    }

    private final PermissionCallback callback;

    private TakePhotoBuilder(PermissionCallback callback) {
        this.callback = callback;
    }

    public static TakePhotoBuilder from(PermissionCallback callback) {
        return new TakePhotoBuilder(callback);
    }

    /**
     * The proxy implements only TakePhotoController, so callers cast the returned Object to that
     * type.
     */
    public Object build(final TakePhotoController target) {
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), new Class<?>[]{TakePhotoController.class},
                (proxy, method, args) -> {
                    String[] permissions = PERMISSIONS.get(method.getName());
                    if (permissions != null) {
                        PermissionManager.TPermissionType type =
                                callback.onPermissionCheck(new InvokeParam(target, method, args, permissions));
                        // The controller hears every answer, including WAIT and DENIED, before the
                        // call is either run or dropped.
                        target.handlePermission(type);
                        if (type == PermissionManager.TPermissionType.WAIT || type == PermissionManager.TPermissionType.DENIED) {
                            // For WAIT the callback runs its InvokeParam later. GRANTED and
                            // NOT_NEED fall through to the call below.
                            return null;
                        }
                    }
                    try {
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        // Rethrows the exception the controller itself threw, not the reflective
                        // wrapper around it.
                        throw e.getCause();
                    }
                });
    }
}
