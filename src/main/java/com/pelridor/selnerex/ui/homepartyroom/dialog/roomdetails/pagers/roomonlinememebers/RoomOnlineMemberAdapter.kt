/*
 * Binds each online room member to one row of the member list: a nickname styled by VIP grade,
 * experience and VIP level badges, gender and birth, a role icon and an avatar. BaseQuickAdapter
 * calls convert once for each row it shows, with the item at that position. The role icon and the
 * avatar are set on every branch, so a recycled row does not keep the previous member's picture.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomonlinememebers

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnerex.uikit.utils.Dimens
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.user.LevelView
import com.pelridor.selnerex.ui.user.UserGenderView
import com.pelridor.selnerex.ui.widget.CorneredImageView
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomMemberInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils

class RoomOnlineMemberAdapter(list: List<RoomMemberInfo>) :
    BaseQuickAdapter<RoomMemberInfo, BaseViewHolder>(R.layout.item_room_online_member, list) {


    override fun convert(helper: BaseViewHolder, info: RoomMemberInfo?) {
        // A null info falls back to grade 0 and an empty nickname, drawn in white.
        helper.getView<VipExclusiveTextView>(R.id.title_text_view)
            .setVipNickname(
                info?.vipGrade ?: 0,
                info?.nick ?: "",
                mContext.resources.getColor(R.color.white)
            )
        val userAvatar = helper.getView<CorneredImageView>(R.id.iv_cover)
        var mRoomLevel = helper.getView<LevelView>(R.id.room_level_view)
        mRoomLevel?.setExperLevel(info?.experLevel!!)
        mRoomLevel?.setVipLevel(info?.vipGrade!!)
        var mSex = helper.getView<UserGenderView>(R.id.user_gender_view)
        info?.let {
            mSex?.userGender = it.gender
            mSex?.userBirth = it.birth
        }
        val memberType = helper.getView<ImageView>(R.id.iv_icon)
        // memberType 1 shows the owner icon and 2 shows the administrator icon. Any other value,
        // or a null info, shows the default member icon.
        when (info?.memberType) {
            1 -> memberType?.setImageResource(R.drawable.homeowner)
            2 -> memberType?.setImageResource(R.drawable.administrators)
            else -> memberType?.setImageResource(R.drawable.room_btn_setmember)
        }
        // A member who entered in stealth mode gets the incognito placeholder avatar. If the room
        // data manager reports that uid as on a mic, the real avatar is loaded instead, as for
        // everyone else.
        if (info?.isIntoRoomStealth == true && !AvRoomDataManager.get()
                .isOnMic(info.uid)
        ) {
            userAvatar.setImageResource(R.drawable.ic_incognito_rank_default_avatar)
        } else {
            // Loads the avatar as a 48dp circle, with content_empty as the placeholder. A null
            // avatar is passed to ImageLoadUtils unchanged.
            ImageLoadUtils.loadCircleImage(
                mContext, info?.avatar, userAvatar,
                false, Pair(Dimens.dp48, Dimens.dp48), R.drawable.content_empty
            )
        }
    }
}
