/*
 * Image view that catches exceptions thrown while drawing, swaps in a fallback background and
 * reports the failure to Bugly.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R

class AvRoomBackgroundImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {
    var reported = false
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            // Only the first failure swaps the image and is reported, and later draw exceptions
            // are swallowed silently.
            if (!reported) {
                reported = true
                setImageResource(R.drawable.bg_enter_room)
                CrashReport.postCatchedException(e)
            }
        }
    }
}
