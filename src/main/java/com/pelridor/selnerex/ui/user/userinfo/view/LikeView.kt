package com.pelridor.selnerex.ui.user.userinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.dpToPxInt

/**
 * Overlay over the profile header: each like floats a thumb up from the bottom centre and fades it
 * out, then removes it.
 */
class LikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun playLikeAnimation() {
        val size = dpToPxInt(36)
        val thumb = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_user_info_like_thumb_selected)
        }
        addView(thumb, LayoutParams(size, size, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        thumb.animate()
            .translationY(-dpToPxInt(80).toFloat())
            .scaleX(1.4F)
            .scaleY(1.4F)
            .alpha(0F)
            .setDuration(800L)
            .withEndAction { removeView(thumb) }
            .start()
    }
}
