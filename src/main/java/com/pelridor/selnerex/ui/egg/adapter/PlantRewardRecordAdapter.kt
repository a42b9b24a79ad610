/*
 * Shows a gift record as a 120 by 120 picture with its count written as x followed by the number.
 * For example, a giftNum of 3 renders as x3.
 */
package com.pelridor.selnerex.ui.egg.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.gift.EggGiftInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils

class PlantRewardRecordAdapter : BaseQuickAdapter<EggGiftInfo, BaseViewHolder>(R.layout.item_plant_bean_reward_record) {
    override fun convert(helper: BaseViewHolder, item: EggGiftInfo?) {
        // A null item leaves the recycled row's previous picture and count in place.
        if (item == null) {
            return
        }
        ImageLoadUtils.loadImage(
                mContext,
                item.picUrl,
                120,
                120,
                helper.getView<ImageView>(R.id.iv_pic),
                R.drawable.content_empty
        )
        helper.setText(R.id.tv_num, "x" + item.giftNum)
    }
}
