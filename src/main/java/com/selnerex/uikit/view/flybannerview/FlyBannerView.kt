/*
 * Queues banner items through a coroutine channel and adds each one as a child view. push launches
 * a coroutine that sends the item. receiveFlyBanners takes items one at a time, in order, and for
 * each one inflates its layout on the main thread, gives it a new id, appends it at full width and
 * lets the item bind it. Both channel and scope are lateinit, so they must be assigned before push
 * or detach, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.selnerex.uikit.view.flybannerview

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 飞行公告多条渐变
 */
class FlyBannerView : LinearLayoutCompat {
    private lateinit var channel: Channel<FlyBannerItem>
    private lateinit var scope: CoroutineScope
    /**
     * Created on first read with this view's context.
     */
    private val asyncLayoutInflater by lazy(FlyBannerViewAsyncLayoutInflater2(this))

    protected constructor(context: Context) : super(context)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A receive still waiting on a closed channel throws ClosedReceiveChannelException.
        // Cancelling the scope stops any sends that are still pending.
        channel.close()
        scope.cancel()
    }

    /**
     *
     * 生产成员，发送
     */
    fun push(uiModel: EmptyFlyBannerItem) {
        // send can suspend until the receiver is ready, so it runs in a coroutine instead of
        // blocking the caller.
        scope.launch {
            Log.i("FBCL", "receive task: $uiModel send on ${Thread.currentThread().name}")
            channel.send(uiModel)
        }
    }

    /**
     * 接受
     */
    private suspend fun receiveFlyBanners() {
        // consume logic
        while (true) {
            Log.i("FBCL", "1.waiting channel accept consume on ${Thread.currentThread().name}")
            val flyBanner = channel.receive()

            Log.i("FBCL",
                    "2.receive: $flyBanner consume on ${Thread.currentThread().name}")
            val flyBannerID = ViewCompat.generateViewId()
            // MainScope's context uses the Main dispatcher, so inflating and adding views happen
            // on the UI thread.
            withContext(MainScope().coroutineContext) {
                //add
                LayoutInflater.from(context).inflate(flyBanner.getLayoutId(), this@FlyBannerView,
                    false).also {
                    it.id = flyBannerID
                    it.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    addView(it)
                    //bind data
                    flyBanner.bindView(context, it, this@FlyBannerView)
                }

                Log.i("FBCL", "3.receive: $flyBanner consume on ${Thread.currentThread().name}")
            }
        }
    }

    companion object
}
