/*
 * Builds a fixed-size page that explains ways to gain level experience: a banner image across the
 * top, a centered title, and four LevelItemView2 cards laid out two by two. Each child is created
 * and added inside its own property initializer, so children are added, and drawn, in declaration
 * order, with the banner beneath the rest. onMeasure sizes every child and then forces the page to
 * totalWidth by totalHeight, whatever the parent asks for. onLayout then places each child at
 * coordinates read from its own margins.
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class LevelHowToUpgradePage(context: Context) : ScalableViewGroup(context) {

    /**
     * Page width that onMeasure always reports, ignoring the incoming spec. The title and the
     * banner's upper width bound are measured against it too.
     */
    val totalWidth = context.resources.getDimensionPixelSize(R.dimen.sw_dp_323)

    /**
     * Page height, likewise fixed in onMeasure regardless of the parent's height spec.
     */
    val totalHeight = context.resources.getDimensionPixelSize(R.dimen.sw_dp_521)

    /**
     * Property initializers and init blocks run in source order, so the background is set before
     * any child view is added.
     */
    init {
        setBackgroundResource(R.drawable.shape_white_sw_18)
    }

    val topBackground = AppCompatImageView(context).apply {
        // Only the height takes effect: onMeasure measures the banner at most totalWidth wide and
        // exactly this many pixels tall.
        layoutParams =
            ScalableViewGroup.ScalableLayoutParams(MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.sw_dp_65))
        setImageResource(R.drawable.bg_user_level_how_to_upgrade)
        // FIT_XY stretches the artwork to the banner's exact bounds without keeping its aspect
        // ratio.
        scaleType = ImageView.ScaleType.FIT_XY
        this@LevelHowToUpgradePage.addView(this)
    }

    val title = AppCompatTextView(context).apply {
        // These params do not decide the title's size: onMeasure measures it exactly totalWidth
        // wide and 26 * ratio tall. The topMargin is read back in onLayout as the title's y.
        layoutParams = ScalableViewGroup.ScalableLayoutParams(WRAP_CONTENT, MATCH_PARENT).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_18)
        }
        maxLines = 1
        gravity = Gravity.CENTER
        // With a single line allowed, auto-size picks the largest of these dip sizes that still
        // fits the title inside its measured box.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            this,
            intArrayOf(18, 19, 20, 21, 22),
            TypedValue.COMPLEX_UNIT_DIP,
        )

        // In Kotlin, 0xFF8463D5 is a Long literal because it exceeds Int.MAX_VALUE; toInt keeps
        // the low 32 bits, which hold the ARGB color.
        setTextColor(0xFF8463D5.toInt())
        textSize = 22F
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
        text = context.getString(R.string.my_level_how_to_upgrade)
        this@LevelHowToUpgradePage.addView(this)
    }

    val sendGiftItemView = LevelItemView2(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_140),
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_189),
        ).apply {
            // This is the same dimen as the banner height, so the top row of cards starts exactly
            // where the banner ends.
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_65)
            // Left column. signInItemView uses the same top margin with sw_dp_168 for the right
            // column.
            leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_15)
        }
        icon.setImageResource(R.drawable.ic_user_level_upgrade_send_gifts)
        name.text = context.getString(R.string.my_level_user_upgrade_send_gift)
        exp.text = context.getString(R.string.my_level_user_upgrade_send_gift_exp)
        description.text = context.getString(R.string.my_level_user_upgrade_send_gift_desc)
        this@LevelHowToUpgradePage.addView(this)
    }

    val signInItemView = LevelItemView2(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_140),
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_189),
        ).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_65)
            leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_168)
        }
        icon.setImageResource(R.drawable.ic_user_level_upgrade_sign_in)
        name.text = context.getString(R.string.my_level_user_upgrade_sign_in)
        exp.text = context.getString(R.string.my_level_user_upgrade_sign_in_exp)
        description.text = context.getString(R.string.my_level_user_upgrade_sign_in)
        this@LevelHowToUpgradePage.addView(this)
    }

    val onlineItemView = LevelItemView2(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_140),
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_240),
        ).apply {
            // Second row. These cards use the taller sw_dp_240 height, and onLayout reuses this
            // top margin as their y.
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_267)
            leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_15)
        }
        icon.setImageResource(R.drawable.ic_user_level_upgrade_online)
        name.text = context.getString(R.string.my_level_user_upgrade_online)
        exp.text = context.getString(R.string.my_level_user_upgrade_online_exp)
        // Only this card makes maxExp visible; the other cards leave it as LevelItemView2 sets it.
        maxExp.visibility = View.VISIBLE
        description.text = context.getString(R.string.my_level_user_upgrade_online_desc)
        this@LevelHowToUpgradePage.addView(this)
    }

    val shareItemView = LevelItemView2(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_140),
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_240),
        ).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_267)
            leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_168)
        }
        icon.setImageResource(R.drawable.ic_user_level_upgrade_share)
        name.text = context.getString(R.string.my_level_user_upgrade_share)
        exp.text = context.getString(R.string.my_level_user_upgrade_share_exp)
        // This moves only this card's exp label down. updateLayoutParams casts exp's params to
        // MarginLayoutParams, so it throws if exp has another params type.
        exp.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_131)
        }
        description.text = context.getString(R.string.my_level_user_upgrade_share_desc)
        this@LevelHowToUpgradePage.addView(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The banner sits at the page origin. The title's y is the topMargin given in its
        // initializer.
        topBackground.layout(0, 0)
        title.layout(parentCenterX(title), title.marginTop)
        // Item cards are placed by their own margins
        sendGiftItemView.layout(sendGiftItemView.marginLeft, sendGiftItemView.marginTop, isRtl())
        signInItemView.layout(signInItemView.marginLeft, signInItemView.marginTop, isRtl())
        onlineItemView.layout(onlineItemView.marginLeft, onlineItemView.marginTop, isRtl())
        shareItemView.layout(shareItemView.marginLeft, shareItemView.marginTop, isRtl())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Whatever size super records here is replaced by setMeasuredDimension at the end of this
        // method.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The title is measured exactly instead of from its layout params. ratio scales the
        // 26-unit height: for example, ratio 1.5 gives (26 * 1.5).toInt() = 39 px.
        title.measure(totalWidth.toExactlyMeasureSpec(), (26 * ratio).toInt().toExactlyMeasureSpec())

        sendGiftItemView.autoMeasure()
        signInItemView.autoMeasure()
        onlineItemView.autoMeasure()
        shareItemView.autoMeasure()

        // Width is bounded by totalWidth, and height is the exact pixel value from the banner's
        // layout params; the MATCH_PARENT width is never consulted here.
        topBackground.measure(
            totalWidth.toAtMostMeasureSpec(),
            topBackground.layoutParams.height.toExactlyMeasureSpec(),
        )

        setMeasuredDimension(totalWidth, totalHeight)
    }
}
