/*
 * Holds the inputs for generating a deep link: share content plus the short-link prefix, package
 * name, fallback URL and minimum app version. Both init factories fill in the fixed prefix and
 * package, reuse the title as the description, and set the minimum version to the running app's
 * version code.
 */
package com.pelridor.xchat_core.share.deeplinkgen

import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.AppUtil

data class DeepLinkGenPreloadModel(
    val shareUrl: String,
    val title: String,
    val desc: String,
    val imgUrl: String,
    // 短链域名
    val domainUriPrefix: String,
    // 包名
    val packageName: String,
    // 下载网址
    val fallbackUrl: String,
    // 最小支持的应用版本
    val minimumVersion: Int
) {
    companion object {
        /**
         * The argument order differs from the constructor: title comes before shareUrl, and avatar
         * becomes imgUrl. The fallback URL is the fixed store link.
         */
        fun init(
            title: String,
            shareUrl: String,
            avatar: String
        ): DeepLinkGenPreloadModel {
            return DeepLinkGenPreloadModel(
                shareUrl = shareUrl,
                title = title,
                desc = title,
                imgUrl = avatar,
                domainUriPrefix = "https://links.example",
                packageName = "com.example.app",
                fallbackUrl = "https://play.google.com/store/apps/details?id=com.example.app",
                minimumVersion = AppUtil.getVersionCode(BasicConfig.INSTANCE.appContext)
            )
        }

        /**
         * Works like the three-argument init, but takes the fallback URL from the caller instead
         * of using the fixed store link.
         */
        fun init(
            title: String,
            shareUrl: String,
            fallbackUrl: String,
            avatar: String
        ): DeepLinkGenPreloadModel {
            return DeepLinkGenPreloadModel(
                shareUrl = shareUrl,
                title = title,
                desc = title,
                imgUrl = avatar,
                domainUriPrefix = "https://links.example",
                packageName = "com.example.app",
                fallbackUrl = fallbackUrl,
                minimumVersion = AppUtil.getVersionCode(BasicConfig.INSTANCE.appContext)
            )
        }
    }
}
