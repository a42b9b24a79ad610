/*
 * Wraps Glide's HTTP URL fetch so that each image load writes one debug line with its URL and the
 * time from the start of loadData to success or failure, then passes the result on. The lines go
 * through LogUtil at debug level, so with XLogProxy's default levels they reach logcat but not the
 * log file.
 */
package com.qualerix.library_utils.glide

import android.os.SystemClock
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.qualerix.library_utils.log.LogUtil
import java.io.InputStream

/**
 * The fetcher debuggable builds load images with: the plain HTTP fetch, with each load's URL,
 * outcome and time written to the log.
 */
class DebugDataFetcher(private val glideUrl: GlideUrl, timeout: Int) : HttpUrlFetcher(glideUrl, timeout) {

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val start = SystemClock.elapsedRealtime()
        // The inner callback only adds the log line; the data, including a null stream, and the
        // exception reach the caller's callback as Glide delivered them.
        super.loadData(priority, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) {
                LogUtil.d(TAG, "loaded ${glideUrl.toStringUrl()} in ${SystemClock.elapsedRealtime() - start} ms")
                callback.onDataReady(data)
            }

            override fun onLoadFailed(e: Exception) {
                LogUtil.d(TAG, "failed ${glideUrl.toStringUrl()} after ${SystemClock.elapsedRealtime() - start} ms: ${e.message}")
                callback.onLoadFailed(e)
            }
        })
    }

    companion object {
        private const val TAG = "DebugDataFetcher"
    }
}
