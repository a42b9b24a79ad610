/*
 * A custom ConstraintLayout that inflates its binding while it is being constructed, then sizes
 * and decorates its avatar and rank icon from XML attributes. Later, bindUiModel refreshes the
 * text, the avatar image and, optionally, the rank icon background. The binding field is lateinit,
 * and initInflate assigns it inside initFromAttributes, so any call to bindUiModel has to come
 * after construction.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ViewActiveRoomRankingHeadBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.loadImageModel

class ActiveRoomRankingHeadView : ConstraintLayout {
    /**
     * Assigned only in initInflate; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:ViewActiveRoomRankingHeadBinding
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int):this(context, attrs, defStyleAttr, 0)
    /**
     * Every constructor ends here, but obtainStyledAttributes later passes 0 as defStyleRes, so
     * the defStyleRes given here never reaches attribute lookup.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int, defStyleRes:Int):super(context, attrs, defStyleAttr, defStyleRes){
        initFromAttributes(attrs, defStyleAttr)
    }

    fun bindUiModel(uiModel:ActiveRoomRankingHeadUIModel){
        // A null or empty nickname removes coinText from layout (GONE) rather than showing a blank
        // label.
        if(uiModel.nickname.isNullOrEmpty()){
            binding.coinText.visibility = View.GONE
        }else{
            binding.coinText.visibility = View.VISIBLE
            binding.coinText.text = uiModel.nickname
        }

        // Alpha 0 hides nameText but keeps its space in the layout, unlike GONE.
        binding.nameText.alpha = if(uiModel.isLive) 1f else 0f

        binding.avatar.loadImageModel(uiModel.avatarImageUIModel)

        // A null headWearDrawRes leaves whatever background the rank icon already had, from
        // attributes or an earlier bind.
        uiModel.headWearDrawRes?.let {
            binding.rankIcon.setBackgroundResource(it)
        }
    }

    private fun initInflate(){
        LayoutInflater.from(context).also {
            binding = ViewActiveRoomRankingHeadBinding.inflate(it, this, true)
        }
    }

    fun initFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        initInflate()
        // Indices are positions within R.styleable.ActiveRoomRankingHeadView
        context.obtainStyledAttributes(attrs,
            R.styleable.ActiveRoomRankingHeadView,defStyleAttr,0).run {
            val rankIconRes = getResourceId(2,
                R.drawable.ic_head_wear_active_ranking_list_top1)
            // -1 marks a missing tag drawable and is checked below before the drawable is applied.
            val rankLocalTagRes = getResourceId(5, -1)
            val rankIconWidth = getDimension(4, 0f)
            val rankIconHeight = getDimension(3, 0f)
            val avatarWidth = getDimension(1, 0f)
            val avatarHeight = getDimension(0, 0f)
            // Recycled only after all values are read; the typed array may not be used after
            // recycle.
            recycle()

            binding.rankIcon.setBackgroundResource(rankIconRes)
            if(rankLocalTagRes!=-1){
                // A relative start drawable, so it moves to the right side of the text in RTL
                // layouts.
                binding.coinText.setCompoundDrawablesRelativeWithIntrinsicBounds(rankLocalTagRes,0,0,0)
            }
            // Layout params are changed in place during construction, before any layout pass, so
            // no requestLayout follows.
            binding.avatar.layoutParams.run {
                width = avatarWidth.toInt()
                height = avatarHeight.toInt()
            }
            binding.rankIcon.layoutParams.run {
                width = rankIconWidth.toInt()
                height = rankIconHeight.toInt()
            }

        }
    }
}
