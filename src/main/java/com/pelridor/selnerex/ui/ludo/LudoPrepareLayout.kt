/*
 * Builds the waiting-room screen for a ludo match: a VS badge crossed by two lightning strips,
 * four coloured player slots, a countdown, a start button, an exit button and an invite button.
 * Every size and margin is a fixed design number times getRatio(). Callers first call applyMode to
 * choose the four- or two-player arrangement and the host rights. They then call the bindSlot
 * methods to fill or empty each slot, and those methods read canKickOut as applyMode left it. Taps
 * leave through onInviteClick for empty slots and onKickOutClick for kick buttons. onMeasure sizes
 * each child and fixes this view at screen width by 580 scaled units, and onLayout places each
 * child at absolute coordinates taken from its own margins.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.setCompoundDrawableStart
import com.pelridor.xchat_core.utils.ImageLoadUtils

/**
 * Each property initializer adds its view as soon as it is created, so declaration order is also
 * drawing order: the VS badge draws over both lightning strips, and the invite button draws over
 * the slots.
 */
class LudoPrepareLayout constructor(context: Context) : ScalableViewGroup(context) {

    /** 是否为两人游戏 */
    private var twoPlayerMode: Boolean = false

    /** 是否可以开始游戏 */
    var canStart: Boolean = false

    /** 是否显示开始按钮与踢人按钮 */
    private var canKickOut: Boolean = false

    /**
     * 踢人回调
     */
    var onKickOutClick: ((PlayerInfo) -> Unit)? = null

    /**
     * 邀请
     */
    var onInviteClick: (() -> Unit)? = null

    /**
     * The width follows the screen and the height is a design height of 580 scaled by getRatio();
     * with a ratio of 1.5 the height is 870 px. onMeasure applies both and ignores the parent's
     * measure specs.
     */
    val totalWidth = ScreenDimens.screenWidth
    val totalHeight = (580 * getRatio()).toInt()

    /**
     * Only onLayout reads this, and assigning it does not request a layout, so a new value shows
     * on the next layout pass; 4 or any value other than 2 and 3 anchors the invite button to the
     * bottom-right slot.
     */
    var invitationButtonIndex = 4 //2:右上 3:左下 其他:右下

    /*----------------- View 定义 -----------------*/

    private val lightningPrimary = View(context).apply {
        // Both strips share a 28 by 314 design size, which is 42 by 471 px at ratio 1.5; onLayout
        // centres this one on the VS badge.
        layoutParams = LayoutParams((28 * getRatio()).toInt(), (314 * getRatio()).toInt())
        setBackgroundResource(R.drawable.icon_ludo_perpare_lightning)
        addView(this)
    }

    private val lightningSecondary = View(context).apply {
        layoutParams = LayoutParams((28 * getRatio()).toInt(), (314 * getRatio()).toInt()).apply {
            // This topMargin is not spacing: onLayout adds it to the centred top as a small
            // downward offset.
            topMargin = (6 * getRatio()).toInt()
        }
        setBackgroundResource(R.drawable.icon_ludo_perpare_lightning)
        // The 85 degree turn makes this strip cross the primary one; applyMode hides it in
        // two-player mode.
        setRotation(85f)
        addView(this)
    }

    private val vsIcon = View(context).apply {
        layoutParams = LayoutParams((73 * getRatio()).toInt(), (98 * getRatio()).toInt()).apply {
            // onLayout uses this margin directly as the badge's top edge, and both strips are
            // positioned relative to the badge.
            topMargin = (226 * getRatio()).toInt()
        }
        setBackgroundResource(R.drawable.icon_ludo_perpare_vs)
        addView(this)
    }

    // 槽位尺寸按槽位自身的比例计算
    private val slotTopLeft: LudoPlayerItemView = LudoPlayerItemView(context).apply {
        // The slots form a 2 by 2 grid with columns at marginStart 29 and 217 and rows at
        // topMargin 132 and 306, each slot 129 by 132 design units; onLayout treats these margins
        // as absolute left and top values.
        layoutParams = LayoutParams((129 * getRatio()).toInt(), (132 * getRatio()).toInt()).apply {
            marginStart = (29 * getRatio()).toInt()
            topMargin = (132 * getRatio()).toInt()
        }

        // All slots start hidden, and only applyMode makes them visible, so the grid stays empty
        // until it is called.
        visibility = View.GONE

        avatar.setBackgroundResource(R.drawable.icon_ludo_prepare_avatar_empty_green)

        itemBackground.setBackgroundResource(R.drawable.bg_ludo_prepare_player_item_green)

        userName.setBackgroundResource(R.drawable.bg_ludo_prepare_player_name_green)
        // The ID text and the waiting text share the slot's theme colour.
        userShowId.setTextColor(0xFF128B3B.toInt())
        waitingText.setTextColor(0xFF128B3B.toInt())

        this@LudoPrepareLayout.addView(this)
    }

    private val slotTopRight: LudoPlayerItemView = LudoPlayerItemView(context).apply {
        layoutParams = LayoutParams((129 * getRatio()).toInt(), (132 * getRatio()).toInt()).apply {
            // applyMode never changes the margins of this slot or of the bottom-left slot; in
            // two-player mode it only hides them.
            marginStart = (217 * getRatio()).toInt()
            topMargin = (132 * getRatio()).toInt()
        }

        visibility = View.GONE

        itemBackground.setBackgroundResource(R.drawable.bg_ludo_prepare_player_item_yellow)
        avatar.setBackgroundResource(R.drawable.icon_ludo_prepare_avatar_empty_yellow)
        waitingText.setTextColor(0xFFA46D17.toInt())

        userName.setBackgroundResource(R.drawable.bg_ludo_prepare_player_name_yellow)
        userShowId.setTextColor(0xFFA46D17.toInt())

        this@LudoPrepareLayout.addView(this)
    }

    private val slotBottomLeft: LudoPlayerItemView = LudoPlayerItemView(context).apply {
        layoutParams = LayoutParams((129 * getRatio()).toInt(), (132 * getRatio()).toInt()).apply {
            marginStart = (29 * getRatio()).toInt()
            topMargin = (306 * getRatio()).toInt()
        }

        visibility = View.GONE

        itemBackground.setBackgroundResource(R.drawable.bg_ludo_prepare_player_item_red)
        avatar.setBackgroundResource(R.drawable.icon_ludo_prepare_avatar_empty_red)
        waitingText.setTextColor(0xFFA91414.toInt())

        userName.setBackgroundResource(R.drawable.bg_ludo_prepare_player_name_red)
        userShowId.setTextColor(0xFFA91414.toInt())

        this@LudoPrepareLayout.addView(this)
    }

    private val slotBottomRight: LudoPlayerItemView = LudoPlayerItemView(context).apply {
        // In two-player mode applyMode moves this topMargin from 306 to 271, and the four-player
        // branch puts it back.
        layoutParams = LayoutParams((129 * getRatio()).toInt(), (132 * getRatio()).toInt()).apply {
            marginStart = (217 * getRatio()).toInt()
            topMargin = (306 * getRatio()).toInt()
        }

        visibility = View.GONE

        itemBackground.setBackgroundResource(R.drawable.bg_ludo_prepare_player_item_blue)
        avatar.setBackgroundResource(R.drawable.icon_ludo_prepare_avatar_empty_blue)
        waitingText.setTextColor(0xFF0B80C4.toInt())

        userName.setBackgroundResource(R.drawable.bg_ludo_prepare_player_name_blue)
        userShowId.setTextColor(0xFF0B80C4.toInt())

        this@LudoPrepareLayout.addView(this)
    }

    val startButton: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams =  LayoutParams((213 * getRatio()).toInt(), (51 * getRatio()).toInt()).apply {
            // onLayout sets the button's top to the view's measured height minus
            // getMeasuredHeightWithMargin(), so this margin sets the gap kept under the button.
            bottomMargin = (52 * getRatio()).toInt()
        }

        setTextSize(22f)
        setTypeface(null, Typeface.BOLD)
        setText(context.getString(R.string.ludo_prepare_start_game))
        setGravity(Gravity.CENTER)
        // The button stays hidden until applyMode grants kick rights, and no click listener is
        // attached to it in this class.
        visibility = View.GONE
        addView(this)
    }

    val exitButton: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // This button is always laid out; when the start button is hidden, onLayout raises it
            // by a further 30 scaled units.
            bottomMargin = (15 * getRatio()).toInt()
        }

        setTextSize(17f)
        setTypeface(null, Typeface.BOLD)
        setTextColor(0xFF6ABAFF.toInt())
        setText(context.getString(R.string.ludo_prepare_exit_game))
        addView(this)
    }

    val countdown: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = LayoutParams((78 * getRatio()).toInt(), (28 * getRatio()).toInt()).apply {
            // Use 103 for the four-player layout; applyMode switches this to 120 for two players.
            // The countdown text is never set here.
            topMargin = (103 * getRatio()).toInt()
        }

        setTextSize(16f)
        setBackgroundResource(R.drawable.shape_ludo_prepare_countdown)
        setTextColor(0xFFFFFFFF.toInt())
        setPadding((10 * getRatio()).toInt(), 0, (10 * getRatio()).toInt(), 0)
        setCompoundDrawableStart(context.getResources().getDrawable(R.drawable.icon_ludo_prepare_countdown))
        setGravity(Gravity.CENTER)
        visibility = View.GONE

        addView(this)
    }

    val inviteButton: AppCompatTextView = AppCompatTextView(context).apply {
        // This class never makes the button visible. When it is visible, onLayout pins it above
        // the slot chosen by invitationButtonIndex.
        layoutParams = LayoutParams((98 * getRatio()).toInt(), (30 * getRatio()).toInt())
        setTextSize(14f)
        setTextColor(0xFFFF2626.toInt())
        setGravity(Gravity.CENTER)
        visibility = View.GONE
        setBackgroundResource(R.drawable.shape_ludo_invite_button)

        setText(context.getString(R.string.ludo_prepare_invitation_button))
        visibility = View.GONE

        addView(this)
    }

    /*----------------- 对外方法 -----------------*/

    fun applyMode(mode: Int?, canKickOut: Boolean, canStart: Boolean) {
        // Only mode 2 selects two players; null, 4 or any other value falls into the four-player
        // branch below.
        twoPlayerMode = mode != null && mode == 2
        this.canStart = canStart
        // The bindSlot methods read canKickOut later, so call applyMode before binding slots, or
        // the kick buttons will follow the previous value.
        this.canKickOut = canKickOut

        // The start button appears only for a caller with kick rights, and canStart only switches
        // its text colour and background. Assigning canStart directly skips this restyle.
        if (canKickOut) {
            startButton.visibility = View.VISIBLE
            if (canStart) {
                startButton.setTextColor(0xFF8E4A2E.toInt())
                startButton.setBackgroundResource(R.drawable.icon_ludo_start_button)
            } else {
                startButton.setTextColor(0xFF707070.toInt())
                startButton.setBackgroundResource(R.drawable.icon_ludo_start_button_disable)
            }
        } else {
            startButton.visibility = View.GONE
        }

        // This branch must reset the top-left, bottom-right and countdown margins, because an
        // earlier two-player call may have moved them; without the reset, switching back would
        // keep the two-player positions.
        if (mode == null || mode != 2) {
            // 恢复四人坐标

            lightningSecondary.visibility = View.VISIBLE
            slotTopLeft.visibility = View.VISIBLE
            slotTopRight.visibility = View.VISIBLE
            slotBottomLeft.visibility = View.VISIBLE
            slotBottomRight.visibility = View.VISIBLE

            // Assigning layoutParams again, even with the same object, makes the view request a
            // new layout, so the new margin takes effect.
            slotTopLeft.layoutParams = (slotTopLeft.layoutParams as MarginLayoutParams).apply {
                topMargin = (132 * getRatio()).toInt()
            }
            slotBottomRight.layoutParams = (slotBottomRight.layoutParams as MarginLayoutParams).apply {
                topMargin = (306 * getRatio()).toInt()
            }

            countdown.layoutParams = (countdown.layoutParams as MarginLayoutParams).apply {
                topMargin = (103 * getRatio()).toInt()
            }
            return
        }

        // 两人对战布局
        lightningSecondary.visibility = View.GONE

        slotTopLeft.layoutParams = (slotTopLeft.layoutParams as MarginLayoutParams).apply {
            topMargin = (158 * getRatio()).toInt()
        }
        slotBottomRight.layoutParams = (slotBottomRight.layoutParams as MarginLayoutParams).apply {
            topMargin = (271 * getRatio()).toInt()
        }

        slotTopLeft.visibility = View.VISIBLE
        slotTopRight.visibility = View.GONE
        slotBottomLeft.visibility = View.GONE
        slotBottomRight.visibility = View.VISIBLE

        // The countdown drops from 103 to 120 in two-player mode.
        countdown.layoutParams = (countdown.layoutParams as MarginLayoutParams).apply {
            topMargin = (120 * getRatio()).toInt()
        }
    }

    // 绑定槽位 左上
    fun bindSlotTopLeft(info: PlayerInfo?, isMe: Boolean, showFlag: Boolean) {
        // An empty slot shows only the waiting text, clears the avatar, hides the kick button, and
        // turns the whole slot into a tap target for onInviteClick.
        if (info == null) {
            slotTopLeft.waitingText.visibility = View.VISIBLE
            slotTopLeft.userName.visibility = View.GONE
            slotTopLeft.userShowId.visibility = View.GONE
            slotTopLeft.meText.visibility = View.GONE
            slotTopLeft.flag.visibility = View.GONE

            slotTopLeft.kickOutButton.visibility = View.GONE
            slotTopLeft.avatar.setImageDrawable(null)

            slotTopLeft.setOnClickListener {
                onInviteClick?.invoke()
            }
            return
        }

        // This removes the invite listener left by an earlier empty binding, so a filled slot no
        // longer opens invitations.
        slotTopLeft.setOnClickListener (null)

        // When avatar is null, loadAvatar is not called and the image view is cleared.
        if (info.avatar == null) slotTopLeft.avatar.setImageDrawable(null)
        info.avatar?.run {
            ImageLoadUtils.loadAvatar(context, this, slotTopLeft.avatar, true)
        }
        slotTopLeft.waitingText.visibility = View.GONE
        slotTopLeft.userName.visibility = View.VISIBLE
        slotTopLeft.userName.text = info.nick
        slotTopLeft.userShowId.visibility = View.VISIBLE
        // The text is "ID:" followed by selnerexNo; a value of 1024 shows as "ID:1024".
        slotTopLeft.userShowId.text = "ID:${info.selnerexNo}"
        slotTopLeft.meText.visibility = if (isMe) View.VISIBLE else View.GONE
        slotTopLeft.flag.visibility = if (showFlag) View.VISIBLE else View.GONE

        // A kick button appears only on other players' slots and only when the last applyMode
        // granted kick rights. The listener captures this info, and a later bind replaces it.
        if (canKickOut && !isMe) {
            slotTopLeft.kickOutButton.visibility = View.VISIBLE
            slotTopLeft.kickOutButton.setOnClickListener {
                onKickOutClick?.invoke(info)
            }
        } else {
            slotTopLeft.kickOutButton.visibility = View.GONE
        }
    }

    // 绑定槽位 右上
    fun bindSlotTopRight(info: PlayerInfo?, isMe: Boolean, showFlag: Boolean) {
        // These are the same steps as bindSlotTopLeft, applied to the yellow slot; keep all four
        // bind methods in step when changing one.
        if (info == null) {
            slotTopRight.waitingText.visibility = View.VISIBLE
            slotTopRight.userName.visibility = View.GONE
            slotTopRight.userShowId.visibility = View.GONE
            slotTopRight.meText.visibility = View.GONE
            slotTopRight.flag.visibility = View.GONE

            slotTopRight.kickOutButton.visibility = View.GONE
            slotTopRight.avatar.setImageDrawable(null)

            slotTopRight.setOnClickListener {
                onInviteClick?.invoke()
            }
            return
        }

        slotTopRight.setOnClickListener (null)

        if (info.avatar == null) slotTopRight.avatar.setImageDrawable(null)
        info.avatar?.run {
            ImageLoadUtils.loadAvatar(context, this, slotTopRight.avatar, true)
        }
        slotTopRight.waitingText.visibility = View.GONE
        slotTopRight.userName.visibility = View.VISIBLE
        slotTopRight.userName.text = info.nick
        slotTopRight.userShowId.visibility = View.VISIBLE
        slotTopRight.userShowId.text = "ID:${info.selnerexNo}"
        slotTopRight.meText.visibility = if (isMe) View.VISIBLE else View.GONE
        slotTopRight.flag.visibility = if (showFlag) View.VISIBLE else View.GONE

        if (canKickOut && !isMe) {
            slotTopRight.kickOutButton.visibility = View.VISIBLE
            slotTopRight.kickOutButton.setOnClickListener {
                onKickOutClick?.invoke(info)
            }
        } else {
            slotTopRight.kickOutButton.visibility = View.GONE
        }
    }

    // 绑定槽位 左下
    fun bindSlotBottomLeft(info: PlayerInfo?, isMe: Boolean, showFlag: Boolean) {
        // These are the same steps as bindSlotTopLeft, applied to the red bottom-left slot.
        if (info == null) {
            slotBottomLeft.waitingText.visibility = View.VISIBLE
            slotBottomLeft.userName.visibility = View.GONE
            slotBottomLeft.userShowId.visibility = View.GONE
            slotBottomLeft.meText.visibility = View.GONE
            slotBottomLeft.flag.visibility = View.GONE

            slotBottomLeft.kickOutButton.visibility = View.GONE
            slotBottomLeft.avatar.setImageDrawable(null)

            slotBottomLeft.setOnClickListener {
                onInviteClick?.invoke()
            }
            return
        }

        slotBottomLeft.setOnClickListener (null)

        if (info.avatar == null) slotBottomLeft.avatar.setImageDrawable(null)
        info.avatar?.run {
            ImageLoadUtils.loadAvatar(context, this, slotBottomLeft.avatar, true)
        }
        slotBottomLeft.waitingText.visibility = View.GONE
        slotBottomLeft.userName.visibility = View.VISIBLE
        slotBottomLeft.userName.text = info.nick
        slotBottomLeft.userShowId.visibility = View.VISIBLE
        slotBottomLeft.userShowId.text = "ID:${info.selnerexNo}"
        slotBottomLeft.meText.visibility = if (isMe) View.VISIBLE else View.GONE
        slotBottomLeft.flag.visibility = if (showFlag) View.VISIBLE else View.GONE

        if (canKickOut && !isMe) {
            slotBottomLeft.kickOutButton.visibility = View.VISIBLE
            slotBottomLeft.kickOutButton.setOnClickListener {
                onKickOutClick?.invoke(info)
            }
        } else {
            slotBottomLeft.kickOutButton.visibility = View.GONE
        }
    }

    // 绑定槽位 右下
    fun bindSlotBottomRight(info: PlayerInfo?, isMe: Boolean, showFlag: Boolean) {
        // These are the same steps as bindSlotTopLeft, applied to the blue bottom-right slot.
        if (info == null) {
            slotBottomRight.waitingText.visibility = View.VISIBLE
            slotBottomRight.userName.visibility = View.GONE
            slotBottomRight.userShowId.visibility = View.GONE
            slotBottomRight.meText.visibility = View.GONE
            slotBottomRight.flag.visibility = View.GONE

            slotBottomRight.kickOutButton.visibility = View.GONE
            slotBottomRight.avatar.setImageDrawable(null)

            slotBottomRight.setOnClickListener {
                onInviteClick?.invoke()
            }
            return
        }

        slotBottomRight.setOnClickListener (null)

        if (info.avatar == null) slotBottomRight.avatar.setImageDrawable(null)
        info.avatar?.run {
            ImageLoadUtils.loadAvatar(context, this, slotBottomRight.avatar, true)
        }
        slotBottomRight.waitingText.visibility = View.GONE
        slotBottomRight.userName.visibility = View.VISIBLE
        slotBottomRight.userName.text = info.nick
        slotBottomRight.userShowId.visibility = View.VISIBLE
        slotBottomRight.userShowId.text = "ID:${info.selnerexNo}"
        slotBottomRight.meText.visibility = if (isMe) View.VISIBLE else View.GONE
        slotBottomRight.flag.visibility = if (showFlag) View.VISIBLE else View.GONE

        if (canKickOut && !isMe) {
            slotBottomRight.kickOutButton.visibility = View.VISIBLE
            slotBottomRight.kickOutButton.setOnClickListener {
                onKickOutClick?.invoke(info)
            }
        } else {
            slotBottomRight.kickOutButton.visibility = View.GONE
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each child is placed from its own margins; `as?` falls back to 0, so a child without
        // margin params goes to the top or left edge.
        layout(vsIcon, parentCenterX(vsIcon), ((vsIcon.layoutParams)as? MarginLayoutParams)?.topMargin ?: 0)
        // The strip is centred vertically on the badge. At ratio 1, a badge from 226 to 324 has
        // its centre at 275, so a 314-tall strip gets a top of 118.
        layout(lightningPrimary, parentCenterX(lightningPrimary), alignCenterY(lightningPrimary, vsIcon))
        // The secondary strip gets the same centring plus its 6-unit topMargin, so at ratio 1 its
        // top is 124 before its rotation about its own centre.
        layout(lightningSecondary, parentCenterX(lightningSecondary), alignCenterY(lightningSecondary, vsIcon) + (((lightningSecondary.layoutParams)as? MarginLayoutParams)?.topMargin ?: 0))

        // marginStart is used as the left edge regardless of layout direction.
        layout(slotTopLeft, ((slotTopLeft.layoutParams)as? MarginLayoutParams)?.marginStart ?: 0, ((slotTopLeft.layoutParams)as? MarginLayoutParams)?.topMargin ?: 0)
        layout(slotTopRight, ((slotTopRight.layoutParams)as? MarginLayoutParams)?.marginStart ?: 0, ((slotTopRight.layoutParams)as? MarginLayoutParams)?.topMargin ?: 0)
        layout(slotBottomLeft, ((slotBottomLeft.layoutParams)as? MarginLayoutParams)?.marginStart ?: 0, ((slotBottomLeft.layoutParams)as? MarginLayoutParams)?.topMargin ?: 0)
        layout(slotBottomRight, ((slotBottomRight.layoutParams)as? MarginLayoutParams)?.marginStart ?: 0, ((slotBottomRight.layoutParams)as? MarginLayoutParams)?.topMargin ?: 0)

        layout(countdown, parentCenterX(countdown), ((countdown.layoutParams)as? MarginLayoutParams)?.topMargin ?: 0)

        // A hidden start button is not laid out here.
        if (startButton.isVisible()) {
            layout(startButton, parentCenterX(startButton), measuredHeight - startButton.getMeasuredHeightWithMargin())
        }

        // When the start button is hidden, the exit button rises by 30 scaled units to take its
        // place; at ratio 1.5 that is 45 px.
        val x = if (!startButton.isVisible()) (30 * getRatio()).toInt() else 0
        layout(exitButton, parentCenterX(exitButton), measuredHeight - exitButton.getMeasuredHeightWithMargin() - x)

        if (inviteButton.isVisible()) {

            // The invite button's right edge lines up with the slot's right edge, and it overlaps
            // the slot's top by 7 scaled units. At ratio 1 over the bottom-right slot, left is 346
            // - 98 = 248 and top is 306 - 30 + 7 = 283. These values read the slot bounds set
            // earlier in this pass, so this block must stay after the slot layout.
            var left = slotBottomRight.right - inviteButton.measuredWidth
            var top = slotBottomRight.top - inviteButton.measuredHeight + (7 * getRatio()).toInt()

            if (invitationButtonIndex == 2) {
                left = slotTopRight.right - inviteButton.measuredWidth
                top = slotTopRight.top - inviteButton.measuredHeight + (7 * getRatio()).toInt()
            } else if (invitationButtonIndex == 3) {
                left = slotBottomLeft.right - inviteButton.measuredWidth
                top = slotBottomLeft.top - inviteButton.measuredHeight + (7 * getRatio()).toInt()
            }

            layout(inviteButton, left, top)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are passed to super but then overridden by the fixed size at the end.
        // Every child placed in onLayout must be measured here, or it has no measured size to lay
        // out.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(vsIcon)
        autoMeasure(lightningPrimary)
        autoMeasure(lightningSecondary)
        autoMeasure(slotTopLeft)
        autoMeasure(slotTopRight)
        autoMeasure(slotBottomLeft)
        autoMeasure(slotBottomRight)
        autoMeasure(startButton)
        autoMeasure(exitButton)
        autoMeasure(countdown)
        autoMeasure(inviteButton)
        setMeasuredDimension(totalWidth, totalHeight)
    }
}
