/*
 * Loads Glide URLs through a supplied OkHttp call factory, optionally rewriting each URL string
 * first. Glide calls handles() to decide whether this loader takes a URL. For accepted URLs,
 * buildLoadData() builds a new GlideUrl from the rewritten string and passes it to
 * OkHttpUrlLoader, which creates the actual fetch.
 */
package com.qualerix.library_utils.glide

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader

import java.io.InputStream

import okhttp3.Call

class AppOkHttpUrlLoader(
    private val transformUrl: ((String) -> String)? = null,
    private val ignoreHandlesGlideUrlFunc: ((String) -> Boolean)? = null,
    client: Call.Factory,
) : OkHttpUrlLoader(client) {

    companion object {
        const val TAG = "AppOkHttpUrlLoader"
    }

    override fun buildLoadData(
        originalGlideUrl: GlideUrl, width: Int, height: Int, options: Options
    ): ModelLoader.LoadData<InputStream> {
        val url = originalGlideUrl.toStringUrl()
        // With no transform the URL is used unchanged; a transform that appends a query suffix
        // makes the suffixed string the request URL.
        val newUrl = transformUrl?.invoke(url) ?: url
        val newUrlBuilder = LazyHeaders.Builder()
        // Only the URL string is kept: the new GlideUrl has an empty header set. The fetch
        // goes through the supplied OkHttp client.
        val newGlideUrl = GlideUrl(newUrl, newUrlBuilder.build())
        // The !! turns a null result from the parent into a NullPointerException, so this method
        // never returns null.
        return super.buildLoadData(newGlideUrl, width, height, options)!!
    }

    override fun handles(model: GlideUrl): Boolean {
        // Without a predicate this returns false, so Glide skips this loader for every URL;
        // otherwise the predicate's answer decides.
        return ignoreHandlesGlideUrlFunc?.invoke(model.toStringUrl()) ?: false
    }
}
