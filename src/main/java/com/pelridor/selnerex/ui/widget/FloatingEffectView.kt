/*
 * Floats a stream of heart views along random curved paths while animating is true and the view is
 * attached. Twenty heart views are built once into a pool. A main-thread coroutine takes one from
 * the pool every 200 ms and starts a looping 5000 ms path animation on it, tracked in animators.
 * Stopping cancels the coroutine and every tracked animation and removes all children.
 * setAnimating and onAttachedToWindow both start with a 500 ms delay, and detaching drops the
 * coroutine scope.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Pools
import anim.ViewAnimHelper
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.CurvePathGenerator
import com.pelridor.selnerex.utils.dpToPxInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FloatingEffectView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object

    private val heartCount = 20
    private val heartDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_3d_heart, null)
    /**
     * The pool capacity equals heartCount, so all 20 views built in init fit, and no further heart
     * view is ever created.
     */
    private val viewPool = Pools.SimplePool<View>(heartCount)
    private val animators = ArrayDeque<ViewAnimHelper>()
    private var scope: CoroutineScope? = null
    private var heartJob: Job? = null
    private var animating = false

    init {
        // 初始化 View 池
        repeat(heartCount) {
            viewPool.release(
                View(context).apply {
                    background = heartDrawable
                    layoutParams = LayoutParams(16.dpToPxInt(), 16.dpToPxInt())
                }
            )
        }
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    private fun addHeart() {
        val viewWidth = measuredWidth
        val screenHeight = measuredHeight
        // Nothing is added before the first measure pass, because the random path needs a nonzero
        // size. Nothing is added either once 20 animations are already tracked.
        if (viewWidth == 0 || screenHeight == 0 || animators.size >= heartCount) return
        val view = viewPool.acquire() ?: return
        addView(view)
        // anim is a var filled in after start(), so the onStop callback, which runs later, can
        // find and remove its own entry.
        var anim: ViewAnimHelper? = null
        val builder = ViewAnimHelper.animate(view)
        builder
            .path(CurvePathGenerator.createRandomPath(viewWidth, screenHeight))
            .configure()
            .duration(5000)
            .repeatCount(-1)
            .interpolator(LinearInterpolator())
            .onStop {
                removeView(view)
                anim?.let { animators.remove(it) }
                viewPool.release(view)
            }
        anim = builder.start()
        animators.add(anim)
    }

    private fun startHeartAnimation() {
        stopHeartAnimation()
        // After detach, scope is null, so a start still pending from postDelayed does nothing.
        val scope = scope
        if (animating && scope != null) {
            heartJob = scope.launch {
                repeat(heartCount) {
                    if (!isActive) return@launch
                    addHeart()
                    delay(200)
                }
            }
        }
    }

    private fun stopHeartAnimation() {
        heartJob?.cancel()
        heartJob = null
        // If cancel fires onStop, that callback removes entries from animators; iterating over a
        // copy keeps the loop off the list it changes.
        animators.toList().forEach { it.cancel() }
        animators.clear()
        removeAllViews()
    }

    fun setAnimating(value: Boolean) {
        if (animating == value) return
        animating = value
        if (!animating) {
            stopHeartAnimation()
        } else if (isAttachedToWindow) {
            postDelayed({ startHeartAnimation() }, 500)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (scope == null) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        }
        if (animating) {
            // 500ms后开始
            postDelayed({ startHeartAnimation() }, 500)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopHeartAnimation()
        scope?.cancel()
        scope = null
    }
}
