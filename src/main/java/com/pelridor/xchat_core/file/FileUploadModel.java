/*
 * Gathers log files on a worker thread, packs them through LogHelper into one file, uploads it
 * through the IAliCloudOssFileCore core, and then posts the returned URL to the server.
 * uploadClientLog stores the runnable and the caller's callback. Every ending goes through
 * notifyUploadResult to onUploadFinish: no packed file, a failed upload, or a failed or successful
 * post. That method cancels the runnable, hands the caller one Boolean through onSuccess and drops
 * the callback, so onFail of the caller's callback is never used here.
 */
package com.pelridor.xchat_core.file;

import com.qualerix.library_utils.log.LogHelper;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.manager.RtcEngineComponent;
import com.pelridor.xchat_core.utils.ThreadUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * <p> 文件上传model </p>
 *
 */
public class FileUploadModel extends BaseMvpModel {

    public static final String TAG = "FileUploadModel";

    /**
     * The caller's callback for the current request; it is cleared after one result, so later
     * results reach nobody.
     */
    private CallBack<Boolean> mCallBack;

    private UploadFileRunnable mRunnable;

    private class UploadFileRunnable implements Runnable {
        private int mDay;

        UploadFileRunnable(int day) {
            mDay = day;
        }

        @Override
        public void run() {
            // Runs before any path is gathered, so whatever it writes is on disk before the
            // existence checks below.
            LogUtil.flushToDisk();
            List<String> filePaths = new ArrayList<>();
            // Only 1, 2 and 3 select per-day paths; any other value, such as 0 or 7, falls back to
            // the default set.
            if (mDay == 1 || mDay == 2 || mDay == 3) {
                filePaths.addAll(LogHelper.getLogFilePath(mDay));
            } else {
                filePaths.addAll(LogHelper.getDefaultLogFilePath());
            }

            ArrayList<String> rtcLogFiles = RtcEngineComponent.INSTANCE.getAllLastModifiedLogFiles();
            if (ListUtils.isNotEmpty(rtcLogFiles)) {
                filePaths.addAll(rtcLogFiles);
            }

            // Logs every candidate with its existence flag, missing files included, before
            // filtering.
            for (int i = 0; i < filePaths.size(); i++) {
                LogUtil.d(TAG, filePaths.get(i) + ": " + (new File(filePaths.get(i))).exists());
            }
            // The set drops duplicates, so a path listed twice is packed once; the list built from
            // it follows set order, not input order.
            HashSet<String> realExistsFilePaths = new HashSet<>();
            ArrayList<String> logFilePathList = new ArrayList<>();
            for (int i = 0; i < filePaths.size(); i++) {
                File file = new File(filePaths.get(i));
                if (file.exists() && file.exists()) {
                    realExistsFilePaths.add(filePaths.get(i));
                }
            }
            for (String path : realExistsFilePaths) {
                logFilePathList.add(path);
                LogUtil.d(TAG, "real exists log file path: " + path);
            }

            File logFile = LogHelper.getInstance().getLogFile(false, logFilePathList);
            // A null or missing packed file ends the request as failed without any upload.
            if (logFile == null || !logFile.exists()) {
                notifyUploadResult(FileUploadModel.this, false);
                return;
            }
            upload(logFile, new CallBack<String>() {
                @Override
                public void onFail(int code, String error) {
                    notifyUploadResult(FileUploadModel.this, false);
                }

                @Override
                public void onSuccess(String url) {
                    // Upload success is not the end: the URL must still be posted before the
                    // caller hears true.
                    reportLogFileUrl(FileUploadModel.this, url);
                }
            });

        }
    }

    /**
     * 上传日志文件
     */
    public void upload(File file, CallBack<String> callback) {
        CoreManager.getCore(IAliCloudOssFileCore.class).uploadLogFile(file, callback);
    }


    /**
     * 上传客户端问题日志
     */
    public void uploadClientLog(CallBack<Boolean> callBack, int day) {
        // Each call overwrites mRunnable and mCallBack, so only the latest request is held for
        // cancellation and reporting.
        mRunnable = new UploadFileRunnable(day);
        ThreadUtil.runInThread(mRunnable);
        mCallBack = callBack;
    }

    /**
     * 释放上传任务
     */
    private void releaseUploadWork() {
        if (mRunnable != null) {

            ThreadUtil.cancelThread(mRunnable);
            mRunnable = null;
        }
    }

    static void notifyUploadResult(FileUploadModel model, boolean isSuccess) {
        model.onUploadFinish(isSuccess);
    }

    private void onUploadFinish(boolean isSuccess) {
        // Cancels the worker first, then reports to the caller, then clears the callback so a
        // second notification reaches nobody.
        releaseUploadWork();
        if (mCallBack != null) {
            mCallBack.onSuccess(isSuccess);
        }
        if (mCallBack != null) {
            mCallBack = null;
        }
    }

    static void reportLogFileUrl(FileUploadModel model, String url) {
        model.uploadLogFilePath(url);
    }

    /**
     * 上传文件所在url
     */
    private void uploadLogFilePath(String url) {
        Map<String, String> params = getDefaultParams();
        params.put("logUrl", url);
        postRequest(UriProvider.uploadLogFile(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                notifyUploadResult(FileUploadModel.this, true);
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyUploadResult(FileUploadModel.this, false);
            }
        });
    }


}
