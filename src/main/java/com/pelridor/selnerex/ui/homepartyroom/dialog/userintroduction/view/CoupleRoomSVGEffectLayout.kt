/*
 * Shows a couple's room-level effect as a level icon, a "Lv." label and an SVGA player stacked in
 * one frame, with the player drawn on top. updateUiModel either hides the view or, for level 6 and
 * up, loads that level's SVGA file from the base resource directory, plays it once, and sets the
 * label and icon to the capped level. When playback ends, onFinished builds the animator that
 * fades the icon and label in from alpha 0. Clicking the icon opens the couple space for the model
 * stored by updateUiModel.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import anim.ViewAnimHelper
import anim.ViewAnimatorBuilder
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.couplespace.CoupleSpaceActivity
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.selnerex.utils.dpToPxInt
import com.pelridor.xchat_core.utils.release
import com.pelridor.xchat_framework.util.ScreenUtil2
import couple.ui.UserCoupleUIModel

class CoupleRoomSVGEffectLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    SVGACallback {

    private val iconViewLazy = lazy { createIconView() }

    private fun createIconView(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            alpha = 0f
            // A 99dp square pinned to the end edge, starting fully transparent until the fade-in
            // runs.
            val size = dpToPxInt(99)
            layoutParams = LayoutParams(size, size).apply { gravity = Gravity.END }
            setImageResource(R.drawable.ic_room_couple_level0)
            // Only a known level of 0 disables the click
            isClickable = uiModel?.level != 0
            // The clickable flag is set only once, when init first reads this view; uiModel is
            // still null then, so the icon starts clickable and openCoupleSpace does the real
            // level check.
            setOnClickListener { openCoupleSpace() }
        }
    }

    private val coupleRoomIconImageView by iconViewLazy

    private val levelTextLazy = lazy { createLevelText() }

    private fun createLevelText(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            alpha = 0f
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.END }
            setTextColor(Color.WHITE)
            textSize = 12f
            setBackgroundResource(R.drawable.shape_white_start_radius25)
            setPaddingRelative(ScreenUtil2.dp5Px, ScreenUtil2.dp2Px, ScreenUtil2.dp5Px, ScreenUtil2.dp2Px)
            gravity = Gravity.CENTER
            // Placeholder text; updateUiModel replaces it once a model at level 6 or higher
            // arrives.
            text = "Lv.6"
        }
    }

    private val levelTextView by levelTextLazy

    /**
     * Fills the whole frame and plays a single loop (loops = 1), so onFinished fires after one
     * pass and the icon and label can then fade in.
     */
    private val caltaDor: SVGAImageView = SVGAImageView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
        clearsAfterDetached = true
        loops = 1
    }

    /**
     * Lazy, so the builder is created on the first onFinished, after both views exist.
     */
    private val animatorBuilderLazy = lazy { createAnimatorBuilder() }

    private val viewAnimatorBuilder by animatorBuilderLazy

    private var uiModel: UserCoupleUIModel? = null
    /**
     * Kept so onDetachedFromWindow can cancel a fade that is still running.
     */
    private var animator: ViewAnimHelper? = null

    /**
     * Order matters: children added later draw above earlier ones, so the SVGA effect covers the
     * icon and label.
     */
    init {
        addView(coupleRoomIconImageView)
        addView(levelTextView)
        addView(caltaDor)
    }

    private fun createAnimatorBuilder(): ViewAnimatorBuilder {
        // Fades both views together from 0 to 1 over 350 ms, after a 250 ms delay.
        return ViewAnimHelper.together(levelTextView, coupleRoomIconImageView)
            .alpha(0f, 1f)
            .duration(350)
            .startDelay(250)
    }

    /**
     * Frees the player and stops any pending fade once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        caltaDor.release()
        animator?.cancel()
    }

    /**
     * When show is false, the view is hidden and the model is not stored. When the level is below
     * 6, the view stays visible but loads nothing and keeps the previous model. For example, level
     * 9 becomes showLevel 7, which loads "user_info_card_couple_effect_level7.svga" and shows
     * "Lv.7".
     */
    fun updateUiModel(uiModel: UserCoupleUIModel, show: Boolean) {
        if (!show) {
            this.visibility = GONE
            return
        }
        this.visibility = VISIBLE
        val pos = uiModel.level
        // The effect starts at level 6; levels above 7 share the level-7 effect
        if (pos < 6) return
        val showLevel = if (pos >= 7) 7 else pos
        // Stored only after the level check, so openCoupleSpace acts only for models at level 6 or
        // higher.
        this.uiModel = uiModel
        // If shareParser() returns null, the safe call skips loading and no effect plays.
        SVGAParser.shareParser()?.r(
            BaseResourceManager.getBaseDir() + "user_info_card_couple_effect_level${showLevel}.svga",
            object : SVGAParser.ParseCompletion {

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    caltaDor.setVideoItem(videoItem)
                    videoItem.s()
                    caltaDor.startAnimation()
                }

                override fun onError() {
                    LogUtil.e("CoupleRoomSVGEffectLayout", "anim play onError")
                }

            }
        )
        // Registers this layout for playback callbacks, so onFinished can start the fade-in.
        caltaDor.setCallback(this)
        levelTextView.text = "Lv.$showLevel"
        coupleRoomIconImageView.setImageResource(UserCoupleUIModel.getLevelIcon(showLevel))

    }

    override fun onFinished() {
        animator = viewAnimatorBuilder.build()
    }

    /**
     * The remaining playback callbacks need no handling here.
     */
    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCancel() {
        super.onCancel()
    }

    override fun onPause() {
    }

    /**
     * Does nothing until a level-6-or-higher model has been stored, or when the stored level is
     * not positive.
     */
    private fun openCoupleSpace() {
        val uiMode = uiModel ?: return
        if (uiMode.level > 0) {
            context.startActivity(
                CoupleSpaceActivity.createIntentFromUi(
                    context,
                    uiMode
                )
            )
        }
    }

    companion object {

        const val MAX_LEVEL = 8
    }

}
