package com.pelridor.selnerex.ui.takephoto.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.takephoto.app.TakePhotoController;
import com.pelridor.selnerex.ui.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks of the photo screens.
 */
public final class PermissionManager {

    public static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    private PermissionManager() {
    }

    /**
     * GRANTED when every permission is held, NOT_NEED for none; otherwise asks for the missing
     * ones and answers WAIT until onRequestPermissionsResult.
     */
    public static TPermissionType resolvePermission(Activity activity, String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return TPermissionType.NOT_NEED;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    /**
     * NOT_NEED for a request that is not ours, GRANTED when all were granted, else DENIED.
     */
    public static TPermissionType parsePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        if (grantResults == null || grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /**
     * Runs the held call once granted; a denial is reported to the listener as a failure.
     */
    public static void dispatchPermissionResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                                TakePhotoController.TakePhotoListener listener) {
        if (type == TPermissionType.DENIED) {
            listener.onTakeFail(null, activity.getString(R.string.no_permission));
        } else if (type == TPermissionType.GRANTED && invokeParam != null) {
            try {
                invokeParam.invoke();
            } catch (Exception e) {
                Throwable cause = e instanceof InvocationTargetException && e.getCause() != null ? e.getCause() : e;
                listener.onTakeFail(null, String.valueOf(cause.getMessage()));
            }
        }
    }
}
