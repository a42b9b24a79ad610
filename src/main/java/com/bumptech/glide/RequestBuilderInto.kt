@file:JvmName("RequestBuilderInto")

package com.bumptech.glide

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * One object serves as both the target and the request listener.
 */
fun <ResourceT, TargetAndRequestListenerT> RequestBuilder<ResourceT>.intoTargetAndListener(
    targetAndRequestListener: TargetAndRequestListenerT
) where TargetAndRequestListenerT : Target<ResourceT>, TargetAndRequestListenerT : RequestListener<ResourceT> {
    this.into(
        targetAndRequestListener,
        targetAndRequestListener
    ) {
        runnable -> runnable.run() // runs callbacks directly on the calling thread
    }
}

fun RequestBuilder<*>.requestManager() = this.requestManager
