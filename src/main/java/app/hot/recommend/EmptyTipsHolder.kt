/*
 * Holds a fixed full-width message row for when no live room is available: grey 9sp text centred
 * under a top drawable, spaced 12dp from it and padded 24dp above and below. The view is fully
 * built when the holder is created, so the adapter never needs to bind it.
 */
package app.hot.recommend

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.setCompoundDrawableTop
import com.pelridor.xchat_framework.util.ScreenUtil2
import androidx.core.content.res.ResourcesCompat as ColorUtils
import recycler.BaseViewHolder2

class EmptyTipsHolder(
    private val context: Context
) : BaseViewHolder2(context.buildView()) {

    companion object {
        /**
         * An extension in the companion object so the view can be made from the constructor's
         * context before it is handed to the superclass constructor.
         */
        private fun Context.buildView() = AppCompatTextView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            compoundDrawablePadding = ScreenUtil2.dp12Px
            setPadding(0, ScreenUtil2.dp24Px, 0, ScreenUtil2.dp24Px)
            setTextColor(ColorUtils.getColor(this@buildView.resources, R.color.colorTextGrayLight, null))
            setCompoundDrawableTop(
                ContextCompat.getDrawable(this@buildView, R.drawable.ic_recommend_by_country_empty_tips)
            )
            text = getString(R.string.s_1810_no_live_room_available)
            gravity = Gravity.CENTER
            textSize = 9.toFloat()
        }
    }
}
