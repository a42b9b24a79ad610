/*
 * Shows a centered dialog that announces a level-up. It displays the new level in a gradient, a
 * short description, up to four award tiles, and close and confirm controls. The companion show()
 * tracks at most one instance: it dismisses the previous dialog before showing a new one, and
 * onDismiss clears the reference. onCreateView builds the hand-measured DialogContentView as the
 * root. onViewCreated then fills it from the LevelConfig.AwardItem and writes the level into the
 * cached login user, and bindClickListeners wires up dismissal and posts the gradient.
 * DialogContentView sizes every child in design units scaled by the group's ratio and picks a tile
 * arrangement from how many tiles are visible.
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import gamelevel.LevelConfig

/**
 * 等级升级弹窗
 *
 */
class GameLevelUpgradeDialog private constructor(
    private val upgradeInfo: LevelConfig.AwardItem?
) : AppCompatDialogFragment() {
    /**
     * The fragment framework uses this no-argument constructor when it recreates the fragment. It
     * leaves upgradeInfo null, so onViewCreated dismisses such an instance right away.
     */
    constructor() : this(null)

    companion object {

        // Holds the most recent dialog passed to show(). It is static, so it outlives any single
        // screen, and only that same instance's onDismiss clears it.
        private var currentInstance: GameLevelUpgradeDialog? = null

        fun show(fragmentManager: FragmentManager, upgradeInfo: LevelConfig.AwardItem?) {
            try {
                // Any exception while dismissing the old dialog is swallowed, so the new dialog is
                // still shown.
                currentInstance?.dismissAllowingStateLoss()
            } catch (_: java.lang.Exception) {
            }
            // The reference is set before show(). When the old instance's onDismiss runs later, it
            // sees that it is no longer current and leaves the reference alone.
            GameLevelUpgradeDialog(upgradeInfo).apply {
                currentInstance = this
                show(
                    fragmentManager, GameLevelUpgradeDialog::class.java.simpleName
                )
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    /**
     * Root view of the dialog. Its children are created once in field initializers and are placed
     * by explicit scaled offsets in onLayout, not by their layout params.
     */
    class DialogContentView(context: Context) : ScalableViewGroup(context) {
        val contentBackground: View = View(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setBackgroundResource(R.drawable.bg_game_level_upgrade_dialog)
            addView(it)
        }
        val level: AppCompatTextView = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.textSize = 28f
            it.typeface = Typeface.DEFAULT_BOLD
            // Placeholder text, replaced with the real level in onViewCreated.
            it.text = "LV.0"
            addView(it)
        }
        val levelDesc: AppCompatTextView = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.textSize = 12f
            it.setTextColor(context.getColor(R.color.color_666666))
            addView(it)
        }
        val close: View = View(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setBackgroundResource(R.drawable.ic_game_level_upgrade_dialog_close)
            addView(it)
        }
        val confirmButton: AppCompatTextView = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.text = context.getString(R.string.get)
            it.setTextColor(context.getColor(R.color.white))
            it.textSize = 14f
            it.gravity = Gravity.CENTER
            it.setBackgroundResource(R.drawable.bg_common_button)
            addView(it)
        }
        /**
         * The four tiles start GONE, and onViewCreated shows them in order, one per award.
         * onLayout relies on that order when it checks which is the highest visible tile.
         */
        val rewardItems1: RewardItemView = RewardItemView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.visibility = GONE
            addView(it)
        }
        val rewardItems2: RewardItemView = RewardItemView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.visibility = GONE
            addView(it)
        }
        val rewardItems3: RewardItemView = RewardItemView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.visibility = GONE
            addView(it)
        }
        val rewardItems4: RewardItemView = RewardItemView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.visibility = GONE
            addView(it)
        }


        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // All sizes are design units times ratio. At a ratio of 1.0 the card is 361 by 477,
            // the close button is 48 square, the confirm button is 187 by 48 and each tile is 86
            // square.
            val w = 361.scale()
            val h1 = 477.scale()
            contentBackground.measure(w.toExactlyMeasureSpec(), h1.toExactlyMeasureSpec())
            level.measure(w.toAtMostMeasureSpec(), h1.toAtMostMeasureSpec())
            close.measure(
                48.scale().toExactlyMeasureSpec(), 48.scale().toExactlyMeasureSpec()
            )
            confirmButton.measure(
                187.scale().toExactlyMeasureSpec(), 48.scale().toExactlyMeasureSpec()
            )
            levelDesc.measure(w.toAtMostMeasureSpec(), h1.toAtMostMeasureSpec())
            rewardItems1.measure(
                86.scale().toExactlyMeasureSpec(), 86.scale().toExactlyMeasureSpec()
            )
            rewardItems2.measure(
                86.scale().toExactlyMeasureSpec(), 86.scale().toExactlyMeasureSpec()
            )
            rewardItems3.measure(
                86.scale().toExactlyMeasureSpec(), 86.scale().toExactlyMeasureSpec()
            )
            rewardItems4.measure(
                86.scale().toExactlyMeasureSpec(), 86.scale().toExactlyMeasureSpec()
            )
            // The height adds the close button and its 18-unit gap below the card. At ratio 1.0
            // the view is 477 + 48 + 18 = 543 tall, which matches where onLayout puts the close
            // button.
            setMeasuredDimension(w, h1 + close.measuredWidth + 18.scale())
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            contentBackground.layout(0, 0)
            // The level label sits 136 units down the card. The description and the tile rows are
            // positioned from its bottom, so moving it shifts everything below.
            level.layout(parentCenterX(level), contentBackground.top + 136.scale())
            levelDesc.layout(parentCenterX(levelDesc), level.bottom + 4.scale())
            close.layout(parentCenterX(close), contentBackground.bottom + 18.scale())
            // The confirm button's bottom edge stays 46 units above the card's bottom, whatever
            // the button's height.
            confirmButton.layout(
                parentCenterX(confirmButton),
                contentBackground.bottom - 46.scale() - confirmButton.measuredHeight
            )
            // Four tiles form a two-by-two grid around the center line with a 10-unit gap between
            // columns. At ratio 1.0 and width 361, the left column starts at 180 - 86 - 5 = 89 and
            // the right at 185. The second row starts 91 units below the first, which leaves 5
            // units between 86-unit tiles.
            if (rewardItems4.visibility == VISIBLE) {
                rewardItems1.layout(
                    measuredWidth / 2 - rewardItems1.measuredWidth - 5.scale(),
                    levelDesc.bottom + 5.scale(),
                    isRtl()
                )
                rewardItems2.layout(
                    measuredWidth / 2 + 5.scale(), levelDesc.bottom + 5.scale(), isRtl()
                )
                rewardItems3.layout(
                    measuredWidth / 2 - rewardItems1.measuredWidth - 5.scale(),
                    levelDesc.bottom + 96.scale(),
                    isRtl()
                )
                rewardItems4.layout(
                    measuredWidth / 2 + 5.scale(), levelDesc.bottom + 96.scale(), isRtl()
                )
            } else if (rewardItems3.visibility == VISIBLE) {
                // With three tiles, the first is centered alone on the top row and the other two
                // share the second row.
                rewardItems1.layout(
                    parentCenterX(rewardItems1),
                    levelDesc.bottom + 5.scale()
                )
                rewardItems2.layout(
                    measuredWidth / 2 - rewardItems2.measuredWidth - 5.scale(),
                    levelDesc.bottom + 96.scale(),
                    isRtl()
                )
                rewardItems3.layout(
                    measuredWidth / 2 + 5.scale(), levelDesc.bottom + 96.scale(), isRtl()
                )
            } else if (rewardItems2.visibility == VISIBLE) {
                // Two tiles side by side, or a single centered tile, sit lower than the top grid
                // row, at 55 units under the description.
                rewardItems1.layout(
                    measuredWidth / 2 - rewardItems1.measuredWidth - 5.scale(),
                    levelDesc.bottom + 55.scale(),
                    isRtl()
                )
                rewardItems2.layout(
                    measuredWidth / 2 + 5.scale(), levelDesc.bottom + 55.scale(), isRtl()
                )
            } else {
                rewardItems1.layout(
                    parentCenterX(rewardItems1), levelDesc.bottom + 55.scale()
                )
            }
        }

        /**
         * Multiplies a design unit by the group's ratio and truncates; with a ratio of 2.5, 361
         * becomes 902.
         */
        private fun Int.scale(): Int = ratio.let { ratio -> (this * ratio).toInt() }

    }

    /**
     * One award tile, with an icon above its count label on a rounded background drawable. Its
     * size comes entirely from the specs its parent passes.
     */
    class RewardItemView(context: Context) : ScalableViewGroup(context) {
        val imageView: AppCompatImageView
        val textView: AppCompatTextView

        init {
            setBackgroundResource(R.drawable.shape_f2f2f2_round12)
            imageView = AppCompatImageView(context).also {
                // These density-based params do not decide the icon's size; onMeasure measures it
                // exactly from the tile width.
                it.layoutParams = ScalableLayoutParams(
                    (it.resources.displayMetrics.density * 60f).toInt(),
                    (it.resources.displayMetrics.density * 60f).toInt()
                )
                it.scaleType = ImageView.ScaleType.CENTER_INSIDE
                it.setImageResource(R.drawable.ic_no_avatar)
                addView(it)
            }
            textView = AppCompatTextView(context).also {
                it.layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                it.gravity = Gravity.CENTER
                it.textSize = 12f
                it.setTextColor(0xFF333333.toInt())
                addView(it)
            }
        }

        override fun onMeasure(
            widthMeasureSpec: Int, heightMeasureSpec: Int
        ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val w = View.MeasureSpec.getSize(widthMeasureSpec)
            val h = View.MeasureSpec.getSize(heightMeasureSpec)
            // The icon keeps the design ratio of 60/86 of the tile width, so an 86-pixel tile gets
            // a 60-pixel icon and a 172-pixel tile a 120-pixel one.
            val size = (w * 60f / 86f).toInt()
            imageView.measure(size.toExactlyMeasureSpec(), size.toExactlyMeasureSpec())
            textView.measure(w.toAtMostMeasureSpec(), h.toAtMostMeasureSpec())
            // Spec sizes are taken as they are, so the tile depends on its parent passing exact
            // specs, as DialogContentView does.
            setMeasuredDimension(w, h)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // dp1 is one design unit of the tile, its width divided by 86. The icon's top is 6
            // units down, and the label starts at the icon's bottom.
            val dp1 = measuredWidth / 86f
            imageView.layout(
                parentCenterX(imageView),
                (6 * dp1).toInt()
            )
            textView.layout(parentCenterX(textView), imageView.bottom)
        }


    }

    /**
     * Paints the level text with a vertical gradient from the top of the label to one text size
     * down. CLAMP keeps the end color below that height.
     */
    private fun applyLevelGradient(dialog: GameLevelUpgradeDialog) {
        val level = dialog.binding.level
        val text = level.text.toString()
        val textWidth = level.paint.measureText(text)
        val textSize = level.textSize
        val gradient = LinearGradient(
            0f, 0f, 0f, textSize, intArrayOf(0xFF5AF7FF.toInt(), 0xFF388CFF.toInt()), null, Shader.TileMode.CLAMP
        )
        // The shader is set on the label's own paint, so it applies to every later draw of that
        // label, and invalidate forces a redraw with it.
        level.paint.shader = gradient
        level.invalidate()
    }

    private fun dismissOnClose(binding: GameLevelUpgradeDialog, view: View) {
        binding.dismiss()
    }

    private fun dismissOnConfirm(binding: GameLevelUpgradeDialog, view: View) {
        binding.dismiss()
    }

    /**
     * Assigned in onCreateView. Reading it before then throws, so every use runs from
     * onViewCreated onward.
     */
    lateinit var binding: DialogContentView

    private fun dismissOnBackground(binding: GameLevelUpgradeDialog, view: View?) {
        binding.dismiss()
    }

    private fun noopClick(view: View?) {}
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // DialogFragment has already created its dialog by the time onCreateView runs, which is
        // what these non-null assertions rely on.
        val d = dialog!!
        d.window!!.also { w ->
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            w.setGravity(Gravity.CENTER)
            w.setWindowAnimations(R.style.WindowScaleAnimationStyle)
            // The window is transparent and full width with wrapped height, so only the content
            // view's own drawables show, centered on screen.
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        binding = DialogContentView(requireContext())
        return binding
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtil.d("wenzi", "onDismiss")
        // The static reference is cleared only while it still points at this dialog. Dismissing an
        // older dialog after a newer one was shown therefore keeps the newer one tracked.
        if (currentInstance == this) {
            currentInstance = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without upgradeInfo there is nothing to show, so the dialog closes before any listener
        // or text is set.
        if (upgradeInfo == null) {
            dismiss()
            return
        }
        this.binding.close.setOnClickListener { view -> dismissOnClose(this, view) }
        bindClickListeners()
        this.binding.level.text = ("LV.") + upgradeInfo.level
        this.binding.levelDesc.text = "Lv." + (upgradeInfo.level) + " " + (context?.getString(R.string.my_level_game_level_upgrade_dialog_desc))
        // index walks the awards alongside the four tiles. getOrNull yields null past the end of
        // the list, so slots without an award stay GONE, and awards beyond the fourth are never
        // shown.
        var index = 0
        arrayOf(
            this.binding.rewardItems1,
            this.binding.rewardItems2,
            this.binding.rewardItems3,
            this.binding.rewardItems4
        ).forEach {
            val item = upgradeInfo.awards.getOrNull(index++)
            if (item != null) {
                it.visibility = View.VISIBLE
                ImageLoadUtils.loadImage(context, item.icon, it.imageView)
                // The suffix string is left off for award types 9, 10 and 12 and appended for
                // every other type.
                it.textView.text = "x" + (item.count) + " " + (if (item.type == 9 || item.type == 10 || item.type == 12) "" else context?.getString(R.string.tian))
            }
        }
        // Writes the new level and icon into the cached login user, if one is cached. A missing
        // level is stored as 1.
        val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        if (userInfo != null) {
            userInfo.gameLevel = upgradeInfo.level ?: 1
            userInfo.gameLevelIcon = upgradeInfo.icon ?: ""
        }
    }


    /**
     * Called from onViewCreated, after binding has been assigned.
     */
    fun bindClickListeners() {
        binding.confirmButton.setOnClickListener { view -> dismissOnConfirm(this, view) }
        // Taps on the transparent area around the card reach the root and dismiss the dialog.
        binding.setOnClickListener { view -> dismissOnBackground(this, view) }
        // An empty handler makes the card clickable, so it consumes taps and touches on the card
        // do not fall through to the root's dismiss listener.
        binding.contentBackground.setOnClickListener { noopClick(it) }
        // Posted, so it runs after onViewCreated returns, once the real level text, set just after
        // this call, is in place.
        binding.level.post({ applyLevelGradient(this) })
    }
}
