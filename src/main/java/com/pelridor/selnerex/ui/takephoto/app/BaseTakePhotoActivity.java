/*
 * Base activity for screens that let the user add a photo: showSelectDialog offers camera or
 * album, and both paths set a compression limit and hand the work to a lazily built
 * TakePhotoController. The camera path first asks for the CAMERA permission, then creates a
 * uniquely named temp file for the shot. Lifecycle calls, activity results and permission results
 * are forwarded to the controller or to PermissionManager. Success, failure and cancel are only
 * logged here, and subclasses override them to use the image.
 */
package com.pelridor.selnerex.ui.takephoto.app;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.activity.BaseMvpActivity;
import com.pelridor.selnerex.common.permission.PermissionActivity;
import com.pelridor.selnerex.ui.crop.compress.CompressConfig;
import com.pelridor.selnerex.ui.takephoto.model.InvokeParam;
import com.pelridor.selnerex.ui.takephoto.model.InvokeParamHelper;
import com.pelridor.selnerex.ui.takephoto.model.TakePhotoResult;
import com.pelridor.selnerex.ui.takephoto.permission.PermissionCallback;
import com.pelridor.selnerex.ui.takephoto.permission.PermissionManager;
import com.pelridor.selnerex.ui.takephoto.permission.PermissionManager.TPermissionType;
import com.pelridor.selnerex.ui.takephoto.permission.TakePhotoBuilder;
import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.libcommon.widget.ButtonItem;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.file.TempFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseTakePhotoActivity<V extends IMvpBaseView, P extends BaseMvpPresenter<V>> extends BaseMvpActivity<V, P> implements
        TakePhotoController.TakePhotoListener, PermissionCallback {

    /**
     * The log tag is TakePhotoActivity's class name, so both activities log under the same tag.
     */
    protected static final String TAG = TakePhotoActivity.class.getName();
    private TakePhotoController takeController;
    /**
     * Passed to checkPermission, and calls takePhotoToFile when called back.
     */
    PermissionActivity.PermissionCallback permissionCallback = () -> takePhotoToFile();
    /**
     * Set only when a permission check returns WAIT, and passed along when the system later
     * delivers the permission result.
     */
    private InvokeParam pendingInvokeParam;

    private void checkPermissionAndStartCamera() {
        checkPermission(permissionCallback, R.string.ask_camera, Manifest.permission.CAMERA);
    }

    private void pickFromAlbum() {
        // The limit is 500 × 1024 = 512000. The true flag passed with it marks the gallery path,
        // while the camera path passes false.
        CompressConfig config = new CompressConfig.CompressConfigBuilder().build();
        //最大尺寸
        config.setMaxSize(500 * 1024);
        getTakeController().setCompressConfig(config, true);
        getTakeController().pickFromGallery();
    }

    private void takePhotoToFile() {
        // The uid plus the current millis in the name keeps successive shots from reusing a file.
        // The parent directory is created if absent so the camera has somewhere to write.
        File temp = TempFileUtils.getTempFile(this, "picture_" + CoreManager.getCore(IAuthCore.class).getCurrentUid() + "_" + System.currentTimeMillis() + ".jpg");
        if (!temp.getParentFile().exists()) {
            temp.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(temp);
        CompressConfig config = new CompressConfig.CompressConfigBuilder().build();
        //最大尺寸
        config.setMaxSize(500 * 1024);
        getTakeController().setCompressConfig(config, false);
        getTakeController().takeWithUri(imageUri);
    }

    @Override
    public TPermissionType onPermissionCheck(InvokeParam invokeParam) {
        TPermissionType type = PermissionManager.resolvePermission(InvokeParamHelper.getContext(this), invokeParam.getPermissions());
        if (TPermissionType.WAIT.equals(type)) {
            pendingInvokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Built on first use and reused afterwards. onCreate calls this before super.onCreate, so the
     * controller exists before any other lifecycle work.
     */
    public TakePhotoController getTakeController() {
        if (takeController == null) {
            takeController = (TakePhotoController) TakePhotoBuilder.from(this).build(new TakePhotoImpl(this, this));
        }
        return takeController;
    }

    @Override
    public void onTakeSuccess(TakePhotoResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
    }

    @Override
    public void onTakeFail(TakePhotoResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void onTakeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    public void showSelectDialog() {
        ButtonItem takeItem = new ButtonItem(getString(R.string.take_pic_upload), () -> checkPermissionAndStartCamera());
        ButtonItem albumItem = new ButtonItem(getString(R.string.local_album), () -> pickFromAlbum());
        List<ButtonItem> buttonItems = new ArrayList<>();
        buttonItems.add(takeItem);
        buttonItems.add(albumItem);
        getDialogManager().showCommonPopupDialog(buttonItems, getString(R.string.cancel), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakeController().handleActivityResult(requestCode, resultCode, data);
        // The controller sees the result before the superclass does.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakeController().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass handles the result first. The parsed result is then dispatched together
        // with the request saved in pendingInvokeParam.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.dispatchPermissionResult(this, PermissionManager.parsePermissionResult(requestCode, permissions, grantResults), pendingInvokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the controller store its state in the bundle before the superclass saves.
        getTakeController().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
