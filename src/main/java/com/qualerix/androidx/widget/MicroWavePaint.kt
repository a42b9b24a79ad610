/*
 * Each call returns a fresh Paint with anti-aliasing and bitmap filtering switched on.
 */
package com.qualerix.androidx.widget

import android.graphics.Paint

internal object MicroWavePaint : () -> Paint {

  override fun invoke(): Paint {
    return Paint().apply {
      isAntiAlias = true
      isFilterBitmap = true
    }
  }
}
