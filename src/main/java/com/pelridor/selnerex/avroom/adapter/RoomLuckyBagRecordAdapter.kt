/*
 * Renders lucky bag history as a multi-type list. Each LuckyBagInfo's itemType picks a layout
 * registered in init and the matching bind method. Type 1 rows carry the sender's summary, and
 * type 0 rows show a single claim with its time and gold. For any other itemType, convert binds
 * nothing.
 */
package com.pelridor.selnerex.avroom.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.room.lucky.LuckyBagInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.DateTimeUtils

class RoomLuckyBagRecordAdapter : BaseMultiItemQuickAdapter<LuckyBagInfo, BaseViewHolder>(null) {
    init {
        // 0: received record, 1: sent record header
        addItemType(0,R.layout.activity_room_lucky_bag_record_list_item)
        addItemType(1,R.layout.activity_room_lucky_bag_record_list_item_header)
    }
    override fun convert(helper: BaseViewHolder, item: LuckyBagInfo?) {
        if (item == null) {
            return
        }
        when (item.itemType) {
            0 -> bindReceiveRecord(helper, item)
            1 -> bindSendRecord(helper, item)
        }
    }

    private fun bindSendRecord(helper: BaseViewHolder, item: LuckyBagInfo) {
        // Only a bagType of exactly "ROOM" shows both bag count and total gold; any other value,
        // null included, uses the text with total gold only.
        val totalCountTxt = if (item.bagType == "ROOM")
            mContext.getString(R.string.lucky_bag_room_record_total,item.bagNum,item.totalGold)
        else
            mContext.getString(R.string.lucky_bag_word_record_total,item.totalGold)
        helper.setText(R.id.tv_total_count, totalCountTxt)
            .setText(R.id.nick_text_view, mContext.getString(R.string.send_lucky_bag,item.nick))
            .setText(R.id.tv_receive_count, mContext.getString(R.string.lucky_bag_record_received,item.grabBagNum))
        ImageLoadUtils.loadAvatar(mContext,item.avatar,helper.getView<ImageView>(R.id.iv_avatar),true)
    }

    private fun bindReceiveRecord(helper: BaseViewHolder, item: LuckyBagInfo) {
        helper.setText(R.id.nick_text_view, item.nick)
                .setText(R.id.tv_time, DateTimeUtils.formatDate(item.recordTime,"yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_gold, mContext.getString(R.string.receive_lucky_bag_count,item.gold))
        ImageLoadUtils.loadAvatar(mContext,item.avatar,helper.getView<ImageView>(R.id.iv_avatar),true)
    }
}
