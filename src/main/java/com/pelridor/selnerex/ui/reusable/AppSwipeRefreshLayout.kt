/*
 * A swipe-to-refresh layout on the ViewPager2-aware base whose progress spinner uses only the
 * app's colorPrimary, resolved without a theme.
 */
package com.pelridor.selnerex.ui.reusable

import android.content.Context
import android.util.AttributeSet
import com.qualerix.androidx.widget.SwipeRefreshLayoutAtViewPager2
import com.pelridor.selnerex.R
import androidx.core.content.res.ResourcesCompat as ColorUtils

open class AppSwipeRefreshLayout(context: Context, attr: AttributeSet?) :
    SwipeRefreshLayoutAtViewPager2(context, attr) {

  init {
    setColorSchemeColors(
        ColorUtils.getColor(resources, R.color.colorPrimary, null)
    )
  }
}
