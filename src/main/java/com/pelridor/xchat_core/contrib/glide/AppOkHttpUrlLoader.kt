/*
 * Glide model loader that fetches images through a supplied OkHttp call factory, but only for URLs
 * on the configured OSS endpoint or the media host. Each URL first goes through transformUrl, and
 * the result becomes both the cache key and the address that is fetched.
 */
package com.pelridor.xchat_core.contrib.glide

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader
import com.pelridor.xchat_core.UriProvider

import okhttp3.Call

import java.io.InputStream

class AppOkHttpUrlLoader(
    private val transformUrl: ((String) -> String)? = null,
    val client: Call.Factory
) : OkHttpUrlLoader(client) {
    companion object {
        const val TAG = "AppOkHttpUrlLoader"
    }

    /**
     * The fetched GlideUrl gets an empty header set, so headers on the incoming model are not
     * carried over, and width, height and options are ignored.
     */
    override fun buildLoadData(originalGlideUrl: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        val processedUrl = transformUrl?.invoke(originalGlideUrl.toStringUrl())
        val headers = LazyHeaders.Builder().build()
        val glideUrl = GlideUrl(processedUrl, headers)
        // Fetch through the supplied OkHttp client
        val fetcher = OkHttpStreamFetcher(client, glideUrl)
        return ModelLoader.LoadData<InputStream>(glideUrl, fetcher)
    }

    /**
     * Matching is a plain substring test that can hit anywhere in the full URL text.
     */
    override fun handles(model: GlideUrl): Boolean {
        return model.toStringUrl().contains(UriProvider.AWS_YUN_OSS_ENDPOINT) || model.toStringUrl().contains("https://pic.media.example/")
    }
}
