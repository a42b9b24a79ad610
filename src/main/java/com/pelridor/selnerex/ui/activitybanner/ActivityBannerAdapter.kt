/*
 * Binds activity banner beans to rows inflated from a view-binding layout, converting each bean
 * into a detail UI model that ItemViewHolder hands to a shared binder. Rows under review get an
 * always-visible right layout and a subtitle limited to 12 lines. Other rows are restored to the
 * layout's own defaults, which are captured when holders are created.
 */
package com.pelridor.selnerex.ui.activitybanner

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ActivityBannerDetailItemUIModel
import com.pelridor.xchat_core.bean.ActivityBannerBean
import app.databinding.CreateActivityBannerBinding

/**
 * The layout id 0 is never inflated by the base class, because onCreateDefViewHolder builds each
 * row from the binding.
 */
class ActivityBannerAdapter : BaseQuickAdapter<ActivityBannerBean, BaseViewHolder>(0) {
    private var defaultRightLayoutVisibility = View.VISIBLE
    private var defaultSubtitleMaxLines = Int.MAX_VALUE

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = CreateActivityBannerBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        // Record the layout's default visibility and line limit from a freshly inflated row,
        // before convert can change them on any row.
        defaultRightLayoutVisibility = binding.rightLayout.visibility
        defaultSubtitleMaxLines = binding.subtitleTextView.maxLines
        return ItemViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ActivityBannerBean) {
        val holder = helper as ItemViewHolder
        holder.bind(ActivityBannerDetailItemUIModel.fromActivityBanner(item))
        val binding = holder.binding
        // Holders are recycled: a row that showed a review bean at 12 lines and is reused for a
        // plain bean must be reset to the captured defaults, or it would keep 12 lines.
        if (item.isReview){
            binding.rightLayout.visibility = View.VISIBLE
            binding.subtitleTextView.maxLines = 12
        } else {
            binding.rightLayout.visibility = defaultRightLayoutVisibility
            binding.subtitleTextView.maxLines = defaultSubtitleMaxLines
        }
        // Registers the two buttons so their clicks reach the adapter's child-click callback
        // rather than the item click.
        helper.addOnClickListener(R.id.btn_create_no_pass)
        helper.addOnClickListener(R.id.btn_create_pass)
    }
}
