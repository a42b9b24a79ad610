/*
 * Declares the photo API that the activities use: take a photo into a given Uri, pick from the
 * gallery, crop, and pass through activity results, permission decisions and saved state. Outcomes
 * are reported to a TakePhotoListener.
 */
package com.pelridor.selnerex.ui.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelridor.selnerex.ui.crop.compress.CompressConfig;
import com.pelridor.selnerex.ui.takephoto.model.CropOptions;
import com.pelridor.selnerex.ui.takephoto.model.TException;
import com.pelridor.selnerex.ui.takephoto.model.TakePhotoResult;
import com.pelridor.selnerex.ui.takephoto.permission.PermissionManager;

/**
 *
 * 可在正常业务逻辑中使用的照片获取API
 *
 */
public interface TakePhotoController {

    /**
     * 裁剪
     */
    void cropImage(Uri outputFileUri, CropOptions options);

    /**
     * 裁剪
     */
    void cropWithSource(Uri outputFileUri, Uri sourceFileUri, CropOptions options) throws TException;

    void takeWithUri(Uri uri);

    void handleActivityResult(int requestCode, int resultCode, Intent data);
    void handlePermission(PermissionManager.TPermissionType permissionType);
    void pickFromGallery();
    void onCreate(Bundle savedInstanceState);
    void onSaveInstanceState(Bundle outState);
    /**
     * Callers here set the compression config right before takeWithUri or pickFromGallery, passing
     * true only for the gallery path.
     */
    void setCompressConfig(CompressConfig config, boolean isPickFromGallery);

    /**
     * Implemented by the activities, which receive the outcome of each take or pick.
     */
    interface TakePhotoListener {
        void onTakeSuccess(TakePhotoResult takeResult);
        void onTakeFail(TakePhotoResult takeResult, String message);
        void onTakeCancel();
    }
}
