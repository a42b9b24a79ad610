package db

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Pull-to-refresh header: a small spinner centred above the list.
 */
class RefreshHeaderView(context: Context) : FrameLayout(context) {

    init {
        val size = (32 * resources.displayMetrics.density).toInt()
        addView(ProgressBar(context), LayoutParams(size, size, Gravity.CENTER))
    }
}
