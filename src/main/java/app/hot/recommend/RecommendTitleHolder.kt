/*
 * Holds the bold black "recommend" heading row, a 19sp full-width text view aligned to the start
 * edge. Its text is set when the view is built, so the adapter never binds it.
 */
package app.hot.recommend

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.ScreenUtil2
import recycler.BaseViewHolder2

class RecommendTitleHolder(
    private val context: Context
) : BaseViewHolder2(context.buildView()) {

    companion object {
        private fun Context.buildView() = AppCompatTextView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            setTextColor(Color.BLACK)
            text = getString(R.string.recommend)
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.START
            textSize = 19.toFloat()
            // Relative padding puts the 8dp on the end side, so it moves to the left in
            // right-to-left layouts while the start stays flush.
            setPaddingRelative(0, ScreenUtil2.dp8Px, ScreenUtil2.dp8Px, 0)
        }
    }
}
