/*
 * Function object that builds a new AsyncLayoutInflater from the banner view's context on each
 * call.
 */
package com.selnerex.uikit.view.flybannerview

import androidx.asynclayoutinflater.view.AsyncLayoutInflater

internal class FlyBannerViewAsyncLayoutInflater(private val view: FlyBannerView): () -> AsyncLayoutInflater {
    override fun invoke(): AsyncLayoutInflater {
        return AsyncLayoutInflater(view.context)
    }
}
