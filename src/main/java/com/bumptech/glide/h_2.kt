@file:JvmName("h_2")

package com.bumptech.glide

import com.bumptech.glide.RequestBuilder as l_2
import com.bumptech.glide.request.RequestListener as g_2
import com.bumptech.glide.request.target.Target as k_2

/**
 * One object serves as both the k_2 target and the g_2 listener.
 */
fun <ResourceT, TargetAndRequestListenerT> l_2<ResourceT>.b(
    targetAndRequestListener: TargetAndRequestListenerT
) where TargetAndRequestListenerT : k_2<ResourceT>, TargetAndRequestListenerT : g_2<ResourceT> {
    this.into(
        targetAndRequestListener,
        targetAndRequestListener
    ) {
        runnable -> runnable.run() // runs callbacks directly on the calling thread
    }
}

fun l_2<*>.d() = this.requestManager
