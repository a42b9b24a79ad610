/*
 * Binds each LuckyBox entry to an item_pound_egg_rank_list row: nickname, the tol total as text
 * and the avatar image. The auction number and level views are always hidden.
 */
package com.pelridor.selnerex.ui.widget.quavivio

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.bean.LuckyBox
import com.pelridor.xchat_core.utils.ImageLoadUtils

class QuaviVioRankListAdapter : BaseQuickAdapter<LuckyBox, BaseViewHolder>(R.layout.item_pound_egg_rank_list) {
    override fun convert(helper: BaseViewHolder, luckyBox: LuckyBox?) {
        // A null item leaves the recycled row unchanged.
        if (luckyBox == null) {
            return
        }
        helper.apply {
            setText(R.id.nick_text_view, luckyBox.nick)
            setGone(R.id.auction_number_text, false)
            setGone(R.id.level_info_room_user_list, false)
            setText(R.id.coin_text, luckyBox.tol.toString())
            ImageLoadUtils.loadAvatar(
                    mContext,
                    luckyBox.avatar,
                    getView(R.id.user_avatar_circle_image_view),
                    true)
        }
    }

}
