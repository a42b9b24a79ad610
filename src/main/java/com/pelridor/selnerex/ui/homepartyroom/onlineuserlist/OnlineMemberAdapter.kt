/*
 * Binds each RoomOnlineMember into one row of the online list: a gender badge, role icons on the
 * role text, a VIP medal and nickname, an experience-level badge and the avatar. A member who
 * entered in stealth and is not on a mic, as AvRoomDataManager reports, is masked: the avatar
 * becomes the incognito default, the nickname becomes asterisks and the badges turn transparent.
 * Any exception during binding goes to the Bugly crash reporter instead of breaking the list.
 * RoomOnlineMemberFragment creates this adapter, registers itself as listener and calls
 * cancelDisposable when its view or the fragment is destroyed.
 */
package com.pelridor.selnerex.ui.homepartyroom.onlineuserlist

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnerex.uikit.utils.Dimens
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.user.UserGenderView
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView
import com.pelridor.selnerex.ui.widget.VipLevelMedalView
import com.pelridor.selnerex.utils.setUniformScale
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.result.RoomOnlineMember
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ColorUtils
import io.reactivex.disposables.Disposable

open class OnlineMemberAdapter(layoutResId: Int) : BaseQuickAdapter<RoomOnlineMember, BaseViewHolder>(layoutResId) {

    /**
     * Only cancelDisposable touches this field here; it disposes it and resets it to null, so a
     * later call does nothing.
     */
    private var disposable: Disposable? = null
    /**
     * Set through setListener; OnlineMemberListener declares no methods.
     */
    private var listener: OnlineMemberListener? = null


    private fun initAnimator() {
        // No item animation is applied
    }

    /**
     * A null item is skipped without binding anything.
     */
    override fun convert(baseViewHolder: BaseViewHolder, item: RoomOnlineMember?) {
        if (item == null) {
            return
        }
        try {
            val userGenderView = baseViewHolder.getView<UserGenderView>(R.id.user_gender_view)
            val avatarContainer =
                baseViewHolder.getView<ViewGroup>(R.id.avatar_container)

            // Only gender 1 or 2 shows the badge, with the birth value; any other value, such as
            // 0, hides it.
            if (item.gender == 1) {
                userGenderView.visibility = View.VISIBLE
                userGenderView.userGender = 1
                userGenderView.userBirth = item.birth
            } else if (item.gender == 2) {
                userGenderView.visibility = View.VISIBLE
                userGenderView.userGender = 2
                userGenderView.userBirth = item.birth
            } else {
                userGenderView.visibility = View.GONE
            }
            val onlineMemberRole: AppCompatTextView =
                baseViewHolder.getView<AppCompatTextView>(R.id.user_role_text_view)
            // All role drawables are cleared first because holders are recycled; otherwise a
            // reused row that showed an owner would keep the owner icon.
            onlineMemberRole.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            // The owner icon alone wins over admin and mic state; the drawable arguments are
            // start, top, end, bottom.
            if (item.isRoomOwner) {
                onlineMemberRole.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.homeowner,
                    0,
                    0,
                    0
                )
            } else {
                if (item.isAdmin) {
                    onlineMemberRole.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.administrators,
                        0,
                        0,
                        0
                    )
                }
                // This branch replaces the admin-only drawables set just above. For example, an
                // admin on a mic gets the admin icon at start and the seat icon at end, while a
                // non-admin on a mic gets only the seat icon at start.
                if (item.isOnMic) {
                    if (item.isAdmin) {
                        onlineMemberRole.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.administrators,
                            0,
                            R.drawable.ic_room_seat,
                            0
                        )
                    } else {
                        onlineMemberRole.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_room_seat,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
            val userAvatarView =
                baseViewHolder.getView<AppCompatImageView>(R.id.user_avatar_circle_image_view)
            val nickView =
                baseViewHolder.getView<VipExclusiveTextView>(R.id.nick_text_view)
            val vipLevelIcon =
                baseViewHolder.getView<VipLevelMedalView>(R.id.user_vip)
            vipLevelIcon.setVipGrade(item.grade)
            val userLevel = baseViewHolder.getView<ImageView>(R.id.user_experlevel)
            // A level below 1, such as 0, hides the badge; its background is still set in both
            // cases.
            if (item.experLevel < 1) {
                userLevel.visibility = View.GONE
            } else {
                userLevel.visibility = View.VISIBLE
            }
            userLevel.setBackgroundResource(ColorUtils.getExperLevelBackground(item.experLevel))
            //判断是否是隐身用户
            if (item.isIntoRoomStealth && !AvRoomDataManager.get().isOnMic(item.uid)) {
                // 如果是隐身用户，则需要检查是否在麦上
                avatarContainer.setUniformScale(1.15f)
                // Alpha 0 rather than GONE keeps these views taking up their space, so the row
                // keeps its layout while the avatar container is scaled to 1.15.
                userLevel.alpha = 0f
                userGenderView.alpha = 0f
                vipLevelIcon.alpha = 0f
                // Grade 0 is passed instead of item.grade, so the masked nickname gets no VIP
                // level.
                nickView.setVipNick(0, "******", nickView.resources.getColor(R.color.black))
                userAvatarView.setImageResource(R.drawable.ic_incognito_rank_default_avatar)
            } else {
                // Every value the stealth branch changes is reset here because holders are reused;
                // otherwise a recycled masked row would leave a visible member's badges invisible
                // and avatar enlarged.
                avatarContainer.setUniformScale(1.0f)
                userLevel.alpha = 1.0f
                userGenderView.alpha = 1.0f
                vipLevelIcon.alpha = 1.0f
                nickView.setVipNick(
                    item.grade,
                    item.nick,
                    nickView.resources.getColor(R.color.black)
                )
                // The avatar is requested at 48 dp on each side.
                ImageLoadUtils.loadAvatar(
                    mContext,
                    item.avatar,
                    userAvatarView,
                    Dimens.dp48,
                    Dimens.dp48,
                    true
                )
            }
        } catch (e: Exception) {
            // The exception is reported and swallowed, so a failing item can leave its row only
            // partly bound while the rest of the list still binds.
            CrashReport.postCatchedException(e)
        }
    }

    fun cancelDisposable() {
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
    }

    fun setListener(listener: OnlineMemberListener?) {
        this.listener = listener
    }

    /**
     * initAnimator applies nothing, so attaching adds no item animation.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        initAnimator()
    }

    /**
     * RoomOnlineMemberFragment implements this empty interface and passes itself to setListener.
     */
    interface OnlineMemberListener
}
