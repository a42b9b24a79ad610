package com.pelridor.xchat_core.file;

import androidx.annotation.Nullable;

import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_framework.coremanager.BaseDbCore;

import java.io.File;

/**
 * Uploads files, photos and logs to Aliyun. uploadLogFile accepts a null file and a null callback.
 */
public interface IAliyunFileCore extends BaseDbCore {

    /**
     * 上传文件到阿里云
     * @param file
     */
    void upload(File file);
    /**
     * 上传图片到阿里云
     * @param file
     */
    void uploadPhoto(File file);

    /**
     * 上传日志到阿里云
     *
     * @param logFile
     * @param callBack
     */
    void uploadLogFile(@Nullable File logFile, @Nullable CallBack<String> callBack);
}
