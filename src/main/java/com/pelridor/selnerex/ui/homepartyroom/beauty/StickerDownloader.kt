/*
 * Downloads sticker bundles into a directory under the app's files dir and reports progress,
 * success and failure to one listener. Each request is keyed by its sticker URL:
 * doRequestStickerByAira records the StickerInfo in an in-memory map, then runs
 * DownloadManager.download on an IO coroutine, passing the three callback lambdas. Each callback
 * looks the URL up in that map and ignores URLs it does not find. It then calls the listener on
 * the main dispatcher. Success and failure also remove the entry, so the same URL can be requested
 * again. The local file name is the MD5 of the URL, so getLocalFilePath can find a finished file
 * from the URL alone.
 */
package com.pelridor.selnerex.ui.homepartyroom.beauty

import android.os.Environment
import android.util.ArrayMap
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.utils.Md5Util
import com.pelridor.selnerex.utils.WeakReferenceDelegate
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.libcommon.net.download.DownloadManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object StickerDownloader {
    /**
     * Backs _delegate: setListener writes the listener here, and every callback reads it back and
     * null-checks it before use.
     */
    private val listenerDelegate: WeakReferenceDelegate<StickerDownloadListener?> =
        createEmptyWeakDelegate()

    /**
     * Maps each sticker URL to the item being downloaded. It is built on first access. Entries are
     * added by doRequestStickerByAira and removed on the main dispatcher after success or failure.
     */
    private val downloadTasks: Lazy<ArrayMap<String, StickerInfo>> = lazy {
        createTaskMap()
    }

    /**
     * 是否已挂载SD
     */
    private val mediaMounted: Lazy<Boolean> = lazy { isExternalStorageMounted() }

    /**
     * 文件目录
     */
    private val bundleDir: String =
        BasicConfig.appContext.filesDir.absolutePath + "/bundle/"

    /**
     * 进度回调
     */
    private var onProgress: (String, Float) -> Unit = { url, progress ->
        onTaskProgress(url, progress)
    }

    /**
     * 失败回调
     */
    private var onError: (String, String) -> Unit = { url, msg ->
        onTaskFail(url, msg)
    }

    /**
     * 成功回调
     */
    private var onSuccess: (String, String) -> Unit = { url, filePath ->
        onTaskComplete(url, filePath)
    }

    private var scope = CoroutineScope(Dispatchers.IO)

    private var _delegate: StickerDownloadListener? by listenerDelegate

    private fun onTaskFail(url: String, msg: String) {
        // Returns without notifying when the URL is not in the map, for example once the entry has
        // already been removed.
        val stickerInfo = getDownloadTasks()[url] ?: return
        LogUtil.d("StickerDownloader", "onTaskFail --> $url $msg")
        scope.launch(Dispatchers.Main) {
            _delegate?.onDownloadFailed(stickerInfo)
            // Removal runs after the listener call, so findDownloadItem still returns the item
            // inside onDownloadFailed.
            removeDownloadTask(url)
        }
    }

    private fun onTaskProgress(url: String, progress: Float) {
        val stickerInfo = getDownloadTasks()[url] ?: return
        scope.launch(Dispatchers.Main) {
            // The float is truncated, so 42.9 is reported as 42. The entry is kept because the
            // download is still running.
            _delegate?.onDownloadProgress(stickerInfo, progress.toInt())
        }
    }

    private fun onTaskComplete(url: String, filePath: String) {
        val stickerInfo = getDownloadTasks()[url] ?: return
        LogUtil.d("StickerDownloader", "onTaskComplete -->${url} ")
        scope.launch(Dispatchers.Main) {
            _delegate?.onDownloadSuccess(stickerInfo, filePath)
            // Same order as on failure: notify first, then free the URL for new requests.
            removeDownloadTask(url)
        }
    }

    /**
     * 判断外部存储是否可用
     */
    private fun isExternalStorageMounted(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    private fun createTaskMap(): ArrayMap<String, StickerInfo> {
        return ArrayMap(0)
    }

    /**
     * 建立文件夹
     */
    private fun ensureBundleDir() {
        try {
            val file = File(bundleDir)
            if (!file.exists()) {
                file.mkdirs()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun hasDownloadTask(key: String?): Boolean {
        // A null or empty key also counts as already queued. doRequestStickerByAira rejects such
        // URLs before it reaches this check.
        return key.isNullOrEmpty() || getDownloadTasks().containsKey(key)
    }

    private fun putDownloadTask(key: String?, value: StickerInfo) {
        if (key.isNullOrEmpty()) return
        getDownloadTasks()[key] = value
    }

    /**
     * 排除任务队列中的任务
     */
    private fun removeDownloadTask(key: String?) {
        if (key.isNullOrEmpty()) {
            LogUtil.d(
                "StickerDownloader",
                "removeDownloadTaskInfo --> occur sth error, stickerUrl is null or empty."
            )
            return
        }
        LogUtil.d("StickerDownloader", "removeDownloadTaskInfo --> stickerUrl : $key.")
        getDownloadTasks().remove(key)
    }

    private fun buildLocalPath(fileUrl: String): String {
        // Creates the directory each time a path is built, so the parent folder exists before the
        // download writes into it.
        ensureBundleDir()
        val md5 = Md5Util.md5(fileUrl)
        // An empty hash gives an empty path, which getLocalFilePath reports as no local file.
        if (md5.isEmpty()) {
            return ""
        }
        return bundleDir + md5
    }

    private fun getDownloadTasks(): ArrayMap<String, StickerInfo> {
        return downloadTasks.value
    }

    private fun isMediaMounted(): Boolean {
        return mediaMounted.value
    }

    /**
     * Holds one listener only: a new one replaces the old one, and null stops all notifications.
     */
    fun setListener(v: StickerDownloadListener?) {
        _delegate = v
    }

    /**
     * 获取本地确切的存储路径
     */
    fun getLocalFilePath(fileUrl: String?): String {
        if (fileUrl.isNullOrEmpty()) {
            return ""
        }
        val filePath = buildLocalPath(fileUrl)
        if (filePath.isEmpty()) {
            return ""
        }
        val file = File(filePath)
        if (file.exists()) {
            return file.absolutePath
        }
        return ""
    }

    /**
     * 开始下载
     */
    fun doRequestStickerByAira(downloadItem: StickerInfo?): Boolean {
        val stickerUrl = downloadItem?.stickerUrl
        if (downloadItem == null || stickerUrl.isNullOrEmpty()) {
            LogUtil.d(
                "StickerDownloader",
                "fileExists --> fileUrl is null or empty, please check url is valid."
            )
            return false
        }
        // 判断SDCard是否存在[当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
        if (!isMediaMounted()) {
            LogUtil.i("StickerDownloader", "downloadFile Error, sd card MEDIA_UNMOUNTED.")
            return false
        }
        // 判断是否在下载队列中
        if (hasDownloadTask(stickerUrl)) {
            // 检查下载列表是否存在，如果存在，直接跳过
            LogUtil.d(
                "StickerDownloader",
                "parseDownloadWork >> remoteBackgroundFile downloading, stickerUrl is : $stickerUrl."
            )
            // Returns true as for a new start, so callers cannot tell a duplicate from a fresh
            // download.
            return true
        }
        val localFilePath = buildLocalPath(stickerUrl)
        LogUtil.d("StickerDownloader", "fileDownloadDoWork >> localFilePath $localFilePath")

        // 加入队列中，防止下载时重复开启下载任务
        putDownloadTask(stickerUrl, downloadItem)
        // The entry is put synchronously before the launch, so any request made after this call
        // returns sees the URL as queued.
        scope.launch {
            DownloadManager.download(
                stickerUrl,
                localFilePath,
                onSuccess,
                onError,
                onProgress
            )
        }
        // true means the download was queued, not that it finished; the result comes through the
        // listener.
        return true
    }

    /**
     * Finds only items still in progress, because entries are removed after success or failure.
     */
    fun findDownloadItem(downloadUrl: String?): StickerInfo? {
        if(downloadUrl.isNullOrEmpty()) return null
        return getDownloadTasks()[downloadUrl]
    }
}
