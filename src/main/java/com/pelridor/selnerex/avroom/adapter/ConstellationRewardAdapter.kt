/*
 * Binds each ConstellationReward to one row of the constellation reward list dialog: its name, a
 * "new" marker, a count and an icon. Null items are skipped, so a recycled row keeps what it
 * showed for its previous item.
 */
package com.pelridor.selnerex.avroom.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.room.constellation.ConstellationReward
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil

class ConstellationRewardAdapter : BaseQuickAdapter<ConstellationReward, BaseViewHolder>(R.layout.layout_dialog_constellation_list_item) {
    override fun convert(helper: BaseViewHolder, item: ConstellationReward?) {
        if (item == null) {
            return
        }
        helper.setText(R.id.nick_name_text_view, item.rewardNameEx)
            .setGone(R.id.iv_new, item.isRewardFlag)
            .setText(R.id.tv_count,"x${item.rewardNum}")
        // The icon is requested at the 58dp size on both axes, with FILL resizing.
        ImageLoadUtils.loadImage(mContext,item.rewardUrl,ResizeMode.FILL,ScreenUtil.getDp58Px(), ScreenUtil.getDp58Px(),helper.getView<ImageView>(R.id.iv_gift))
    }
}
