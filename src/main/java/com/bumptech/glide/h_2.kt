@file:JvmName("h_2")

package com.bumptech.glide

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * One object serves as both the Target target and the RequestListener listener.
 */
fun <ResourceT, TargetAndRequestListenerT> RequestBuilder<ResourceT>.b(
    targetAndRequestListener: TargetAndRequestListenerT
) where TargetAndRequestListenerT : Target<ResourceT>, TargetAndRequestListenerT : RequestListener<ResourceT> {
    this.into(
        targetAndRequestListener,
        targetAndRequestListener
    ) {
        runnable -> runnable.run() // runs callbacks directly on the calling thread
    }
}

fun RequestBuilder<*>.d() = this.requestManager
