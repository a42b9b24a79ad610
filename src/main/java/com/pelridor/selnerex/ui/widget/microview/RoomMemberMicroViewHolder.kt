/*
 * Renders one member mic seat. bind records the queue info, mic position and listener, then sets
 * the nick, avatar, badge, headwear and charm views for one of three states: empty, occupied, or
 * unoccupied and locked or free. It shares per-seat state with MicroView: it asks MicroView to
 * create the SVGA view for the position, finds that seat's overlay layout in svgImageViews, and
 * stores the last SVGA headwear URL in svgPreUrl so an unchanged animation is not reloaded. Clicks
 * reach the listener only after bind has run, and reset returns the holder to the unbound state.
 * Charm values and the top-charm seats come from AvRoomDataManager.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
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
import com.pelridor.selnerex.databinding.CellMicroRoomMemberBinding
import com.pelridor.selnerex.utils.SvgaLoader
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.AccountUtils as ConvertUtils
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils
class RoomMemberMicroViewHolder(private val binding: CellMicroRoomMemberBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener,
        MicroViewHolderBase {
    override fun onClick(v: View) {
        // The event is logged before the guard, so clicks that are then ignored are still counted.
        StatisticManager.get().onEvent("click_room_up_mic")
        val listener = this.listener
        val queueInfo = this.queueInfo
        // -2: not bound yet, -1: owner seat
        if (queueInfo == null || micPosition == -2 || listener == null) {
            return
        }
        when (v.id) {
            R.id.up_mic_image_view -> {
                // The owner seat ignores up-mic and lock clicks, but avatar clicks at -1 are still
                // forwarded.
                if (micPosition == -1) return
                listener.onUpMicClick(micPosition)
            }
            R.id.lock_mic_image_view -> {
                if (micPosition == -1) return
                listener.onLockMicClick(micPosition)
            }
            R.id.user_avatar_circle_image_view -> listener.onAvatarClick(micPosition)
            // bind registers this holder only on the up-mic, lock and avatar views, not on these
            // two.
            R.id.room_tag_text_view -> listener.onRoomTagClick()
            R.id.contribute_list_text_view -> listener.onContributeListClick()
        }
    }

    private val nickTextView = binding.nickTextView
    private val upMicImageView = binding.upMicImageView
    private val lockMicImageView = binding.lockMicImageView
    private val muteMicImageView = binding.muteMicImageView
    private val genderTextView = binding.genderTextView
    val avatarView = binding.userAvatarCircleImageView
    private val microContainer = binding.microContainer
    private val waveView = binding.waveView
    private val avatarContainer = binding.userAvatarContainer
    private val headWearImageView = binding.decorImageView
    private val vipBadgeView = binding.micUserVipImageView
    /**
     * These two come from MicroView's per-seat layout rather than this binding. bind looks them up
     * again each time, so both are null until the first bind.
     */
    private var caltaDor: SVGAImageView? = null
    private var vipIconView: ImageView? = null

    val charmHeaderImageView = binding.charmHeaderImageView
    private val glamourTextView = binding.glamourTextView
    private var listener: MicroViewAdapter.MicroViewListener? = null

    /**
     * Caps the level at 6 and resolves a drawable by name, so grade 9 becomes "vip6" and grade 3
     * becomes "vip3". The same image goes to the badge and to the overlay icon. If vipIconView is
     * null, the !! throws after the badge is already set, and the exception is caught and logged.
     */
    private fun loadVipIcon(vipLevel: Int) {
        try {
            var _vipLevel = vipLevel
            if (_vipLevel > 6) {
                _vipLevel = 6
            }
            val residForImage = itemView.context.resources.getIdentifier(
                    "vip$_vipLevel", "drawable", itemView.context.packageName)
            vipBadgeView.setImageResource(residForImage)
            vipIconView!!.setImageResource(residForImage)
        } catch (e: Exception) {
            LogUtil.e("资源图片不存在")
        }
    }

    /**
     * Returns to the unbound state (-2), so onClick ignores clicks. The charm header, the glamour
     * text and the SVGA overlay are not touched here.
     */
    fun reset() {
        queueInfo = null
        microContainer.background = null
        micPosition = -2
        microContainer.clearAnimation()
        waveView.stop()
        upMicImageView.visibility = View.VISIBLE
        lockMicImageView.visibility = View.GONE
        muteMicImageView.visibility = View.GONE
        avatarView.visibility = View.GONE
        avatarContainer.visibility = View.GONE
        genderTextView.visibility = View.GONE
        headWearImageView.visibility = View.GONE
        vipBadgeView.visibility = View.GONE
        nickTextView.text = ""
    }

    /**
     * Written by bind and cleared by reset; onClick reads both to decide whether to forward a
     * click.
     */
    private var queueInfo: RoomQueueInfo? = null
    private var micPosition: Int = -2

    override fun bind(info: RoomQueueInfo, micPosition: Int, animStartKey: String?, microView: MicroView, listener: MicroViewAdapter.MicroViewListener?) {
        // Click handlers are registered again on every bind, so a holder built but never bound
        // does not react to clicks.
        upMicImageView.setOnClickListener(this)
        lockMicImageView.setOnClickListener(this)
        avatarView.setOnClickListener(this)
        this.listener = listener
        this.queueInfo = info
        this.micPosition = micPosition
        // Must run before the svgImageViews lookup below, whose cast to View throws if there is no
        // entry for this position.
        microView.createSvgView(micPosition)
        val micInfo = info.roomMicInfo
        val member = info.chatRoomMember
        // Clears the wave, background and animation left behind by whichever seat this recycled
        // holder showed before.
        waveView.stop()
        microContainer.background = null
        microContainer.clearAnimation()
        // Resets the nick to white so the VIP gold colour of a previous occupant does not carry
        // over.
        nickTextView.setTextColor(ContextCompat.getColor(nickTextView.context, R.color.white))
        val microLayout: View = microView.svgImageViews[micPosition] as View
        caltaDor = microLayout.findViewById(R.id.svgaIv)
        vipIconView = microLayout.findViewById(R.id.iv_vip)
        // There are three cases. No mic info shows an empty seat labelled with the one-based
        // seat number. Mic info with a member shows the occupant. Mic info without a member shows
        // a locked or free seat.
        if (micInfo == null) {
            upMicImageView.visibility = View.VISIBLE
            lockMicImageView.visibility = View.GONE
            muteMicImageView.visibility = View.GONE
            avatarView.visibility = View.GONE
            avatarContainer.visibility = View.GONE
            // Seat labels are one-based, so mic position 3 is labelled "4".
            nickTextView.text = (micPosition + 1).toString()
            genderTextView.visibility = View.GONE
            caltaDor?.stopAnimation()
            caltaDor?.visibility = View.GONE
            microLayout.visibility = View.GONE
            vipBadgeView.visibility = View.GONE
            vipIconView?.visibility = View.GONE
            charmHeaderImageView.visibility = View.GONE
            glamourTextView.visibility = View.GONE
        } else if (member != null) {
            lockMicImageView.visibility = View.GONE
            vipBadgeView.visibility = View.GONE

            // The mute icon follows the mic state whether or not the account check below passes.
            muteMicImageView.visibility = if (micInfo.isMicMute) View.VISIBLE else View.GONE

            // The occupant is shown only when the account is non-empty and converts to a positive
            // long. Otherwise the seat is drawn as free, even though a member is present.
            if (!TextUtils.isEmpty(member.account) &&
                    ConvertUtils.toLong(member.account) > 0) {
                upMicImageView.visibility = View.GONE
                avatarView.visibility = View.VISIBLE
                avatarContainer.visibility = View.VISIBLE
                nickTextView.visibility = View.VISIBLE

                genderTextView.visibility = View.GONE

                nickTextView.text = member.nick
                nickTextView.setTextColor(
                        BasicConfig.INSTANCE.appContext.resources.getColor(
                                if (info.vipGrade > 0) R.color.color_F4B146 else R.color.white))
                // Gender 1 selects the male icon, and any other value selects the female icon.
                genderTextView.setBackgroundResource(
                        if (info.gender == 1)
                            R.drawable.ic_room_male
                        else R.drawable.ic_room_female
                )
                genderTextView.text = (micPosition + 1).toString()
                ImageLoadUtils.loadAvatar(
                        BasicConfig.INSTANCE.appContext,
                        member.avatar, avatarView)

                // If a cast fails because a value is not a String, the exception is caught and any
                // URL not yet assigned stays empty. For example, a bad headwearVGGUrl still leaves
                // headWearUrl set.
                var headWearUrl: String? = ""
                var headwearVGGUrl: String? = ""
                val extension = member.extension
                if (extension != null) {
                    try {
                        headWearUrl = extension["headwearUrl"] as String?
                        headwearVGGUrl = extension["headwearVGGUrl"] as String?
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The badge was hidden at the start of this branch, so it shows only for a grade
                // above 0.
                if (info.vipGrade > 0) {
                    vipBadgeView.visibility = View.VISIBLE
                    loadVipIcon(info.vipGrade)
                }
                if (TextUtils.isEmpty(headWearUrl)) {
                    // Clearing the recorded URL makes the next SVGA headwear for this seat load
                    // fresh, instead of matching a stale entry.
                    microView.svgPreUrl.put(micPosition, "")
                    caltaDor?.stopAnimation()
                    caltaDor?.visibility = View.GONE
                    vipIconView?.visibility = View.GONE
                    microLayout.visibility = View.GONE
                    headWearImageView.visibility = View.GONE
                } else {
                    headWearImageView.visibility = View.VISIBLE
                    // A non-empty headwearVGGUrl means the headwear is an SVGA animation; this
                    // path is reached only when headwearUrl is also non-empty.
                    if (!TextUtils.isEmpty(headwearVGGUrl)) {
                        // 说明是ＳＶＧＡ
                        headWearImageView.visibility = View.GONE
                        vipBadgeView.visibility = View.GONE
                        if (microLayout.visibility != View.VISIBLE) {
                            val layoutParams = microLayout.layoutParams as RelativeLayout.LayoutParams
                            // The overlay is made visible only when its layout has a positive top
                            // margin or belongs to the owner seat. Otherwise it stays hidden,
                            // while the animation below may still be loaded.
                            if (layoutParams.topMargin > 0 || micPosition == -1) {
                                caltaDor?.visibility = View.VISIBLE
                                microLayout.visibility = View.VISIBLE
                                vipIconView?.visibility = View.VISIBLE
                            }
                        }
                        // Rebinding the same seat with the same URL skips the reload, so a running
                        // animation is not restarted.
                        if (headwearVGGUrl != microView.svgPreUrl.get(micPosition)) {
                            caltaDor?.let { SvgaLoader.load(
                                    headwearVGGUrl,
                                    itemView.context,
                                    it
                            ) }
                        }
                        microView.svgPreUrl.put(micPosition, headwearVGGUrl)
                    } else {
                        // Static headwear: clears the recorded SVGA URL, hides the overlay and
                        // loads the image into the plain headwear view.
                        microView.svgPreUrl.put(micPosition, "")
                        caltaDor?.stopAnimation()
                        caltaDor?.visibility = View.GONE
                        vipIconView?.visibility = View.GONE
                        microLayout.visibility = View.GONE
                        ImageLoadUtils.loadImage(itemView.context, headWearUrl, headWearImageView)
                    }
                }

                // onResourceReady sets the drawable itself and returns true, so Glide does not
                // apply it again. onLoadFailed returns false, so Glide's own failure handling
                // proceeds.
                GlideApp.with(itemView.context)
                        .load(member.avatar)
                        .placeholder(R.drawable.ic_no_avatar)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                avatarView.setImageDrawable(resource)
                                return true
                            }
                        })
                        .into(avatarView)
            } else {
                upMicImageView.visibility = View.VISIBLE
                avatarView.visibility = View.GONE
                avatarContainer.visibility = View.GONE
                genderTextView.visibility = View.GONE
                nickTextView.text = ""
            }

            val mgr = AvRoomDataManager.get()
            // Runs for every member, including one whose account failed the check above. The value
            // falls back to 0 when the room charm list is null.
            val charm = if (mgr.roomCharmList != null)
                AvRoomDataManager.get().roomCharmList.getIntSafe(member.account)
            else 0

            val mgr1 = AvRoomDataManager.get()
            // INVISIBLE rather than GONE keeps the text's space in the layout. A charm of 0 still
            // shows.
            glamourTextView.visibility = if (mgr1.isShowCharm && charm > -1) View.VISIBLE else View.INVISIBLE
            glamourTextView.text = "$charm"
            val mgr2 = AvRoomDataManager.get()
            // Gender 1 uses the men's top-charm seat, and every other value uses the women's.
            val topCharmPos = if (info.gender == 1) mgr2.manMicTopCharmPosition
            else mgr2.ladyMicTopCharmPosition

            LogUtil.d("MicroViewAdapter", "bind-micPosition:${micPosition} charm:${charm} micTopCharmPosition:${topCharmPos}")

            val mgr3 = AvRoomDataManager.get()
            val charmImgUrl =
                    if (info.gender == 1) mgr3.manCharmImgUrl
                    else mgr3.ladyCharmImgUrl
            // If topCharmPos is 3, mic 3 with a charm of 30 gets the header, while a charm of 29
            // does not. Charm display must also be on and an image URL set; otherwise control
            // falls through to the hide below.
            if (micPosition == topCharmPos && charm >= 30) {
                if (AvRoomDataManager.get().isShowCharm && StringUtils.isNotEmpty(charmImgUrl)) {
                    charmHeaderImageView.visibility = View.VISIBLE
                    LogUtil.d("MicroViewAdapter", "bind-micPosition:${micPosition} charmImgUrl:${charmImgUrl}")
                    GlideApp.with(itemView.context)
                            .load(charmImgUrl)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                    return false
                                }

                                override fun onResourceReady(drawable: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    val params = charmHeaderImageView.layoutParams as RelativeLayout.LayoutParams
                                    // Halves the intrinsic size and treats the result as dp, so an
                                    // intrinsic width of 120 gives 60, which dip2px then converts
                                    // to pixels.
                                    params.width = DisplayUtils.dip2px(itemView.context, Math.round(drawable.intrinsicWidth / 160f * 80f))
                                    params.height = DisplayUtils.dip2px(itemView.context, Math.round(drawable.intrinsicHeight / 160f * 80f))
                                    charmHeaderImageView.layoutParams = params
                                    charmHeaderImageView.setImageDrawable(drawable)
                                    return true
                                }
                            })
                            .into(charmHeaderImageView)
                    // Returning skips only the hide that follows, since it is the last step of the
                    // occupied branch.
                    return
                }
            }
            charmHeaderImageView.visibility = View.GONE
        } else {
            // A locked seat shows the lock instead of the up-mic icon. A free seat shows the
            // up-mic icon, and both hide the avatar.
            if (micInfo.isMicLock) {
                upMicImageView.visibility = View.GONE
                muteMicImageView.visibility = if (micInfo.isMicMute) View.VISIBLE else View.GONE
                lockMicImageView.visibility = View.VISIBLE
                avatarView.visibility = View.GONE
                avatarContainer.visibility = View.GONE
            } else {
                muteMicImageView.visibility = if (micInfo.isMicMute) View.VISIBLE else View.GONE
                upMicImageView.visibility = View.VISIBLE
                avatarView.visibility = View.GONE
                avatarContainer.visibility = View.GONE
                lockMicImageView.visibility = View.GONE
            }
            vipBadgeView.visibility = View.GONE
            nickTextView.text = (micPosition + 1).toString()
            genderTextView.visibility = View.GONE
            caltaDor?.stopAnimation()
            caltaDor?.visibility = View.GONE
            vipIconView?.visibility = View.GONE
            microLayout.visibility = View.GONE
            charmHeaderImageView.visibility = View.GONE
            // INVISIBLE keeps the charm text's space, unlike the GONE used for an empty seat.
            glamourTextView.visibility = View.INVISIBLE
            // Clearing the recorded URL means a later occupant's SVGA headwear on this seat is
            // always loaded.
            microView.svgPreUrl.put(micPosition, "")
        }
    }
}
