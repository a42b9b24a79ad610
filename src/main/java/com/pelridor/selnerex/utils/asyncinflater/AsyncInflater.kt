/*
 * Inflates a layout resource on the IO dispatcher and hands the view to a suspend callback on
 * Main, suspending until that callback returns.
 */
package com.pelridor.selnerex.utils.asyncinflater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AsyncInflater : LifecycleObserver {

    suspend fun inflate(
        @LayoutRes resId: Int,
        parent: ViewGroup?,
        callback: suspend (View) -> Unit
    ) {
        val view = inflateView(resId, parent)
        withContext(Dispatchers.Main){
            callback.invoke(view)
        }
    }

    private suspend fun inflateView(@LayoutRes resId: Int, parent: ViewGroup?): View {
        // The layout is inflated off the main thread; only the callback runs on Main.
        return withContext(Dispatchers.IO) {
            // attachToRoot is false, so parent only supplies layout params; the view is not added
            // to it.
            getInflater().inflate(resId, parent, false)
        }
    }

    private class ViewInflater protected constructor() : LayoutInflater(null) {

        override fun cloneInContext(newContext: Context?): LayoutInflater {
            // Every clone request gets this same instance, not one bound to newContext.
            return this
        }
    }

    private fun getInflater(): ViewInflater {

        TODO()
    }

    companion object
}
