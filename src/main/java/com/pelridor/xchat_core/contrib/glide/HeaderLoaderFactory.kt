/*
 * Glide model-loader factory for OSS-aware image loading: constructing it installs the shared
 * domain-to-provider table, and each loader it builds rewrites request URLs through
 * transformToWebpUrl. That function maps the URL's scheme and host to a provider, applies that
 * provider's UrlProcessor, then hands the result to UriProviderExt.switchAvailableOSSUrl.
 */
package com.pelridor.xchat_core.contrib.glide

import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.UriProviderExt
import com.pelridor.xchat_core.libcommon.net.rxnet.interceptor.OKHttpDns
import java.io.InputStream
import okhttp3.OkHttpClient

class HeaderLoaderFactory : ModelLoaderFactory<GlideUrl, InputStream> {

    init {
         // initializeMapping clears the shared OSSUrlManager map first, so each new factory
         // replaces any domains added earlier with addOrUpdateDomain.
         OSSUrlManager.initializeMapping(
             mapOf(
                 "https://img.cdn-one.example" to OSSProvider.QINIU,
                 "https://res.cdn-two.example" to OSSProvider.QINIU,
                 "https://tt.cdn-one.example" to OSSProvider.QINIU,
                 "https://img.cdn-two.example" to OSSProvider.QINIU,
                 "https://pic.cdn-one.example" to OSSProvider.QINIU,
                 "https://yunoss.cdn-one.example" to OSSProvider.ALIYUN,
                 "https://oss.cdn-two.example" to OSSProvider.ALIYUN,
                 "https://aws-yunoss.cdn-one.example" to OSSProvider.ALIYUN,
                 "https://resources.cdn-two.example" to OSSProvider.TENCENT,
                 "https://resources.cdn-one.example" to OSSProvider.TENCENT,
             )
         )
    }


    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
        // Each build call creates its own client, which resolves hosts with the custom OKHttpDns.
        val client = OkHttpClient.Builder()
            .dns(OKHttpDns())
            .build()

        return AppOkHttpUrlLoader({url ->
            transformToWebpUrl(url).also { LogUtil.d("AppOkHttpUrlLoader",it) }

        }, client)
    }

    companion object {

        /**
         * Rewrites the image URL with the processor registered for its OSS domain,
         * then switches it to an available OSS host.
         */
        fun transformToWebpUrl(originalUrl: String): String {
            val originalUri = Uri.parse(originalUrl)
            // Port, path and query are dropped, and lookup needs an exact key match, so a host
            // missing from the table yields IGNORE and the EmptyUrlProcessor.
            val domain = "${originalUri.scheme}://${originalUri.host}"
            val provider = OSSUrlManager.getProviderForDomain(domain)
            // 通过路由表找到对应的处理器
            val processor = providerToProcessorMap[provider]
            // A null processor or a null processUrl result falls back to the unmodified URL.
            val restoreUrl =processor?.processUrl(originalUrl)?:originalUrl
            return UriProviderExt.switchAvailableOSSUrl(restoreUrl)
        }
    }

    override fun teardown() {
    }


}
