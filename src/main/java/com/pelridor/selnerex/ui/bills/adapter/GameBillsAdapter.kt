/*
 * Binds game-expense bill rows to the item type 2 layout. Each row shows the entry's name, gold
 * amount and record time. Its icon is loaded into the avatar view with ResizeMode.FILL, using
 * ScreenUtil2.dp58Px for both width and height.
 */
package com.pelridor.selnerex.ui.bills.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bills.bean.BillItemEntity
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.DateTimeUtils

class GameBillsAdapter(billItemEntityList: List<BillItemEntity>): BillBaseAdapter(billItemEntityList) {
    
    init {
        addItemType(2, R.layout.list_expend_game_item)
    }

    override fun bindItem(baseViewHolder: BaseViewHolder, item: BillItemEntity) {
        // Rows whose item lacks gameExpendInfo are skipped, so recycled views keep their earlier
        // content.
        val gameExpendInfo = item.gameExpendInfo ?: return

        // setText returns the holder, which lets the three calls chain.
        baseViewHolder.setText(
            R.id.tv_gift_income, gameExpendInfo.goldNum
        ).setText(R.id.user_name_text_view, gameExpendInfo.name
        ).setText(R.id.gift_date, DateTimeUtils.formatDate(gameExpendInfo.recordTime, "yyyy-MM-dd HH:mm:ss"))

        ImageLoadUtils.loadImage(
            mContext,
            gameExpendInfo.icon,
            ResizeMode.FILL,
            ScreenUtil2.dp58Px,
            ScreenUtil2.dp58Px,
            baseViewHolder.getView<ImageView>(R.id.img_avatar)
        )
    }
}
