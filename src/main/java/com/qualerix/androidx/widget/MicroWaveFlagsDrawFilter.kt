/*
 * Each call builds a new draw filter that clears no paint flags and turns on anti-aliasing and
 * bitmap filtering.
 */
package com.qualerix.androidx.widget

import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter

internal object MicroWaveFlagsDrawFilter : () -> PaintFlagsDrawFilter {

  override fun invoke(): PaintFlagsDrawFilter {
    return PaintFlagsDrawFilter(
      0,
      Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
    )
  }
}
