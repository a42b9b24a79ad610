/*
 * Binds one ranking entry per row. Each row shows the score as a whole number, the nickname and an
 * 80 by 80 avatar, plus either a medal image or a numeric rank label. The row's position decides
 * which of the two appears.
 */
package com.pelridor.selnerex.ui.egg.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.egg.presenter.egg.PlantBeanRankBean
import com.pelridor.xchat_core.utils.ImageLoadUtils

/**
 * 砸蛋排行榜
 */
class PlantRankListAdapter : BaseQuickAdapter<PlantBeanRankBean, BaseViewHolder>(R.layout.item_plant_bean_rank_list) {
    override fun convert(helper: BaseViewHolder, item: PlantBeanRankBean?) {
        // A null item leaves the recycled row showing whatever it held before.
        if (item == null) {
            return
        }

        // The rank is one-based: adapter position 0 shows rank 1, and position 5 shows rank 6.
        val position = helper.adapterPosition + 1

        // Ranks above 3 fall back to the first-place icon, but that icon stays invisible because
        // the medal is shown only for positions 0 to 2.
        val iconResId: Int = when (position) {
            1 -> R.mipmap.ic_plant_bean_rank_first
            2 -> R.mipmap.ic_plant_bean_rank_second
            3 -> R.mipmap.ic_plant_bean_rank_third
            else -> R.mipmap.ic_plant_bean_rank_first
        }

        helper.setText(R.id.tv_gold, item.score.toLong().toString())
        helper.setText(R.id.tv_gift_name, item.nick)

        // Positions 0 to 2 show the medal and hide the number text. From position 3 on, the medal
        // becomes invisible but keeps its space, and the number label is shown.
        helper.setVisible(R.id.iv_rank, helper.adapterPosition < 3)
        helper.setImageResource(R.id.iv_rank, iconResId)
        helper.setGone(R.id.tv_rank, helper.adapterPosition >= 3)
        helper.setText(R.id.tv_rank, position.toString())
        ImageLoadUtils.loadImage(
                mContext, item.avatar, 80, 80, helper.getView<ImageView>(R.id.civ_avatar), R.drawable.ic_no_avatar
        )
    }
}
