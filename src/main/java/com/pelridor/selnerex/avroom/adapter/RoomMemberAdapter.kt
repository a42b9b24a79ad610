/*
 * Binds one room member per list row, filling in the nickname, circular avatar, experience and VIP
 * levels, gender and birth, and a role badge. Each view is looked up by id and touched only
 * through safe calls or null checks, so a row layout without one of these views skips that part.
 */
package com.pelridor.selnerex.avroom.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.user.LevelView
import com.pelridor.selnerex.ui.user.UserGenderView
import com.pelridor.xchat_core.room.bean.RoomMemberInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils

class RoomMemberAdapter protected constructor() : BaseQuickAdapter<RoomMemberInfo, BaseViewHolder>(0) {
    override fun convert(helper: BaseViewHolder, item: RoomMemberInfo?) {
        val titleTextView = helper.getView<AppCompatTextView>(R.id.title_text_view)
        titleTextView?.text = item?.nick
        if (titleTextView != null) {
            // A null item or a null vipGrade throws here through !!, even though the text
            // assignment above accepts a null item.
            val vipGrade = item?.vipGrade!!
            // A positive vipGrade picks color_F4B146 (for example, grade 3), while 0 or below
            // picks color_2B3945.
            titleTextView.setTextColor(mContext.resources.getColor(if (vipGrade > 0) R.color.color_F4B146 else R.color.color_2B3945))
        }
        val ivCover = helper.getView<ImageView>(R.id.iv_cover)
        ImageLoadUtils.loadCircleImage(mContext, item?.avatar, ivCover, R.drawable.content_empty)
        val roomLevelView = helper.getView<LevelView>(R.id.room_level_view)
        if (roomLevelView != null) {
            // Both level setters run only when the LevelView exists, and each one forces its field
            // to non-null with !!.
            val experLevel = item?.experLevel!!
            roomLevelView.setExperLevel(experLevel)
        }
        if (roomLevelView != null) {
            val vipGrade = item?.vipGrade!!
            roomLevelView.setVipLevel(vipGrade)
        }
        val userGenderView = helper.getView<UserGenderView>(R.id.user_gender_view)
        if (item != null) {
            userGenderView?.userGender = item.gender
            userGenderView?.userBirth = item.birth
        }
        val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
        // memberType 1 shows the homeowner badge and 2 the administrator badge. Any other value,
        // or a null item, hides the icon with GONE so it takes no space.
        when (item?.memberType) {
            1 -> {
                ivIcon?.visibility = View.VISIBLE
                ivIcon?.setImageResource(R.drawable.new_homeowner)
            }
            2 -> {
                ivIcon?.visibility = View.VISIBLE
                ivIcon?.setImageResource(R.drawable.new_administrators)
            }
            else -> {
                ivIcon?.visibility = View.GONE
            }
        }
    }
}
