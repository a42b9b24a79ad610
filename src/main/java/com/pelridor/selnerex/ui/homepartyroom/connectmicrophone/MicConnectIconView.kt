/*
 * Shows a connect-microphone icon that, while running, draws a ring growing outward from its
 * centre and shakes sideways by one pixel. start() and stop() set the running flag. A coroutine
 * grows the shared radius and requests redraws, and onDraw paints the ring from that value. As a
 * lifecycle observer, the view cancels the ring and shake in onStop and onDestroy, and resumes
 * them in onStart if still running. stop() also restores the normal or disabled background chosen
 * by enableUi.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MicConnectIconView(context: Context, attrs: AttributeSet?) :
    View(context, attrs), DefaultLifecycleObserver {

    val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(1).toFloat()
        color = context.getColor(R.color.color_44D89C)
    }
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private var animationJob: Job? = null
    /**
     * Written by the coroutine on an IO thread and read by onDraw on the main thread.
     */
    @Volatile
    private var radius: Float = 0f

    private var running: Boolean = false

    /**
     * Swaps the background at once, even while the animation's selected background is showing.
     */
    var enableUi: Boolean = true
        set(value) {
            field = value
            updateBackground(value)
        }

    private fun startTranslateAnimation() {
        TranslateAnimation(0f, 1f, 0f, 0f).apply {
            // With a 0 to 1 pixel move, the view shakes back and forth three times per second,
            // forever.
            interpolator = CycleInterpolator(3f)
            duration = 1000
            repeatCount = Animation.INFINITE
            startAnimation(this)
        }
    }

    private fun startAnimationInternal() {
        // With a width of 100 px the ring grows from 36 to 50 px, 1 px every 30 ms, which is about
        // 14 steps or 420 ms per ring.
        radius = measuredWidth * 0.36f
        var index = 1
        animationJob = scope.launch {
            while (true) {
                if (radius >= measuredWidth * 0.5f) {
                    radius = measuredWidth * 0.36f
                    index++
                    // every fourth ring waits longer before the next one starts
                    if (index % 4 == 0) {
                        index = 1
                        delay(300)
                    } else {
                        delay(120L)
                    }
                }
                radius += measuredWidth * 0.01f
                // postInvalidate is needed because this runs off the main thread.
                postInvalidate()
                delay(30L)
            }
        }
        startTranslateAnimation()
        this.setBackgroundResource(R.drawable.icon_room_mic_connect_selected)
    }

    private fun stopAnimation() {
        animationJob?.cancel()
        clearAnimation()
    }

    private fun updateBackground(enable: Boolean) {
        if (enable) {
            setBackgroundResource(R.drawable.icon_room_mic_connect_normal)
        } else {
            setBackgroundResource(R.drawable.icon_room_mic_connect_disable)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Resumes only if start() was called and stop() has not been called since.
        if (running) {
            startAnimationInternal()
        }
    }

    fun start() {
        if (running) {
            return
        }
        running = true
        startAnimationInternal()
    }

    fun stop() {
        running = false
        stopAnimation()
        updateBackground(enableUi)
        invalidate()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        // The check skips the reset value, so the smallest ring drawn is 0.37 of the width.
        if (running && radius <= measuredWidth * 0.5f && radius > measuredWidth * 0.36f) {
            canvas.drawCircle(measuredWidth / 2.0f, measuredHeight / 2.0f, radius, paint)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopAnimation()
    }
}
