/*
 * Renders one microphone seat in a room's seat grid from a RoomQueueInfo and forwards taps on it
 * to a SeatClickListener. bind does the full refresh: it stores the seat data and position,
 * updates the charm display through updateCharm, then picks the occupied, idle or locked layout
 * and loads the avatar, headwear and crown badge. updateCharm and updateSeatState can also be
 * called alone for partial refreshes, and both read shared room state from AvRoomDataManager. The
 * holder keeps queueInfo, listener, seatPosition and lastHeadwearUrl between calls. onClick acts
 * only after bind has set them, and release puts them back in the unbound state and frees the SVGA
 * views.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SvgaParseOptions
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.release as releaseSvga
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.AccountUtils
import com.pelridor.xchat_framework.util.util.StringUtils3
import app.databinding.RoomMemberMicrophoneSeatsBinding
import app.svga.SvgaTextParams
import anim.ViewAnimHelper

/**
 * 麦位区每个坑位的 ViewHolder，负责展示：
 *  - 头像、头饰（静态图或 SVGA 动效）
 *  - 闭麦、锁麦/空麦位状态
 *  - 魅力值及魅力榜麦位标识
 *  - VIP 麦位保护标识
 *
 * 同时缓存麦位号和麦位数据，供点击回调使用。
 */
class MicSeatViewHolder(
    /**
     * Gets binding.
     *
     * @return the binding
     */
    val binding: RoomMemberMicrophoneSeatsBinding
) : BaseSeatViewHolder(binding.root), View.OnClickListener {
    /**
     * Seat data from the last bind; onClick ignores taps while it is null, and release clears it.
     */
    private var queueInfo: RoomQueueInfo? = null
    private var listener: MicrophoneSeatAdapter.SeatClickListener? = null
    /**
     * Uses -2 to mean not bound: it starts at -2, release resets it to -2, and onClick does
     * nothing while it holds that value. A value of -1 still allows avatar taps but blocks the
     * idle and lock callbacks.
     */
    private var seatPosition = -2
    /**
     * Holds the last SVGA headwear URL. Rebinding with the same URL skips a reload unless isAnimating
     * is false. It starts as an empty string, and any real vggUrl is non-empty, so the first
     * SVGA headwear always loads.
     */
    private var lastHeadwearUrl: String? = ""

    /**
     * Picks the charm icon for a room mode style: 2, 3 and 4 each have their own drawable, and any
     * other value uses the default. updateCharm calls it only for classic or crown rooms.
     */
    private fun getModeIconRes(roomModeStyle: Int): Int = when (roomModeStyle) {
        2 -> R.drawable.ic_baseline_favorite_male_14_mystery
        3 -> R.drawable.ic_baseline_favorite_male_14_luxury_car
        4 -> R.drawable.ic_baseline_favorite_male_14_oil_tycoon
        else -> R.drawable.ic_baseline_favorite_male_14
    }

    /**
     * Bind the seat view holder for specific data.
     *
     * @param roomQueueInfo roomQueueInfo
     * @param position      position
     * @param listener      listener
     */
    fun bind(roomQueueInfo: RoomQueueInfo, position: Int, listener: MicrophoneSeatAdapter.SeatClickListener?) {
        // Stores the seat index as the view tag, so code holding only the view can recover which
        // seat it shows.
        itemView.tag = position
        queueInfo = roomQueueInfo
        binding.vipNameText.isSelected = true
        binding.idleSeat.setOnClickListener(this)
        binding.lockSeat.setOnClickListener(this)
        binding.decorImage.setOnClickListener(this)
        this.listener = listener
        seatPosition = position
        val micInfo = roomQueueInfo.roomMicInfo
        val chatRoomMember: ChatRoomMember? = roomQueueInfo.chatRoomMember
        binding.speakingWave.reset()
        binding.rootLayout.clearAnimation()
        // Shows the seat number before any occupant data is applied, so position 0 shows "1". For
        // a valid occupant, the nickname set further down replaces it.
        binding.vipNameText.setVipName(
            0, (position + 1).toString(), -0x1
        )
        // Charm is refreshed first and on its own, because it handles the empty seat itself by
        // hiding the number and rank frame.
        updateCharm(roomQueueInfo, position)

        if (chatRoomMember != null) {
            binding.lockSeat.updateSeatLockImage(false)
            binding.avatarFrame.visibility = if (micInfo.isMicMute) View.VISIBLE else View.GONE
            // A member counts as seated only if the account is non-empty and parses to a value
            // above 0. Otherwise the seat is drawn as idle even though a member object exists.
            if (!TextUtils.isEmpty(chatRoomMember.account)
                && AccountUtils.parseLong(chatRoomMember.account) > 0
            ) {
                binding.idleSeat.updateSeatImage(false)
                binding.decorImage.visibility = View.VISIBLE
                // The entry animation runs only when the content was hidden before, meaning the
                // seat changed from empty to occupied. Rebinding an already occupied seat does not
                // replay it.
                if (binding.contentLayout.visibility != View.VISIBLE) {
                    ViewAnimHelper.animate(binding.rootLayout).enterAnimation()
                        .duration(250)
                        .start()
                    binding.rootLayout.clearAnimation()
                }
                binding.contentLayout.visibility = View.VISIBLE
                binding.vipNameText.visibility = View.VISIBLE
                ImageLoadUtils.loadAvatar(
                    BasicConfig.INSTANCE.appContext, chatRoomMember.avatar, binding.decorImage,
                    ScreenUtil2.dp38Px, ScreenUtil2.dp38Px, true
                )
                binding.vipNameText.setVipName(
                    roomQueueInfo.vipGrade, chatRoomMember.nick,
                    -0x1
                )
                // headwearUrl stays null unless the extension map is present and non-empty. A
                // value that is not a String makes the cast throw, which is caught and printed, so
                // that case also leaves it null.
                val ext = chatRoomMember.extension
                var headwearUrl: String? = null
                if (ext != null && !ext.isEmpty()) {
                    try {
                        headwearUrl = ext["headwearUrl"] as String?
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                binding.medalView.setVipGrade(roomQueueInfo.vipGrade)
                // Three outcomes follow. With no headwear URL, both the SVGA view and the static
                // badge are hidden. With a URL but no headwearVGGUrl, the static image is loaded.
                // When headwearVGGUrl is present, the SVGA animation is used and the static badge
                // is cleared.
                if (headwearUrl == null || headwearUrl.length == 0) {
                    binding.svgaEffect.releaseSvga()
                    binding.svgaEffect.visibility = View.GONE
                    binding.badgeImage.visibility = View.GONE
                } else {
                    binding.badgeImage.visibility = View.VISIBLE
                    val vggUrl: String? = ext?.get("headwearVGGUrl") as String? ?: null
                    if (vggUrl == null || vggUrl.length == 0) {
                        binding.svgaEffect.releaseSvga()
                        binding.svgaEffect.visibility = View.GONE
                        ImageLoadUtils.loadImage(
                            itemView.context, headwearUrl, ScreenUtil2.dp38Px, ScreenUtil2.dp38Px,
                            binding.badgeImage
                        )
                    } else {
                        // Clears the badge drawable before hiding it, so a static headwear from an
                        // earlier occupant cannot reappear when the badge is shown again.
                        binding.badgeImage.setImageDrawable(null)
                        binding.badgeImage.visibility = View.GONE
                        binding.svgaEffect.visibility = View.VISIBLE
                        // The animation is reloaded only when the URL changed or isAnimating is false.
                        // lastHeadwearUrl is updated either way, so the next bind compares against
                        // this URL.
                        if (lastHeadwearUrl == null || lastHeadwearUrl != vggUrl || !binding.svgaEffect.isAnimating) {
                            binding.svgaEffect.k(
                                vggUrl,
                                SvgaParseOptions(ScreenUtil2.dp58Px, ScreenUtil2.dp58Px, true)
                            ) { applyHeadCustomize(ext, chatRoomMember, this@MicSeatViewHolder, this) }
                        }
                        lastHeadwearUrl = vggUrl
                    }
                }

                // 原来的头像
                ImageLoadUtils.loadAvatar(
                    itemView.context, chatRoomMember.avatar, binding.decorImage,
                    ScreenUtil2.dp58Px, ScreenUtil2.dp58Px, true
                )
            } else {
                binding.idleSeat.updateSeatImage(true, position)
                binding.decorImage.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
            }
        } else {
            // Empty seat: mute state is still shown, but the avatar and content are hidden.
            // Exactly one of the lock or idle images is shown, depending on isMicLock.
            binding.avatarFrame.visibility = if (micInfo.isMicMute) View.VISIBLE else View.GONE
            binding.decorImage.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            if (micInfo.isMicLock) {
                binding.lockSeat.updateSeatLockImage(true, position)
                binding.idleSeat.updateSeatImage(false)
            } else {
                binding.idleSeat.updateSeatImage(true, position)
                binding.lockSeat.updateSeatLockImage(false)
            }
            // Resets the medal and frees the SVGA headwear so nothing from a previous occupant
            // stays on an empty seat.
            binding.medalView.setVipGrade(0)
            binding.svgaEffect.releaseSvga()
            binding.svgaEffect.visibility = View.GONE
            binding.svgaEffect.setImageDrawable(null)
        }

        val roomInfo = AvRoomDataManager.get()?.currentRoomInfo
        // The crown shows only when every condition holds: the room is in classic, crown or palace
        // mode, the VIP seat feature is open, this position is the VIP seat, and its protection is
        // active. Otherwise it is hidden, so a recycled holder never keeps a stale crown.
        if (roomInfo != null && (roomInfo.isClassicMode || roomInfo.isCrownMode || roomInfo.isPalaceMode) && roomInfo.isVipSeatOpen && roomInfo.vipSeatPosition == position && roomInfo.vipSeatData.isInProtet) {
            binding.crownImage.visibility = View.VISIBLE
        } else {
            binding.crownImage.visibility = View.GONE
        }
    }

    /**
     * Updates the charm number and the charm-rank frame for one seat. bind calls it, and it can
     * also be called alone when only charm data changes.
     */
    fun updateCharm(roomQueueInfo: RoomQueueInfo, position: Int) {
        val chatRoomMember = roomQueueInfo.chatRoomMember
        if (chatRoomMember == null) {
            binding.seatFrame.visibility = View.GONE
            // 注意：这里需要有人看显示麦位时候 才显示
            binding.numberText.visibility = View.INVISIBLE
            binding.speakingWave.reset()
            return
        }
        // 魅力值
        val charmValue = if (AvRoomDataManager.get().roomCharmList != null) AvRoomDataManager.get().roomCharmList.getIntSafe(chatRoomMember.account) else 0
        binding.numberText.visibility =
            if (AvRoomDataManager.get().isShowCharm && charmValue > -1) View.VISIBLE else View.INVISIBLE
        binding.numberText.setNumber(charmValue)
        // 魅力值榜
        val charmRankIdx = if (roomQueueInfo.gender == 1) AvRoomDataManager.get().manMicTopCharmPosition else AvRoomDataManager.get().ladyMicTopCharmPosition
        // 魅力值头像标识
        val charmImgUrl = if (roomQueueInfo.gender == 1) {
            binding.numberText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableUtils.getDrawable(itemView.resources, R.drawable.ic_baseline_favorite_female_14), null, null, null
            )
            AvRoomDataManager.get().manCharmImgUrl
        } else {
            val currentRoomInfo2 = AvRoomDataManager.get().currentRoomInfo
            val modeIconRes = if (currentRoomInfo2 != null && (currentRoomInfo2.isClassicMode || currentRoomInfo2.isCrownMode)) {
                getModeIconRes(currentRoomInfo2.roomModeStyle)
            } else {
                R.drawable.ic_baseline_favorite_male_14
            }
            binding.numberText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableUtils.getDrawable(itemView.resources, modeIconRes), null, null, null
            )
            AvRoomDataManager.get().ladyCharmImgUrl
        }
        // 排行榜麦位头像标识
        if (position != charmRankIdx
            || charmValue < 30
            || !AvRoomDataManager.get().isShowCharm
            || !StringUtils3.isNotEmpty(charmImgUrl)
        ) {
            binding.seatFrame.visibility = View.GONE
        } else {
            binding.seatFrame.visibility = View.VISIBLE
            GlideApp.with(itemView.context).load(charmImgUrl!!)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(object : RequestListener<Drawable> {
                    // Returning true tells Glide the drawable was already handled, so the frame
                    // gets it through setImageDrawable here rather than from the target.
                    override fun onResourceReady(drawable: Drawable, o: Any, target: Target<Drawable>, dataSource: DataSource, b: Boolean): Boolean {
                        binding.seatFrame.setImageDrawable(drawable)
                        return true
                    }

                    // Returning false lets Glide apply its normal failure handling to the target.
                    override fun onLoadFailed(e: GlideException?, o: Any?, target: Target<Drawable>, b: Boolean): Boolean {
                        return false
                    }
                }).into(binding.seatFrame)
        }
    }

    /**
     * Stops the SVGA headwear only if it is running. It pairs with startSvga for pausing and
     * resuming the seat, and the loaded animation is kept.
     */
    fun stopSvgaIfPlaying() {
        if (binding.svgaEffect.isAnimating) binding.svgaEffect.stopAnimation()
    }

    fun startSvga() {
        binding.svgaEffect.startAnimation()
    }

    /**
     * A lighter refresh that redraws only the lock and idle images, using the same rules as bind.
     * An occupied seat hides both, and an empty seat shows exactly one.
     */
    fun updateSeatState(roomQueueInfo: RoomQueueInfo, position: Int) {
        val roomMicInfo = roomQueueInfo.roomMicInfo
        if (roomQueueInfo.chatRoomMember != null) {
            binding.lockSeat.updateSeatLockImage(false)
            binding.idleSeat.updateSeatImage(false)
        } else {
            if (roomMicInfo.isMicLock) {
                binding.lockSeat.updateSeatLockImage(true, position)
                binding.idleSeat.updateSeatImage(false)
            } else {
                binding.idleSeat.updateSeatImage(true, position)
                binding.lockSeat.updateSeatLockImage(false)
            }
        }
    }

    /**
     * Logs the tap event first, then routes it by view id only if the holder is bound and a
     * listener is set.
     */
    override fun onClick(v: View) {
        StatisticManager.get().onEvent("click_room_up_mic")
        if (queueInfo != null && seatPosition != -2) {
            if (listener != null) {
                when (v.id) {
                    R.id.user_avatar_circle_image_view -> listener?.onSeatClick(seatPosition)
                    R.id.microphone_seat_idle_view -> if (seatPosition != -1) {
                        listener?.onSeatInvite(seatPosition)
                    }
                    R.id.microphone_seat_lock_view -> if (seatPosition != -1) {
                        listener?.onSeatLongPress(seatPosition)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns the holder to its unbound state: data and position are reset, so later taps are
     * ignored. The SVGA views are freed, all seat layers are hidden, and the name is blanked.
     */
    fun release() {
        queueInfo = null
        binding.svgaEffect.releaseSvga()
        seatPosition = -2
        binding.rootLayout.clearAnimation()
        binding.speakingWave.releaseSvga()
        binding.idleSeat.updateSeatImage(false)
        binding.lockSeat.updateSeatLockImage(false)
        binding.avatarFrame.visibility = View.GONE
        binding.decorImage.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.badgeImage.visibility = View.GONE

        binding.svgaEffect.releaseSvga()

        binding.vipNameText.setVipName(0, "", -0x1)
    }

    companion object {
        /**
         * Exposed as a plain static field, so Java callers can read it as
         * MicSeatViewHolder.maxSeatCount.
         */
        @JvmField
        val maxSeatCount = 8

        /**
         * Runs when the SVGA headwear loads and fills its dynamic slots from the member's
         * extension data, but only if headCustomize is 1. Each branch checks the first character
         * of headCustomizeContent, so at most one of the avatar, nickname or fixed-label slots is
         * filled per bind.
         */
        private fun applyHeadCustomize(
            ext: Map<String, Any>?,
            chatRoomMember: ChatRoomMember,
            holder: MicSeatViewHolder,
            svgaDynamicEntity: SVGADynamicEntity
        ) {
            val headCustomize = ext?.get("headCustomize") as Int?
            val headCustomizeContent = ext?.get("headCustomizeContent") as String?
            val fixedLabel = ext?.get("headCustomizeContent") as String?
            if (headCustomize != null && headCustomize == 1) {
                if (headCustomizeContent != null && headCustomizeContent.startsWith("1")) {
                    // 对应头像要换的名字
                    svgaDynamicEntity.setDynamicImage(chatRoomMember.avatar, "touxiang")
                }
                if (headCustomizeContent != null && headCustomizeContent.startsWith("2")) {
                    // 对应名字标签要换的名字
                    val svgaTextParams = SvgaTextParams()
                    svgaTextParams.text = chatRoomMember.nick
                    svgaTextParams.textColor = DrawableUtils.getColor(holder.itemView.resources, R.color.white)
                    svgaTextParams.textSize = 12f
                    svgaDynamicEntity.z("nicheng", svgaTextParams)
                }
                if (headCustomizeContent != null && headCustomizeContent.startsWith("3")) {
                    // 对应固定名字标签要换的名字
                    val svgaTextParams = SvgaTextParams()
                    svgaTextParams.text = fixedLabel ?: ""
                    svgaTextParams.textColor = DrawableUtils.getColor(holder.itemView.context.resources, R.color.white)
                    svgaTextParams.textSize = 12f
                    svgaDynamicEntity.z("LCID", svgaTextParams)
                }
            }
        }
    }


}
