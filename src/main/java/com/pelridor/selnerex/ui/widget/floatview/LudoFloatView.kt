/*
 * Floating avatar view that places itself near the bottom end corner of its `RelativeLayout`
 * parent when it is attached. It also loads a ranked user's avatar into its inflated layout.
 */
package com.pelridor.selnerex.ui.widget.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.qualerix.library_utils.DisplayUtils
import com.pelridor.selnerex.databinding.ViewLudoFloatBinding
import com.pelridor.selnerex.model.RankUserItem
import com.pelridor.selnerex.utils.AvatarLoader
import com.pelridor.xchat_framework.util.util.LanguageUtils as RtlUtil
class LudoFloatView : BaseFloatView {

    private val binding = ViewLudoFloatBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * Hands the image view and the item to `AvatarLoader`, which decides how to load the picture.
     */
    fun setAvatar(imageUIModel: RankUserItem) {
        AvatarLoader.loadAvatar(binding.avatarImageView, imageUIModel)
    }


    /**
     * Requires a `RelativeLayout` parent and a fixed pixel width and height in the layout params;
     * otherwise the casts fail or the margins are wrong.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent as RelativeLayout
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        val width = layoutParams.width
        // Left-to-right start margin that puts the view's end 15dp from the screen edge. For
        // example, with a 1080px-wide screen, a 150px view and density 3 (15dp = 45px), the margin
        // is 885px.
        val xx = resources.displayMetrics.widthPixels - width - DisplayUtils.dip2px(
            context, 15F
        )
        // In right-to-left layouts the view is aligned to the parent's end with a 15dp margin
        // instead of using a computed start margin.
        if (RtlUtil.isRtl()) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.marginEnd = DisplayUtils.dip2px(context, 15F)
        } else {
            layoutParams.marginStart = xx

        }
        // Puts the bottom edge 160dp above the screen bottom. For example, with a 2400px screen, a
        // 150px view and density 3, the top margin is 1770px.
        layoutParams.topMargin = resources.displayMetrics.heightPixels - layoutParams.height - DisplayUtils.dip2px(context, 160F)
        // Reassigning the params makes the new rules and margins take effect.
        this.layoutParams = layoutParams

        parent.invalidate()

    }
}
