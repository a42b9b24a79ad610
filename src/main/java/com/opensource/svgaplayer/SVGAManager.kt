/*
 * Sets up SVGA caching and parsing once, and preloads SVGA files one after another. initCache
 * configures the HTTP response cache, the file, memory and bitmap caches, the optional executor
 * and URL decoder, and then initialises the parser and task manager in that order.
 */
package com.opensource.svgaplayer

import android.content.Context
import android.net.http.HttpResponseCache
import app.decoder.UrlDecoder
import app.decoder.UrlDecoderHolder
import com.opensource.svgaplayer.cache.SVGABitmapCache
import com.opensource.svgaplayer.cache.SVGAFileCache
import com.opensource.svgaplayer.cache.SVGAMemoryCache
import com.opensource.svgaplayer.download.FileDownloader
import task.TaskItem
import task.TaskManager
import java.io.File
import java.net.URL
import java.util.concurrent.ThreadPoolExecutor

object SVGAManager {

    /**
     * memoryCacheSize sizes both the memory cache and the bitmap cache. The default diskCacheSize
     * of 256*1024*1024 is 268,435,456 bytes.
     */
    @JvmStatic
    fun initCache(
        context: Context,
        memoryCacheSize: Int = 16,
        diskCacheSize: Long = 256 * 1024 * 1024,
        debug: Boolean = false,
        customTsAdapter: TaskItem? = null,
        urlDecoder: UrlDecoder? = null,
        executor: ThreadPoolExecutor? = null,
    ) {
        try {
            // An HTTP cache that is already installed is kept, and if installing a new one fails,
            // the error is printed and setup continues.
            if (HttpResponseCache.getInstalled() == null) {
                HttpResponseCache.install(
                    File(
                        context.cacheDir,
                        "http"
                    ), diskCacheSize
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SVGAFileCache.a.j(context)
        SVGAMemoryCache.c.d(memoryCacheSize)
        SVGABitmapCache.c.d(memoryCacheSize)
        executor?.let {
            // The executor and decoder are set before SVGAParser.d.a(context) runs.
            SVGAParser.d.b(it)
        }
        urlDecoder?.let {
            UrlDecoderHolder.decoder = it
        }
        SVGAParser.d.a(context)
        TaskManager.setDebugMode(debug)
        customTsAdapter?.let {
            TaskManager.addItem(it)
        }
    }

    /**
     * description：依次下载队列中的地址，已缓存的直接跳过
     */
    private fun preload(
        fileDownloader: FileDownloader,
        urls: MutableList<URL>,
        width: Int,
        height: Int,
    ) {
        // Consumes the caller's list from the front, and an empty list ends the chain.
        val url = urls.removeFirstOrNull() ?: return
        // A URL that is already cached is skipped without downloading.
        if (SVGAFileCache.a.let { it.i(it.f(url)) } != null) {
            preload(fileDownloader, urls, width, height)
        } else {
            fileDownloader
                .a(
                    url,
                    {
                        // Both the success and failure callbacks move on to the next URL, so one
                        // failed download does not stop the queue, and only one download runs at a
                        // time.
                        preload(fileDownloader, urls, width, height)
                    },
                    {
                        preload(fileDownloader, urls, width, height)
                    },
                )
        }
    }
}
