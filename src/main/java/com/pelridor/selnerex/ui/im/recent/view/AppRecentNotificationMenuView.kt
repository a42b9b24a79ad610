package com.pelridor.selnerex.ui.im.recent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RecentNotificationMenuBinding
import com.pelridor.selnerex.R

class AppRecentNotificationMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var iconResId: Int = R.drawable.icon_xitong
    private var title: String = ""

    private val binding: RecentNotificationMenuBinding = RecentNotificationMenuBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        attributeSet?.let {
            context.obtainStyledAttributes(attributeSet, R.styleable.AppRecentNotificationMenuView).run {
                iconResId = getResourceId(0, 0)
                title = getString(1) ?: "N/A"
                recycle()
            }
        }

        binding.menuIcon.setImageResource(iconResId)
        binding.menuText.text = title
    }

    /** Shows [tip] under the title, or the title alone when it is empty. */
    fun setTip(tip: String?) {
        binding.menuText.text = if (tip.isNullOrEmpty()) title else "$title\n$tip"
    }

    fun setUnreadCount(count: Int) = if (count > 0) {
        binding.dropFake.alpha = 1f
        binding.dropFake.text = count.toString()
    } else {
        binding.dropFake.alpha = 0f
    }
}
