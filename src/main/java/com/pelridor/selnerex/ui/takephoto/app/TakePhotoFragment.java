/*
 * Abstract fragment base that lets a subclass get a photo from the camera or the gallery and
 * receive it as a File. showPickDialog offers both choices; the camera path makes a timestamped
 * jpg target and calls pickFromCapture on the lazily built TakePhotoDelegate. Results come back
 * through onPhotoTaken, which picks the original or the compressed path and passes it to
 * onPhotoFileReady. Lifecycle calls are handed to the delegate before super. A permission check
 * that returns WAIT keeps its request so onRequestPermissionsResult can finish it.
 */
package com.pelridor.selnerex.ui.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseMvpFragment;
import com.pelridor.selnerex.ui.takephoto.model.ActivityUtils;
import com.pelridor.selnerex.ui.takephoto.model.PermissionRequest;
import com.pelridor.selnerex.ui.takephoto.model.TResult;
import com.pelridor.selnerex.ui.takephoto.permission.PermissionListener;
import com.pelridor.selnerex.ui.takephoto.permission.PermissionManager;
import com.pelridor.selnerex.ui.takephoto.permission.PermissionProxy;
import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.libcommon.widget.ButtonItem;
import com.pelridor.xchat_framework.util.util.file.FileUtils;
import com.pelridor.xchat_framework.util.util.StringUtils3;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class TakePhotoFragment<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> extends BaseMvpFragment<V, P>
        implements TakePhotoDelegate.TakeListener, PermissionListener {
    public static final String TAG = TakePhotoFragment.class.getName();
    private TakePhotoDelegate takePhotoDelegate;
    /**
     * Last file handed to onPhotoFileReady; only set when the chosen path is non-empty.
     */
    private File photoFile;
    //权限申请自定义类
    private PermissionRequest waitingRequest;

    private void takePicture() {
        // The name is "picture_" plus the current millisecond time plus ".jpg", so each capture
        // gets its own file.
        String fileName = "picture_" + System.currentTimeMillis() + ".jpg";
        File file = FileUtils.getFile(mContext, fileName);
        // Missing parent folders are created first so the capture has somewhere to write.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        getTakePhotoDelegate().pickFromCapture(imageUri);
    }

    /**
     * Return true to receive the uncompressed original path instead of the compressed one.
     */
    protected boolean useOriginalPath() {
        return false;
    }

    /**
     * Empty hook for subclasses, run only after a usable path was found.
     */
    protected void onPhotoFileReady(File file) {

    }

    @Override
    public void onPhotoTaken(TResult result) {
        // A null result, a null image or an empty chosen path shows avatar_error, skips the hook
        // and leaves photoFile unchanged.
        if (result != null && result.getImage() != null) {
            if (useOriginalPath()) {
                if (StringUtils3.isEmpty((CharSequence) result.getImage().getOriginalPath())) {
                    toast(getString(R.string.avatar_error));
                    return;
                }
                photoFile = new File(result.getImage().getOriginalPath());
            } else {
                if (StringUtils3.isEmpty((CharSequence) result.getImage().getCompressPath())) {
                    toast(getString(R.string.avatar_error));
                    return;
                }
                photoFile = new File(result.getImage().getCompressPath());
            }
            onPhotoFileReady(photoFile);
        } else {
            toast(getString(R.string.avatar_error));
        }
    }

    @Override
    public void onTakeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void onTakeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The delegate handles the result before super runs.
        getTakePhotoDelegate().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first call here also creates the delegate, so it gets the saved state before
        // super.onCreate runs.
        getTakePhotoDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results become a permission type, which is settled against the stored
        // waitingRequest; that request may be null if no check returned WAIT.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, waitingRequest, this);
    }

    @Override
    public PermissionManager.TPermissionType checkPermission(final PermissionRequest request) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(ActivityUtils.from(this), request.getMethod());
        // Only WAIT stores the request; any other outcome leaves an earlier waitingRequest in
        // place.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.waitingRequest = request;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        getTakePhotoDelegate().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public TakePhotoDelegate getTakePhotoDelegate() {
        // Built once and cached; the new TakePhotoDelegateImpl, given this fragment twice, is
        // wrapped by PermissionProxy and cast back to TakePhotoDelegate.
        if (takePhotoDelegate == null) {
            takePhotoDelegate = (TakePhotoDelegate) PermissionProxy.of(this).bind(new TakePhotoDelegateImpl(this, this));
        }
        return takePhotoDelegate;
    }



    public void showPickDialog(){
        // The camera item comes first and the album item second, with a cancel label passed as
        // well.
        ButtonItem buttonItem = new ButtonItem(getString(R.string.take_pic_upload), this::takePicture);
        ButtonItem buttonItem1 = new ButtonItem(getString(R.string.local_album), () -> getTakePhotoDelegate().pickFromGallery());

        List<ButtonItem> buttonItems = new ArrayList<>();
        buttonItems.add(buttonItem);
        buttonItems.add(buttonItem1);
        getDialogManager().showCommonPopupDialog(buttonItems, getString(R.string.cancel), false);
    }

}
