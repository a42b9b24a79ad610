/*
 * Floating bar with the current user's own rank, avatar, value and rank icon. It is hidden when no
 * data is given or promotion is off. bindData writes content through a binding that exists from
 * construction until detach and is looked up again from the first child on attach.
 */
package com.pelridor.selnerex.ui.fragment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.pelridor.selnerex.utils.isRtlLayout
import com.pelridor.selnerex.utils.loadImageModel
import app.databinding.ViewMyselfRankDetailsFloatBinding

class MyselfRankDetailsFloatView : ConstraintLayout {

    /**
     * Inflated and attached during construction, nulled on detach and taken back from the inflated
     * layout on attach, so a bindData after a re-attach updates the content too.
     */
    private var binding: ViewMyselfRankDetailsFloatBinding? = ViewMyselfRankDetailsFloatBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Visibility follows the arguments even when binding is null, so a call while detached shows
     * the view with its old content.
     */
    fun bindData(myselfRankDetailsUI: MyselfRankDetailsUIModel?, showPromotion: Boolean) {
        if (myselfRankDetailsUI != null && showPromotion) {
            visibility = View.VISIBLE

            binding?.run {
                avatar.loadImageModel(myselfRankDetailsUI.imageUIModel)
                rankText.text = myselfRankDetailsUI.rank.toString()
                this.nameText.text = myselfRankDetailsUI.value
                if (isRtlLayout()) {
                    this.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(myselfRankDetailsUI.rankIconResId, 0, 0, 0)
                } else {
                    this.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(myselfRankDetailsUI.rankIconResId, 0, 0, 0)
                }
            }
        } else {
            visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Takes the binding of the first child, which is the layout inflated at construction
        // unless another child was added ahead of it.
        if (binding == null) binding = DataBindingUtil.getBinding(getChildAt(0))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }
}
