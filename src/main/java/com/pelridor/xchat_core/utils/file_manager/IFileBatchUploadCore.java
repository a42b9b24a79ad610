/*
 * Core contract for batch uploads: submit a path, ask whether it is still pending, and register
 * one result callback per Context.
 */
package com.pelridor.xchat_core.utils.file_manager;

import android.content.Context;

import com.pelridor.xchat_framework.coremanager.Core;

public interface IFileBatchUploadCore extends Core {

    void addUploadQueue(String fileUrl);

    boolean isUploading(String url);

    void registerFileManagerCallback(Context context, FileManagerCallback callback);

    void unregisterFileManagerCallback(Context context);
}
