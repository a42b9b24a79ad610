/*
 * Binds the room owner's seat in the microphone-seat list and forwards its clicks to a seat
 * listener. bind() first shows either the seated member's avatar and headwear, or the empty or
 * locked seat icons. It then forces the owner-seat layout and loads the owner avatar, either from
 * the passed picture or from cached owner info. The wrapper layout keeps a headwear URL for each
 * position, so an animation that is already playing is not restarted. bind() also stores the
 * listener, queue info and position that onClick reads, so clicks are ignored until bind() has
 * run.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.widget.CircleImageView
import com.pelridor.selnerex.databinding.ItemRoomOwnerMicrophoneSeatsBinding
import com.pelridor.selnerex.ui.widget.MicSpeakingRoundedWaveView
import com.pelridor.selnerex.ui.widget.VipLevelMedalView
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.AccountUtils as NumberFormatUtils
import com.pelridor.xchat_framework.util.util.StringUtils3 as NumberFormatUtils2
import svga.ActivityPointView

/**
 * The holder is its own click listener, so one onClick routes every seat control by view id.
 */
class RoomOwnerMicrophoneSeatsItemViewHolder(binding: ItemRoomOwnerMicrophoneSeatsBinding) :
    RoomCommonMicrophoneSeatsItemViewHolder(binding.root), View.OnClickListener {

    companion object{
        private const val TAG = "RoomOwnerMicrophoneSeatsItemViewHolder"
    }

    /**
     * 上麦按钮
     */
    private val upMicImageView: ImageView = binding.j

    /**
     * 锁麦标志
     */
    private val lockMicImageView: ImageView = binding.d

    /**
     * 禁麦标志
     */
    private val muteMicImageView: ImageView = binding.f

    /**
     * 头像view
     */
    private val avatarImageView: CircleImageView = binding.k
    private val micContainer: FrameLayout = binding.e
    private val waveView: MicSpeakingRoundedWaveView = binding.n
    private val avatarContainer: View = binding.l
    private val headWearImageView: ImageView = binding.b
    private val vipLevelMedalView: VipLevelMedalView = binding.m

    private val headWearSvgaImageView: SVGAImageView = binding.c

    /**
     * This view is never assigned here, so it is only touched behind the isInitialized check in
     * bind(); reading it without that check would throw.
     */
    private lateinit var placeholderImageView: ImageView

    private var seatActionListener:MicrophoneSeatsAdapter.SeatListener?=null
    private var queueInfo: RoomQueueInfo? = null
    /**
     * The value -2 means the holder is not bound yet, and onClick ignores clicks while it holds.
     * The value -1 is the owner's position, which cannot take the up-mic or lock actions.
     */
    private var seatPosition: Int = -2

    private val ownerStatusImageView: ImageView

    init {
        // This view is looked up by id on itemView instead of being read from the binding.
        ownerStatusImageView = itemView.findViewById(R.id.room_owner_status_image_view)
    }

    fun bind(
        info: RoomQueueInfo,
        position: Int,
        avatarPicture: String?,
        microphoneSeatsViewWrapperLayout: MicrophoneSeatsViewWrapperLayout,
        microphoneSeatsItemDelegate: MicrophoneSeatsAdapter.SeatListener?
    ) {
        LogUtil.d(TAG, "bind positon: $position")
        // The room owner's animated headwear is the fallback when a seated member's extension has
        // no headwearVGGUrl key.
        var finalHeadWearVggUrl = AvRoomDataManager.get().roomOwnerUserInfo?.vgg

        upMicImageView.setOnClickListener(this)
        lockMicImageView.setOnClickListener(this)
        avatarImageView.setOnClickListener(this)
        this.seatActionListener = microphoneSeatsItemDelegate
        this.queueInfo = info
        this.seatPosition = position
        val roomMicInfo = info.mRoomMicInfo
        val chatRoomMember = info.chatRoomMember

        // Holders are recycled, so the speaking wave, background and animation left from an
        // earlier binding are cleared first.
        waveView.stopWaving()

        micContainer.background = null
        micContainer.clearAnimation()

        if (chatRoomMember != null) {
            //已经上麦
            lockMicImageView.visibility = View.GONE
            muteMicImageView.visibility = if (roomMicInfo.isMicMute) View.VISIBLE else View.GONE
            // A seat counts as occupied only when the account is non-empty and parses to a number
            // above zero. An account of "0" therefore shows the up-mic icon instead of an avatar.
            if (!TextUtils.isEmpty(chatRoomMember.account) && NumberFormatUtils.parseLong(chatRoomMember.account) > 0) {
                upMicImageView.visibility = View.GONE
                avatarImageView.visibility = View.VISIBLE
                avatarContainer.visibility = View.VISIBLE
                ImageLoadUtils.loadAvatar(
                    BasicConfig.INSTANCE.appContext,
                    chatRoomMember.avatar,
                    avatarImageView
                )

                val extension = chatRoomMember.extension
                // A missing key gives "", while a null extension gives null; both skip the
                // headwear branch below.
                val headwearUrl = extension?.let { it["headwearUrl"] ?: "" } as String?
                // 成员没有设置头饰动画时使用房主的头饰动画
                val headWearVggUrl = extension?.let { it["headwearVGGUrl"] ?: finalHeadWearVggUrl } as String?
                vipLevelMedalView.setVipLevel(info.vipGrade)
                // Animated headwear is used only when a static headwear URL is also present.
                if (!headwearUrl.isNullOrEmpty()) {
                    if (!headWearVggUrl.isNullOrEmpty()) {
                        headWearImageView.visibility = View.GONE
                        headWearSvgaImageView.visibility = View.VISIBLE
                        //当前位置播放的头饰与需要播放的不同时才重新播放
                        if (headWearVggUrl != microphoneSeatsViewWrapperLayout.getHeadWearUrl(position)) {
                            SVGUtil.playSvg(headWearVggUrl, headWearSvgaImageView)
                        }
                        // The URL is recorded for this position after every pass, so the next bind
                        // can compare against it.
                        microphoneSeatsViewWrapperLayout.setHeadWearUrl(position,headWearVggUrl)

                    } else {
                        // Clearing the stored URL makes the next animated headwear on this
                        // position play again instead of being skipped.
                        microphoneSeatsViewWrapperLayout.setHeadWearUrl(position,"")
                        ImageLoadUtils.loadImage(
                            itemView.context,
                            headwearUrl,
                            ResizeMode.FILL,
                            Dimens.mediumAvatarSize,
                            Dimens.mediumAvatarSize,
                            headWearImageView
                        )
                        headWearImageView.visibility = View.VISIBLE
                        headWearSvgaImageView.visibility = View.VISIBLE
                        // Both headwear views stay visible on this static path, but the animation
                        // is stopped, so the static image is what shows.
                        ActivityPointView.stopAnim(headWearSvgaImageView)
                    }
                } else {
                    microphoneSeatsViewWrapperLayout.setHeadWearUrl(position,"")
                    // Without headwear the SVGA view is set to clear after detach, stopped and
                    // given no video item, and the static image is emptied. This keeps a recycled
                    // seat from keeping an old headwear.
                    headWearSvgaImageView.clearsAfterDetached = true
                    headWearSvgaImageView.stopAnimation(true)
                    headWearSvgaImageView.setVideoItem(null)
                    headWearSvgaImageView.m()
                    headWearImageView.visibility = View.GONE
                    headWearImageView.setImageDrawable(null)
                }
                // The avatar is loaded a second time, here sized to mediumAvatarSize, after the
                // application-context load above.
                ImageLoadUtils.loadAvatar(
                    itemView.context,
                    chatRoomMember.avatar,
                    avatarImageView,
                    Dimens.mediumAvatarSize,
                    Dimens.mediumAvatarSize,
                    false
                )
            } else {
                upMicImageView.visibility = View.VISIBLE
                avatarImageView.visibility = View.GONE
                avatarContainer.visibility = View.GONE
            }
            // The logged charm falls back to 0 when there is no charm list or no entry for the
            // account. A gender of 1 picks the man top-charm position; any other value picks the
            // lady position.
            LogUtil.d(
                "MicroViewAdapter",
                "bind-micPosition:" + position + " charm:" + (if (AvRoomDataManager.get().roomCharmList != null) AvRoomDataManager.get().roomCharmList.getInt(
                    chatRoomMember.account,
                    0
                ) else 0) + " micTopCharmPosition:" + (if (info.gender == 1) AvRoomDataManager.get().manMicTopCharmPosition else AvRoomDataManager.get().ladyMicTopCharmPosition)
            )

        } else {
//没上麦
            if (roomMicInfo.isMicLock) {
                upMicImageView.visibility = View.GONE
                muteMicImageView.visibility =
                    if (roomMicInfo.isMicMute) View.VISIBLE else View.GONE
                lockMicImageView.visibility = View.VISIBLE
                avatarImageView.visibility = View.GONE
                avatarContainer.visibility = View.GONE
            } else {
                muteMicImageView.visibility =
                    if (roomMicInfo.isMicMute) View.VISIBLE else View.GONE
                upMicImageView.visibility = View.VISIBLE
                avatarImageView.visibility = View.GONE
                avatarContainer.visibility = View.GONE
                lockMicImageView.visibility = View.GONE
            }
            headWearSvgaImageView.stopAnimation(true)
            headWearSvgaImageView.setVideoItem(null)
            headWearSvgaImageView.m()
            // On an empty seat the placeholder is hidden only if it was ever assigned.
            if (this::placeholderImageView.isInitialized) {
                placeholderImageView.visibility = View.GONE
            }
            microphoneSeatsViewWrapperLayout.setHeadWearUrl(position,"")
        }
        // The owner status icon shows when no member is at position -1. It also shows when the
        // lookup throws, for example when the call returns no queue info.
        try {
            if (AvRoomDataManager.get()
                    .getRoomQueueMemberInfoByMicPosition(-1).chatRoomMember != null) {
                ownerStatusImageView.visibility = View.GONE
            } else {
                ownerStatusImageView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            ownerStatusImageView.visibility = View.VISIBLE
        }

        // Whatever the branches above set, the seat ends with the lock, mute and up-mic icons
        // hidden and the avatar shown.
        lockMicImageView.visibility = View.GONE
        muteMicImageView.visibility = View.GONE
        upMicImageView.visibility = View.GONE
        avatarImageView.visibility = View.VISIBLE
        avatarContainer.visibility = View.VISIBLE
        if (NumberFormatUtils2.isEmpty(avatarPicture)) {
            // The !! throws when there is no current room info; that exception is not caught here.
            val roomOwnerInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(
                AvRoomDataManager.get().currentRoomInfo!!.uid
            )
            roomOwnerInfo?.avatar?.takeIf {
                // The cached avatar is loaded only when it is non-null and differs from
                // avatarPicture. If the owner is not cached, the avatar view keeps whatever it
                // already shows.
                roomOwnerInfo.avatar != null && roomOwnerInfo.avatar != avatarPicture
            }?.let { avatar ->
                ImageLoadUtils.loadAvatar(
                    BasicConfig.INSTANCE.appContext,
                    avatar,
                    avatarImageView
                )
            }
        } else {

            // A non-empty picture from the caller takes priority over the cached owner info.
            ImageLoadUtils.loadAvatar(
                BasicConfig.INSTANCE.appContext,
                avatarPicture,
                avatarImageView
            )

        }
    }

    fun bindInfo(info: RoomQueueInfo, position: Int) {

    }

    fun getMicContainer(): FrameLayout = micContainer

    fun getAvatarView() = avatarImageView

    override fun onClick(v: View) {
        // The statistic event is sent for every click, including avatar clicks, and before the
        // bound-state check.
        StatisticManager.get().onEvent("click_room_up_mic")
        // Clicks do nothing until bind() has set queueInfo, a position other than -2, and a
        // listener.
        queueInfo?.takeIf { _ ->
            seatPosition != -2 && seatActionListener != null
        }?.let {
            if (v.id == R.id.up_mic_image_view) {
                // At the owner's position -1, up-mic clicks are dropped, so the listener never
                // sees position -1 for this action.
                if (seatPosition == -1)//房主不能上麦
                    return
                seatActionListener!!.onUpMicClick(seatPosition)
            } else if (v.id == R.id.lock_mic_image_view) {
                if (seatPosition == -1)//房主不能上麦
                    return
                seatActionListener!!.onLockMicClick(seatPosition)
            } else if (v.id == R.id.user_avatar_circle_image_view) {
                // Avatar clicks are forwarded for every bound position, including the owner's -1.
                seatActionListener!!.onAvatarClick(seatPosition)
            } else if (v.id == R.id.room_tag_text_view) {
                // Room tag and contribution list clicks are forwarded without any position.
                seatActionListener!!.onRoomTagClick()
            } else if (v.id == R.id.contribute_list_text_view) {
                seatActionListener!!.onContributeListClick()
            }
        }
    }

}
