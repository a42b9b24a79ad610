/*
 * Floating view that loops an SVGA effect while music plays and lets the user drag it vertically.
 * updatePlayState starts or stops the animation. onTouchEvent moves the view by rewriting the top
 * margin of its RelativeLayout parameters: ACTION_DOWN records the offsets, each ACTION_MOVE
 * applies them, and ACTION_UP is handed to parseMotionEvent.
 */
package com.pelridor.selnerex.ui.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.selnerex.ui.widget.floatview.BaseFloatView
import com.pelridor.xchat_framework.util.ScreenUtil

class MusicPlayMinimizeFloatView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?
): BaseFloatView(
    context,
    set
) {
    private var completion2: (() -> Unit)? = null
    /**
     * Backed by completion2, so every read and write goes straight to that field.
     */
    override var completion: (() -> Unit)?
        get() = completion2
        set(value) {completion2=value}

    val svgaImageView: SVGAImageView = SVGAImageView(context)

    init {
        svgaImageView.layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        svgaImageView.clearsAfterDetached = true
        svgaImageView.fillMode = SVGAImageView.FillMode.Forward
        svgaImageView.loops = -1
        addView(svgaImageView)
    }

    /**
     * The view is shown and played only when both flags are true; any other combination stops the
     * animation but leaves visibility unchanged.
     */
    fun updatePlayState(isHide: Boolean, isPlaying: Boolean) {
        if (isHide && isPlaying){
            visibility = VISIBLE
            // Returns early when svgaImageView.isAnimating is true, leaving the view as it is.
            if (svgaImageView.isAnimating) {
                return
            }
            svgaImageView.k(BaseResourceManager.getBaseDir() + "/room_music_play_effect.svga")
        } else {
            svgaImageView.stopAnimation()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                mDownTimeMillis = System.currentTimeMillis()
                // The cast assumes the parent is a RelativeLayout; any other parameter type throws
                // ClassCastException.
                val lParams = layoutParams as RelativeLayout.LayoutParams
                // Storing the offset between the touch point and the margins keeps the grabbed
                // point under the finger during later moves.
                xDelta = x - lParams.leftMargin
                yDelta = y - lParams.topMargin
            }
            MotionEvent.ACTION_UP -> {
                parseMotionEvent(this)
            }
            MotionEvent.ACTION_MOVE -> {
                val lParams = layoutParams as RelativeLayout.LayoutParams

                val width = lParams.width
                val height = lParams.height

                // For example, with screen height 2000, height 150 and mbottomViewHeight 200,
                // bottom is 1650; y 1800 with yDelta 50 gives 1750, which is clamped to 1650.
                var newTopMargin = y - yDelta

                if (id == R.id.egg_container || id == R.id.turntable_container) {

                    ScreenUtil.getScreenWidth()
                    val bottom = (ScreenUtil.getScreenHeight() - height - mbottomViewHeight)

                    if (newTopMargin > bottom) {
                        newTopMargin = bottom
                    }

                } else {
                    ScreenUtil.getScreenWidth()
                    val bottom = (ScreenUtil.getScreenHeight() - height - mbottomViewHeight)

                    if (newTopMargin > bottom) {
                        newTopMargin = bottom
                    }
                }
                //top不超过工具栏
                if (newTopMargin < 100) {
                    newTopMargin = 100
                }

                if (isRtl) {
                    lParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                }
                lParams.topMargin = newTopMargin
                layoutParams = lParams
            }
        }
        // Returning true for every action keeps the whole gesture on this view.
        return true
    }
}
