/*
 * Binds one row of a welcome user list from a RoomOnlineMember, reusing the OnlineMemberAdapter
 * base with a different row layout. convert fills the gender, VIP level and experience badges. It
 * then either masks the row, for a member who entered the room in stealth and is not on a mic, or
 * shows the real nick and avatar. Any exception while binding is reported and logged, so one bad
 * item leaves its row partly bound instead of stopping the list.
 */
package com.pelridor.selnerex.ui.homepartyroom.welcomeuserlist

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnerex.uikit.utils.Dimens
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.onlineuserlist.OnlineMemberAdapter
import com.pelridor.selnerex.ui.user.UserGenderView
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView
import com.pelridor.selnerex.ui.widget.VipLevelMedalView
import com.pelridor.selnerex.utils.setUniformScale
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.result.RoomOnlineMember
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.getExperLevelBackground

class WelcomeUserListAdapter : OnlineMemberAdapter(
    R.layout.list_item_welcome_user,
) {

    override fun convert(baseViewHolder: BaseViewHolder, item: RoomOnlineMember?) {
        // A null item leaves the recycled row showing whatever it held before.
        item ?: return

        try {
            // Taps on the welcome button reach the adapter's child-click listener rather than the
            // row's item-click listener.
            baseViewHolder.addOnClickListener(R.id.welcome_button)
            val userGenderView: UserGenderView = baseViewHolder.getView(R.id.user_gender_view)
            val containerView: ViewGroup = baseViewHolder.getView(R.id.avatar_container)

            // The gender view shows only with a positive birth value and gender 1 or 2; birth 0
            // with gender 1, or any birth with gender 0, hides it.
            if (item.birth > 0 && item.gender == 1) {
                userGenderView.visibility = View.VISIBLE
                userGenderView.userGender = 1
                userGenderView.userBirth = item.birth
            } else if (item.birth > 0 && item.gender == 2) {
                userGenderView.visibility = View.VISIBLE
                userGenderView.userGender = 2
                userGenderView.userBirth = item.birth
            } else {
                userGenderView.visibility = View.GONE
            }
            val userAvatar: AppCompatImageView = baseViewHolder.getView(R.id.user_avatar_circle_image_view)
            val nickTextView: VipExclusiveTextView = baseViewHolder.getView(R.id.nick_text_view)

            val vipMedalView: VipLevelMedalView = baseViewHolder.getView(R.id.user_vip)
            vipMedalView.setLevel(item.grade)
            val userExperlevel: ImageView = baseViewHolder.getView(R.id.user_experlevel)
            // Levels below 1 hide the badge, but the background below is still set for them.
            if (item.experLevel < 1) {
                userExperlevel.visibility = View.GONE
            } else {
                userExperlevel.visibility = View.VISIBLE
            }
            userExperlevel.setBackgroundResource(
                getExperLevelBackground(item.experLevel)
            )

            // Rows are recycled, so each branch resets every property the other one changes.
            // Stealth members who are on a mic are shown normally.
            if (item.isIntoRoomStealth && !AvRoomDataManager.get().isOnMic(item.uid)) {
                containerView.setUniformScale(1.15f)
                // Alpha 0 hides the badges but keeps their space in the layout, unlike GONE.
                userExperlevel.alpha = 0f
                userGenderView.alpha = 0f
                vipMedalView.alpha = 0f
                // The nick is replaced by a fixed mask, drawn with grade 0 instead of the member's
                // grade.
                nickTextView.setVipText(0, "******", nickTextView.resources.getColor(R.color.black))
                userAvatar.setImageResource(R.drawable.ic_incognito_rank_default_avatar)
            } else {
                containerView.setUniformScale(1f)
                userExperlevel.alpha = 1f
                userGenderView.alpha = 1f
                vipMedalView.alpha = 1f
                nickTextView.setVipText(item.grade, item.nick, nickTextView.resources.getColor(R.color.white))
                ImageLoadUtils.loadAvatar(
                    mContext,
                    item.avatar,
                    userAvatar,
                    Dimens.dp48,
                    Dimens.dp48,
                    true,
                )

            }

        } catch (e: Exception) {
            // Bugly records the handled exception without crashing the app.
            CrashReport.postCatchedException(e)
            LogUtil.e(BaseQuickAdapter.TAG, e.localizedMessage)
        }


    }


}
