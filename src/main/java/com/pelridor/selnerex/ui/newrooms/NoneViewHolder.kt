/*
 * Builds the centered empty-state row that heads the recommended list on page 1 when no new rooms
 * come back. The row is a single text view created entirely in code, with light-gray text, an icon
 * and generous vertical padding.
 */
package com.pelridor.selnerex.ui.newrooms

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_framework.util.Dimens

class NoneViewHolder(private val context: Context) : ViewHolder(createView(context)) {
    companion object {
        /**
         * Lives in the companion because the view must exist before the ViewHolder super
         * constructor runs.
         */
        private fun createView(context: Context): AppCompatTextView {
            return AppCompatTextView(context).also { view ->
                view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                // Gap between the tips icon and the text.
                view.setCompoundDrawablePadding(Dimens.dp12)
                // 24 dp above and below, with no horizontal padding, so the text centers across
                // the full width.
                view.setPadding(0, Dimens.dp24, 0, Dimens.dp24)
                view.setTextColor(ResourcesCompat.getColor(context.resources, R.color.colorTextGrayLight, null))
                ImageLoader.setDrawable(view, ContextCompat.getDrawable(context, R.drawable.ic_recommend_by_country_empty_tips))
                view.text = context.getString(R.string.s_1810_no_live_room_available)
                view.gravity = Gravity.CENTER
                // The float overload takes scaled pixels, so this is 9 sp.
                view.textSize = 9f
            }
        }
    }
}
