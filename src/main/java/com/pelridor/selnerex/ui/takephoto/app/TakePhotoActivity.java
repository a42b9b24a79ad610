/*
 * Base activity that wires a TakePhotoController into the activity lifecycle without offering a
 * picker dialog of its own. The controller is built lazily on first use, restored in onCreate
 * before the superclass runs, saved in onSaveInstanceState and fed every activity result. A
 * permission check that must wait keeps its request in pendingInvokeParam until the system
 * answers. A null success shows an error toast, and a failure that carries a result is sent to the
 * crash reporter.
 */
package com.pelridor.selnerex.ui.takephoto.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.ui.takephoto.model.InvokeParam;
import com.pelridor.selnerex.ui.takephoto.model.InvokeParamHelper;
import com.pelridor.selnerex.ui.takephoto.model.TakePhotoResult;
import com.pelridor.selnerex.ui.takephoto.permission.PermissionCallback;
import com.pelridor.selnerex.ui.takephoto.permission.PermissionManager;
import com.pelridor.selnerex.ui.takephoto.permission.PermissionManager.TPermissionType;
import com.pelridor.selnerex.ui.takephoto.permission.TakePhotoBuilder;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

/**
 * 获取系统相机照相或从相册中选取图片的Activity
 */

public class TakePhotoActivity<V extends IMvpBaseView, P extends BaseMvpPresenter<V>> extends BaseMvpActivity<V, P>
        implements TakePhotoController.TakePhotoListener, PermissionCallback {

    protected static final String TAG = TakePhotoActivity.class.getName();
    private TakePhotoController takeController;
    /**
     * Holds the request whose permission check returned WAIT, so it can be resumed when the
     * permission result arrives.
     */
    private InvokeParam pendingInvokeParam;

    @Override
    public TPermissionType onPermissionCheck(InvokeParam invokeParam) {
        TPermissionType type = PermissionManager.resolvePermission(InvokeParamHelper.getContext(this), invokeParam.getPermissions());
        if (TPermissionType.WAIT.equals(type)) {
            pendingInvokeParam = invokeParam;
        }
        return type;
    }

    public TakePhotoController getTakeController() {
        if (takeController == null) {
            takeController = (TakePhotoController) TakePhotoBuilder.from(this).build(new TakePhotoImpl(this, this));
        }
        return takeController;
    }

    @Override
    public void onTakeSuccess(TakePhotoResult result) {
        // A null result is treated as an error: the user gets the picker_image_error toast and
        // nothing is logged.
        if (result == null) {
            ToastUtils2.showShortRes(R.string.picker_image_error);
            return;
        }
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
    }

    @Override
    public void onTakeFail(TakePhotoResult result, String msg) {
        if (result != null) {
            // Java does not interpolate strings, so the message carries the literal ${ and }
            // around result's toString(). Only failures that carry a result are reported to Bugly,
            // while the message is logged in every case.
            CrashReport.postCatchedException(new Throwable(getClass().getName() + "${" + result + "}, takeFail: " + msg));
        }
        LogUtil.e(TAG, msg);
    }

    @Override
    public void onTakeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakeController().handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The controller is restored from the saved state before super.onCreate runs.
        getTakeController().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.dispatchPermissionResult(this, PermissionManager.parsePermissionResult(requestCode, permissions, grantResults), pendingInvokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakeController().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
