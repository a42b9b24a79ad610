/*
 * Client callbacks for general and photo upload results, success with a URL and failure, each
 * paired with a constant holding its method name.
 */
package com.pelridor.xchat_core.file;

import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface IFileCoreClient extends CoreClient {
    String METHOD_ON_UPLOAD = "onUpload";
    String METHOD_ON_UPLOAD_FAITH = "onUploadFail";

    String METHOD_ON_UPLOAD_PHOTO = "onUploadPhoto";
    String METHOD_ON_UPLOAD_PHOTO_FAITH = "onUploadPhotoFail";

    void onUpload(String url);

    void onUploadFail();

    void onUploadPhoto(String url);

    void onUploadPhotoFail();
}
