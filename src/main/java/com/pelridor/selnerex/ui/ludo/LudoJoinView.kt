/*
 * Builds a fixed-size ludo join panel on a ScalableViewGroup: a players banner with four avatar
 * slots, a mode board with three mode labels and a check mark, a props board with up to four prop
 * icons, a tips row and a join button. Every child is created once in init; onMeasure sizes each
 * child from design units times the inherited ratio, then onLayout places them relative to one
 * another using those measured sizes. Callers push state through setPlayersText or setTwoPlayer,
 * setAvatar, setSelectedMode and setSelectedProps. The selectedMode and twoPlayer fields are
 * shared: they are read again in setAvatar, onMeasure and onLayout.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.utils.ImageLoadUtils

class LudoJoinView(context: Context) : ScalableViewGroup(context) {
    //region 成员变量
    val totalWidth = ScreenDimens.screenWidth
    /**
     * Height is 580 design units scaled, e.g. ratio 1.5 gives 870 px; width is always the full
     * screen width.
     */
    val totalHeight = (580 * ratio).toInt()

    private val joinBackground: View
    private val playersText: AppCompatTextView
    private val avatar0: AppCompatImageView
    private val avatar1: AppCompatImageView
    private val avatar2: AppCompatImageView
    private val avatar3: AppCompatImageView
    private val modeBoard: View
    private val propsBoard: View
    private val modeTitle: AppCompatTextView
    val selectModeHelp: AppCompatImageView
    /**
     * Read through the three getters below: 0 fast, 1 classical, 2 sport. Any other value makes
     * all three getters false, so every label gets the unselected size and offset.
     */
    private var selectedMode = 0
    private val propsTitle: AppCompatTextView
    val selectPropHelp: AppCompatImageView
    private val fastModeText: AppCompatTextView
    private val classicalModeText: AppCompatTextView
    private val sportModeText: AppCompatTextView
    private val modeCheckIcon: AppCompatImageView
    private val diceProp: AppCompatImageView
    private val magnetProp: AppCompatImageView
    private val bombProp: AppCompatImageView
    private val rerollProp: AppCompatImageView
    val tipsIcon: View
    val tipsText: AppCompatTextView
    val joinButton: AppCompatTextView
    /**
     * Checked in setAvatar to hide slots 2 and 3; starts true and init sets it true again.
     */
    private var twoPlayer = true
    //endregion

    private fun avatarAt(index: Int): ImageView {
        when (index) {
            0 -> return avatar0
            1 -> return avatar1
            2 -> return avatar2
            else -> {
            }
        }
        return avatar3
    }

    private val isSportSelected: Boolean
        get() = selectedMode == 2
    private val isClassicalSelected: Boolean
        get() = selectedMode == 1
    private val isFastSelected: Boolean
        get() = selectedMode == 0

    /**
     * twoPlayer is checked at call time, so it must be set before the avatars are filled; changing
     * it later does not re-hide a slot that is already visible. Only indices 2 and 3 are hidden,
     * so an index such as 5 still shows avatar3 in two-player mode.
     */
    fun setAvatar(url: String?, index: Int) {
        val imageView = avatarAt(index)
        if (twoPlayer && (index == 2 || index == 3)) {
            imageView.visibility = GONE
            return
        }
        imageView.visibility = VISIBLE
        // Null or empty url shows the empty-seat drawable instead of loading an image.
        if (url == null || url.isEmpty()) {
            imageView.setImageResource(R.drawable.icon_ludo_join_avatar_empty)
            return
        }
        ImageLoadUtils.loadAvatar(context, url, imageView, true)
    }

    /**
     * Order matters here: joinBackground goes first because the banner text and avatars read its
     * left and top; the boards read its bottom; titles must be placed before their help icons,
     * mode labels before the check icon, and tipsIcon before tipsText, because each later call
     * reads the earlier view's edges.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Banner is centred horizontally, 123 design units below the top of this view.
        layout(joinBackground, parentCenterX(joinBackground), (123 * ratio).toInt())

        layout(playersText, parentCenterX(playersText), joinBackground.top + playersText.marginTop)

        // Avatars sit inside the banner at their margins: start 94, 151, 210 and 267 units, all 28
        // units down, so the four slots form one row.
        layout(avatar0, joinBackground.left + avatar0.marginStart, joinBackground.top + avatar0.marginTop)
        layout(avatar1, joinBackground.left + avatar1.marginStart, joinBackground.top + avatar1.marginTop)
        layout(avatar2, joinBackground.left + avatar2.marginStart, joinBackground.top + avatar2.marginTop)
        layout(avatar3, joinBackground.left + avatar3.marginStart, joinBackground.top + avatar3.marginTop)

        // The two boards sit side by side, each 158 units wide: mode at 23, props at 193, leaving
        // a 12-unit gap (193 - 23 - 158). Both start 12 units below the banner.
        layout(
            modeBoard,
            (23 * ratio).toInt(),
            joinBackground.bottom + (12 * ratio).toInt()
        )

        layout(
            propsBoard,
            (193 * ratio).toInt(),
            joinBackground.bottom + (12 * ratio).toInt()
        )

        // Shifts the title left so the title, a 4-unit gap and the help icon are centred together.
        // With ratio 1 and an 18 px icon the shift is 9 + 2 = 11, which is half of the 22 px the
        // gap and icon add.
        layout(
            modeTitle, alignCenterX(modeTitle, modeBoard) - selectModeHelp.measuredWidth / 2 - (
                2 * ratio
            ).toInt(), modeBoard.top + (7 * ratio).toInt()
        )
        layout(
            selectModeHelp,
            modeTitle.right + (4 * ratio).toInt(),
            alignCenterY(selectModeHelp, modeTitle)
        )

        // The props title is centred on its own, with its help icon hanging to the right, unlike
        // the mode title above.
        layout(propsTitle, alignCenterX(propsTitle, propsBoard), propsBoard.top + (7 * ratio).toInt())
        layout(
            selectPropHelp,
            propsTitle.right + (4 * ratio).toInt(),
            alignCenterY(selectPropHelp, propsTitle)
        )

        // A selected label starts 7 units higher (45 vs 52, 98 vs 105, 150 vs 157) and is measured
        // larger, so it grows up and out from the slot it would use when unselected. E.g.
        // unselected fast spans 52 to 90 units; selected it spans 45 to 97.
        layout(
            fastModeText,
            alignCenterX(fastModeText, modeBoard),
            modeBoard.top + ((if (isFastSelected) 45 else 52) * ratio).toInt()
        )
        layout(
            classicalModeText,
            alignCenterX(classicalModeText, modeBoard),
            modeBoard.top + ((if (isClassicalSelected) 98 else 105) * ratio).toInt()
        )
        layout(
            sportModeText,
            alignCenterX(sportModeText, modeBoard),
            modeBoard.top + ((if (isSportSelected) 150 else 157) * ratio).toInt()
        )

        // The check icon sits in the bottom-right corner of whichever label is selected, inset 9
        // units. E.g. ratio 1: left = label.right - 18 - 9. Any mode other than 1 or 2 falls to
        // the fast label.
        if (isClassicalSelected) {
            layout(
                modeCheckIcon,
                (classicalModeText.right - modeCheckIcon.measuredWidth - 9 * ratio).toInt(),
                (classicalModeText.bottom - modeCheckIcon.measuredHeight - 9 * ratio).toInt()
            )
        } else if (isSportSelected) {
            layout(
                modeCheckIcon,
                (sportModeText.right - modeCheckIcon.measuredWidth - 9 * ratio).toInt(),
                (sportModeText.bottom - modeCheckIcon.measuredHeight - 9 * ratio).toInt()
            )
        } else {
            layout(
                modeCheckIcon,
                (fastModeText.right - modeCheckIcon.measuredWidth - 9 * ratio).toInt(),
                (fastModeText.bottom - modeCheckIcon.measuredHeight - 9 * ratio).toInt()
            )
        }

        // Props are placed by their margins inside the props board, forming a 2x2 grid: dice
        // (20,50), magnet (90,50), bomb (20,118), reroll (90,118). setSelectedProps can move the
        // reroll margins.
        layout(diceProp, propsBoard.left + diceProp.marginStart, propsBoard.top + diceProp.marginTop)
        layout(magnetProp, propsBoard.left + magnetProp.marginStart, propsBoard.top + magnetProp.marginTop)
        layout(bombProp, propsBoard.left + bombProp.marginStart, propsBoard.top + bombProp.marginTop)
        layout(rerollProp, propsBoard.left + rerollProp.marginStart, propsBoard.top + rerollProp.marginTop)

        // Centres the icon and text as one group: left = centre - iconWidth/2 - (textWidth +
        // margin)/2. E.g. icon 18 and text 200 with an 8 margin: left = centre - 9 - 104 = centre
        // - 113, half of the 226 total.
        layout(
            tipsIcon,
            parentCenterX() - tipsIcon.measuredWidth / 2 - getMeasuredWidthWithMargin(tipsText) / 2,
            propsBoard.bottom + (11 * ratio).toInt()
        )
        layout(tipsText, tipsIcon.right + tipsText.marginStart, alignCenterY(tipsText, tipsIcon))

        // Anchored from this view's bottom: with 51-unit height and 36-unit gap the top is 580 -
        // 51 - 36 = 493 units.
        layout(
            joinButton,
            parentCenterX(joinButton),
            measuredHeight - joinButton.measuredHeight - (36 * ratio).toInt()
        )
    }

    /**
     * The incoming specs reach only super; the final size is always totalWidth by totalHeight.
     * Help icons and boards are measured before the titles because the title width caps read their
     * measured widths.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Fixed 327x77-unit banner, whatever its WRAP_CONTENT params say.
        joinBackground.measure(
            toExactlyMeasureSpec((327 * ratio).toInt()),
            toExactlyMeasureSpec((77 * ratio).toInt())
        )
        playersText.measure(toAtMostMeasureSpec(totalWidth), toAtMostMeasureSpec(totalHeight))
        autoMeasure(avatar0)
        autoMeasure(avatar1)
        autoMeasure(avatar2)
        autoMeasure(avatar3)

        autoMeasure(selectModeHelp)
        autoMeasure(selectPropHelp)

        modeBoard.measure(
            toExactlyMeasureSpec((158 * ratio).toInt()),
            toExactlyMeasureSpec((213 * ratio).toInt())
        )
        propsBoard.measure(
            toExactlyMeasureSpec((158 * ratio).toInt()),
            toExactlyMeasureSpec((213 * ratio).toInt())
        )

        // Caps the title at board width minus help icon minus 12 units; at ratio 1 that is 158 -
        // 18 - 12 = 128 px, and longer text scrolls as a marquee.
        modeTitle.measure(
            toAtMostMeasureSpec(
                modeBoard.measuredWidth - selectModeHelp.measuredWidth - (
                    12 * ratio
                ).toInt()
            ),
            toAtMostMeasureSpec((40 * ratio).toInt())
        )
        // Uses modeBoard's width as the cap; both boards are measured at the same 158 units, so
        // this equals the props board width.
        propsTitle.measure(
            toAtMostMeasureSpec(modeBoard.measuredWidth),
            toAtMostMeasureSpec((40 * ratio).toInt())
        )

        // Selected label is 120x52 units, the others 105x38; these sizes pair with the vertical
        // offsets in onLayout.
        fastModeText.measure(
            toExactlyMeasureSpec(((if (isFastSelected) 120 else 105) * ratio).toInt()),
            toExactlyMeasureSpec(((if (isFastSelected) 52 else 38) * ratio).toInt())
        )
        classicalModeText.measure(
            toExactlyMeasureSpec(((if (isClassicalSelected) 120 else 105) * ratio).toInt()),
            toExactlyMeasureSpec(((if (isClassicalSelected) 52 else 38) * ratio).toInt())
        )
        sportModeText.measure(
            toExactlyMeasureSpec(((if (isSportSelected) 120 else 105) * ratio).toInt()),
            toExactlyMeasureSpec(((if (isSportSelected) 52 else 38) * ratio).toInt())
        )
        // Fractional design size truncates, e.g. ratio 1 gives an 18x19 px check icon.
        modeCheckIcon.measure(
            toExactlyMeasureSpec((ratio * 18.9f).toInt()),
            toExactlyMeasureSpec((ratio * 19.5f).toInt())
        )

        autoMeasure(diceProp)
        autoMeasure(magnetProp)
        autoMeasure(bombProp)
        autoMeasure(rerollProp)

        tipsIcon.measure(
            toExactlyMeasureSpec((18 * ratio).toInt()),
            toExactlyMeasureSpec((20 * ratio).toInt())
        )
        // Tips text is capped at 80% of the screen width and 40 units high.
        tipsText.measure(toAtMostMeasureSpec((totalWidth * 0.8f).toInt()), toAtMostMeasureSpec((40 * ratio).toInt()))

        autoMeasure(joinButton)

        setMeasuredDimension(totalWidth, totalHeight)
    }

    /**
     * Also sets twoPlayer, so a later setAvatar hides slots 2 and 3 when this is true.
     */
    fun setPlayersText(twoPlayers: Boolean) {
        this.twoPlayer = twoPlayers
        if (twoPlayers) {
            playersText.text = context.getString(R.string.ludo_2player)
        } else {
            playersText.text = context.getString(R.string.ludo_4player)
        }
    }

    /**
     * Only changes backgrounds and text colours here. The size and offset changes for the selected
     * label come from onMeasure and onLayout, which read selectedMode on the next pass.
     */
    fun setSelectedMode(mode: Int) {
        selectedMode = mode
        when (mode) {
            1 -> {
                fastModeText.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                // The two colour ints always pair with the two backgrounds: the selected drawable
                // with -0x8f00, the plain one with -0xd5ac95.
                fastModeText.setTextColor(-0xd5ac95)
                classicalModeText.setBackgroundResource(R.drawable.icon_ludo_choose_mode_selected)
                classicalModeText.setTextColor(-0x8f00)
                sportModeText.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                sportModeText.setTextColor(-0xd5ac95)
            }
            2 -> {
                fastModeText.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                fastModeText.setTextColor(-0xd5ac95)
                classicalModeText.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                classicalModeText.setTextColor(-0xd5ac95)
                sportModeText.setBackgroundResource(R.drawable.icon_ludo_choose_mode_selected)
                sportModeText.setTextColor(-0x8f00)
            }
            else -> {
                fastModeText.setBackgroundResource(R.drawable.icon_ludo_choose_mode_selected)
                fastModeText.setTextColor(-0x8f00)
                classicalModeText.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                classicalModeText.setTextColor(-0xd5ac95)
                sportModeText.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                sportModeText.setTextColor(-0xd5ac95)
            }
        }
    }

    /**
     * Only the values 1 and 2 matter; order and duplicates are ignored because each check uses
     * contains. Both present: all four icons in the 2x2 grid. Only 1: reroll alone. Only 2: dice,
     * magnet and bomb. Neither, including an empty array: all hidden.
     */
    fun setSelectedProps(props: IntArray) {
        if (props.contains(1) && props.contains(2)) {
            diceProp.visibility = VISIBLE
            magnetProp.visibility = VISIBLE
            bombProp.visibility = VISIBLE
            rerollProp.visibility = VISIBLE

            // Restores reroll to its grid slot (90,118), since the only-1 branch may have moved
            // it. The cast relies on the params set in init being margin params.
            val rerollPropParams = rerollProp.layoutParams as MarginLayoutParams
            rerollPropParams.setMarginStart((90 * ratio).toInt())
            rerollPropParams.topMargin = (118 * ratio).toInt()
            rerollProp.layoutParams = rerollPropParams

            return
        }
        if (props.contains(1)) {
            diceProp.visibility = GONE
            magnetProp.visibility = GONE
            bombProp.visibility = GONE
            rerollProp.visibility = VISIBLE

            // With reroll shown alone it moves to the dice slot (20,50), the top-left of the grid.
            val rerollPropParams = rerollProp.layoutParams as MarginLayoutParams
            rerollPropParams.setMarginStart((20 * ratio).toInt())
            rerollPropParams.topMargin = (50 * ratio).toInt()
            // Reassigning layoutParams requests a new layout so the new margins are used.
            rerollProp.layoutParams = rerollPropParams

            return
        }
        // Reroll margins are left as they are here; it is hidden, and the both-present branch
        // resets them before showing it again.
        if (props.contains(2)) {
            rerollProp.visibility = GONE
            diceProp.visibility = VISIBLE
            magnetProp.visibility = VISIBLE
            bombProp.visibility = VISIBLE
            return
        }
        diceProp.visibility = GONE
        magnetProp.visibility = GONE
        bombProp.visibility = GONE
        rerollProp.visibility = GONE
    }

    /**
     * Only stores the flag; already visible avatars stay as they are until setAvatar runs again.
     */
    fun setTwoPlayer(twoPlayer: Boolean) {
        this.twoPlayer = twoPlayer
    }

    /**
     * Children draw in addView order, so the banner and boards are added before the avatars,
     * labels and props that must appear on top of them.
     */
    init {
        joinBackground = View(context)
        // WRAP_CONTENT, but onMeasure gives this view an exact size anyway.
        joinBackground.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        joinBackground.setBackgroundResource(R.drawable.ludo_join_players_bg)
        addView(joinBackground)

        playersText = AppCompatTextView(context)
        val playersTextParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Puts the players text 2 units below the banner's top edge, read back through marginTop
        // in onLayout.
        playersTextParams.topMargin = (2 * ratio).toInt()
        playersText.setLayoutParams(playersTextParams)
        playersText.setTypeface(null, Typeface.BOLD)
        playersText.setTextSize(14f)
        playersText.setTextColor(-1)
        addView(playersText)

        avatar0 = AppCompatImageView(context)
        val avatar0Params = ScalableLayoutParams((41 * ratio).toInt(), (41 * ratio).toInt())
        avatar0Params.marginStart = (94 * ratio).toInt()
        avatar0Params.topMargin = (28 * ratio).toInt()
        avatar0.setLayoutParams(avatar0Params)
        // 2-unit padding insets the avatar image inside its 41-unit slot.
        avatar0.setPadding((2 * ratio).toInt(), (2 * ratio).toInt(), (2 * ratio).toInt(), (2 * ratio).toInt())
        // Avatars stay hidden until setAvatar makes a slot visible.
        avatar0.visibility = GONE
        addView(avatar0)

        avatar1 = AppCompatImageView(context)
        val avatar1Params = ScalableLayoutParams((41 * ratio).toInt(), (41 * ratio).toInt())
        avatar1Params.marginStart = (151 * ratio).toInt()
        avatar1Params.topMargin = (28 * ratio).toInt()
        avatar1.setLayoutParams(avatar1Params)
        avatar1.setPadding((2 * ratio).toInt(), (2 * ratio).toInt(), (2 * ratio).toInt(), (2 * ratio).toInt())
        avatar1.visibility = GONE
        addView(avatar1)

        avatar2 = AppCompatImageView(context)
        val avatar2Params = ScalableLayoutParams((41 * ratio).toInt(), (41 * ratio).toInt())
        avatar2Params.marginStart = (210 * ratio).toInt()
        avatar2Params.topMargin = (28 * ratio).toInt()
        avatar2.setLayoutParams(avatar2Params)
        avatar2.setPadding((2 * ratio).toInt(), (2 * ratio).toInt(), (2 * ratio).toInt(), (2 * ratio).toInt())
        avatar2.visibility = GONE
        addView(avatar2)

        avatar3 = AppCompatImageView(context)
        val avatar3Params = ScalableLayoutParams((41 * ratio).toInt(), (41 * ratio).toInt())
        avatar3Params.marginStart = (267 * ratio).toInt()
        avatar3Params.topMargin = (28 * ratio).toInt()
        avatar3.setLayoutParams(avatar3Params)
        avatar3.setPadding((2 * ratio).toInt(), (2 * ratio).toInt(), (2 * ratio).toInt(), (2 * ratio).toInt())
        avatar3.visibility = GONE
        addView(avatar3)

        modeBoard = View(context)
        modeBoard.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        modeBoard.setBackgroundResource(R.drawable.icon_ludo_joining_mode_bg)
        addView(modeBoard)

        propsBoard = View(context)
        propsBoard.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        propsBoard.setBackgroundResource(R.drawable.icon_ludo_joining_mode_bg)
        addView(propsBoard)

        modeTitle = AppCompatTextView(context)
        modeTitle.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        modeTitle.setTextSize(14f)
        modeTitle.setMaxLines(1)
        modeTitle.setText(context.getString(R.string.ludo_current_mode))
        modeTitle.setTextColor(-1)
        modeTitle.setGravity(Gravity.CENTER)
        modeTitle.setMaxLines(1)
        // The marquee needs single-line text and selected = true to scroll; a repeat limit of -1
        // scrolls without end.
        modeTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE)
        modeTitle.setSelected(true)
        modeTitle.setSingleLine(true)
        modeTitle.setMarqueeRepeatLimit(-1)
        addView(modeTitle)
        selectModeHelp = AppCompatImageView(context)
        selectModeHelp.setLayoutParams(
            ScalableLayoutParams(
                (18 * ratio).toInt(),
                (18 * ratio).toInt()
            )
        )
        selectModeHelp.setImageResource(R.drawable.icon_ludo_common_help)
        addView(selectModeHelp)

        propsTitle = AppCompatTextView(context)
        propsTitle.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        propsTitle.setTextSize(14f)
        propsTitle.setText(context.getString(R.string.ludo_current_props))
        propsTitle.setTextColor(-1)
        addView(propsTitle)
        selectPropHelp = AppCompatImageView(context)
        selectPropHelp.setLayoutParams(
            ScalableLayoutParams(
                (18 * ratio).toInt(),
                (18 * ratio).toInt()
            )
        )
        selectPropHelp.setImageResource(R.drawable.icon_ludo_common_help)
        addView(selectPropHelp)

        fastModeText = AppCompatTextView(context)
        fastModeText.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        fastModeText.setText(context.getString(R.string.ludo_mode_fast))
        fastModeText.setTextSize(17f)
        fastModeText.setTypeface(null, Typeface.BOLD_ITALIC)
        // Initial colours match the fast-selected style, in line with selectedMode starting at 0.
        // Backgrounds are set only by setSelectedMode.
        fastModeText.setTextColor(-0x8f00)
        fastModeText.setGravity(Gravity.CENTER)
        fastModeText.setMaxLines(1)
        addView(fastModeText)

        classicalModeText = AppCompatTextView(context)
        classicalModeText.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        classicalModeText.setText(context.getString(R.string.ludo_mode_classical))
        classicalModeText.setTextSize(17f)
        classicalModeText.setTypeface(null, Typeface.BOLD_ITALIC)
        classicalModeText.setTextColor(-0xd5ac95)
        classicalModeText.setGravity(Gravity.CENTER)
        classicalModeText.setMaxLines(1)
        addView(classicalModeText)

        sportModeText = AppCompatTextView(context)
        sportModeText.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        sportModeText.setText(context.getString(R.string.ludo_mode_sport))
        sportModeText.setTextSize(17f)
        sportModeText.setTypeface(null, Typeface.BOLD_ITALIC)
        sportModeText.setTextColor(-0xd5ac95)
        sportModeText.setGravity(Gravity.CENTER)
        sportModeText.setMaxLines(1)
        addView(sportModeText)

        modeCheckIcon = AppCompatImageView(context)
        // WRAP_CONTENT here, but onMeasure sizes it exactly at 18.9x19.5 units.
        modeCheckIcon.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        modeCheckIcon.setImageResource(R.drawable.icon_ludo_choose_mode_checked)
        addView(modeCheckIcon)

        diceProp = AppCompatImageView(context)
        val diceParams = ScalableLayoutParams((46 * ratio).toInt(), (46 * ratio).toInt())
        diceParams.marginStart = (20 * ratio).toInt()
        diceParams.topMargin = (50 * ratio).toInt()
        diceProp.setLayoutParams(diceParams)
        // Prop padding uses getDp(2), while the avatars use 2 * ratio, so the two insets scale
        // differently.
        diceProp.setPadding(getDp(2), getDp(2), getDp(2), getDp(2))
        diceProp.setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
        diceProp.setImageResource(R.drawable.icon_ludo_prop_item_dice)
        // Props stay hidden until setSelectedProps picks which ones to show.
        diceProp.visibility = GONE
        addView(diceProp)

        magnetProp = AppCompatImageView(context)
        val magnetParams = ScalableLayoutParams((46 * ratio).toInt(), (46 * ratio).toInt())
        magnetParams.marginStart = (90 * ratio).toInt()
        magnetParams.topMargin = (50 * ratio).toInt()
        magnetProp.setLayoutParams(magnetParams)
        magnetProp.setPadding(getDp(2), getDp(2), getDp(2), getDp(2))
        magnetProp.setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
        magnetProp.setImageResource(R.drawable.icon_ludo_prop_item_magnet)
        magnetProp.visibility = GONE
        addView(magnetProp)

        bombProp = AppCompatImageView(context)
        val bombParams = ScalableLayoutParams((46 * ratio).toInt(), (46 * ratio).toInt())
        bombParams.marginStart = (20 * ratio).toInt()
        bombParams.topMargin = (118 * ratio).toInt()
        bombProp.setLayoutParams(bombParams)
        bombProp.setPadding(getDp(2), getDp(2), getDp(2), getDp(2))
        bombProp.setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
        bombProp.setImageResource(R.drawable.icon_ludo_prop_item_bomb)
        bombProp.visibility = GONE
        addView(bombProp)

        rerollProp = AppCompatImageView(context)
        val rerollParams = ScalableLayoutParams((46 * ratio).toInt(), (46 * ratio).toInt())
        // Default grid slot; setSelectedProps may move it to (20,50) and back.
        rerollParams.marginStart = (90 * ratio).toInt()
        rerollParams.topMargin = (118 * ratio).toInt()
        rerollProp.setLayoutParams(rerollParams)
        rerollProp.setPadding(getDp(2), getDp(2), getDp(2), getDp(2))
        rerollProp.setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
        rerollProp.setImageResource(R.drawable.icon_ludo_prop_item_reroll)
        rerollProp.visibility = GONE
        addView(rerollProp)

        tipsIcon = View(context)
        tipsIcon.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        tipsIcon.setBackgroundResource(R.drawable.icon_ludo_join_tips)
        addView(tipsIcon)

        tipsText = AppCompatTextView(context)
        val tipsTextParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // The 8-unit gap is read in onLayout both to offset the text from the icon and to centre
        // the pair.
        tipsTextParams.marginStart = (8 * ratio).toInt()
        tipsText.setLayoutParams(tipsTextParams)
        tipsText.setTextSize(12f)
        tipsText.setTextColor(-0x683001)
        tipsText.setTypeface(null, Typeface.BOLD_ITALIC)
        addView(tipsText)

        joinButton = AppCompatTextView(context)
        // Fixed 213x51-unit button; its height feeds the bottom anchor in onLayout.
        joinButton.setLayoutParams(ScalableLayoutParams((213 * ratio).toInt(), (51 * ratio).toInt()))
        joinButton.setTextSize(22f)
        joinButton.setTypeface(null, Typeface.BOLD)
        joinButton.setTextColor(-0x71b5d2)
        joinButton.setGravity(Gravity.CENTER)

        joinButton.setBackgroundResource(R.drawable.icon_ludo_start_button)

        addView(joinButton)

        // Restates the two-player default, so setAvatar hides slots 2 and 3 until told otherwise.
        setTwoPlayer(true)
    }
}
