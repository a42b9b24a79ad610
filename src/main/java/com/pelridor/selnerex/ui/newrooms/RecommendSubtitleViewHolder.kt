/*
 * Builds the bold, start-aligned heading row placed above recommended rooms on page 1, as a single
 * text view created entirely in code.
 */
package com.pelridor.selnerex.ui.newrooms

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.xchat_framework.util.Dimens

class RecommendSubtitleViewHolder(private val context: Context) : ViewHolder(createView(context)) {
    companion object {
        /**
         * Created in the companion so the view exists before the ViewHolder super constructor is
         * called.
         */
        private fun createView(context: Context): AppCompatTextView {
            return AppCompatTextView(context).also { view ->
                view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                view.setTextColor(Color.BLACK)
                view.text = context.getString(R.string.recommend)
                view.typeface = Typeface.DEFAULT_BOLD
                view.gravity = Gravity.START
                // The float overload takes scaled pixels, so this is 19 sp.
                view.textSize = 19f
                // Relative padding puts the 8 dp end padding on the correct side in right-to-left
                // layouts.
                view.setPaddingRelative(0, Dimens.dp8, Dimens.dp8, 0)
            }
        }
    }
}
