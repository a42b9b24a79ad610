/*
 * Receives the outcome of each upload: either the local and remote paths, or the error text.
 */
package com.pelridor.xchat_core.utils.file_manager;

public interface FileManagerCallback {

    void success(UploadSucceedInfo uploadSucceedInfo);

    void failure(UploadFailureInfo uploadFailureInfo);
}
