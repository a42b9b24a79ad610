/*
 * Draws the user level card as one custom view group: an avatar, a level badge, a row with the
 * current-level label, progress bar and next-level label, an experience hint, a description strip
 * with a help icon, and a three-column form title row. Each child is created and added in its
 * field initializer. onMeasure sizes the children from the parent width and sums the stacked rows
 * into the height. onLayout places each row below the previous row's bottom. bindLevel fills the
 * labels, images and bar from a LevelProgress and can be called again to rebind.
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import gamelevel.LevelProgress

open class UserLevelProgressView(context: Context) : ScalableViewGroup(context) {
    val avatar = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(
            resources.getDimensionPixelSize(R.dimen.sw_dp_70),
            resources.getDimensionPixelSize(R.dimen.sw_dp_70)
        ).apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_20)
        }
        setImageResource(R.drawable.ic_no_avatar)
        // Children add themselves in their initializers, so their child index order follows the
        // field declaration order.
        addView(this)
    }

    val levelIcon = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(
            resources.getDimensionPixelSize(R.dimen.sw_dp_66),
            resources.getDimensionPixelSize(R.dimen.sw_dp_32)
        ).apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_16)
        }
        addView(this)
    }

    val progressBar = LinearProgressIndicator(context).apply {
        layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Placeholder range; bindLevel replaces it with the experience span of the current level.
        max = 100
        setIndicatorColor(0xffffffff.toInt())
        setTrackColor(0xFF2652DF.toInt())
        addView(this)
    }

    val currentLevel = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
            resources.getDimensionPixelSize(R.dimen.sw_dp_46),
            resources.getDimensionPixelSize(R.dimen.sw_dp_18)
        ).apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_12)
            leftMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_26)
        }
        // Placeholder until bindLevel runs, as are the texts of nextLevel and upgradeTips.
        text = "Lv.0"
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.shape_white)
        textSize = 12F
        setTextColor(0xFF333333.toInt())
        addView(this)
    }

    val nextLevel = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
            resources.getDimensionPixelSize(R.dimen.sw_dp_46),
            resources.getDimensionPixelSize(R.dimen.sw_dp_18)
        ).apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_12)
            rightMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_26)
        }
        text = "Lv.0"
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.shape_ff2652df_round)
        textSize = 12F
        setTextColor(Color.WHITE)
        addView(this)
    }

    val upgradeTips = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_5)
        }
        text = context.getString(R.string.my_level_still_need_x_exp_to_upgrade, "0")
        setTextColor(Color.WHITE)
        textSize = 12F
        addView(this)
    }

    /**
     * White strip with rounded top corners behind the description header; formTitleBg is laid out
     * flush against its bottom.
     */
    val levelDescriptionBg = View(context).apply {
        layoutParams = ScalableLayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.sw_dp_54)
        ).apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_40)
            leftMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_16)
            rightMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_16)
        }
        setBackgroundResource(R.drawable.shape_white_top_round_16)
        addView(this)
    }

    val levelDescription = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        text = context.getString(R.string.my_level_level_description)
        setTextColor(0xFF333333.toInt())
        textSize = 16F
        addView(this)
    }

    val levelDescriptionHelp = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(
            resources.getDimensionPixelSize(R.dimen.sw_dp_18),
            resources.getDimensionPixelSize(R.dimen.sw_dp_18)
        ).apply {
            // Gap between the description text and this icon; onLayout reads it when placing the
            // icon in left-to-right layout.
            marginStart = resources.getDimensionPixelSize(R.dimen.sw_dp_6)
        }
        setImageResource(R.drawable.ic_user_level_help)
        addView(this)
    }

    val formTitleBg = View(context).apply {
        layoutParams = ScalableLayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.sw_dp_50)
        ).apply {
            leftMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_16)
            rightMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_16)
        }
        setBackgroundColor(0xFFE9FDFE.toInt())
        addView(this)
    }

    val formTitleIcon = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        text = context.getString(R.string.my_level_form_title_icon)
        setTextColor(0xFF333333.toInt())
        setTypeface(Typeface.DEFAULT_BOLD)
        textSize = 14F
        addView(this)
    }

    val formTitleLevel = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        text = context.getString(R.string.my_level_form_title_grade)
        setTextColor(0xFF333333.toInt())
        setTypeface(Typeface.DEFAULT_BOLD)
        textSize = 14F
        addView(this)
    }

    val formTitleExperience = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        text = context.getString(R.string.my_level_form_title_experience)
        setTextColor(0xFF333333.toInt())
        setTypeface(Typeface.DEFAULT_BOLD)
        textSize = 14F
        addView(this)
    }

    /**
     * Sets both level labels, the hint, the badge icon and the bar. The bar's range is
     * nextLevelMinExp minus levelMinExp, and its fill is gameLevel.exp minus levelMinExp.
     */
    fun bindLevel(userInfo: UserInfo?, gameLevel: LevelProgress, levelMinExp: Long, nextLevelMinExp: Long, maxLevel: Int) {
        // Inside apply the receiver is userInfo, whose members take precedence for the unqualified
        // avatar argument, while the qualified reference names this view's image view. A null
        // userInfo loads nothing.
        userInfo?.apply { ImageLoadUtils.loadAvatar(context, avatar, this@UserLevelProgressView.avatar, true) }
        currentLevel.text = "Lv.${gameLevel.level}"
        // Clamped, so at the top level both labels show the same number: level 10 with maxLevel 10
        // reads Lv.10 twice.
        nextLevel.text = "Lv.${(gameLevel.level + 1).coerceAtMost(maxLevel)}"
        upgradeTips.text = if (gameLevel.level == maxLevel) {
            context.getString(R.string.my_level_game_level_congratulation_upgrade_to_highest_level)
        } else {
            context.getString(R.string.my_level_still_need_x_exp_to_upgrade, gameLevel.nextExp.toString())
        }
        // A null or empty icon leaves levelIcon unchanged.
        gameLevel.icon?.let {
            if (it.isNotEmpty()) {
                ImageLoadUtils.loadImage(context, gameLevel.icon, levelIcon)
            }
        }
        val progress: Int
        // Example: levelMinExp 1000, nextLevelMinExp 3000 and exp 1500 give max 2000 and progress
        // 500, a quarter-filled bar.
        if (gameLevel.level != maxLevel) {
            progressBar.max = (nextLevelMinExp - levelMinExp).toInt()
            progress = (gameLevel.exp - levelMinExp).toInt()
        } else {
            // On the top level max is reset to 100, so a progress of 100 fills the bar.
            progressBar.max = 100
            progress = 100
        }
        progressBar.progress = progress
    }

    /**
     * Stacks the rows top to bottom, taking each y from the previous child's bottom plus this
     * child's top margin. The calls must therefore stay in this order and run after onMeasure.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        avatar.layout(
            parentCenterX(avatar),
            (avatar.layoutParams as? MarginLayoutParams?)?.topMargin ?: 0
        )
        levelIcon.layout(
            parentCenterX(levelIcon),
            avatar.bottom + ((levelIcon.layoutParams as? MarginLayoutParams?)?.topMargin ?: 0)
        )

        currentLevel.layout(
            (currentLevel.layoutParams as? MarginLayoutParams?)?.leftMargin ?: 0,
            levelIcon.bottom + ((currentLevel.layoutParams as? MarginLayoutParams?)?.topMargin ?: 0),
            isRtl()
        )
        // In left-to-right layout, subtracting the width with margin keeps the rightMargin free at
        // the right edge. In right-to-left layout, the rightMargin is used as the x offset from
        // the left instead.
        nextLevel.layout(
            if (isRtl()) {
                (nextLevel.layoutParams as? MarginLayoutParams?)?.rightMargin ?: 0
            } else {
                measuredWidth - nextLevel.getMeasuredWidthWithMargin()
            },
            nextLevel.alignCenterY(currentLevel)
        )
        // The bar starts right after currentLevel's margin and width, filling the gap that
        // onMeasure left between the two labels.
        progressBar.layout(
            currentLevel.getMeasuredWidthWithMargin(),
            progressBar.alignCenterY(currentLevel)
        )
        upgradeTips.layout(
            parentCenterX(upgradeTips),
            currentLevel.bottom + ((upgradeTips.layoutParams as? MarginLayoutParams?)?.topMargin ?: 0)
        )

        levelDescriptionBg.layout(
            parentCenterX(levelDescriptionBg),
            upgradeTips.bottom + ((levelDescriptionBg.layoutParams as? MarginLayoutParams?)?.topMargin ?: 0)
        )
        levelDescription.layout(
            parentCenterX(levelDescription),
            levelDescription.alignCenterY(levelDescriptionBg)
        )
        levelDescriptionHelp.layout(
            if (isRtl()) {
                levelDescription.left - levelDescriptionHelp.getMeasuredWidthWithMargin()
            } else {
                levelDescription.right + ((levelDescriptionHelp.layoutParams as? MarginLayoutParams?)?.marginStart ?: 0)
            },
            levelDescriptionHelp.alignCenterY(levelDescription)
        )

        // No top margin here: the form row sits directly under the description strip.
        formTitleBg.layout(
            parentCenterX(formTitleBg),
            levelDescriptionBg.bottom
        )
        // The grade title is centered in the whole view. That is also the center of the strip's
        // middle third, because the strip's two side margins are equal.
        formTitleLevel.layout(
            parentCenterX(formTitleLevel),
            formTitleLevel.alignCenterY(formTitleBg),
        )
        // The form title row is split into three equal columns; icon and experience titles are centered in the outer ones.
        val formMatchItemMeasuredWidth = formTitleBg.measuredWidth / 3
        // Center of the first third: a strip 300 wide at left 16 with a 40-wide title gives 16 +
        // 50 - 20 = 46.
        formTitleIcon.layout(
            formTitleBg.left + formMatchItemMeasuredWidth / 2 - formTitleIcon.measuredWidth / 2,
            formTitleIcon.alignCenterY(formTitleBg),
            isRtl()
        )
        // Center of the last third: with the same numbers, 16 + 200 + 50 - 20 = 246.
        formTitleExperience.layout(
            formTitleBg.left + formMatchItemMeasuredWidth * 2 + formMatchItemMeasuredWidth / 2 - formTitleExperience.measuredWidth / 2,
            formTitleExperience.alignCenterY(formTitleBg),
            isRtl()
        )
    }

    /**
     * Uses the size of the width spec whatever its mode. currentLevel and nextLevel are measured
     * before progressBar because the bar's exact width is whatever they leave: 360 minus 72 and 72
     * gives 216.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        avatar.autoMeasure()
        levelIcon.autoMeasure()
        currentLevel.autoMeasure()
        nextLevel.autoMeasure()
        progressBar.measure(
            (measuredWidth - currentLevel.getMeasuredWidthWithMargin() - nextLevel.getMeasuredWidthWithMargin())
            .toExactlyMeasureSpec(),
            getDp(4).toExactlyMeasureSpec()
        )
        // Text views get the full width as an upper bound in both directions and size themselves
        // to their content.
        upgradeTips.measure(measuredWidth.toAtMostMeasureSpec(), measuredWidth.toAtMostMeasureSpec())
        // Strip width is the full width minus both side margins, and its height comes from its
        // layout params; formTitleBg below follows the same rule.
        levelDescriptionBg.measure(
            ((measuredWidth - ((levelDescriptionBg.layoutParams as? MarginLayoutParams?)?.leftMargin
                ?: 0)) -
            ((levelDescriptionBg.layoutParams as? MarginLayoutParams?)?.rightMargin ?: 0))
            .toExactlyMeasureSpec(),
            levelDescriptionBg.layoutParams.height.toExactlyMeasureSpec()
        )
        levelDescription.measure(measuredWidth.toAtMostMeasureSpec(), measuredWidth.toAtMostMeasureSpec())
        levelDescriptionHelp.autoMeasure()
        formTitleBg.measure(
            ((measuredWidth - ((formTitleBg.layoutParams as? MarginLayoutParams?)?.leftMargin
                ?: 0)) -
            ((formTitleBg.layoutParams as? MarginLayoutParams?)?.rightMargin ?: 0))
            .toExactlyMeasureSpec(),
            formTitleBg.layoutParams.height.toExactlyMeasureSpec()
        )
        formTitleIcon.measure(measuredWidth.toAtMostMeasureSpec(), measuredWidth.toAtMostMeasureSpec())
        formTitleLevel.measure(measuredWidth.toAtMostMeasureSpec(), measuredWidth.toAtMostMeasureSpec())
        formTitleExperience.measure(measuredWidth.toAtMostMeasureSpec(), measuredWidth.toAtMostMeasureSpec())
        // The height sums one child per stacked row; nextLevel, progressBar, the description text,
        // the help icon and the form titles sit inside those rows. formTitleBg adds only its
        // height because it has no top margin.
        setMeasuredDimension(
            measuredWidth,
            avatar.getMeasuredHeightWithMargin() +
            levelIcon.getMeasuredHeightWithMargin() +
            currentLevel.getMeasuredHeightWithMargin() +
            upgradeTips.getMeasuredHeightWithMargin() +
            levelDescriptionBg.getMeasuredHeightWithMargin() +
            formTitleBg.measuredHeight
        )
    }
}
