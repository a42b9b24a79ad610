/*
 * Fills each cell of the prize-pool grid with a gift's 120 by 120 picture, its name and its gold
 * price.
 */
package com.pelridor.selnerex.ui.egg.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.gift.EggGiftInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils

class PlantRewardListAdapter : BaseQuickAdapter<EggGiftInfo, BaseViewHolder>(R.layout.item_plant_reward_list) {
    override fun convert(helper: BaseViewHolder, item: EggGiftInfo?) {
        // A null item skips binding, so the recycled cell keeps its previous picture and text.
        if (item == null) {
            return
        }

        ImageLoadUtils.loadImage(
                mContext,
                item.picUrl,
                120,
                120,
                helper.getView<ImageView>(R.id.iv_reward),
                R.drawable.content_empty
        )

        helper.setText(R.id.tv_reward_name, item.giftName)
        // The price goes in as text to the fee_room_coins string resource, which supplies the
        // surrounding wording.
        helper.setText(R.id.tv_reward_price, mContext.getString(R.string.fee_room_coins, item.goldPrice.toString()))
    }
}
