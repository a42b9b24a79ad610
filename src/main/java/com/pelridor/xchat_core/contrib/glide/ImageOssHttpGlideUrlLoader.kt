/*
 * Glide loader for GlideUrl models on two OSS endpoints: it rewrites the URL with the optional
 * transform and fetches the result directly, ignoring the requested size and options.
 */
package com.pelridor.xchat_core.contrib.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.pelridor.xchat_core.UriProvider
import java.io.InputStream

open class ImageOssHttpGlideUrlLoader(
    val modelCache: ModelCache<GlideUrl, GlideUrl>,
    private val transformUrl: ((String) -> String)? = null
) : BaseGlideUrlLoader<GlideUrl>(HttpGlideUrlLoader(modelCache), modelCache) {

    companion object {
        internal const val OSS_ALIYUN_IMAGE_TAG = "image/resize"
        internal const val QINIU_ORIGINAL_IMAGE_URL_TAG = "imageslim"
    }

    override fun getUrl(model: GlideUrl, width: Int, height: Int, options: Options): String {
        return model.toStringUrl()
    }

    /**
     * The test is a substring match anywhere in the URL, so an endpoint inside a query string also
     * matches; only accepted models reach buildLoadData.
     */
    override fun handles(model: GlideUrl): Boolean {
        return (model.toStringUrl().contains(UriProvider.AWS_YUN_OSS_ENDPOINT)
                || model.toStringUrl().contains(
            "https://pic.cdn-one.example/"
        ))
    }

    override fun buildLoadData(
        originalGlideUrl: GlideUrl, width: Int, height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        val originalImageUrl = originalGlideUrl.toStringUrl()
        val realImageUrl = transformUrl?.invoke(originalImageUrl)
        // Headers of the incoming GlideUrl are not carried over; the request goes out with an
        // empty header set.
        val finalGlideURL = GlideUrl(realImageUrl, LazyHeaders.Builder().build())
        // 发起网络请求
        return ModelLoader.LoadData(
            finalGlideURL,
            HttpUrlFetcher(finalGlideURL, 20000)
        );
    }

}
