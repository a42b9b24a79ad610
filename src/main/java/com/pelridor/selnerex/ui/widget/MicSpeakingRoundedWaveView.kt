/*
 * Shows a speaking indicator in one of two ways. playWave plays an SVGA animation loaded from a
 * URL. setWaveColorLevel instead draws expanding, fading circles in onDraw, in a colour chosen by
 * level. Both modes share running and elapsed. elapsed grows by 40 per step, either in the SVGA
 * onStep callback or per drawn circle frame, and both modes stop at 2000. The circles are drawn
 * only while running is true and no SVGA animation is playing. reset hides the view, stops the
 * animation and releases it.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SvgaParseOptions
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_core.utils.release

class MicSpeakingRoundedWaveView : SVGAImageView {
    /**
     * Set by playWave and setWaveColorLevel; cleared by reset, and by onDraw once elapsed reaches
     * 2000.
     */
    private var running = false
    /**
     * A step count in units of 40 that the code treats as milliseconds; it advances per frame or
     * step, not from a clock.
     */
    private var elapsed = 0L
    private var wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : super(context) {
        initCallback()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initCallback()
    }

    private fun initCallback() {
        wavePaint.color = 0xFFFFFF
        callback = object : SVGACallback {
            override fun onPause() {}

            override fun onFinished() {}

            // Each SVGA frame adds 40. Once 2000 is reached, the animation is stopped with
            // clearing.
            override fun onStep(frame: Int, percentage: Double) {
                if (elapsed >= 2000L) {
                    stopAnimation(true)
                    return
                }
                elapsed += 40
            }

            override fun onRepeat() {}
        }
    }

    /**
     * Levels 1..8 pick a grade colour, and any other level uses NORMAL. If circles are already
     * running, only the colour changes and elapsed is not restarted.
     */
    fun setWaveColorLevel(wealthLevel: Int) {
        val color = when (wealthLevel) {
            1 -> WaveColor.VIP_GRADE1.value
            2 -> WaveColor.VIP_GRADE2.value
            3 -> WaveColor.VIP_GRADE3.value
            4 -> WaveColor.VIP_GRADE4.value
            5 -> WaveColor.VIP_GRADE5.value
            6 -> WaveColor.VIP_GRADE6.value
            7 -> WaveColor.VIP_GRADE7.value
            8 -> WaveColor.VIP_GRADE8.value
            else -> WaveColor.NORMAL.value
        }
        wavePaint.color = color
        if (!running) {
            running = true
            elapsed = 0L
            invalidate()
            alpha = 1f
        }
    }

    fun playWave(waveUrl: String) {
        // Calling reset first makes running false, so the branch below is always taken and any
        // earlier wave is stopped.
        reset()
        if (!running) {
            SVGUtil.playSvg(waveUrl, SvgaParseOptions(ScreenDimens.dp52, ScreenDimens.dp52, true), this)
            running = true
            elapsed = 0L
            alpha = 1f
        }
    }

    fun reset() {
        // Setting alpha to 0 hides the view until playWave or setWaveColorLevel sets it back to 1.
        alpha = 0f
        stopAnimation(true)
        running = false
        release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This ends the redraw loop on the first frame drawn after 2000.
        if (elapsed >= 2000L) running = false
        if (running && !isAnimating) {
            // Example: a width of 100 gives maxR 45 and an inner starting radius of 30.
            val maxR = width / 2 - 5f    //最外部圆最大半径
            var r = (maxR / 1.5f)   //最里面圆初始半径
            var alpha = 0xFF    //整体透明度
            // From 100 to 1200 the inner circle grows by elapsed*(maxR-r)/1150 and then stays at
            // maxR. With width 100 at elapsed 575, that is 575*15/1150 = 7.5, so r = 37.5.
            if (elapsed in 100L..1200) {
                val innerCircleExpandRadius = maxR - r //内圆从初始半径扩散到最大半径的差值

                //最里面的小圆，没必要持续一直在扩散
                if (elapsed <= 1150) {
                    val offset = elapsed * (innerCircleExpandRadius / 1150)
                    r += offset
                } else r = maxR

                //最里面的小圆持续变淡
                alpha = if (elapsed <= 1130)
                    (0x99 - (elapsed - 100) * ((0x99 - 0x33) / 1130f)).toInt()//100~1130，透明度从0x99逐渐降低
                else
                    (0x33 - (elapsed - 1130) * 0x33 / (1200 - 1130)).toInt() //1130-1200(除以1200-1130),秒渐变成完全透明
                // Example: elapsed 100 gives 153 (0x99), 1130 gives 51 (0x33) and 1200 gives 0.
                wavePaint.alpha = alpha
                canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), r, wavePaint)
            }

            if (elapsed <= 1100) {
                when {
                    elapsed <= 240 -> wavePaint.alpha = alpha//0-240内沿用当前透明度
                    // Example: elapsed 240 gives 199, and elapsed 1100 gives -0.2, which truncates
                    // to 0.
                    elapsed <= 1100 -> wavePaint.alpha = (0xFF - 0.232 * elapsed).toInt() //240~1100，透明度由255逐渐降到0
                }
                //这个圆没电平数据驱动
                val bigRadiusOffset = (maxR / 1.2f - r) / 1100 * elapsed
                // Moves r toward maxR/1.2 by elapsed/1100 of the gap, so at 1100 the radius is
                // exactly maxR/1.2 (37.5 for width 100). At 1100 the inner radius has grown past
                // that, so the circle shrinks. Before 100, r starts at 30.
                r += bigRadiusOffset
                canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), r, wavePaint)
            }
            elapsed += 40
            // Each drawn frame adds 40 and schedules the next frame 40 ms later, and the posted
            // redraw only happens if still running.
            postDelayed({ if (running) invalidate() }, 40)
        }
    }

    /**
     * Maps a grade to a wave colour; NORMAL is the fallback for levels outside 1..8.
     */
    enum class WaveColor(val value: Int) {
        NORMAL(0xFFFFFF),
        VIP_GRADE1(Color.parseColor("#4494F1")),
        VIP_GRADE2(Color.parseColor("#8E43FF")),
        VIP_GRADE3(Color.parseColor("#FF4130")),
        VIP_GRADE4(Color.parseColor("#FF723C")),
        VIP_GRADE5(Color.parseColor("#34BF45")),
        VIP_GRADE6(Color.parseColor("#FF3FBE")),
        VIP_GRADE7(Color.parseColor("#B400FF")),
        VIP_GRADE8(Color.parseColor("#FCCE02")),
    }
}
