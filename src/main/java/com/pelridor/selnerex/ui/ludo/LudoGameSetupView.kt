/*
 * Builds a fixed-size settings panel for a Ludo match from child views created in code: a
 * two-or-four player switch, three mode buttons that share one check mark, and a props group with
 * toggles. Click listeners set selected2Player, selectedMode and the two prop flags, and restyle
 * the affected views at once. onMeasure and onLayout then read the same flags to give the chosen
 * player icon and mode button a larger size and a shifted position. Fixed sizes and offsets are
 * design values multiplied by ratio, and the panel always reports totalWidth by totalHeight.
 * startButton and the two help icons are public and get no listeners here; getSelectedProps,
 * selectedMode and selected2Player expose the choices.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens

/**
 * @Description: Ludo游戏设置面(包含2人4人游戏玩家数设置、游戏模式设置、是否启用道具卡设置(趣味卡道具卡))
 */
class LudoGameSetupView : ScalableViewGroup {

    /**
     * Width comes from ScreenDimens.screenWidth rather than from the parent's measure spec.
     * onMeasure reports it unchanged, so the panel takes this width whatever its parent offers.
     */
    val totalWidth: Int = ScreenDimens.screenWidth
    /**
     * This is 580 design units scaled by ratio. ratio is read during property initialization,
     * which runs after the superclass constructor. Labels are bounded by this height, and the
     * start button is placed relative to it.
     */
    val totalHeight: Int = (580f * ratio).toInt()

    /**
     * True while the two-player icon is the highlighted one. Setting it directly changes sizes at
     * the next measure pass but skips the icon and label restyling that selectPlayerCount does.
     */
    var selected2Player = true
    // 0 = fast, 1 = classical, 2 = sport
    var selectedMode = 0
    /**
     * Drives the fun props toggle. Its starting value of true matches the selected image that the
     * constructor gives funPropsCheckIcon.
     */
    private var prop1Enabled = true
    /**
     * Flag for the reroll toggle. Its views start out GONE, yet getSelectedProps still reads this
     * flag.
     */
    private var prop2Enabled = false

    /**
     * Every child below is created once in the constructor and added to this group in declaration
     * order.
     */
    private val twoPlayerIcon: AppCompatImageView
    private val twoPlayerLabel: AppCompatTextView
    private val fourPlayerIcon: AppCompatImageView
    private val fourPlayerLabel: AppCompatTextView
    private val chooseModeLabel: AppCompatTextView
    /**
     * Public, with no click listener set in this class; the same holds for selectPropHelp and
     * startButton.
     */
    val selectModeHelp: AppCompatImageView
    private val fastModeButton: AppCompatTextView
    private val classicalModeButton: AppCompatTextView
    private val sportModeButton: AppCompatTextView
    private val modeCheckIcon: AppCompatImageView
    private val propsLabel: AppCompatTextView
    val selectPropHelp: AppCompatImageView
    /**
     * Frame for the fun props group. funPropsCheckIcon is measured to the same 163 by 84 size and
     * laid at the frame's top-left corner, so the check image covers the frame exactly.
     */
    private val propGroupBackground: View
    private val funPropsLabel: AppCompatTextView
    private val funPropsCheckIcon: AppCompatImageView
    /**
     * Counterpart frame for the reroll group. It is created GONE along with rerollLabel,
     * rerollCheckIcon and rerollIcon.
     */
    private val rerollGroupBackground: View
    private val rerollLabel: AppCompatTextView
    private val rerollCheckIcon: AppCompatImageView
    private val diceIcon: AppCompatImageView
    private val magnetIcon: AppCompatImageView
    private val bombIcon: AppCompatImageView
    private val rerollIcon: AppCompatImageView
    val startButton: AppCompatTextView

    /**
     * Builds the children in a fixed order. Only the player icons, the mode buttons and the two
     * check icons get listeners here. The starting images and colours match two players, fast mode
     * and fun props on.
     */
    constructor(context: Context) : super(context) {
        twoPlayerIcon = AppCompatImageView(context)
        twoPlayerIcon.setImageResource(R.drawable.icon_ludo_setting_2player_selected)
        twoPlayerIcon.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(twoPlayerIcon)
        // The listener goes through selectPlayerCount so that the state and the styling change
        // together.
        twoPlayerIcon.setOnClickListener { selectPlayerCount(true) }

        twoPlayerLabel = AppCompatTextView(context)
        twoPlayerLabel.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        twoPlayerLabel.text = context.getString(R.string.ludo_2player)
        // This starting size and colour are the selected style that selectPlayerCount reapplies;
        // fourPlayerLabel below starts with the unselected style.
        twoPlayerLabel.setTextSize(20f)
        twoPlayerLabel.setTypeface(null, Typeface.BOLD_ITALIC)
        twoPlayerLabel.setTextColor(0xFFFFFFFF.toInt())
        addView(twoPlayerLabel)

        fourPlayerIcon = AppCompatImageView(context)
        fourPlayerIcon.setImageResource(R.drawable.icon_ludo_setting_4player)
        fourPlayerIcon.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(fourPlayerIcon)
        fourPlayerIcon.setOnClickListener { selectPlayerCount(false) }

        fourPlayerLabel = AppCompatTextView(context)
        fourPlayerLabel.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        fourPlayerLabel.text = context.getString(R.string.ludo_4player)
        fourPlayerLabel.setTextSize(15f)
        fourPlayerLabel.setTypeface(null, Typeface.BOLD_ITALIC)
        fourPlayerLabel.setTextColor(0xFF79C0FF.toInt())
        addView(fourPlayerLabel)

        chooseModeLabel = AppCompatTextView(context)
        chooseModeLabel.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        chooseModeLabel.text = context.getString(R.string.ludo_choose_mode)
        chooseModeLabel.setTextSize(14f)
        chooseModeLabel.setTypeface(null, Typeface.BOLD_ITALIC)
        chooseModeLabel.setTextColor(0xFF9ED2FF.toInt())
        addView(chooseModeLabel)

        selectModeHelp = AppCompatImageView(context)
        selectModeHelp.setImageResource(R.drawable.icon_ludo_common_help)
        selectModeHelp.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(selectModeHelp)

        fastModeButton = AppCompatTextView(context)
        fastModeButton.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        fastModeButton.text = context.getString(R.string.ludo_mode_fast)
        fastModeButton.setTextSize(17f)
        fastModeButton.setTypeface(null, Typeface.BOLD_ITALIC)
        fastModeButton.setTextColor(0xFFFF7100.toInt())
        // Centre gravity and a single line keep the text inside the exact size that onMeasure
        // gives the button.
        fastModeButton.gravity = Gravity.CENTER
        fastModeButton.maxLines = 1
        fastModeButton.setBackgroundResource(R.drawable.icon_ludo_choose_mode_selected)
        addView(fastModeButton)
        // Each mode button passes its index to selectMode: 0 for fast, 1 for classical, 2 for
        // sport.
        fastModeButton.setOnClickListener { selectMode(0) }

        classicalModeButton = AppCompatTextView(context)
        classicalModeButton.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        classicalModeButton.text = context.getString(R.string.ludo_mode_classical)
        classicalModeButton.setTextSize(17f)
        classicalModeButton.setTypeface(null, Typeface.BOLD_ITALIC)
        classicalModeButton.setTextColor(0xFF2A536B.toInt())
        classicalModeButton.gravity = Gravity.CENTER
        classicalModeButton.maxLines = 1
        classicalModeButton.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
        addView(classicalModeButton)
        classicalModeButton.setOnClickListener { selectMode(1) }

        sportModeButton = AppCompatTextView(context)
        sportModeButton.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        sportModeButton.text = context.getString(R.string.ludo_mode_sport)
        sportModeButton.setTextSize(17f)
        sportModeButton.setTypeface(null, Typeface.BOLD_ITALIC)
        sportModeButton.setTextColor(0xFF2A536B.toInt())
        sportModeButton.gravity = Gravity.CENTER
        sportModeButton.maxLines = 1
        sportModeButton.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
        addView(sportModeButton)
        sportModeButton.setOnClickListener { selectMode(2) }

        // One shared check mark: onLayout moves it onto whichever mode button is selected.
        modeCheckIcon = AppCompatImageView(context)
        modeCheckIcon.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        modeCheckIcon.setImageResource(R.drawable.icon_ludo_choose_mode_checked)
        addView(modeCheckIcon)

        propsLabel = AppCompatTextView(context)
        propsLabel.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        propsLabel.text = context.getString(R.string.ludo_choose_prop)
        propsLabel.setTextSize(14f)
        propsLabel.setTypeface(null, Typeface.BOLD_ITALIC)
        propsLabel.setTextColor(0xFF9ED2FF.toInt())
        addView(propsLabel)

        selectPropHelp = AppCompatImageView(context)
        selectPropHelp.setImageResource(R.drawable.icon_ludo_common_help)
        selectPropHelp.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(selectPropHelp)

        propGroupBackground = View(context)
        propGroupBackground.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        propGroupBackground.setBackgroundResource(R.drawable.bg_ludo_props_choose_group)
        addView(propGroupBackground)

        funPropsLabel = AppCompatTextView(context)
        funPropsLabel.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        funPropsLabel.text = context.getString(R.string.ludo_prop_fun_props)
        funPropsLabel.setTextSize(13f)
        funPropsLabel.setTypeface(null, Typeface.BOLD)
        funPropsLabel.setTextColor(0xFF98D0FF.toInt())
        addView(funPropsLabel)

        funPropsCheckIcon = AppCompatImageView(context)
        funPropsCheckIcon.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        funPropsCheckIcon.setImageResource(R.drawable.bg_ludo_props_choose_group_selected)
        addView(funPropsCheckIcon)
        // Each tap flips the flag and swaps the image. The icon's size is fixed by onMeasure, so
        // the swap needs no new layout.
        funPropsCheckIcon.setOnClickListener {
            prop1Enabled = !prop1Enabled
            updateFunPropCheck()
        }

        rerollGroupBackground = View(context)
        rerollGroupBackground.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rerollGroupBackground.setBackgroundResource(R.drawable.bg_ludo_props_choose_group)
        // These hidden reroll views are still measured and laid out explicitly in onMeasure and
        // onLayout.
        rerollGroupBackground.visibility = View.GONE
        addView(rerollGroupBackground)

        rerollLabel = AppCompatTextView(context)
        rerollLabel.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rerollLabel.text = context.getString(R.string.ludo_prop_reroll)
        rerollLabel.setTextSize(13f)
        rerollLabel.setTypeface(null, Typeface.BOLD)
        rerollLabel.setTextColor(0xFF98D0FF.toInt())
        rerollLabel.visibility = View.GONE
        addView(rerollLabel)

        rerollCheckIcon = AppCompatImageView(context)
        rerollCheckIcon.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rerollCheckIcon.setImageResource(R.drawable.bg_ludo_props_choose_group_selected)
        addView(rerollCheckIcon)
        rerollCheckIcon.visibility = View.GONE
        // Same toggle pattern as the fun props check icon, but it drives prop2Enabled.
        rerollCheckIcon.setOnClickListener {
            prop2Enabled = !prop2Enabled
            updateRerollCheck()
        }

        diceIcon = AppCompatImageView(context)
        diceIcon.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A getDp(2) padding on every side insets the prop image inside its item background.
        diceIcon.setPadding(getDp(2), getDp(2), getDp(2), getDp(2))
        diceIcon.setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
        diceIcon.setImageResource(R.drawable.icon_ludo_prop_item_dice)
        addView(diceIcon)

        magnetIcon = AppCompatImageView(context)
        magnetIcon.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        magnetIcon.setPadding(getDp(2), getDp(2), getDp(2), getDp(2))
        magnetIcon.setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
        magnetIcon.setImageResource(R.drawable.icon_ludo_prop_item_magnet)
        addView(magnetIcon)

        bombIcon = AppCompatImageView(context)
        bombIcon.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bombIcon.setPadding(getDp(2), getDp(2), getDp(2), getDp(2))
        bombIcon.setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
        bombIcon.setImageResource(R.drawable.icon_ludo_prop_item_bomb)
        addView(bombIcon)

        rerollIcon = AppCompatImageView(context)
        rerollIcon.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rerollIcon.setPadding(getDp(2), getDp(2), getDp(2), getDp(2))
        rerollIcon.setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
        rerollIcon.setImageResource(R.drawable.icon_ludo_prop_item_reroll)
        rerollIcon.visibility = View.GONE
        addView(rerollIcon)

        startButton = AppCompatTextView(context)
        startButton.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        startButton.text = context.getString(R.string.ludo_submit_button_start)
        startButton.setTextSize(22f)
        startButton.setTypeface(null, Typeface.BOLD)
        startButton.setTextColor(0xFF8E4A2E.toInt())
        startButton.gravity = Gravity.CENTER
        startButton.setBackgroundResource(R.drawable.icon_ludo_start_button)
        addView(startButton)
    }

    /**
     * Picks the check image from prop1Enabled. It runs after every toggle, so the image follows
     * the flag.
     */
    private fun updateFunPropCheck() {
        if (prop1Enabled) {
            funPropsCheckIcon.setImageResource(R.drawable.bg_ludo_props_choose_group_selected)
        } else {
            funPropsCheckIcon.setImageResource(R.drawable.bg_ludo_props_choose_group_uncheck)
        }
    }

    /**
     * Mirror of updateFunPropCheck, using prop2Enabled and rerollCheckIcon.
     */
    private fun updateRerollCheck() {
        if (prop2Enabled) {
            rerollCheckIcon.setImageResource(R.drawable.bg_ludo_props_choose_group_selected)
        } else {
            rerollCheckIcon.setImageResource(R.drawable.bg_ludo_props_choose_group_uncheck)
        }
    }

    /**
     * Each of these three helpers matches one mode index. A selectedMode outside 0 to 2 makes all
     * three false.
     */
    private fun isClassicalMode(): Boolean {
        return selectedMode == 1
    }

    private fun isFastMode(): Boolean {
        return selectedMode == 0
    }

    private fun isSportMode(): Boolean {
        return selectedMode == 2
    }

    /**
     * Builds the prop choice as a comma-separated code string from the two flags. Both enabled
     * gives "1,2", one enabled gives a single code, and neither gives an empty string.
     */
    fun getSelectedProps(): String {
        return if (prop1Enabled && prop2Enabled) {
            "1,2"
        } else if (prop2Enabled) {
            "1"
        } else if (prop1Enabled) {
            "2"
        } else {
            ""
        }
    }

    /**
     * Places each child by a left and top pair, using the sizes set in onMeasure. Measure must
     * therefore have run with the same selected2Player and selectedMode. The l, t, r and b
     * arguments are unused; positions come from scaled design offsets and from sibling edges
     * already placed above them.
     */
    override fun onLayout(change: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With ratio 1 and two players, twoPlayerIcon spans x 20 to 208 and y 127 to 227.
        // fourPlayerIcon then starts at x 222 (208 + 14) and y 141 and ends at 345 and 220. The
        // other branch swaps the sizes: the smaller icon starts at x 30, so the larger one begins
        // at 167.
        if (selected2Player) {
            twoPlayerIcon.layout((20f * ratio).toInt(), (127f * ratio).toInt())
            // The label sits 20 units above the bottom of the enlarged icon but only 5 above the
            // smaller one, following which icon is selected.
            twoPlayerLabel.layout(twoPlayerLabel.alignCenterX(twoPlayerIcon), twoPlayerIcon.bottom - twoPlayerLabel.measuredHeight - (20f * ratio).toInt())

            fourPlayerIcon.layout(twoPlayerIcon.right + (14f * ratio).toInt(), (141f * ratio).toInt())
            fourPlayerLabel.layout(fourPlayerLabel.alignCenterX(fourPlayerIcon), fourPlayerIcon.bottom - fourPlayerLabel.measuredHeight - (5f * ratio).toInt())
        } else {
            twoPlayerIcon.layout((30f * ratio).toInt(), (141f * ratio).toInt())
            twoPlayerLabel.layout(twoPlayerLabel.alignCenterX(twoPlayerIcon), twoPlayerIcon.bottom - twoPlayerLabel.measuredHeight - (5f * ratio).toInt())

            fourPlayerIcon.layout(twoPlayerIcon.right + (14f * ratio).toInt(), (127f * ratio).toInt())
            fourPlayerLabel.layout(fourPlayerLabel.alignCenterX(fourPlayerIcon), fourPlayerIcon.bottom - fourPlayerLabel.measuredHeight - (20f * ratio).toInt())
        }

        // Section labels are centred horizontally. Each help icon sits 7 units right of its label
        // and is vertically centred on it.
        chooseModeLabel.layout(chooseModeLabel.parentCenterX(), (240f * ratio).toInt())
        selectModeHelp.layout(chooseModeLabel.right + (7f * ratio).toInt(), selectModeHelp.alignCenterY(chooseModeLabel))

        propsLabel.layout(propsLabel.parentCenterX(), (335f * ratio).toInt())
        selectPropHelp.layout(propsLabel.right + (7f * ratio).toInt(), selectPropHelp.alignCenterY(propsLabel))

        // A selected button is 16 units wider and taller (123 by 56 against 107 by 40), and it is
        // placed 9 units higher and, for fast and sport, 8 units further out. For fast mode at
        // ratio 1, the centre stays at x 72.5 in both states (11 + 61.5 against 19 + 53.5), while
        // the vertical centre moves from 297 to 296.
        classicalModeButton.layout(classicalModeButton.parentCenterX(), ((if (isClassicalMode()) 268f else 277f) * ratio).toInt())
        fastModeButton.layout(((if (isFastMode()) 11f else 19f) * ratio).toInt(), ((if (isFastMode()) 268f else 277f) * ratio).toInt())
        // Sport mode mirrors fast mode from the right edge, using this group's measuredWidth.
        sportModeButton.layout(measuredWidth - sportModeButton.measuredWidth - ((if (isSportMode()) 11f else 19f) * ratio).toInt(), ((if (isSportMode()) 268f else 277f) * ratio).toInt())

        // The check mark is inset 9 units from the bottom-right corner of the selected button. Any
        // selectedMode other than 1 or 2 falls through to the fast button.
        if (isClassicalMode()) {
            modeCheckIcon.layout((classicalModeButton.right - modeCheckIcon.measuredWidth - (9f * ratio)).toInt(), (classicalModeButton.bottom - modeCheckIcon.measuredHeight - (9f * ratio)).toInt())
        } else if (isSportMode()) {
            modeCheckIcon.layout((sportModeButton.right - modeCheckIcon.measuredWidth - (9f * ratio)).toInt(), (sportModeButton.bottom - modeCheckIcon.measuredHeight - (9f * ratio)).toInt())
        } else {
            modeCheckIcon.layout((fastModeButton.right - modeCheckIcon.measuredWidth - (9f * ratio)).toInt(), (fastModeButton.bottom - modeCheckIcon.measuredHeight - (9f * ratio)).toInt())
        }

        // Both prop groups start 13 units below propsLabel. The fun group is centred, while the
        // reroll group sits 20 units in from the right edge.
        propGroupBackground.layout(propGroupBackground.parentCenterX(), (propsLabel.bottom + 13f * ratio).toInt())
        rerollGroupBackground.layout(measuredWidth - rerollGroupBackground.measuredWidth - (20f * ratio).toInt(), (propsLabel.bottom + 13f * ratio).toInt())

        funPropsCheckIcon.layout(propGroupBackground.left, propGroupBackground.top)
        rerollCheckIcon.layout(rerollGroupBackground.left, rerollGroupBackground.top)

        // Three 38-unit icons at left offsets 15, 62 and 109 leave 9-unit gaps between them. The
        // last one ends 16 units short of the 163-unit group width.
        diceIcon.layout(propGroupBackground.left + (15f * ratio).toInt(), propGroupBackground.top + (14f * ratio).toInt())
        magnetIcon.layout(propGroupBackground.left + (62f * ratio).toInt(), propGroupBackground.top + (14f * ratio).toInt())
        bombIcon.layout(propGroupBackground.left + (109f * ratio).toInt(), propGroupBackground.top + (14f * ratio).toInt())

        rerollIcon.layout(rerollIcon.alignCenterX(rerollGroupBackground), rerollGroupBackground.top + (14f * ratio).toInt())

        // Group labels are centred in their frames and end 10 units above the frame's bottom.
        funPropsLabel.layout(funPropsLabel.alignCenterX(propGroupBackground), propGroupBackground.bottom - funPropsLabel.measuredHeight - (10f * ratio).toInt())
        rerollLabel.layout(rerollLabel.alignCenterX(rerollGroupBackground), rerollGroupBackground.bottom - rerollLabel.measuredHeight - (10f * ratio).toInt())

        // The start button is centred and ends 36 units above the bottom of the measured height.
        startButton.layout(startButton.parentCenterX(), measuredHeight - startButton.measuredHeight - (36f * ratio).toInt())
    }

    /**
     * super.onMeasure runs first. Then each child is measured, either with an exact design size
     * or, for labels, with an upper bound. The final setMeasuredDimension replaces whatever size
     * super chose with totalWidth by totalHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The selected player icon gets 188 by 100 and the other gets 123 by 79. onLayout relies
        // on these sizes when it places the second icon after the first icon's right edge.
        if (selected2Player) {
            twoPlayerIcon.measure(toExactlyMeasureSpec((188f * ratio).toInt()), toExactlyMeasureSpec((100f * ratio).toInt()))
            fourPlayerIcon.measure(toExactlyMeasureSpec((123f * ratio).toInt()), toExactlyMeasureSpec((79f * ratio).toInt()))
        } else {
            twoPlayerIcon.measure(toExactlyMeasureSpec((123f * ratio).toInt()), toExactlyMeasureSpec((79f * ratio).toInt()))
            fourPlayerIcon.measure(toExactlyMeasureSpec((188f * ratio).toInt()), toExactlyMeasureSpec((100f * ratio).toInt()))
        }
        // Labels wrap their text but can grow at most to the panel's full size.
        twoPlayerLabel.measure(toAtMostMeasureSpec(totalWidth), toAtMostMeasureSpec(totalHeight))
        fourPlayerLabel.measure(toAtMostMeasureSpec(totalWidth), toAtMostMeasureSpec(totalHeight))
        chooseModeLabel.measure(toAtMostMeasureSpec(totalWidth), toAtMostMeasureSpec(totalHeight))
        selectModeHelp.measure(toExactlyMeasureSpec((22f * ratio).toInt()), toExactlyMeasureSpec((22f * ratio).toInt()))
        propsLabel.measure(toAtMostMeasureSpec(totalWidth), toAtMostMeasureSpec(totalHeight))
        selectPropHelp.measure(toExactlyMeasureSpec((22f * ratio).toInt()), toExactlyMeasureSpec((22f * ratio).toInt()))
        // Mode buttons read selectedMode here, so a mode change shows its new size only at the
        // next measure pass; selectMode does not request one itself.
        fastModeButton.measure(toExactlyMeasureSpec(((if (isFastMode()) 123f else 107f) * ratio).toInt()), toExactlyMeasureSpec(((if (isFastMode()) 56f else 40f) * ratio).toInt()))
        classicalModeButton.measure(toExactlyMeasureSpec(((if (isClassicalMode()) 123f else 107f) * ratio).toInt()), toExactlyMeasureSpec(((if (isClassicalMode()) 56f else 40f) * ratio).toInt()))
        sportModeButton.measure(toExactlyMeasureSpec(((if (isSportMode()) 123f else 107f) * ratio).toInt()), toExactlyMeasureSpec(((if (isSportMode()) 56f else 40f) * ratio).toInt()))
        modeCheckIcon.measure(toExactlyMeasureSpec((19f * ratio).toInt()), toExactlyMeasureSpec((20f * ratio).toInt()))
        propGroupBackground.measure(toExactlyMeasureSpec((163f * ratio).toInt()), toExactlyMeasureSpec((84f * ratio).toInt()))
        rerollGroupBackground.measure(toExactlyMeasureSpec((163f * ratio).toInt()), toExactlyMeasureSpec((84f * ratio).toInt()))
        funPropsCheckIcon.measure(toExactlyMeasureSpec((163f * ratio).toInt()), toExactlyMeasureSpec((84f * ratio).toInt()))
        rerollCheckIcon.measure(toExactlyMeasureSpec((163f * ratio).toInt()), toExactlyMeasureSpec((84f * ratio).toInt()))
        startButton.measure(toExactlyMeasureSpec((213f * ratio).toInt()), toExactlyMeasureSpec((51f * ratio).toInt()))

        diceIcon.measure(toExactlyMeasureSpec((38f * ratio).toInt()), toExactlyMeasureSpec((38f * ratio).toInt()))
        magnetIcon.measure(toExactlyMeasureSpec((38f * ratio).toInt()), toExactlyMeasureSpec((38f * ratio).toInt()))
        bombIcon.measure(toExactlyMeasureSpec((38f * ratio).toInt()), toExactlyMeasureSpec((38f * ratio).toInt()))
        rerollIcon.measure(toExactlyMeasureSpec((38f * ratio).toInt()), toExactlyMeasureSpec((38f * ratio).toInt()))

        // These must come after the frame measurements, because they are bounded by the
        // measuredWidth and measuredHeight set just above.
        funPropsLabel.measure(toAtMostMeasureSpec(propGroupBackground.measuredWidth), toAtMostMeasureSpec(propGroupBackground.measuredHeight))
        rerollLabel.measure(toAtMostMeasureSpec(rerollGroupBackground.measuredWidth), toAtMostMeasureSpec(rerollGroupBackground.measuredHeight))

        setMeasuredDimension(totalWidth, totalHeight)
    }

    /**
     * Stores the mode, then restyles all three buttons. The selected one gets the selected
     * background and the highlight text colour; the others get the plain background and plain
     * colour. Values other than 1 and 2 take the else branch and style fast mode, but the value is
     * stored as given.
     */
    fun selectMode(mode: Int) {
        selectedMode = mode
        when (mode) {
            1 -> {
                fastModeButton.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                fastModeButton.setTextColor(0xFF2A536B.toInt())
                classicalModeButton.setBackgroundResource(R.drawable.icon_ludo_choose_mode_selected)
                classicalModeButton.setTextColor(0xFFFF7100.toInt())
                sportModeButton.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                sportModeButton.setTextColor(0xFF2A536B.toInt())
            }
            2 -> {
                fastModeButton.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                fastModeButton.setTextColor(0xFF2A536B.toInt())
                classicalModeButton.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                classicalModeButton.setTextColor(0xFF2A536B.toInt())
                sportModeButton.setBackgroundResource(R.drawable.icon_ludo_choose_mode_selected)
                sportModeButton.setTextColor(0xFFFF7100.toInt())
            }
            else -> {
                fastModeButton.setBackgroundResource(R.drawable.icon_ludo_choose_mode_selected)
                fastModeButton.setTextColor(0xFFFF7100.toInt())
                classicalModeButton.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                classicalModeButton.setTextColor(0xFF2A536B.toInt())
                sportModeButton.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                sportModeButton.setTextColor(0xFF2A536B.toInt())
            }
        }
    }

    /**
     * Records the choice, then swaps images, text sizes and colours between the two players' icons
     * and labels. The selected label gets size 20 and the other gets 15.
     */
    fun selectPlayerCount(is2Player: Boolean) {
        selected2Player = is2Player
        if (selected2Player) {
            twoPlayerIcon.setImageResource(R.drawable.icon_ludo_setting_2player_selected)
            twoPlayerLabel.setTextSize(20f)
            twoPlayerLabel.setTextColor(0xFFFFFFFF.toInt())
            fourPlayerIcon.setImageResource(R.drawable.icon_ludo_setting_4player)
            fourPlayerLabel.setTextSize(15f)
            fourPlayerLabel.setTextColor(0xFF79C0FF.toInt())
        } else {
            // This branch mirrors the two-player branch exactly, so the two must be edited
            // together to keep the styles symmetric.
            twoPlayerIcon.setImageResource(R.drawable.icon_ludo_setting_2player)
            twoPlayerLabel.setTextSize(15f)
            twoPlayerLabel.setTextColor(0xFF79C0FF.toInt())
            fourPlayerIcon.setImageResource(R.drawable.icon_ludo_setting_4player_selected)
            fourPlayerLabel.setTextSize(20f)
            fourPlayerLabel.setTextColor(0xFFFFFFFF.toInt())
        }
    }
}
