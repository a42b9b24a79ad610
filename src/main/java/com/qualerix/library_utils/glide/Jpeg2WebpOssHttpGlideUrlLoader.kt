/*
 * Acts as a Glide HTTP URL loader that rewrites each URL string, drops the incoming headers, and
 * chooses its fetcher by the debug flag. Glide first asks handles(); only URLs the predicate
 * accepts reach buildLoadData(). That method returns LoadData keyed on the rewritten URL, so
 * caching and fetching both follow the new string.
 */
package com.qualerix.library_utils.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.qualerix.library_utils.log.LogUtil

import java.io.InputStream

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader

open class Jpeg2WebpOssHttpGlideUrlLoader(
    modelLoader: ModelLoader<GlideUrl, InputStream>?,
    val modelCache: ModelCache<GlideUrl, GlideUrl>,
    val transformUrlFunc : ((String) -> String)? = null,
    val ignoreHandlesGlideUrlFunc: ((String) -> Boolean)? = null,
    val isDebuggable: Boolean = false
) : HttpGlideUrlLoader(modelCache) {

    companion object {
        const val TAG = "Jpeg2WebpOssHttpGlideUrlLoader"
    }

    override fun buildLoadData(
        originalGlideUrl: GlideUrl, width: Int, height: Int, options: Options
    ): ModelLoader.LoadData<InputStream> {
        val url = originalGlideUrl.toStringUrl()
        // A null transform keeps the original string.
        val newUrl = transformUrlFunc?.invoke(url) ?: url
        val newUrlBuilder = LazyHeaders.Builder()
        // The rebuilt GlideUrl has an empty header set, so headers on the incoming model are not
        // sent.
        val newGlideUrl = GlideUrl(newUrl, newUrlBuilder.build())
        // Logs once for each LoadData built, including the requested target size.
        LogUtil.d(TAG, "newUrl:$newUrl, width:$width, height:$height, isDebuggable: $isDebuggable")
        // Debuggable builds fetch through DebugDataFetcher instead of the plain HTTP fetcher
        return if (isDebuggable) {
            // The same 20000 is passed to both fetchers; for HttpUrlFetcher it is the timeout in
            // milliseconds.
            ModelLoader.LoadData(newGlideUrl, DebugDataFetcher(newGlideUrl, 20000))
        } else {
            ModelLoader.LoadData(newGlideUrl, HttpUrlFetcher(newGlideUrl, 20000))
        }
    }

    override fun handles(model: GlideUrl): Boolean {
        // Without a predicate this returns false, so Glide never routes a URL here; otherwise the
        // predicate's result decides.
        return ignoreHandlesGlideUrlFunc?.invoke(model.toStringUrl()) ?: false
    }
}
