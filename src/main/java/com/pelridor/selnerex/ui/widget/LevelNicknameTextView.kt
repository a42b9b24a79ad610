/*
 * Declares a nickname text view that holds a fixed palette of seven private colours, parsed from
 * hex once in the companion. Its only behaviour is AppCompatTextView's own.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView

/**
 * JvmOverloads gives Java callers and XML inflation both a (context) and a (context, attrs)
 * constructor.
 */
class LevelNicknameTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    companion object COMPANION {
        private val GREEN_COLOR = Color.parseColor("#2FFF98")
        private val BLUE_COLOR = Color.parseColor("#00B1FF")
        private val CYAN_COLOR = Color.parseColor("#31FFEF")
        private val PINK_COLOR = Color.parseColor("#FD4CFF")
        private val RED_COLOR = Color.parseColor("#FF2877")
        private val ORANGE_COLOR = Color.parseColor("#FFAA1F")
        private val BLACK_COLOR = Color.parseColor("#272827")
    }
}
