/*
 * Binds each HomeRoom in a list to an item_new_rooms row. The list library calls convert for each
 * row it shows, and convert passes the holder and room to bindRoom. bindRoom first sets the row's
 * text and visibility through the holder, then loads the flag, tag, badge, activity icon and cover
 * images into their views.
 */
package com.pelridor.selnerex.ui.newrooms

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.widget.CircleImageView
import com.pelridor.selnerex.ui.widget.RoomTagView
import com.pelridor.selnerex.ui.widget.RoomTagMapper
import com.pelridor.selnerex.utils.CountryUtils
import com.pelridor.selnerex.utils.LogUtils
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils
class NewRoomsAdapter : BaseQuickAdapter<HomeRoom, BaseViewHolder>(R.layout.item_new_rooms) {

    /**
     * The badge and activity icon views have their visibility set from the same non-empty checks
     * that guard their image loads further down.
     */
    private fun bindRoom(holder: BaseViewHolder, room: HomeRoom) {
        holder
            .setGone(R.id.room_locked_image_view, StringUtils.isNotEmpty(room.roomPwd))
            .setText(R.id.room_online_num_text_view, room.onlineNum.toString())
            .setGone(R.id.tab_category_image_view, StringUtils.isNotEmpty(room.badge))
            .setGone(R.id.room_activity_circle_image_view, StringUtils.isNotEmpty(room.iconList))
            .setText(R.id.title_text_view, room.title)
            .setText(
                R.id.tips_text_view,
                if (StringUtils.isNotEmpty(room.roomDesc)) room.roomDesc else mContext.getString(R.string.no_room_topic)
            )
        CountryUtils.loadFlag(holder.getView<ImageView>(R.id.country_image_view), room.country)

        // The tag model is built from the whole room by the mapper's factory, not from a single
        // field.
        val tag = RoomTagMapper.RoomTagFactory.create(room)
        holder.getView<RoomTagView>(R.id.room_tag_view).apply {
            bindUiModel(tag)
        }
        // The badge image is only requested when the badge string is non-empty.
        if (StringUtils.isNotEmpty(room.badge)) {
            ImageLoadUtils.loadImageTag(room.badge, null, holder.getView<ImageView>(R.id.tab_category_image_view))
        }
        // isNullOrBlank also skips an icon value that holds only whitespace.
        if (!room.iconList.isNullOrBlank()) {
            ImageLoadUtils.loadImage(mContext, room.iconList, holder.getView<CircleImageView>(R.id.room_activity_circle_image_view))
        }
        ImageLoadUtils.loadSmallRoundBackground(
            mContext,
            room.avatar,
            holder.getView<ImageView>(R.id.room_cover_cornered_image_view)
        )
    }


    override fun convert(helper: BaseViewHolder, item: HomeRoom) {
        bindRoom(helper, item)
        // Logs the row's view type each time a row is bound.
        LogUtils.info("jdoe ${helper.itemViewType}")
    }
}
