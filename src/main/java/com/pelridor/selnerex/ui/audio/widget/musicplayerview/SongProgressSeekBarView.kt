/*
 * A plain AppCompatSeekBar subclass with overloaded constructors, so it can be inflated from XML
 * with or without a default style.
 */
package com.pelridor.selnerex.ui.audio.widget.musicplayerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

@SuppressLint("ClickableViewAccessibility")
class SongProgressSeekBarView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr)
