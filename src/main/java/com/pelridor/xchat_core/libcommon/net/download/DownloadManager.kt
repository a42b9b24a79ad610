/*
 * Downloads a URL into a local file, reporting progress, success or failure through optional
 * suspend callbacks. It creates the file and its parent directories, fetches the body through
 * DownloadService, and rejects bodies whose length is zero or unknown. It then copies the stream
 * in reads of up to 8 KiB and sends a final 100. On cancellation or any failure it deletes the
 * partial file; cancellation is rethrown, while other errors go to onError.
 */
package com.pelridor.xchat_core.libcommon.net.download

import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import okio.buffer
import okio.sink

object DownloadManager {

    suspend fun download(
        url: String,
        filePath: String,
        onSuccess: (suspend (url: String, filePath: String) -> Unit)? = null,
        onError: (suspend (url: String, errorMsg: String) -> Unit)? = null,
        onProgress: (suspend (url: String, progress: Float) -> Unit)? = null
    ) {
        try {
            val file = File(filePath)
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }

            val responseBody: ResponseBody = DownloadService.create().download(url)
            val contentLen = responseBody.contentLength();
            // OkHttp reports -1 when the length is unknown, so responses without a Content-Length
            // also end up here.
            if (contentLen <= 0) {
                responseBody.close()
                onError?.invoke(url, "contentLength <= 0")
                deleteFile(filePath)
                return
            }

            responseBody.source().use { inputSource ->
                File(filePath).sink().buffer().use { outputSink ->
                    var totalRead = 0L
                    var progress = 0F
                    var lastEmitProgress = 0F
                    var lastEmitTime = System.currentTimeMillis()

                    while (true) {
                        // Bytes go straight into the sink's buffer, and emitCompleteSegments then
                        // writes only full segments to disk, so memory stays bounded.
                        val read: Long = inputSource.read(outputSink.buffer, 8 * 1024L)
                        if (read == -1L) {
                            break
                        }
                        totalRead += read
                        outputSink.emitCompleteSegments()

                        //set up progress
                        progress = totalRead.toFloat() / contentLen * 100

                        //emit progress once 500 millsecs have passed or it grew by at least 1
                        val currentSystemTime = System.currentTimeMillis()
                        // Progress is sent when at least 500 ms have passed or it rose by one
                        // point, so callers are not flooded on fast links.
                        if (currentSystemTime - lastEmitTime >= 500 || progress - lastEmitProgress >= 1) {
                            onProgress?.invoke(url, progress.coerceAtMost(100f))
                            lastEmitProgress = progress
                            lastEmitTime = currentSystemTime
                        }
                    }

                    // Always reports 100 at the end, even if the last chunk was throttled.
                    onProgress?.invoke(url, 100f)
                }
            }
            onSuccess?.invoke(url, filePath)

        } catch (e: CancellationException) {
            deleteFile(filePath)
            // Rethrowing keeps coroutine cancellation going after the partial file is removed.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            onError?.invoke(url, e.message ?: "unknown error")
            deleteFile(filePath)
        }
    }

    /**
     * Any failure to delete is swallowed, so cleanup never masks the original outcome.
     */
    private fun deleteFile(path: String) {
        try {
            val file = File(path)
            file.delete()
        } catch (ignore: java.lang.Exception) {
        }
    }
}
