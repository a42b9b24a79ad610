package com.pelridor.xchat_core.share.deeplinkgen

import android.app.Activity

/**
 * The callback defaults to null, but shortLink has no default and must always be passed.
 */
interface DeepLinkGenProxy {

    /**
     * 生成分享链接
     *
     * @param activity             上下文
     * @param preloadModel         预设参数
     * @param callback             完成回调，默认为空
     * @param shortLink          是否短链接
     */
    fun genDeepLink(
        activity: Activity,
        preloadModel: DeepLinkGenPreloadModel,
        callback: ((DeepLinkGenResult) -> Unit)? = null,
        shortLink: Boolean
    )


    companion object {
        const val TAG = "DeepLinkGenProxy"
    }
}
