/*
 * Uploads local files in parallel on a fixed thread pool and reports each result to the registered
 * callbacks. addUploadQueue records the path, keeps its task and hands the task to the pool. The
 * task asks CoreManager for the cloud file core and uploads the file. The upload callback wraps
 * the outcome in a Message. UploadFileHandler then removes the path from both queues and calls
 * every registered callback on its looper thread. One shared instance is created lazily through
 * newInstance.
 */
package com.pelridor.xchat_core.utils.file_manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.file.IAliCloudOssFileCore;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileBatchUploadManager implements IFileBatchUploadCore {
    private static final String TAG = "FileBatchUploadManager";

    private static final int UPLOAD_SUCCEED = 1;
    private static final int UPLOAD_FAILURE = 2;

    /**
     * Paths submitted and not yet finished. The same path can appear more than once, since
     * addUploadQueue does not check for it.
     */
    private final List<String> localUrlQueue = new CopyOnWriteArrayList<>();
    /**
     * One task per path. A repeated path overwrites the earlier entry, so only the latest task is
     * kept here.
     */
    private final Map<String, Runnable> runnableTaskQueue = new ConcurrentHashMap<>();
    /**
     * One callback per Context. Registering the same Context again replaces its callback.
     */
    private final Map<Context, FileManagerCallback> callbackMap = new HashMap<>();


    /**
     * Shared instance, built once under double-checked locking in newInstance.
     */
    private static IFileBatchUploadCore fileBatchUploadCore;
    private final ExecutorService uploadExService;

    /**
     * Created in the constructor with the no-argument Handler constructor, so it is bound to the
     * looper of the thread that first calls newInstance. All callbacks run on that thread.
     */
    private final UploadFileHandler uploadFileHandler;


    public static IFileBatchUploadCore newInstance() {
        return newInstance(10);
    }

    /**
     * Only the first call builds the instance, so threadCount has no effect once the instance
     * exists.
     */
    public static IFileBatchUploadCore newInstance(int threadCount) {
        if (fileBatchUploadCore == null) {
            synchronized (FileBatchUploadManager.class) {
                if (fileBatchUploadCore == null) {
                    fileBatchUploadCore = new FileBatchUploadManager(threadCount);
                }
            }
        }
        return fileBatchUploadCore;
    }

    private FileBatchUploadManager(int threadCount) {
        // Counts outside 1 to 100 fall back to 10. For example, 0 or 150 gives 10, and 5 gives 5.
        int realThreadCount = 10;
        if (threadCount > 0 && threadCount <= 100) {
            realThreadCount = threadCount;
        }
        uploadExService = Executors.newFixedThreadPool(realThreadCount);//线程池

        uploadFileHandler = new UploadFileHandler(this);
    }


    @Override
    public void addUploadQueue(String localUrl) {
        // The path is recorded before the task is queued, so isUploading reports true at once,
        // even while every pool thread is busy.
        localUrlQueue.add(localUrl);

        UploadRunnable uploadRunnable = new UploadRunnable(localUrl);
        runnableTaskQueue.put(localUrl, uploadRunnable);
        uploadExService.execute(uploadRunnable);
    }

    @Override
    public boolean isUploading(String localUrl) {

        // A null or empty path is never reported as uploading.
        if (localUrlQueue == null || TextUtils.isEmpty(localUrl)) return false;

        for (int i = 0; i < localUrlQueue.size(); i++) {
            // Linear scan. A path counts as uploading until every copy of it has been removed.
            if (localUrlQueue.get(i).equals(localUrl)) return true;
        }

        return false;
    }

    @Override
    public void registerFileManagerCallback(Context context, FileManagerCallback callback) {
        if (context == null || callbackMap == null) return;
        callbackMap.put(context, callback);
    }

    @Override
    public void unregisterFileManagerCallback(Context context) {
        if (context == null || callbackMap == null) return;
        callbackMap.remove(context);
    }

    private void broadcastSuccess(final UploadSucceedInfo uploadSucceedInfo) {
        if (callbackMap != null) {

            // Runs on the handler's thread, and each callback receives the same info object.
            for (Map.Entry<Context, FileManagerCallback> entry : callbackMap.entrySet()) {
                FileManagerCallback callback = entry.getValue();
                callback.success(uploadSucceedInfo);
            }
        }
    }

    private void broadcastFailure(final UploadFailureInfo uploadFailureInfo) {
        if (callbackMap != null) {

            for (Map.Entry<Context, FileManagerCallback> entry : callbackMap.entrySet()) {
                FileManagerCallback callback = entry.getValue();
                callback.failure(uploadFailureInfo);
            }
        }
    }


    /**
     * Passes the result to the handler, so queue cleanup and callbacks happen on its looper thread
     * rather than on the thread that delivered the upload result.
     */
    private void onMusicDownloadResponse(UploadSucceedInfo uploadSucceedInfo) {

        Message message = Message.obtain();
        message.what = UPLOAD_SUCCEED;
        message.obj = uploadSucceedInfo;
        uploadFileHandler.sendMessage(message);
    }

    private void onMusicDownloadError(UploadFailureInfo uploadFailureInfo) {

        Message message = Message.obtain();
        message.what = UPLOAD_FAILURE;
        message.obj = uploadFailureInfo;
        uploadFileHandler.sendMessage(message);
    }

    private class UploadRunnable implements Runnable {

        private final String localUrl;

        UploadRunnable(String localUrl) {
            this.localUrl = localUrl;

        }

        @Override
        public void run() {
            // If no core is registered, the task ends without posting a message. The path then
            // stays in localUrlQueue, and isUploading keeps returning true for it.
            IAliCloudOssFileCore aliCloudOssFileCore = CoreManager.getCore(IAliCloudOssFileCore.class);
            if (aliCloudOssFileCore != null) {
                aliCloudOssFileCore.uploadLogFile(new File(localUrl), new CallBack<String>() {

                    @Override
                    public void onSuccess(String data) {
                        UploadSucceedInfo uploadSucceedInfo = new UploadSucceedInfo();
                        uploadSucceedInfo.localUrl = localUrl;
                        uploadSucceedInfo.remoteUrl = data;

                        onMusicDownloadResponse(uploadSucceedInfo);

                    }

                    @Override
                    public void onFail(int error, String message) {
                        // Only the message text is kept, and the numeric error code is dropped.
                        UploadFailureInfo uploadFailureInfo = new UploadFailureInfo(message, localUrl);
                        LogUtil.e(TAG, "UpCompletionHandler: " + message);
                        onMusicDownloadError(uploadFailureInfo);
                    }

                });
            }
        }
    }

    private static class UploadFileHandler extends Handler {

        /**
         * Held weakly so the handler does not keep the manager alive. Messages that arrive after
         * the manager is collected are ignored.
         */
        private final WeakReference<FileBatchUploadManager> mWeakReference;


        UploadFileHandler(FileBatchUploadManager fileBatchUploadManager) {
            mWeakReference = new WeakReference<>(fileBatchUploadManager);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            FileBatchUploadManager fileBatchUploadManager = mWeakReference.get();
            if (fileBatchUploadManager == null) return;

            if (msg.what == UPLOAD_SUCCEED) {

                UploadSucceedInfo uploadSucceedInfo = (UploadSucceedInfo) msg.obj;

                // List.remove drops only the first copy of a path. A path added twice therefore
                // stays uploading after its first result arrives.
                fileBatchUploadManager.localUrlQueue.remove(uploadSucceedInfo.localUrl);
                fileBatchUploadManager.runnableTaskQueue.remove(uploadSucceedInfo.localUrl);

                // The queues are cleared before the callbacks run. A callback that checks
                // isUploading for this path sees false, unless the path was added more than once.
                fileBatchUploadManager.broadcastSuccess(uploadSucceedInfo);

            } else if (msg.what == UPLOAD_FAILURE) {
                UploadFailureInfo uploadFailureInfo = (UploadFailureInfo) msg.obj;

                // Failures clear the queues the same way successes do, so a failed path can be
                // submitted again with addUploadQueue.
                fileBatchUploadManager.localUrlQueue.remove(uploadFailureInfo.localUrl);
                fileBatchUploadManager.runnableTaskQueue.remove(uploadFailureInfo.localUrl);

                fileBatchUploadManager.broadcastFailure(uploadFailureInfo);

            }

        }
    }

}
