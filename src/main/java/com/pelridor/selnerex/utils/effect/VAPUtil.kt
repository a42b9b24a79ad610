/*
 * Maps a remote file URL to a local .mp4 in the app cache, named by the MD5 of the URL. A cached
 * file is handed back at once; otherwise it is downloaded to a _temp path, renamed into place and
 * reported if large. Both callbacks run on Main.
 */
package com.pelridor.selnerex.utils.effect

import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.xchat_core.libcommon.net.download.DownloadManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.StringUtils3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import digest.DigestUtils
import java.io.File

object VAPUtil {
    /**
     * Ends with a slash because file names are appended to it directly.
     */
    private val cacheDirPath: String =
        BasicConfig.appContext.cacheDir.toString() + "/" + BasicConfig.appContext.packageName + "/cacheVap/"

    private fun md5Of(source: String?): String {
        return DigestUtils.getMD5String(source)
    }

    suspend fun getCacheFile(
        fileUrl: String?,
        onSuccess: ((File) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        // A null or empty URL returns without calling either callback.
        if (StringUtils3.isEmpty(fileUrl)) return
        // The same URL always yields the same name, so later calls find the cached file.
        val fileName: String = md5Of(fileUrl) + ".mp4"
        val cacheDir = File(cacheDirPath)
        if (!cacheDir.exists()) {
            LogUtil.d("VAPUtil", "getCacheFile >> mkdirs = " + cacheDir.mkdirs())
        }
        val cacheFilePath = cacheDirPath + fileName
        val tempFilePath = "${cacheFilePath}_temp"
        val targetFile = File(cacheFilePath)
        // A partial download stays under the _temp name, so it is not taken as cached here.
        if (!targetFile.exists()) {
            // Download into a temp file first, then move it to the cache path.
            DownloadManager.download(fileUrl!!, tempFilePath, onSuccess = { code, msg ->
                val tempFile = File(tempFilePath)
                val newFile = File(cacheFilePath)
                tempFile.renameTo(newFile)
                if (newFile.isFile && newFile.length() / 1024 / 1024 >= 10) {
                    // Integer division: 10,485,760 bytes gives 10 and is reported; 10,485,759
                    // bytes gives 9 and is not. The file is still delivered either way.
                    CrashReport.postCatchedException(
                        Throwable("VAPUtil, vap-file too large, url: $fileUrl, file size: ${newFile.length()}")
                    )
                }
                withContext(Dispatchers.Main) {
                    onSuccess?.invoke(newFile)
                }

            }, onError = { code, msg ->
                CrashReport.postCatchedException(Throwable("VAPUtilurl: $fileUrl, error: $msg"))
                withContext(Dispatchers.Main) {
                    onError?.invoke()
                }
            })
        } else {
           withContext(Dispatchers.Main) {
                onSuccess?.invoke(targetFile)
            }
        }
    }
}
