package com.pelridor.selnerex.ui.takephoto.permission;

import com.pelridor.selnerex.ui.takephoto.model.InvokeParam;

/**
 * Asked by the controller built with TakePhotoBuilder before a call that needs permissions.
 */
public interface PermissionCallback {
    PermissionManager.TPermissionType onPermissionCheck(InvokeParam invokeParam);
}
