/*
 * Converts dp to pixels by display density and reads the screen width.
 */
package app.ui

import android.content.Context
import android.util.DisplayMetrics

object DensityUtils {
  fun dpToPx(context: Context, dp: Float): Int {
    val displayMetrics: DisplayMetrics = context.resources.displayMetrics
    // Adding 0.5 and then truncating rounds the result: 10dp at density 2.75 gives 28.
    return (dp * displayMetrics.density + 0.5f).toInt()
  }

  @JvmStatic
  fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
