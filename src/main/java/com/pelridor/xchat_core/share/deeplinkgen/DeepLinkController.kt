package com.pelridor.xchat_core.share.deeplinkgen

import android.app.Activity
import androidx.fragment.app.Fragment

object DeepLinkController {

    /**
     * 分享链接生成器
     *
     * @param fragment           对应fragment
     * @param preloadModel       预设参数
     * @param deepLinkGenProxy   深度链接生成器
     * @param callback           完成回调，默认为空
     * @param shortLink          是否短链接，默认为true
     */
    fun genDeepLink(
        fragment: Fragment,
        preloadModel: DeepLinkGenPreloadModel,
        deepLinkGenProxy: DeepLinkGenProxy,
        callback: ((DeepLinkGenResult) -> Unit)? = null,
        shortLink: Boolean = true
    ) {
        // requireActivity throws IllegalStateException if the fragment is not attached, and then
        // the proxy is never called. The proxy always gets a non-null lambda, which drops the
        // result when callback is null.
        deepLinkGenProxy.genDeepLink(
            fragment.requireActivity(),
            preloadModel,
            { result ->
                callback?.invoke(result)
            },
            shortLink
        )
    }

    /**
     * 分享链接生成器
     *
     * @param activity           对应activity
     * @param preloadModel       预设参数
     * @param deepLinkGenProxy   深度链接生成器
     * @param callback           完成回调，默认为空
     * @param shortLink          是否短链接，默认为true
     */
    fun genDeepLink(
        activity: Activity,
        preloadModel: DeepLinkGenPreloadModel,
        deepLinkGenProxy: DeepLinkGenProxy,
        callback: ((DeepLinkGenResult) -> Unit)? = null,
        shortLink: Boolean = true
    ) {
        // Same as the fragment overload: the proxy always receives a lambda, even when callback is
        // null.
        deepLinkGenProxy.genDeepLink(
            activity,
            preloadModel,
            { result ->
                callback?.invoke(result)
            },
            shortLink
        )
    }
}
