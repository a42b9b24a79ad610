/*
 * Shows a small draggable floating card for a ludo game in a room. A DraggableContentView keeps
 * the card's position in its margins, and every other child is laid out from that view's edges, so
 * dragging it moves the whole card. updateGameInfo picks which children are visible and what they
 * show from a LudoGameInfo status. On its first visible call, initializePosition places the card
 * and starts collecting two countdown flows from AVRoomViewModel. onMeasure hands this group's
 * size to the content view for drag clamping, and onLayout reads the visibility flags set by
 * updateGameInfo and the collectors to choose a layout.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.utils.ImageLoadUtils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 状态UI
 */
class LudoFloatingView(context: Context, attrs: AttributeSet) : ScalableViewGroup(
    context, attrs
) {
    /**
     * 拖动布局部分View
     */
    val contentView = DraggableContentView(context)
    /**
     * Size of the draggable area. Every hard-coded size here is multiplied by ratio and truncated,
     * so with a ratio of 2 this is 186 by 173 (173.48 truncated).
     */
    private val contentWidth = (93 * ratio).toInt()
    private val contentHeight = (86.74f * ratio).toInt()

    /**
     * 背景
     */
    private val backgroundView = View(context)

    /**
     * 用户状态文案图标
     */
    val expandIcon = View(context)

    /**
     * 用户状态文案
     */
    private val tipsText = AppCompatTextView(context)

    /**
     * 座位头像：两人局使用座位2、3，四人局使用座位1-座位4
     * 游戏结束：座位1显示胜者
     */
    private val avatarView1 = AppCompatImageView(context)
    private val avatarView2 = AppCompatImageView(context)
    private val avatarView3 = AppCompatImageView(context)
    private val avatarView4 = AppCompatImageView(context)

    /**
     * 准备中+倒计时+图标
     */
    private val prepareCountdownText = AppCompatTextView(context)

    /**
     * 结束倒计时
     */
    private val playCountdownText = AppCompatTextView(context)

    /**
     * 游戏结束+皇冠+avatarView1
     */
    private val winnerCrown = View(context)

    /**
     * 游戏中+去观看按钮
     */
    val goWatch = AppCompatTextView(context)

    /**
     * Children are added in drawing order, and contentView goes first, so it lies under all the
     * others. Touches reach it only where a child above does not consume them.
     */
    init {
        contentView.layoutParams = ScalableLayoutParams(contentWidth, contentHeight)
        addView(contentView)

        backgroundView.layoutParams = ScalableLayoutParams((87 * ratio).toInt(), contentHeight)
        backgroundView.setBackgroundResource(R.drawable.icon_ludo_floating_bg)
        addView(backgroundView)

        var iconSize = 22f
        expandIcon.layoutParams = ScalableLayoutParams((iconSize * ratio).toInt(), (iconSize * ratio).toInt())
        addView(expandIcon)

        tipsText.layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tipsText.setTextColor(Color.WHITE)
        tipsText.setTextSize(7f)
        tipsText.maxLines = 1
        tipsText.gravity = Gravity.CENTER
        addView(tipsText)

        var avatarSize = 18f
        avatarView1.layoutParams = ScalableLayoutParams((avatarSize * ratio).toInt(), (avatarSize * ratio).toInt())
        addView(avatarView1)
        avatarView2.layoutParams = ScalableLayoutParams((avatarSize * ratio).toInt(), (avatarSize * ratio).toInt())
        addView(avatarView2)
        avatarView3.layoutParams = ScalableLayoutParams((avatarSize * ratio).toInt(), (avatarSize * ratio).toInt())
        addView(avatarView3)
        avatarView4.layoutParams = ScalableLayoutParams(
            (avatarSize * ratio).toInt(),
            (avatarSize * ratio).toInt()
        )
        addView(avatarView4)

        // The countdown has a fixed scaled box of 22 by 10. setCompoundDrawables uses the
        // drawable's existing bounds, so setBounds must run first or the icon has empty bounds.
        prepareCountdownText.layoutParams = ScalableLayoutParams((iconSize * ratio).toInt(), (10 * ratio).toInt())
        prepareCountdownText.setTextSize(6f)
        prepareCountdownText.setBackgroundResource(R.drawable.shape_ff5e5e_round)
        prepareCountdownText.setTextColor(Color.WHITE)
        prepareCountdownText.setPadding((3 * ratio).toInt(), 0, (3 * ratio).toInt(), 0)
        var prepareCountdownTextIcon = ContextCompat.getDrawable(context, R.drawable.icon_ludo_prepare_countdown)
        prepareCountdownTextIcon?.setBounds(0, 0, (6 * ratio).toInt(), (6 * ratio).toInt())
        prepareCountdownText.setCompoundDrawables(prepareCountdownTextIcon, null, null, null)
        prepareCountdownText.visibility = View.GONE
        prepareCountdownText.gravity = Gravity.CENTER
        prepareCountdownText.maxLines = 1
        addView(prepareCountdownText)

        playCountdownText.layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        playCountdownText.setTextSize(7f)
        playCountdownText.setTextColor(Color.WHITE)
        playCountdownText.maxLines = 1
        playCountdownText.gravity = Gravity.CENTER
        playCountdownText.visibility = View.GONE
        addView(playCountdownText)

        var winnerCrownSize = 24f
        winnerCrown.layoutParams = ScalableLayoutParams(
            (winnerCrownSize * ratio).toInt(),
            (winnerCrownSize * ratio).toInt()
        )
        winnerCrown.setBackgroundResource(R.drawable.icon_ludo_floating_winner_crown)
        winnerCrown.visibility = View.GONE
        addView(winnerCrown)

        goWatch.layoutParams = ScalableLayoutParams((62 * ratio).toInt(), (20 * ratio).toInt())
        goWatch.setTextSize(10f)
        goWatch.setTextColor(Color.WHITE)
        goWatch.setBackgroundResource(R.drawable.shape_ludo_floating_go_watch_button)
        goWatch.setText(context.getString(R.string.ludo_floating_go_watch))
        goWatch.maxLines = 1
        goWatch.visibility = View.GONE
        goWatch.gravity = Gravity.CENTER
        addView(goWatch)
    }

    /**
     * 在layout之前，需要确定初始化的位置是否符合预期
     */
    var initialize = false
    /**
     * The body runs once per view instance. initialize is set before the LifecycleOwner check, so
     * if the context is not a LifecycleOwner the collectors are never started, even on later
     * calls.
     */
    private fun initializePosition() {
        if (initialize) return
        initialize = true

        // Starts the card at half the screen height and 10 scaled px from the right edge. For
        // example, a screen width of 1080 with a ratio of 1 gives a leftMargin of 1080 - 93 - 10 =
        // 977.
        contentView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = ScreenDimens.screenHeight / 2
            leftMargin = ScreenDimens.screenWidth - contentWidth - (10 * ratio).toInt()
        }



        val ctx = context
        val counterOwner =
            if (ctx is LifecycleOwner) ctx else return

        val owner = counterOwner.lifecycleScope

        // The collectors live in the context's lifecycleScope, so they are cancelled when that
        // owner is destroyed. The two inner launches let both flows be collected at the same time,
        // since each collect suspends the coroutine that calls it.
        owner.launch {
            val activity = context as ViewModelStoreOwner
            // Gets the AVRoomViewModel scoped to the same context, so it is the instance other
            // users of that ViewModelStore also get.
            val viewModel = ViewModelProvider(activity).get(AVRoomViewModel::class.java)
            // 监听结束倒计时
            launch {
                viewModel.endCountdownFlow
                    .collect(object : FlowCollector<Int> {
                        override suspend fun emit(value: Int) {
                            // -1 ends the countdown. The whole card hides when the game is
                            // waiting, finished or playing, or when the room has no ludo game; for
                            // any other game state only the countdown text hides. Other values
                            // show as text, for example 5 becomes "(5)s".
                            if (value == -1) {
                                if (viewModel.hasLudoGame()) {
                                    // 房间是游戏设置 游戏记录
                                    if (viewModel.ludoGameInfo?.isWaiting() == true) {
                                        // 游戏处于等待开始状态，隐藏
                                        setVisibility(GONE)
                                    } else if (viewModel.ludoGameInfo?.isFinished() == true) {
                                        setVisibility(GONE)
                                    }else if (viewModel.ludoGameInfo?.isPlaying() == true) {
                                        setVisibility(GONE)
                                    }else {
                                        playCountdownText.setVisibility(GONE)
                                    }
                                } else {
                                    // 未进行过游戏，隐藏
                                    setVisibility(GONE)
                                }
                            } else {
                                playCountdownText.setVisibility(View.VISIBLE)
                                playCountdownText.text = "(${value})s"
                            }
                        }

                    })
            }
            // 监听准备时间
            launch {
                viewModel.ludoCountdownFlow
                    .collect(object : FlowCollector<Int> {
                        override suspend fun emit(value: Int) {
                            // -2 hides the preparation countdown. Any other value, including -1 or
                            // 0, shows it, for example 10 becomes "10s". This collector sets
                            // visibility on its own, independent of what updateGameInfo last
                            // chose.
                            if (value == -2) {
                                prepareCountdownText.setVisibility(View.GONE)
                            } else {
                                prepareCountdownText.setVisibility(View.VISIBLE)
                                prepareCountdownText.text = "${value.toString()}s"
                            }
                        }
                    })
            }
        }

    }

    // 根据游戏状态刷新悬浮窗
    fun updateGameInfo(gameInfo: LudoGameInfo?, myUid: Long? = null) {
        // Null, finished or waiting info hides the card and returns before initializePosition. So
        // the position setup and flow collection start only on the first call that brings a game
        // in some other state.
        if (gameInfo == null || gameInfo.isFinished() || gameInfo.isWaiting()) {
            setVisibility(GONE)
            return
        }

        initializePosition()
        visibility = VISIBLE

        // Every child except the drag area, background and expandIcon is reset to GONE, so each
        // call starts clean and the branches below only turn on what they need. expandIcon keeps
        // its last background when no branch sets one.
        avatarView1.visibility = GONE
        avatarView2.visibility = GONE
        avatarView3.visibility = GONE
        avatarView4.visibility = GONE
        playCountdownText.visibility = GONE
        prepareCountdownText.visibility = GONE
        winnerCrown.visibility = GONE
        avatarView1.visibility = GONE
        tipsText.visibility = GONE
        goWatch.visibility = GONE

        // For status 1, a board with chessNum 2 uses seats 2 and 3 and fills missing players with
        // the empty-join image. Any other chessNum, including null, uses all four seats.
        if (gameInfo.status == 1) {// 等待中 -> 准备中
            tipsText.visibility = VISIBLE
            tipsText.text = context.getString(R.string.ludo_floating_tips_waiting)
            expandIcon.setBackgroundResource(R.drawable.icon_ludo_floating_expand)

            // A null user list returns with only the waiting tips shown and every avatar still
            // hidden.
            val userList = gameInfo.userList ?: return
            if (gameInfo.baseConf?.chessNum == 2) {
                avatarView2.visibility = VISIBLE
                avatarView3.visibility = VISIBLE
                if (userList.isEmpty()) {
                    avatarView2.setImageResource(R.drawable.icon_ludo_join_avatar_empty)
                    avatarView3.setImageResource(R.drawable.icon_ludo_join_avatar_empty)
                } else if (userList.size == 1) {
                    ImageLoadUtils.loadAvatar(
                        context,
                        userList[0].avatar,
                        avatarView2,
                        true
                    )
                    avatarView3.setImageResource(R.drawable.icon_ludo_join_avatar_empty)
                } else if (userList.size == 2) {
                    ImageLoadUtils.loadAvatar(
                        context,
                        userList[0].avatar,
                        avatarView2,
                        true
                    )
                    ImageLoadUtils.loadAvatar(
                        context,
                        userList[1].avatar,
                        avatarView3,
                        true
                    )

                    // When both seats are taken, the tips switch to the waiting-to-start text.
                    tipsText.text = context.getString(R.string.ludo_floating_tips_waiting_to_start)
                }
            } else {
                avatarView1.visibility = VISIBLE
                avatarView2.visibility = VISIBLE
                avatarView3.visibility = VISIBLE
                avatarView4.visibility = VISIBLE
                // Seats are filled in order. With 3 players, seats 1 to 3 load userList[0..2] and
                // seat 4 shows the empty image.
                for (i in 0..3) {
                    if (i >= userList.size) {
                        getAvatarView(i).setImageResource(R.drawable.icon_ludo_join_avatar_empty)
                    } else {
                        ImageLoadUtils.loadAvatar(
                            context,
                            userList[i].avatar,
                            getAvatarView(i),
                            true
                        )
                    }
                }
                // Only a full four-player table shows the preparation countdown. Its text comes
                // from the ludoCountdownFlow collector.
                if (userList.size == 4) {
                    tipsText.text = context.getString(R.string.ludo_floating_tips_waiting_to_start)
                    prepareCountdownText.visibility = VISIBLE
                }
            }
        } else if (gameInfo.status == 2) {// 游戏中
            // For status 2, a viewer who is in the game hides the card. Everyone else sees the
            // playing tips and the watch button, and that button's visibility makes onLayout
            // centre it instead of placing avatars.
            if (myUid != null && gameInfo.containsUser(myUid)) {
                setVisibility(GONE)
            } else {
                tipsText.text = context.getString(R.string.ludo_floating_tips_playing)
                goWatch.visibility = VISIBLE
                tipsText.visibility = VISIBLE
                expandIcon.setBackgroundResource(R.drawable.icon_ludo_floating_help)
            }
        } else if (gameInfo.status == 3) {// 已结束

            // For status 3, the visible crown is what makes onLayout use the winner layout. The
            // winner is the first user in the result list; if that user has no avatar, seat 1
            // keeps whatever image it had before.
            tipsText.text = context.getString(R.string.ludo_floating_tips_end)
            tipsText.visibility = VISIBLE
            playCountdownText.visibility = VISIBLE
            winnerCrown.visibility = VISIBLE
            avatarView1.visibility = VISIBLE
            expandIcon.setBackgroundResource(R.drawable.icon_ludo_floating_help)

            val winner = gameInfo.result?.userList?.get(0)
            winner?.avatar?.let {
                ImageLoadUtils.loadAvatar(context, it, avatarView1, true)
            }

        }
    }

    /**
     * Maps a 0-based seat index to its avatar view. Any index outside 0 to 2, including negatives,
     * returns avatarView4.
     */
    fun getAvatarView(index: Int): ImageView {
        return when (index) {
            0 -> avatarView1
            1 -> avatarView2
            2 -> avatarView3
            else -> avatarView4
        }
    }

    /**
     * Places contentView at its margins, then positions every other child from contentView's left,
     * right and top. Because a drag changes those margins and requests layout, each drag moves the
     * whole card.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val layoutParams = contentView.layoutParams as? ViewGroup.MarginLayoutParams
        layout(
            contentView,
            layoutParams?.leftMargin ?: 0,
            ((contentView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        )
        val cl = contentView.left
        val cr = contentView.right
        val ct = contentView.top

        layout(backgroundView, cl, ct)
        layout(expandIcon, cr - expandIcon.measuredWidth, ct + (2*ratio).toInt())

        // With the countdown shown, the tips are centred in the gap left of it. For example, with
        // a ratio of 1 the countdown starts at cl + 62, so 40 px of tips start at cl + 31 - 20 =
        // cl + 11.
        if (prepareCountdownText.isVisible) {
            layout(prepareCountdownText, cl  + (62 * ratio).toInt(), ct + (50 * ratio).toInt())
            layout(
                tipsText,
                cl + (prepareCountdownText.left - cl) / 2 - tipsText.measuredWidth / 2,
                ct + (50 * ratio).toInt()
            )
        } else {
            layout(tipsText, tipsText.alignCenterX(backgroundView), ct + (50 * ratio).toInt())
        }


        // The crown marks the finished state: the winner avatar is centred under the background,
        // and the crown is centred on it in both axes.
        if (winnerCrown.isVisible) {
            layout(playCountdownText, cl + (65 * ratio).toInt(), ct + (72 * ratio).toInt())

            layout(avatarView1, avatarView1.alignCenterX(backgroundView), ct + (64 * ratio).toInt())
            layout(winnerCrown, winnerCrown.alignCenterX(avatarView1), winnerCrown.alignCenterY(avatarView1))
        } else {
            if (goWatch.isVisible) {// 居中显示并且不展示头像
                layout(goWatch, goWatch.alignCenterX(backgroundView), ct + (63 * ratio).toInt())
            } else {
                // The four 18-px avatars sit at scaled offsets 3, 24, 45 and 66, leaving 3-px
                // gaps. With a ratio of 1 the last one ends at 84, inside the 87-px background.
                layout(avatarView1, cl + (3 * ratio).toInt(), ct + (64 * ratio).toInt())
                layout(avatarView2, cl + (24 * ratio).toInt(), ct + (64 * ratio).toInt())
                layout(avatarView3, cl + (45 * ratio).toInt(), ct + (64 * ratio).toInt())
                layout(avatarView4, cl + (66 * ratio).toInt(), ct + (64 * ratio).toInt())
            }
        }
    }

    /**
     * super.onMeasure sets this group's size first. That size is then handed to contentView as the
     * drag bounds before contentView itself is measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        contentView.parentWidth = measuredWidth
        contentView.parentHeight = measuredHeight
        autoMeasure(contentView)

        autoMeasure(backgroundView)
        autoMeasure(expandIcon)

        autoMeasure(prepareCountdownText)
        // The wrap-content texts are measured against the content box through toAtMostMeasureSpec
        // rather than autoMeasure, so their size follows the text within contentWidth and
        // contentHeight.
        playCountdownText.measure(toAtMostMeasureSpec(contentWidth), toAtMostMeasureSpec(contentHeight))

        tipsText.measure(toAtMostMeasureSpec(contentWidth), toAtMostMeasureSpec(contentHeight))

        autoMeasure(avatarView1)
        autoMeasure(avatarView2)
        autoMeasure(avatarView3)
        autoMeasure(avatarView4)
        autoMeasure(winnerCrown)
        autoMeasure(goWatch)
    }

    /**
     * A touch area with no background, whose parent-layout margins are the card's position.
     * Dragging changes those margins, and a touch that ends where it started counts as a click.
     */
    class DraggableContentView(context: Context) : View(context) {
        /**
         * Pointer position at ACTION_DOWN, in this view's own coordinates.
         */
        private var touchDownX = 0f
        private var touchDownY = 0f

        /**
         * Margins at ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
         */
        private var downLeftMargin = 0
        private var downTopMargin = 0

        /**
         * Parent size from the last onMeasure of LudoFloatingView. These values are the upper
         * limits of the margin clamp.
         */
        var parentWidth = 0
        var parentHeight = 0

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    touchDownY = event.y
                    downLeftMargin = params.leftMargin
                    downTopMargin = params.topMargin
                }

                MotionEvent.ACTION_MOVE -> {
                    // Each move adds the pointer's offset from the down point to the current
                    // margin, then clamps it so the view stays inside the parent. For example, a
                    // parentWidth of 1080 and a width of 93 limit leftMargin to 0..987.
                    params.leftMargin = (params.leftMargin + (event.x - touchDownX).toInt())
                        .coerceIn(0, parentWidth - measuredWidth)
                    params.topMargin = (params.topMargin + (event.y - touchDownY).toInt())
                        .coerceIn(0, parentHeight - measuredHeight)
                }

                // A drag that ends exactly at its starting margins also counts as a tap.
                MotionEvent.ACTION_UP -> {
                    // 未发生拖动时视为点击
                    if (params.leftMargin == downLeftMargin && params.topMargin == downTopMargin) {
                        performClick()
                    }
                }
            }
            // Reassigning layoutParams requests a new layout, which is what moves the card on
            // screen. Returning true keeps the rest of the gesture coming to this view.
            layoutParams = params
            return true
        }
    }

}
