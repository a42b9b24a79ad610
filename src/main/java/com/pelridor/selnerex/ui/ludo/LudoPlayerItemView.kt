/*
 * Builds one player slot for the ludo prepare screen from a fixed set of child views, all sized in
 * design units multiplied by ratio. The init block creates and adds every child once, with its
 * size, margins, text and starting visibility. meText, flag, kickOutButton and waitingText start
 * GONE, so other code must reveal them. onMeasure measures the background before the wrap-content
 * texts, because those texts are bounded by the background's size. onLayout pins the background to
 * the bottom edge and positions most other children as offsets from its top, so the order of its
 * calls matters.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens

class LudoPlayerItemView(context: Context) : ScalableViewGroup(context) {
    val totalWidth = ScreenDimens.screenWidth
    val totalHeight = 580 * ratio

    /**
     * Anchor for most children, whose y positions are offsets from this view's top edge.
     */
    val itemBackground: View
    val avatar: AppCompatImageView
    val userName: AppCompatTextView
    val userShowId: AppCompatTextView
    val meText: AppCompatTextView
    val flag: View
    val kickOutButton: AppCompatTextView
    val waitingText: AppCompatTextView

    init {
        itemBackground = View(context).apply {
            // At ratio 1 the background is 129x127 px; onLayout places it at the bottom of this
            // view, not the top.
            layoutParams = ScalableLayoutParams((129 * ratio).toInt(), (127 * ratio).toInt())
        }.also {
            addView(it)
        }
        val avatarSize = 52f
        val avatarTopMargin = 16f
        avatar = AppCompatImageView(context).apply {
            // At ratio 1 the avatar covers x 41..93 and y bg.top+16..bg.top+68, because onLayout
            // adds its margins to the background's top.
            layoutParams = ScalableLayoutParams((avatarSize * ratio).toInt(), (avatarSize * ratio).toInt()).apply {
                topMargin = (avatarTopMargin * ratio).toInt()
                leftMargin = (41 * ratio).toInt()
            }
        }.also {
            addView(it)
        }
        val userNameTopMargin = 8f
        val nameLeftMargin = 13f
        userName = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams((100 * ratio).toInt(), (23 * ratio).toInt()).apply {
                topMargin = (userNameTopMargin * ratio).toInt()
                leftMargin = (nameLeftMargin * ratio).toInt()
            }
            setPadding(getDp(2), 0, getDp(2), 0)
            textSize = 12f
            setTextColor(Color.WHITE)
            // Centers the name both ways in its fixed 100x23 box.
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.MARQUEE
            // Marquee scrolling only runs while the view is selected, so this starts it without
            // focus; the repeat limit of -1 scrolls it without end.
            isSelected = true
            isSingleLine = true
            marqueeRepeatLimit = -1
        }.also {
            addView(it)
        }
        val userShowIdRightMargin = 3f
        val userShowIdTopMargin = 4f
        userShowId = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = (userShowIdTopMargin * ratio).toInt()
                // onLayout does not apply this as a right margin: it subtracts it from the
                // centered x, which shifts the id 3 units to the left.
                rightMargin = (userShowIdRightMargin * ratio).toInt()
            }
            textSize = 11f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
       }.also {
            addView(it)
        }
        meText = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // onLayout sets x to measuredWidth minus this view's width with margins, so the
                // 9-unit right margin keeps the text that far from the right edge.
                topMargin = (3 * ratio).toInt()
                rightMargin = (9 * ratio).toInt()
            }
            textSize = 16f
            visibility = View.GONE
            setTextColor(Color.WHITE)
            text = context.getString(R.string.ludo_prepare_me)
        }.also {
            addView(it)
        }
        val flagSize = 21f
        val flagLeftMargin = 14
        flag = View(context).apply {
            // The flag is 16x21 units. Its y is its topMargin measured from this view's top, not
            // the background's, so with no topMargin it sits at y 0.
            layoutParams = ScalableLayoutParams((16 * ratio).toInt(), (flagSize * ratio).toInt()).apply {
                leftMargin = (flagLeftMargin * ratio).toInt()
            }
            setBackgroundResource(R.drawable.icon_ludo_prepare_player_flag)
            visibility = View.GONE
        }.also {
            addView(it)
        }
        val kickOutTopMargin = 50
        val kickOutLeftMargin = 39
        val kickOutWidth = 59
        val kickOutHeight = 22
        kickOutButton = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams((kickOutWidth * ratio).toInt(), (kickOutHeight * ratio).toInt()).apply {
                topMargin = (kickOutTopMargin * ratio).toInt()
                leftMargin = (kickOutLeftMargin * ratio).toInt()
            }
            textSize = 12f
            setTextColor(Color.WHITE)
            setBackgroundResource(R.drawable.icon_ludo_prepare_player_kickout)
            // The left padding scales with ratio, but the top padding is a fixed 7 px.
            setPadding((28 * ratio).toInt(), 7, 0, 0)
            visibility = View.GONE
            gravity = Gravity.CENTER_VERTICAL
            text = context.getString(R.string.ludo_prepare_kick_out)
        }.also {
            addView(it)
        }
        val waitingTopMargin = 89
        waitingText = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Only the vertical offset comes from the margins; onLayout centers the text
                // horizontally over the background.
                topMargin = (waitingTopMargin * ratio).toInt()
            }
            textSize = 14f
            visibility = View.GONE
            text = context.getString(R.string.ludo_prepare_waiting_tips)
            gravity = Gravity.CENTER_HORIZONTAL
        }.also {
            addView(it)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // This must run first, because the avatar, waitingText, userName, meText and kickOutButton
        // all read itemBackground.top. For example, if this view measures 200 px tall and the
        // background 127 px, the background's top is at 73.
        layout(itemBackground, 0, measuredHeight - itemBackground.measuredHeight)
        layout(
            avatar,
            (avatar.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            itemBackground.top + ((avatar.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        )
        layout(
            waitingText, waitingText.alignCenterX(itemBackground),
            itemBackground.top + ((waitingText.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        )
        // This must follow the avatar, since its top is avatar.bottom plus 8 units: bg.top+76 at
        // ratio 1, ending at bg.top+99 with its 23-unit height.
        layout(
            userName, userName.alignCenterX(itemBackground),
            avatar.bottom + ((userName.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        )
        val userShowIdCenterX = userShowId.alignCenterX(itemBackground) - ((userShowId.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
        // This depends on userName already being laid out: its top is userName.bottom + 4, which
        // is bg.top+103 at ratio 1.
        layout(
            userShowId, userShowIdCenterX,
            userName.bottom + ((userShowId.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        )
        layout(
            meText, measuredWidth - meText.measuredWidthWithMargin,
            itemBackground.top + ((meText.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        )
        layout(
            flag, (flag.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            (flag.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        )
        layout(
            kickOutButton, (kickOutButton.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            itemBackground.top + ((kickOutButton.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets this view's own size, which onLayout later reads through
        // measuredWidth and measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        itemBackground.autoMeasure()
        avatar.autoMeasure()
        // The wrap-content texts are measured AT_MOST the background's measured size, which is why
        // itemBackground is measured first. For example, a 129 px wide background caps each text
        // at 129 px.
        waitingText.measure(itemBackground.measuredWidth.toAtMostMeasureSpec(), itemBackground.measuredHeight.toAtMostMeasureSpec())
        userName.autoMeasure()
        userShowId.measure(itemBackground.measuredWidth.toAtMostMeasureSpec(), itemBackground.measuredHeight.toAtMostMeasureSpec())
        meText.measure(itemBackground.measuredWidth.toAtMostMeasureSpec(), itemBackground.measuredHeight.toAtMostMeasureSpec())
        flag.autoMeasure()
        kickOutButton.autoMeasure()
    }
}
