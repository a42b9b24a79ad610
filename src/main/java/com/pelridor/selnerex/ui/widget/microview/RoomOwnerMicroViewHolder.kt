/*
 * Binds one seat of a voice room's microphone row, the room owner's cell, from a RoomQueueInfo and
 * forwards taps to a MicroViewAdapter.MicroViewListener. bind() resets the recycled views, then
 * takes one of three branches: no mic info, a seated member, or an empty open or locked seat. It
 * then shows the animated headwear overlay, the charm count and the top-charm halo. The host
 * MicroView supplies one overlay view per position and a svgPreUrl map that remembers which
 * animation each position last loaded. A shared tail then always shows the avatar, falling back to
 * the cached avatar of the current room's owner. onClick relies on the fields that bind() stores,
 * so taps before the first bind are ignored.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.qualerix.library_utils.DisplayUtils
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.widget.CircleImageView
import com.pelridor.selnerex.databinding.CellMicroRoomOwnerBinding
import com.pelridor.selnerex.utils.SvgaLoader
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.AccountUtils as ConvertUtils
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils
class RoomOwnerMicroViewHolder(binding: CellMicroRoomOwnerBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, MicroViewHolderBase {
    private var nickTextView: TextView = binding.nickTextView
    private var upMicImageView = binding.upMicImageView
    private var lockMicImageView = binding.lockMicImageView
    private var muteMicImageView = binding.muteMicImageView
    private var genderTextView: TextView = binding.genderTextView
    /**
     * Readable from outside but only reassigned here; bind() sets its click listener and loads the
     * avatar into it.
     */
    var avatarView: CircleImageView = binding.userAvatarCircleImageView
        private set
    private var microContainer = binding.microContainer
    private var waveView = binding.waveView
    private var avatarContainer: View = binding.userAvatarContainer
    private var headWearImageView = binding.decorImageView
    private var micVipImageView = binding.micUserVipImageView
    private var glamourTextView: TextView = binding.glamourTextView
    /**
     * Halo image above the avatar; its size is recomputed from each loaded drawable in bind().
     */
    var charmHeaderImageView: ImageView = binding.charmHeaderImageView
        private set

    /**
     * Listener, mic info and position are saved by bind() so that onClick can route later taps;
     * all three start unset.
     */
    private var callback: MicroViewAdapter.MicroViewListener? = null
    private var queueInfo: RoomQueueInfo? = null
    // -2 until bind() has set a position
    private var micPosition: Int = -2
    /**
     * Looked up again on every bind from the per-position overlay view that MicroView supplies, so
     * it follows the current micPosition.
     */
    private var svgaImageView: SVGAImageView? = null
    /**
     * Found by id on itemView rather than through the binding; bind() toggles it based on whether
     * position -1 has a member.
     */
    private var statusImageView: ImageView = itemView.findViewById(R.id.room_owner_status_image_view)
    private var vipImageView: ImageView? = null

    /**
     * The statistic event fires on every tap, even when the guard below then drops it.
     */
    override fun onClick(v: View) {
        StatisticManager.get().onEvent("click_room_up_mic")

        // Taps are ignored until bind() has supplied mic info, a real position and a listener.
        if (queueInfo == null || micPosition == -2 || this.callback == null) {
            return
        }
        if (v.id == R.id.up_mic_image_view) {
            // Position -1 takes no up-mic or lock action, but avatar taps at -1 still reach the
            // callback.
            if (micPosition == -1) {
                return
            }
            this.callback!!.onUpMicClick(micPosition)
        } else if (v.id == R.id.lock_mic_image_view) {
            if (micPosition == -1) {
                return
            }
            this.callback!!.onLockMicClick(micPosition)
        } else if (v.id == R.id.user_avatar_circle_image_view) {
            this.callback!!.onAvatarClick(micPosition)
        } else if (v.id == R.id.room_tag_text_view) {
            this.callback!!.onRoomTagClick()
        } else if (v.id == R.id.contribute_list_text_view) {
            this.callback!!.onContributeListClick()
        }
    }

    override fun bind(info: RoomQueueInfo, micPosition: Int, userAvatar: String?, microView: MicroView, callback: MicroViewAdapter.MicroViewListener?) {
        // Only these three views are wired to this listener here.
        upMicImageView.setOnClickListener(this)
        lockMicImageView.setOnClickListener(this)
        avatarView.setOnClickListener(this)
        this.callback = callback
        this.queueInfo = info
        this.micPosition = micPosition

        // Called before the per-position overlay is read from microView.svgImageViews below.
        microView.createSvgView(micPosition)

        val mRoomMicInfo = info.roomMicInfo
        val mChatRoomMember = info.chatRoomMember

        // The holder is recycled, so the wave, background, animation and nick colour are reset
        // before any branch sets them again.
        waveView.stop()
        microContainer.background = null
        microContainer.clearAnimation()
        nickTextView.setTextColor(ContextCompat.getColor(nickTextView.context, R.color.white))

        val micMicro = microView.svgImageViews?.get(micPosition) as View
        this.svgaImageView = micMicro?.findViewById(R.id.svga_image_view)
        vipImageView = micMicro?.findViewById(R.id.iv_vip)
        // No mic info at all: shows a bare seat labelled with micPosition itself, not micPosition
        // + 1 as in the empty-seat branch. It returns early, so the status and avatar tail below
        // is skipped.
        if (mRoomMicInfo == null) {
            upMicImageView.visibility = View.VISIBLE
            lockMicImageView.visibility = View.GONE
            muteMicImageView.visibility = View.GONE
            this.avatarView.visibility = View.GONE
            avatarContainer.visibility = View.GONE
            this.nickTextView.text = micPosition.toString()
            genderTextView.visibility = View.GONE
            svgaImageView?.stopAnimation()
            svgaImageView?.visibility = View.GONE
            micMicro.visibility = View.GONE
            micVipImageView.visibility = View.GONE
            vipImageView?.visibility = View.GONE
            charmHeaderImageView.visibility = View.GONE
            glamourTextView.visibility = View.GONE
            return
        } else if (mChatRoomMember != null) { // 该麦位是开通状态
            lockMicImageView.visibility = View.GONE
            micVipImageView.visibility = View.GONE

            muteMicImageView.visibility = if (mRoomMicInfo.isMicMute) View.VISIBLE else View.GONE
            // A seat counts as occupied only when the account is non-empty and converts to a
            // number above zero.
            if (!TextUtils.isEmpty(mChatRoomMember.account) && ConvertUtils.toLong(mChatRoomMember.account) > 0) {
                upMicImageView.visibility = View.GONE
                avatarView.visibility = View.VISIBLE
                avatarContainer.visibility = View.VISIBLE
                nickTextView.visibility = View.VISIBLE
                genderTextView.visibility = View.GONE
                nickTextView.text = mChatRoomMember.nick
                // Members with vipGrade above 0 get the gold nick colour; all others get white.
                nickTextView.setTextColor(BasicConfig.INSTANCE.appContext.resources.getColor(if (info.vipGrade > 0) R.color.color_F4B146 else R.color.white))

                genderTextView.setBackgroundResource(if (info.gender == 1) R.drawable.ic_room_male else R.drawable.ic_room_female)
                // The badge shows a one-based seat number, so micPosition 0 displays "1"; the
                // shared tail later hides this view.
                genderTextView.text = (micPosition + 1).toString()

                ImageLoadUtils.loadAvatar(BasicConfig.INSTANCE.appContext, mChatRoomMember.avatar, avatarView)

                // 显示上麦用户VJA头像框
                var headwearUrl = ""
                var headwearVggUrl = ""
                // Headwear URLs come from the member's extension map; a missing key gives "", and
                // a non-String value makes the cast throw, which is caught and leaves both URLs
                // empty.
                val extension = mChatRoomMember.extension
                if (extension != null) {
                    try {
                        headwearUrl = (extension.get("headwearUrl") as String?).orEmpty()
                        headwearVggUrl = (extension.get("headwearVGGUrl") as String?).orEmpty()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // 显示VIP标志
                if (info.vipGrade > 0) {
                    micVipImageView.visibility = View.VISIBLE
                    showVipBadge(info.vipGrade)
                }
                // There are three cases: static plus animated URL shows the animated overlay, a
                // static URL alone loads a plain image, and neither hides everything. An animated
                // URL is ignored when the static one is empty.
                if (!TextUtils.isEmpty(headwearUrl)) {
                    headWearImageView.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(headwearVggUrl)) {
                        headWearImageView.visibility = View.GONE
                        micVipImageView.visibility = View.GONE
                        // The overlay is switched on only while hidden, and only when its top
                        // margin is positive or this is position -1.
                        if (micMicro.visibility != View.VISIBLE && ((micMicro.layoutParams as RelativeLayout.LayoutParams).topMargin > 0 || micPosition == -1)) {
                            svgaImageView?.visibility = View.VISIBLE
                            micMicro.visibility = View.VISIBLE
                            vipImageView?.visibility = View.VISIBLE
                        }

                        headwearVggUrl.apply {
                            // The animation is reloaded only when the URL differs from the one
                            // cached for this position, so rebinding the same member does not
                            // restart it.
                            if (this != microView.svgPreUrl.get(micPosition)) {
                                svgaImageView?.let { SvgaLoader.loadSvga(this, itemView.context, it) }
                            }
                        }
                        microView.svgPreUrl.put(micPosition, headwearVggUrl)
                    } else {
                        // Clearing the cached URL here ensures that a later animated headwear at
                        // this position is loaded again, not skipped as unchanged.
                        microView.svgPreUrl.put(micPosition, "")
                        svgaImageView?.stopAnimation()
                        svgaImageView?.visibility = View.GONE
                        vipImageView?.visibility = View.GONE
                        micMicro.visibility = View.GONE
                        ImageLoadUtils.loadImage(itemView.context, headwearUrl, headWearImageView)
                    }
                } else {
                    microView.svgPreUrl.put(micPosition, "")
                    svgaImageView?.stopAnimation()
                    svgaImageView?.visibility = View.GONE
                    vipImageView?.visibility = View.GONE
                    micMicro.visibility = View.GONE
                    headWearImageView.visibility = View.GONE
                }

                // This loads the avatar a second time through Glide with a placeholder. Returning
                // true from onResourceReady tells Glide the listener has set the drawable itself.
                // Returning false on failure leaves Glide's normal failure handling in place.
                GlideApp.with(itemView.context)
                        .load(mChatRoomMember.avatar)
                        .placeholder(R.drawable.ic_no_avatar)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            override fun onResourceReady(drawable: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                avatarView.setImageDrawable(drawable)
                                return true
                            }
                        })
                        .into(avatarView)
            } else { // 该麦位未开通状态
                // A member object with no valid account leaves the seat open with an up-mic button
                // and an empty nick.
                upMicImageView.visibility = View.VISIBLE
                avatarView.visibility = View.GONE
                avatarContainer.visibility = View.GONE
                genderTextView.visibility = View.GONE
                nickTextView.text = ""
            }
            val avRoomDataManager = AvRoomDataManager.get()
            // Charm defaults to 0 when the room has no charm list; otherwise it is looked up by
            // the member's account.
            var glamourValue = 0
            val roomCharmList = avRoomDataManager.roomCharmList
            if (roomCharmList != null) {
                glamourValue = roomCharmList.getIntSafe(mChatRoomMember.account)
            }
            val isShowCharm = avRoomDataManager.isShowCharm
            // 主播显示魅力值
            glamourTextView.visibility = if (isShowCharm && glamourValue > -1) View.VISIBLE else View.INVISIBLE
            glamourTextView.text = glamourValue.toString()

            // 显示最有魅力光圈
            val micTopCharmPosition: Int
            // Gender 1 uses the men's top-charm seat and halo image; any other value uses the
            // women's.
            if (info.gender == 1) {
                micTopCharmPosition = avRoomDataManager.manMicTopCharmPosition
            } else {
                micTopCharmPosition = avRoomDataManager.ladyMicTopCharmPosition
            }
            LogUtil.d("MicroViewAdapter", "bind-micPosition:$micPosition charm:$glamourValue micTopCharmPosition:$micTopCharmPosition")
            // 魅力值头像
            val charmImgUrl = if (info.gender == 1) avRoomDataManager.manCharmImgUrl else avRoomDataManager.ladyCharmImgUrl
            // The halo needs this seat to be the top-charm seat and a charm of at least 30; for
            // example, 29 hides it even on the top seat.
            if (micPosition == micTopCharmPosition && glamourValue >= 30) {
                if (isShowCharm && StringUtils.isNotEmpty(charmImgUrl)) {
                    charmHeaderImageView.visibility = View.VISIBLE
                    LogUtil.d("MicroViewAdapter", "bind-micPosition:$micPosition charmImgUrl:$charmImgUrl")
                    GlideApp.with(itemView.context)
                            .load(charmImgUrl)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                    return false
                                }

                                override fun onResourceReady(drawable: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    val layoutParams = charmHeaderImageView.layoutParams as RelativeLayout.LayoutParams
                                    // The image is scaled to half its pixel size in dp; for
                                    // example, a 160×120 image becomes 80×60 dp before it is
                                    // converted to pixels.
                                    layoutParams.width = DisplayUtils.dip2px(itemView.context, Math.round(drawable.intrinsicWidth / 160.0f * 80))
                                    layoutParams.height = DisplayUtils.dip2px(itemView.context, Math.round(drawable.intrinsicHeight / 160.0f * 80))
                                    charmHeaderImageView.layoutParams = layoutParams
                                    charmHeaderImageView.setImageDrawable(drawable)
                                    return true
                                }
                            })
                            .into(charmHeaderImageView)
                } else {
                    charmHeaderImageView.visibility = View.GONE
                }
            } else {
                charmHeaderImageView.visibility = View.GONE
            }

        } else {
            // Mic info is present but there is no member: a locked seat shows the lock icon, while
            // an open seat shows the up-mic button.
            if (mRoomMicInfo.isMicLock) {
                upMicImageView.visibility = View.GONE
                muteMicImageView.visibility = if (mRoomMicInfo.isMicMute) View.VISIBLE else View.GONE
                lockMicImageView.visibility = View.VISIBLE
                avatarView.visibility = View.GONE
                avatarContainer.visibility = View.GONE
            } else {
                muteMicImageView.visibility = if (mRoomMicInfo.isMicMute) View.VISIBLE else View.GONE
                upMicImageView.visibility = View.VISIBLE
                avatarView.visibility = View.GONE
                avatarContainer.visibility = View.GONE
                lockMicImageView.visibility = View.GONE
            }
            this.micVipImageView.visibility = View.GONE
            // Empty seats are labelled one-based, for example "3" for micPosition 2.
            this.nickTextView.text = (micPosition + 1).toString() // 直接显示沫位号
            genderTextView.visibility = View.GONE
            svgaImageView?.stopAnimation()
            svgaImageView?.visibility = View.GONE
            vipImageView?.visibility = View.GONE
            micMicro.visibility = View.GONE
            charmHeaderImageView.visibility = View.GONE
            glamourTextView.visibility = View.INVISIBLE
            // The cleared cache makes the next animated headwear at this position load again.
            microView.svgPreUrl.put(micPosition, "")
        }

        // The status image is hidden only when position -1 has a seated member; any exception
        // during the lookup shows it.
        try {
            if (AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(-1)?.chatRoomMember != null) {
                statusImageView.visibility = View.GONE
            } else {
                statusImageView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            statusImageView.visibility = View.VISIBLE
        }
        // For both branches that did not return early, this tail overrides their visibility
        // settings. The controls, gender and nick end up hidden, and the avatar and its container
        // end up shown.
        genderTextView.visibility = View.GONE
        nickTextView.visibility = View.INVISIBLE
        lockMicImageView.visibility = View.GONE
        muteMicImageView.visibility = View.GONE
        upMicImageView.visibility = View.GONE
        this.avatarView.visibility = View.VISIBLE
        this.avatarContainer.visibility = View.VISIBLE
        // With no avatar passed in, the cached user info for the current room's uid supplies it.
        // This requires currentRoomInfo to be set, and nothing is loaded when the cache has no
        // avatar.
        if (StringUtils.isEmpty(userAvatar)) {
            val userCore = CoreManager.getCore(IUserCore::class.java)
            val roomInfo = AvRoomDataManager.get().currentRoomInfo!!
            val userInfoByUid = userCore.getCacheUserInfoByUid(roomInfo.uid)
            if (userInfoByUid != null && userInfoByUid.avatar != null && userInfoByUid.avatar != userAvatar) {
                val avatar = userInfoByUid.avatar //用户头像
                ImageLoadUtils.loadAvatar(BasicConfig.INSTANCE.appContext, avatar, avatarView)
            }
        } else {
            ImageLoadUtils.loadAvatar(BasicConfig.INSTANCE.appContext, userAvatar, avatarView)
        }
    }

    /**
     * 显示Vip标志
     */
    private fun showVipBadge(vipGrade: Int) {
        try {
            // Grades above 6 are clamped, so grade 9 looks up the drawable "vip6"; the resource is
            // found by name at runtime.
            val grade = if (vipGrade > 6) 6 else vipGrade
            val vipResId = itemView.context.resources.getIdentifier("vip$grade", "drawable", itemView.context.packageName)
            micVipImageView.setImageResource(vipResId)
            // A null vipImageView throws here; the catch logs the error, after micVipImageView has
            // already been set.
            vipImageView!!.setImageResource(vipResId)
        } catch (e: Exception) {
            LogUtil.e("资源图片不存在")
        }

    }
}
