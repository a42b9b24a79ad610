/*
 * Shows a bottom-anchored dialog in which the user picks a room cover type, static or GIF, from
 * two side-by-side cards. The fragment builds its content in code. CoverTypeContainer stacks a
 * header image, a title and a tip above two TypeItemView cards, and the GIF card carries a
 * LockBadgeView whose icon, text and background follow the locked flag. Each view group measures
 * its children in onMeasure, then places them by hand in onLayout from the measured sizes and
 * margins. Callers set locked and the two callbacks before the view is created, and a tap on
 * either card runs its callback and dismisses the dialog.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_framework.util.ScreenUtil2

class RoomCoverTypeSelectDialog : AppCompatDialogFragment() {

    /**
     * Root content view. It ignores the incoming measure specs and always reports the full screen
     * width by a fixed dimension height.
     */
    class CoverTypeContainer(context: Context) : ScalableViewGroup(context) {
        val totalHeight = context.resources.getDimensionPixelSize(R.dimen.sw_dp_328)
        val totalWidth = ScreenUtil2.screenWidth

        private val topImage = addViewFlatted(AppCompatImageView(context).also {
            it.layoutParams = ViewGroup.LayoutParams(totalWidth, context.resources.getDimensionPixelSize(R.dimen.sw_dp_147))
            it.setBackgroundResource(R.drawable.bg_video_room_mic_connect_dialog_top)
        })
        private val titleView = addViewFlatted(AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_29)
            }
            it.textSize = 20f
            it.typeface = Typeface.DEFAULT_BOLD
            it.text = context.getString(R.string.room_cover_type_select_dialog_title)
            it.setTextColor(Color.BLACK)
        })
        private val tipsView = addViewFlatted(AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_14)
            }
            it.textSize = 12f
            it.text = context.getString(R.string.room_cover_type_select_dialog_tips)
            it.setTextColor(Color.parseColor("#2EC89F"))
        })
        /**
         * Kept public so the fragment can attach click listeners to it. This card hides its lock
         * badge, so only the GIF card shows one.
         */
        val typeItemStatic = addViewFlatted(TypeItemView(context).also {
            it.layoutParams = ScalableLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_164),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_194)
            ).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_22)
            }
            it.tips1.text = context.getString(R.string.room_cover_type_select_dialog_static_tip1)
            it.tips2.text = context.getString(R.string.room_cover_type_select_dialog_static_tip2)
            it.icon.setImageResource(R.drawable.ic_room_cover_select_type_static)
            // GONE rather than INVISIBLE, and TypeItemView.onLayout skips laying out the badge
            // unless it is VISIBLE.
            it.lockIconView.visibility = View.GONE
        })
        /**
         * Its lock badge stays visible, and the fragment sets its locked or unlocked look in
         * onViewCreated.
         */
        val typeItemGif = addViewFlatted(TypeItemView(context).also {
            it.layoutParams = ScalableLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_164),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_194)
            ).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_22)
            }
            it.tips1.text = context.getString(R.string.room_cover_type_select_dialog_gif_tip1)
            it.tips2.text = context.getString(R.string.room_cover_type_select_dialog_gif_tip2)
            it.icon.setImageResource(R.drawable.ic_room_cover_select_type_gif)
        })

        init {
            setBackgroundResource(R.drawable.shape_white_top_round_16)
        }

        /**
         * Lays out top to bottom. Each view's y comes from the bottom of the view above it plus
         * its own top margin, so the calls must run in this order. When a child's params carry no
         * margins, the offset falls back to 0.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            topImage.layout(0, 0)
            // The title's y is just its top margin, which is measured from the container top and
            // so overlaps the header image rather than sitting below it.
            titleView.layout(parentCenterX(titleView), (titleView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            tipsView.layout(parentCenterX(tipsView), titleView.bottom + ((tipsView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
            // Each type item is centered in its own half of the width
            typeItemStatic.layout(measuredWidth / 4 - typeItemStatic.measuredWidth / 2, tipsView.bottom + ((typeItemStatic.layoutParams as? MarginLayoutParams)?.topMargin ?: 0), isRtl)
            // Worked example: with measuredWidth 1080 and card width 480, the static card goes at
            // 270 - 240 = 30 and the GIF card at 810 - 240 = 570. That leaves 30 at each edge and
            // 60 between the cards. Both cards share the same top, below the tips.
            typeItemGif.layout(measuredWidth * 3 / 4 - typeItemGif.measuredWidth / 2, tipsView.bottom + ((typeItemGif.layoutParams as? MarginLayoutParams)?.topMargin ?: 0), isRtl)
        }

        /**
         * Children are measured before setMeasuredDimension, and onLayout reads their measured
         * sizes. The container's own size comes from totalWidth and totalHeight, not from the
         * specs.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            autoMeasure(topImage)
            autoMeasure(titleView)
            autoMeasure(tipsView)
            autoMeasure(typeItemStatic)
            autoMeasure(typeItemGif)
            setMeasuredDimension(totalWidth, totalHeight)
        }
    }

    /**
     * One selectable card. The lock badge sits at the top-start corner when visible, and the icon,
     * headline and description are centered horizontally and stacked below it.
     */
    class TypeItemView(context: Context) : ScalableViewGroup(context) {
        val lockIconView = addViewFlatted(LockBadgeView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_24)
            )
        })
        val icon = addViewFlatted(AppCompatImageView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_46)
            }
        })
        val tips1 = addViewFlatted(AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_25)
            }
            it.textSize = 14f
            it.setTextColor(Color.parseColor("#15C294"))
            it.setMaxLines(1)
            it.setAutoSizeTextTypeWithDefaults(AppCompatTextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        })

        val tips2 = addViewFlatted(AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_6)
            }
            it.gravity = Gravity.CENTER_HORIZONTAL
            it.textSize = 12f
            it.setTextColor(Color.parseColor("#666666"))
        })

        init {
            setBackgroundResource(R.drawable.room_cover_select_item_bg)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // A GONE badge is neither laid out nor offset against, and the icon's y does not
            // depend on the badge, so hiding the badge does not move the rest of the card.
            if (lockIconView.visibility == View.VISIBLE) lockIconView.layout(0, 0, isRtl)
            // tips1 is placed from icon.bottom, and tips2 from tips1.bottom, so the icon must be
            // laid out first.
            icon.layout(parentCenterX(icon), (icon.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            tips1.layout(parentCenterX(tips1), icon.bottom + ((tips1.layoutParams as? MarginLayoutParams)?.topMargin ?: 0), isRtl)
            tips2.layout(parentCenterX(tips2), tips1.bottom + ((tips2.layoutParams as? MarginLayoutParams)?.topMargin ?: 0), isRtl)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The card's own size is settled first, because maxContentWidth and the text height
            // limits below are derived from measuredWidth and measuredHeight.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Keeps children sw_dp_8 narrower than the card, so text and badge leave an inset
            // rather than running to the card edges.
            val maxContentWidth =
                measuredWidth - context.resources.getDimensionPixelSize(R.dimen.sw_dp_8)
            // The badge is forced to exactly the sw_dp_24 height from its layout params, but may
            // be at most maxContentWidth wide. LockBadgeView then keeps that height and computes
            // its own width.
            lockIconView.measure(
                toAtMostMeasureSpec(maxContentWidth),
                toExactlyMeasureSpec(lockIconView.layoutParams.height)
            )
            autoMeasure(icon)
            // tips1 is single-line with uniform auto-size, so capping its width lets a long
            // headline shrink instead of overflowing. tips2 wraps onto more lines, centered by its
            // gravity.
            tips1.measure(toAtMostMeasureSpec(maxContentWidth), toAtMostMeasureSpec(measuredHeight))
            tips2.measure(toAtMostMeasureSpec(maxContentWidth), toAtMostMeasureSpec(measuredHeight))
        }
    }

    /**
     * Pill-shaped badge with an icon followed by a label. Its width fits its content, and its
     * height is whatever the parent gives it.
     */
    class LockBadgeView(context: Context) : ScalableViewGroup(context) {
        val icon = addViewFlatted(AppCompatImageView(context).also {
            it.layoutParams = ScalableLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_12),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_16)
            ).apply {
                leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_9)
            }
            it.setImageResource(R.drawable.ic_room_cover_select_locked)
        })

        val contentText = addViewFlatted(AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_4)
                rightMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_8)
            }
            it.text = context.getString(R.string.room_cover_type_select_dialog_lock)
            it.textSize = 12f
            it.setTextColor(Color.WHITE)
        })

        init {
            setBackgroundResource(R.drawable.shape_room_cover_select_item_locked)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // The icon starts after its left margin and is centered vertically, with the isRtl
            // flag passed through.
            icon.layout((icon.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0, parentCenterY(icon), isRtl)
            // The label's x is worked out here for both directions. In RTL it ends one leftMargin
            // before the icon's left edge, otherwise it starts one leftMargin after the icon's
            // right edge. So false is passed to stop a second mirroring.
            contentText.layout(if (isRtl) icon.left - ((contentText.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) - contentText.measuredWidth else icon.right + ((contentText.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0), parentCenterY(contentText), false)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            autoMeasure(icon)
            autoMeasure(contentText)
            // Width is the sum of both children plus their margins. For example, icon 12 + 9
            // margin = 21 and label 40 + 4 + 8 = 52 give 73. Height keeps the value from
            // super.onMeasure, which is exactly 24dp inside a TypeItemView.
            setMeasuredDimension(
                icon.measuredWidthWithMargin + contentText.measuredWidthWithMargin,
                measuredHeight
            )
        }
    }

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: CoverTypeContainer
    var onStaticClick: (() -> Unit)? = null
    /**
     * Receives the value of locked at the time of the click, so the caller can decide whether to
     * proceed or show an unlock path.
     */
    var onGifClick: ((Boolean) -> Unit)? = null

    /**
     * Read once in onViewCreated to style the badge. Changing it later does not restyle the badge,
     * but the value is still passed to onGifClick on each click.
     */
    var locked = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needs the fragment to be shown as a dialog. Otherwise dialog is null and the !! throws.
        // The window is made transparent so the container's rounded top shows, anchored to the
        // bottom, and sized full width with content height.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        binding = CoverTypeContainer(requireContext())

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs before dismiss, so it fires even though the dialog is closing. A null
        // callback only dismisses.
        binding.typeItemStatic.setOnClickListener { onStaticClick?.invoke(); dismiss() }
        binding.typeItemGif.setOnClickListener { onGifClick?.invoke(locked); dismiss() }
        // Both branches set the icon, text and background together, so the badge never mixes
        // locked and unlocked resources. The locked branch repeats LockBadgeView's defaults.
        if (locked) {
            binding.typeItemGif.lockIconView.icon.setImageResource(R.drawable.ic_room_cover_select_locked)
            binding.typeItemGif.lockIconView.contentText.text =
                getString(R.string.room_cover_type_select_dialog_lock)
            binding.typeItemGif.lockIconView.setBackgroundResource(R.drawable.shape_room_cover_select_item_locked)
        } else {
            binding.typeItemGif.lockIconView.icon.setImageResource(R.drawable.ic_room_cover_select_unlock)
            binding.typeItemGif.lockIconView.contentText.text =
                getString(R.string.room_cover_type_select_dialog_unlock)
            binding.typeItemGif.lockIconView.setBackgroundResource(R.drawable.shape_room_cover_select_item_unlock)
        }
    }
}
