/*
 * Binds each entry of the user's own record list. Each row shows a name line with the count, the
 * creation time as a full date and time, and the gift picture.
 */
package com.pelridor.selnerex.ui.egg.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.gift.EggGiftInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.DateTimeUtils

/**
 * 砸蛋记录
 */
class PlantRewordListAdapter : BaseQuickAdapter<EggGiftInfo, BaseViewHolder>(R.layout.item_plant_bean_record) {

    override fun convert(helper: BaseViewHolder, item: EggGiftInfo?) {
        // A null item skips binding, so the recycled row keeps its earlier name, time and picture.
        if (item == null) {
            return
        }

        // Two spaces separate the name from the count. A giftNum of 2 therefore appends x2 after
        // the name and the two spaces.
        helper.setText(
                R.id.tv_gift_name,
                String.format("%s  x%s", item.giftName, item.giftNum)
        )
        // createTime is formatted down to the second, with a four-digit year and a 24-hour clock.
        helper.setText(
                R.id.tv_gift_date,
                DateTimeUtils.formatDate(item.createTime, "yyyy-MM-dd HH:mm:ss")
        )

        ImageLoadUtils.loadImage(
                mContext,
                item.picUrl,
                120,
                120,
                helper.getView<ImageView>(R.id.img_avatar),
                R.drawable.content_empty
        )
    }
}
