/*
 * Binds one room microphone seat to its views. bind() reads a RoomQueueInfo and switches the seat
 * between an occupied look (avatar, nickname, VIP medal, headwear) and an idle or locked
 * placeholder. updateCharm() then sets the charm count and the top-charm frame from room-wide data
 * in AvRoomDataManager. Headwear is shown either as a static image or as an SVGA animation, and
 * bind reports each position's SVGA URL to the wrapper layout. Clicks on the seat views are routed
 * through onClick to the SeatListener saved during bind, while release() blanks the views and
 * marks the holder unbound.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemRoomMemberMicrophoneSeatsBinding
import com.pelridor.selnerex.ui.reusable.IconNumberTextView
import com.pelridor.selnerex.ui.widget.MicSpeakingRoundedWaveView
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView
import com.pelridor.selnerex.ui.widget.VipLevelMedalView
import com.pelridor.selnerex.ui.widget.microphoneseatsview.MicrophoneSeatsType
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.AccountUtils as NumberFormatUtils
import com.pelridor.xchat_framework.util.util.StringUtils3 as NumberFormatUtils2
import svga.ActivityPointView
import anim.CoupleListItem

/**
 * Fields are cached from the binding once in init, while queueInfo, delegate and seatPosition are
 * replaced on every bind, so a recycled holder always acts on its latest seat.
 */
class RoomMemberMicrophoneSeatsItemViewHolder(private val binding: ItemRoomMemberMicrophoneSeatsBinding) : RoomCommonMicrophoneSeatsItemViewHolder(binding.getRoot()),
    View.OnClickListener {
    /**
     * Set by bind and cleared by release; onClick does nothing while it is null.
     */
    private var queueInfo: RoomQueueInfo? = null

    private var nickTextView: VipExclusiveTextView
    private var microphoneSeatIdleView: MicrophoneSeatIdleView
    private var microphoneSeatLockView: MicrophoneSeatLockView
    private var muteMicImageView: ImageView
    private var userAvatarCircleImageView: AppCompatImageView
    private var microContainer: FrameLayout
    private var rootContainer: ViewGroup
    private var waveView: MicSpeakingRoundedWaveView
    private var userAvatarContainer: View
    private var headWearImageView: AppCompatImageView
    private var glamourTextView: IconNumberTextView
    /**
     * Readable from outside the holder; updateCharm toggles its visibility and loads the frame
     * image into it.
     */
    var charmHeaderImageView: ImageView
        private set
    private var headWearSvgaImageView: SVGAImageView
    private var vipLevelMedalView: VipLevelMedalView
    /**
     * Supplied on each bind and may be null, in which case onClick returns before calling any
     * callback.
     */
    private var delegate: MicrophoneSeatsAdapter.SeatListener? = null

    /**
     * Last SVGA headwear URL started on headWearSvgaImageView; bind compares against it to decide
     * whether playback must start again.
     */
    private var currentHeadwearVggUrl: String?

    //-2 表示尚未绑定麦位
    private var seatPosition: Int = -2

    init {
        this.nickTextView = binding.nickTextView
        this.microphoneSeatIdleView = binding.microphoneSeatIdleView
        this.microphoneSeatLockView = binding.microphoneSeatLockView
        this.muteMicImageView = binding.muteMicImageView
        this.userAvatarCircleImageView = binding.userAvatarCircleImageView
        this.microContainer = binding.microContainer
        this.rootContainer = binding.rootContainer
        this.waveView = binding.waveView
        this.userAvatarContainer = binding.userAvatarContainer
        this.headWearImageView = binding.headWearImageView
        this.glamourTextView = binding.glamourTextView
        this.charmHeaderImageView = binding.charmHeaderImageView
        this.headWearSvgaImageView = binding.headWearSvgaImageView
        this.vipLevelMedalView = binding.vipLevelMedalView

        this.currentHeadwearVggUrl = ""
    }

    /**
     * Each call first resets shared parts (wave, background, nickname set to the seat number,
     * charm). It then takes one of three branches: a member with a positive numeric account, a
     * member without one, or no member at all. The wrapper layout receives this position's SVGA
     * URL in the occupied and empty branches, so stale headwear entries there are overwritten.
     */
    fun bind(
        info: RoomQueueInfo,
        position: Int,
        microphoneSeatsViewWrapperLayout: MicrophoneSeatsViewWrapperLayout,
        microphoneSeatsItemDelegate: MicrophoneSeatsAdapter.SeatListener?,
        microphoneSeatsType: MicrophoneSeatsType
    ) {
        itemView.setTag(position)
        this.queueInfo = info
        nickTextView.setSelected(true)
        // The same holder listens on all three views, and onClick tells them apart by view id.
        microphoneSeatIdleView.setOnClickListener(this)
        microphoneSeatLockView.setOnClickListener(this)
        userAvatarCircleImageView.setOnClickListener(this)

        delegate = microphoneSeatsItemDelegate
        // Overwrites the unbound marker -2, so onClick starts forwarding clicks.
        this.seatPosition = position
        val mRoomMicInfo = info.mRoomMicInfo
        val chatRoomMember = info.chatRoomMember

        waveView.stopWave()
        val mMagicBackgroundDrawable = null
        microContainer.setBackground(mMagicBackgroundDrawable)
        microContainer.clearAnimation()
        // Placeholder nickname is the 1-based seat number with VIP grade 0; for example, position
        // 2 shows "3" until a member nickname replaces it.
        nickTextView.setVipText(0, (position + 1).toString() + "", Color.WHITE)
        // Charm is refreshed before the branches, so it is also cleared for seats with no member.
        updateCharm(info, position)
        if (chatRoomMember != null) {
            microphoneSeatLockView.hide(animate = false)
            muteMicImageView.setVisibility(if (mRoomMicInfo.isMicMute) View.VISIBLE else View.GONE)
            // A seat counts as occupied only when the account is non-empty and parses to a number
            // above zero; otherwise the idle branch runs even though a member object exists.
            if (!TextUtils.isEmpty(chatRoomMember.account)
                && NumberFormatUtils.parseLong(chatRoomMember.account) > 0
            ) {
                //当前麦位有账号
                microphoneSeatIdleView.hide(animate = false)
                userAvatarCircleImageView.setVisibility(View.VISIBLE)
                // The fade-in runs only when the avatar container was hidden, meaning the seat has
                // just become occupied. Rebinding a seat that is already shown does not animate
                // again.
                if (userAvatarContainer.getVisibility() != View.VISIBLE) {
                    CoupleListItem.animate(microContainer)
                        .fadeIn()
                        .duration(250)
                        .start()
                    microContainer.clearAnimation()
                }
                userAvatarContainer.setVisibility(View.VISIBLE)
                nickTextView.setVisibility(View.VISIBLE)
                ImageLoadUtils.loadAvatar(
                    BasicConfig.INSTANCE.getAppContext(), chatRoomMember.avatar,
                    userAvatarCircleImageView, Dimens.mediumAvatarSize,
                    Dimens.mediumAvatarSize, true
                )
                nickTextView.setVipText(
                    info.vipGrade,
                    chatRoomMember.nick,
                    Color.WHITE
                )
                var headWearUrl: String? = null
                var vggUrl: String? = null
                val ext = chatRoomMember.extension
                // headwearUrl is read from the member's extension map. A value that is not a
                // String makes the cast throw; the exception is printed and the seat is treated as
                // having no headwear.
                if (ext != null && !ext.isEmpty()) {
                    try {
                        val s = ext["headwearUrl"] as String?
                        headWearUrl = s
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                vipLevelMedalView.setVipLevel(info.vipGrade)
                // With no headwear, this position is cleared in the wrapper and both the SVGA view
                // and the static image are hidden.
                if (headWearUrl == null || headWearUrl.isEmpty()) {
                    microphoneSeatsViewWrapperLayout.setHeadwearSvgaUrl(position, "")
                    ActivityPointView.clear(headWearSvgaImageView)
                    headWearSvgaImageView.setVisibility(View.GONE)
                    headWearImageView.setVisibility(View.GONE)
                } else {
                    headWearImageView.setVisibility(View.VISIBLE)
                    // headwearVGGUrl is only looked up when headwearUrl is set. A non-empty SVGA
                    // URL takes precedence, and the static image is cleared and hidden.
                    vggUrl = ext.get("headwearVGGUrl") as String?
                    if (vggUrl != null && !vggUrl.isEmpty()) {
                        headWearImageView.setImageDrawable(null)
                        headWearImageView.setVisibility(View.GONE)
                        headWearSvgaImageView.setVisibility(View.VISIBLE)
                        // Restarts playback only when the URL changed or isAnimating is false.
                        // Rebinding with the same URL therefore does not restart the animation.
                        if (vggUrl != currentHeadwearVggUrl || !headWearSvgaImageView.isAnimating) {
                            currentHeadwearVggUrl = vggUrl
                            SVGUtil.playSvg(vggUrl, headWearSvgaImageView)
                        }
                        // Reported after the restart check, so the wrapper gets the URL even when
                        // playback was left running.
                        microphoneSeatsViewWrapperLayout.setHeadwearSvgaUrl(position, currentHeadwearVggUrl)
                    } else {
                        microphoneSeatsViewWrapperLayout.setHeadwearSvgaUrl(position, "")
                        // Static headwear path: the wrapper entry is cleared because no SVGA plays
                        // at this position.
                        ImageLoadUtils.loadImage(
                            itemView.getContext(), headWearUrl,
                            Dimens.mediumAvatarSize,
                            Dimens.mediumAvatarSize, headWearImageView
                        )
                    }
                }
                ImageLoadUtils.loadAvatar(
                    itemView.getContext(), chatRoomMember.avatar,
                    userAvatarCircleImageView, Dimens.mediumAvatarSize,
                    Dimens.mediumAvatarSize, true
                )
            } else {
                //当前没麦上账号
                microphoneSeatIdleView.show(microphoneSeatsType, true)
                // Member present but without a usable account: the seat looks idle, and the lock
                // view was already hidden at the top of this branch.
                userAvatarCircleImageView.setVisibility(View.GONE)
                userAvatarContainer.setVisibility(View.GONE)
            }
        } else {
            //当前麦位没有账号
            muteMicImageView.setVisibility(if (mRoomMicInfo.isMicMute) View.VISIBLE else View.GONE)
            // No member: the mute icon still follows the mic state, and a locked seat shows the
            // lock view instead of the idle one.
            userAvatarCircleImageView.setVisibility(View.GONE)
            userAvatarContainer.setVisibility(View.GONE)

            //显示麦位空闲或锁定
            if (mRoomMicInfo.isMicLock) {
                microphoneSeatLockView.show(microphoneSeatsType, true)
                microphoneSeatIdleView.hide(animate = false)
            } else {
                microphoneSeatIdleView.show(microphoneSeatsType, true)
                microphoneSeatLockView.hide(animate = false)
            }

            // All headwear state is cleared and the medal drops to level 0 because nobody sits
            // here.
            vipLevelMedalView.setVipLevel(0)
            ActivityPointView.clear(headWearSvgaImageView)
            headWearSvgaImageView.setVisibility(View.GONE)
            headWearSvgaImageView.setImageDrawable(null)
            microphoneSeatsViewWrapperLayout.setHeadwearSvgaUrl(position, "")
        }
    }

    /**
     * The charm value comes from the room charm list keyed by account and defaults to 0 when the
     * list or the entry is missing. The frame shows only when position equals the top-charm
     * position for the member's gender, charm is at least 30, charm display is on and a frame URL
     * exists. For example, charm 29 at the top position still hides the frame.
     */
    fun updateCharm(info: RoomQueueInfo, position: Int) {
        val chatRoomMember = info.chatRoomMember
        if (chatRoomMember == null) {
            charmHeaderImageView.setVisibility(View.GONE)
            glamourTextView.setVisibility(View.INVISIBLE)
            waveView.stopWave()
            return
        }
        val charm = if (AvRoomDataManager.get().getRoomCharmList() != null) AvRoomDataManager.get()
            .getRoomCharmList()
            .getInt(chatRoomMember.account, 0) else 0
        // The count is visible only while charm display is on and charm is above -1; INVISIBLE
        // keeps its layout space reserved.
        glamourTextView.setVisibility(if (AvRoomDataManager.get().isShowCharm && charm > -1) View.VISIBLE else View.INVISIBLE)
        glamourTextView.setNumber(charm)

        // Gender 1 uses the man top-charm position and frame URL; any other gender value uses the
        // lady ones.
        val position2 =
            if (info.gender == 1) AvRoomDataManager.get().getManMicTopCharmPosition() else AvRoomDataManager.get()
                .getLadyMicTopCharmPosition()
        val managerImageUrl: String?
        //根据用户性别，查找聊天室中相同性别的头像框
        if (info.gender == 1) {
            //更换图标
            glamourTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableUtils.getDrawable(
                    itemView.resources,
                    R.drawable.ic_baseline_favorite_female_14
                ), null, null, null
            )
            managerImageUrl = AvRoomDataManager.get().getManCharmImgUrl()
        } else {
            //更换图标
            glamourTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableUtils.getDrawable(
                    itemView.resources,
                    R.drawable.ic_baseline_favorite_male_14
                ), null, null, null
            )
            managerImageUrl = AvRoomDataManager.get().getLadyCharmImgUrl()
        }
        //当魅力贡献最大时，并且 数量为30以上时 才展示头像框
        if (position != position2 || charm < 30 || !AvRoomDataManager.get().isShowCharm || !NumberFormatUtils2
                .isNotEmpty(managerImageUrl)
        ) {
            // Any failed condition hides the frame and skips the image load entirely.
            charmHeaderImageView.setVisibility(View.GONE)
            return
        }
        charmHeaderImageView.setVisibility(View.VISIBLE)
        // The image is loaded at original size. onResourceReady sets the drawable itself and
        // returns true, so Glide does not set it again on the target. onLoadFailed returns false,
        // which leaves failure handling to Glide.
        GlideApp.with(itemView.getContext())
            .load(managerImageUrl)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    charmHeaderImageView.setImageDrawable(resource)
                    return true
                }
            })
            .into(charmHeaderImageView)
    }

    /**
     * Gives code outside the holder read access to the seat container.
     */
    val micContainer: FrameLayout
        get() = microContainer

    //停止头饰svga播放
    fun stopHeadWearSvga() {
        // B() runs only when isAnimating is true.
        if (headWearSvgaImageView.isAnimating) headWearSvgaImageView.B()
    }

    //暂停头饰svga播放
    fun pauseHeadWearSvga() {
        // Unlike stopHeadWearSvga, this calls stopAnimation whether or not the view is animating.
        headWearSvgaImageView.stopAnimation()
    }

    /**
     * Every click is logged as click_room_up_mic before any check, so clicks that are ignored are
     * counted too. Clicks are dropped while the holder is unbound (queueInfo null or seatPosition
     * -2) or has no listener.
     */
    override fun onClick(v: View) {
        StatisticManager.get().onEvent("click_room_up_mic")
        if (queueInfo == null) {
            return
        }
        if (seatPosition == -2) {
            return
        }
        if (delegate == null) {
            return
        }

        if (v.id == R.id.microphone_seat_idle_view) {
            // Position -1 is rejected for idle and lock clicks but is still passed on for avatar
            // clicks.
            if (seatPosition == -1) {
                return
            }
            delegate!!.onIdleSeatClick(seatPosition)
        } else if (v.id == R.id.microphone_seat_lock_view) {
            if (seatPosition == -1) {
                return
            }
            delegate!!.onLockSeatClick(seatPosition)
        } else if (v.id == R.id.user_avatar_circle_image_view) {
            delegate!!.onAvatarClick(seatPosition)
        } else if (v.id == R.id.room_tag_text_view) {
            delegate!!.onRoomTagClick()
        } else if (v.id == R.id.contribute_list_text_view) {
            delegate!!.onContributeListClick()
        }
    }

    /**
     * Resets seatPosition to -2, so clicks are ignored until the next bind. currentHeadwearVggUrl
     * is not reset, so a rebind with the same URL replays only if isAnimating is false.
     */
    override fun release() {
        queueInfo = null
        ActivityPointView.clear(headWearSvgaImageView)
        // Background and animation are cleared here as well as at the start of bind, so a released
        // item shows neither.
        microContainer.setBackground(null)
        seatPosition = -2
        microContainer.clearAnimation()
        waveView.stopWave()
        microphoneSeatIdleView.hide(animate = false)
        microphoneSeatLockView.hide(animate = false)
        muteMicImageView.setVisibility(View.GONE)
        userAvatarCircleImageView.setVisibility(View.GONE)
        userAvatarContainer.setVisibility(View.GONE)
        headWearImageView.setVisibility(View.GONE)
        // The nickname becomes empty rather than the seat number that bind shows.
        nickTextView.setVipText(0, "", Color.WHITE)
    }

    companion object
}
