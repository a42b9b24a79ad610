/*
 * Each call creates a new Handler bound to the main looper, so posted work runs on the UI thread.
 */
package com.qualerix.androidx.widget

import android.os.Handler
import android.os.Looper

internal object MicroWaveViewDelayHandler : () -> Handler {

  override fun invoke(): Handler {
    return Handler(Looper.getMainLooper())
  }
}
