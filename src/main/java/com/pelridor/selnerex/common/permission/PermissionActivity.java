package com.pelridor.selnerex.common.permission;

/**
 * The callbacks a screen hands to checkPermission: called once every requested permission is
 * granted.
 */
public class PermissionActivity {
    public interface PermissionCallback {
        void onGranted();
    }

    public interface PermissionRequest {
        void onGranted();
    }
}
