package com.selnerex.uikit.view.flybannerview

import androidx.asynclayoutinflater.view.AsyncLayoutInflater

/**
 * 异步加载器
 */
internal class FlyBannerViewAsyncLayoutInflater2(
    private val flyBannerView: FlyBannerView,
) : () -> AsyncLayoutInflater {
    /**
     * Builds an AsyncLayoutInflater from the banner view's context when the lazy property is first
     * read.
     */
    override fun invoke(): AsyncLayoutInflater {
        return AsyncLayoutInflater(flyBannerView.context)
    }
}
