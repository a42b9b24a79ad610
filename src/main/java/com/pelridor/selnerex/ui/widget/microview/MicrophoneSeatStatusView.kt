/*
 * Image view for seat status that adds no behaviour and only supplies both constructors through
 * JvmOverloads.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * 麦位装饰器
 */
class MicrophoneSeatStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    companion object
}
