/*
 * Shows a read-only popup that sums up the Ludo game now running in the room: player avatars,
 * player count, mode and enabled props. The dialog fragment reads ludoGameInfo from the
 * activity-scoped AVRoomViewModel in onResume. It pushes that data into LudoModeView through
 * setSelectedMode, setSelectedProps and setPlayersText, and wires the two help icons to
 * LudoWebActivity rule pages. LudoModeView builds every child in code and places each one by hand
 * in onMeasure and onLayout, scaling design sizes by ratio. setSelectedMode stores selectedMode,
 * which the later measure and layout passes read to enlarge and raise the chosen mode button and
 * to place the check icon on it.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_core.utils.ImageLoadUtils

/**
 * The fragment holds no game state of its own. Everything it shows is read again from
 * viewModel.ludoGameInfo each time it resumes, and a null value closes it.
 */
class LudoCurrentGameModeDialog : AppCompatDialogFragment() {

    /**
     * Built in onCreateView and read in onResume and the click handlers. Touching it before
     * onCreateView runs throws, because it is lateinit.
     */
    lateinit var binding:LudoModeView
    /**
     * Shared with the hosting activity through activityViewModels, so the dialog sees the same
     * ludoGameInfo the room screen holds.
     */
    val viewModel:AVRoomViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the fragment shows as a dialog, the dialog exists before onCreateView runs, so its
        // window can be styled here. The !! operators throw if the fragment is used without a
        // dialog. The transparent background lets the view's own rounded drawable show.
        // MATCH_PARENT by WRAP_CONTENT sets the window size, while the content keeps the fixed
        // size that LudoModeView reports from onMeasure.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Lets back press and an outside tap close the dialog as well as the close button.
        isCancelable = true
        // The whole layout is built in code. No XML is inflated, and the view is both the root and
        // the handle used to reach children.
        binding = LudoModeView(requireContext())
        return binding
    }

    override fun onResume() {
        super.onResume()

        // Checked before any binding work, so a dialog opened or resumed after the game info is
        // cleared closes itself at once instead of showing empty slots.
        if(viewModel.ludoGameInfo == null) {
            dismiss()
            return
        }

        // Listeners are set again on every resume. This replaces the old listener rather than
        // adding a second one, so repeats are harmless.
        binding.closeButton.setOnClickListener { onCloseClick() }

        //设置玩家头像信息
        viewModel.ludoGameInfo?.userList?.forEachIndexed { index, chessUserInfo ->
            getAvatarByIndex(index).apply {
                // Avatars start as GONE in LudoModeView, so only slots that have a user become
                // visible. For example, two users show avatars 1 and 2 and leave 3 and 4 hidden.
                visibility = View.VISIBLE
                ImageLoadUtils.loadAvatar(context, chessUserInfo.avatar, this, true)
            }
        }

        //初始化模式
        viewModel.ludoGameInfo?.baseConf?.mode?.let {
            // Stores the mode in the view so the next measure and layout passes size and place the
            // mode buttons to match. A null mode skips the call, which leaves selectedMode at 0.
            binding.setSelectedMode(it)
        }

        //初始化道具
        viewModel.ludoGameInfo?.baseConf?.props?.also {
            // A null props array skips the call, so all four prop icons stay in their initial GONE
            // state.
            binding.setSelectedProps(it)
        }

        //初始化x玩家
        viewModel.ludoGameInfo?.baseConf?.chessNum?.also {
            // Only a chessNum of exactly 2 picks the two-player text. Any other value, including
            // 4, picks the four-player text.
            binding.setPlayersText(it == 2)
        }

        binding.selectModeHelp.setOnClickListener { onSelectModeHelpClick() }
        binding.selectPropHelp.setOnClickListener { onSelectPropHelpClick() }
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onSelectModeHelpClick() {
        // Falls back to mode 0 when the info or its config has gone missing since the dialog was
        // shown, so the rule page still opens.
        val mode = viewModel.ludoGameInfo?.baseConf?.mode ?: 0
        LudoWebActivity.startModeRuleActivity(requireContext(), mode)
    }

    private fun onSelectPropHelpClick() {
        LudoWebActivity.startPropRuleActivity(requireContext())
    }

    /**
     * Maps a userList index to an avatar slot. Indexes 0 to 2 get their own slots, and every index
     * from 3 up lands on playerAvatar4, so with five users the fifth avatar loads into the fourth
     * slot after the fourth.
     */
    private fun getAvatarByIndex(index:Int):AppCompatImageView {
        return when(index) {
            0 -> binding.playerAvatar1
            1 -> binding.playerAvatar2
            2 -> binding.playerAvatar3
            else -> binding.playerAvatar4
        }
    }

    /**
     * A hand-laid-out panel built on ScalableViewGroup. Every size, margin and offset is a design
     * value multiplied by ratio. Margins set in init are not applied by a standard layout:
     * onLayout reads them back and adds them to a chosen anchor view. Example: avatar margins are
     * relative to playersBg, and prop icon margins are relative to modeBgRight.
     */
    class LudoModeView(context:Context) : ScalableViewGroup(context) {

        /**
         * Shared design size, 18, used for both help icons' width and height and as the left
         * margin of the first prop-icon column.
         */
        private val trailSize = 18f
        private val titleText: AppCompatTextView
        val closeButton: View

        private val playersBg: View
        private val playersText: AppCompatTextView
        val playerAvatar1: AppCompatImageView
        val playerAvatar2: AppCompatImageView
        val playerAvatar3: AppCompatImageView
        val playerAvatar4: AppCompatImageView

        private val modeBgLeft: View
        private val modeBgRight: View

        private val currentModeText: AppCompatTextView
        val selectModeHelp: AppCompatImageView
        private val propsText: AppCompatTextView
        val selectPropHelp: AppCompatImageView

        val modeFast: AppCompatTextView
        val modeClassical: AppCompatTextView
        val modeSport: AppCompatTextView
        /**
         * One icon shared by all three mode buttons. onLayout moves it to whichever button
         * selectedMode marks.
         */
        private val modeCheckIcon: AppCompatImageView

        private val propDiceIcon: AppCompatImageView
        private val propMagnetIcon: AppCompatImageView
        private val propBombIcon: AppCompatImageView
        private val propRerollIcon: AppCompatImageView

        init {
            // The background drawable covers the fixed totalWidth by totalHeight area that
            // onMeasure reports.
            setBackgroundResource(R.drawable.bg_ludo_current_playing_game_mode_dialog)

            titleText = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Only the top margin is used. onLayout centers the title horizontally and
                    // ignores any start margin.
                    topMargin = (10f * ratio).toInt()
                }
                textSize = 18f
                setTextColor(Color.WHITE)
                text = context.getString(R.string.ludo_game_container_menu_mode)
                typeface = Typeface.DEFAULT_BOLD
            }.also { addView(it) }

            // A plain View with a close drawable as background acts as the button. Its 32 by 32
            // size plus its margins decides where onLayout places it against the right edge.
            closeButton = View(context).apply {
                layoutParams = ScalableLayoutParams(
                    (32f * ratio).toInt(), (32f * ratio).toInt()).apply {
                    topMargin = (10f * ratio).toInt()
                    marginEnd = (10f * ratio).toInt()
                }
                setBackgroundResource(R.drawable.bg_ludo_result_close)
            }.also { addView(it) }

            playersBg = View(context).apply {
                layoutParams = ScalableLayoutParams((270f * ratio).toInt(), (64f * ratio).toInt()).apply {
                    // At ratio 1 the strip spans 270 of the 315 total width and starts 79 from the
                    // top. onLayout centers it horizontally.
                    topMargin = (79f * ratio).toInt()
                }
                setBackgroundResource(R.drawable.bg_ludo_current_playing_game_mode_players_bg)
            }.also { addView(it) }

            playersText = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // This topMargin is taken from playersBg.top, not from the panel top, so the
                    // label sits 2 units inside the strip.
                    topMargin = (2f * ratio).toInt()
                }
                textSize = 12f
                setTextColor(Color.WHITE)
            }.also {
                addView(it)
            }

            // The four avatar margins of 79, 126, 173 and 220 step by 47 from playersBg.left. With
            // 32-wide avatars that leaves a 15-unit gap, and at ratio 1 the last one ends at 252
            // inside the 270-wide strip. Each topMargin of 25 is also relative to playersBg.top.
            playerAvatar1 = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams((32f * ratio).toInt(), (32f * ratio).toInt()).apply {
                    marginStart = (79f * ratio).toInt()
                    topMargin = (25f * ratio).toInt()
                }
                visibility = View.GONE
            }.also { addView(it) }

            playerAvatar2 = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams((32f * ratio).toInt(), (32f * ratio).toInt()).apply {
                    marginStart = (126f * ratio).toInt()
                    topMargin = (25f * ratio).toInt()
                }
                visibility = View.GONE
            }.also { addView(it) }

            playerAvatar3 = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams((32f * ratio).toInt(), (32f * ratio).toInt()).apply {
                    marginStart = (173f * ratio).toInt()
                    topMargin = (25f * ratio).toInt()
                }
                visibility = View.GONE
            }.also { addView(it) }

            playerAvatar4 = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams((32f * ratio).toInt(), (32f * ratio).toInt()).apply {
                    marginStart = (220f * ratio).toInt()
                    topMargin = (25f * ratio).toInt()
                }
                visibility = View.GONE
            }.also { addView(it) }

            // Two 131 by 177 panels, at starts 22 and 162, mirror each other. At ratio 1 the right
            // panel ends at 293, leaving 22 on each side of the 315 width. The left panel hosts
            // the mode buttons and the right panel hosts the prop icons.
            modeBgLeft = View(context).apply {
                layoutParams = ScalableLayoutParams((131f * ratio).toInt(), (177f * ratio).toInt()).apply {
                    topMargin = (152f * ratio).toInt()
                    marginStart = (22f * ratio).toInt()
                }
                setBackgroundResource(R.drawable.bg_ludo_current_playing_game_mode_mode)
            }.also { addView(it) }

            modeBgRight = View(context).apply {
                layoutParams = ScalableLayoutParams((131f * ratio).toInt(), (177f * ratio).toInt()).apply {
                    topMargin = (152f * ratio).toInt()
                    marginStart = (162f * ratio).toInt()
                }
                setBackgroundResource(R.drawable.bg_ludo_current_playing_game_mode_mode)
            }.also { addView(it) }

            currentModeText = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                textSize = 14f
                text = context.getString(R.string.ludo_current_mode)
                // A marquee only scrolls while the TextView is selected, so isSelected is set
                // true. A repeat limit of -1 scrolls forever when the label is wider than the
                // limit that onMeasure gives it.
                ellipsize = TextUtils.TruncateAt.MARQUEE
                isSelected = true
                setSingleLine()
                marqueeRepeatLimit = -1
                setTextColor(Color.WHITE)
            }.also { addView(it) }

            selectModeHelp = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams((trailSize * ratio).toInt(), (trailSize * ratio).toInt())
                setImageResource(R.drawable.icon_ludo_common_help)
            }.also { addView(it) }

            propsText = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                textSize = 14f
                text = context.getString(R.string.ludo_current_props)
                // Unlike currentModeText, the props label is cut with an ellipsis rather than
                // scrolled.
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(Color.WHITE)
            }.also { addView(it) }

            selectPropHelp = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams((trailSize * ratio).toInt(), (trailSize * ratio).toInt())
                setImageResource(R.drawable.icon_ludo_common_help)
            }.also { addView(it) }

            // The three mode buttons start with the selected and unselected text colors that fit
            // selectedMode 0. They get their background drawables only once setSelectedMode runs.
            modeFast = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                text = context.getString(R.string.ludo_mode_fast)
                textSize = 13f
                setTypeface(null, Typeface.BOLD_ITALIC)
                setTextColor(0xFFFF7100.toInt())
                gravity = Gravity.CENTER
            }.also { addView(it) }

            modeClassical = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                text = context.getString(R.string.ludo_mode_classical)
                textSize = 13f
                setTypeface(null, Typeface.BOLD_ITALIC)
                setTextColor(0xFF2A536B.toInt())
                gravity = Gravity.CENTER
            }.also { addView(it) }

            modeSport = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                text = context.getString(R.string.ludo_mode_sport)
                textSize = 13f
                setTypeface(null, Typeface.BOLD_ITALIC)
                setTextColor(0xFF2A536B.toInt())
                gravity = Gravity.CENTER
            }.also { addView(it) }

            modeCheckIcon = AppCompatImageView(context).apply {
                // The fractional design size is truncated by toInt after scaling, like every other
                // size here.
                layoutParams = ScalableLayoutParams((15.61 * ratio).toInt(), (16.08 * ratio).toInt())
                setImageResource(R.drawable.icon_ludo_choose_mode_checked)
            }.also { addView(it) }

            // The four prop icons form a 2 by 2 grid inside modeBgRight. Columns start at 18 and
            // 76 with width 41, so at ratio 1 they cover 18 to 59 and 76 to 117 of the 131 width.
            // Rows start at 43 and 100. The order is dice, magnet, bomb, reroll. setSelectedProps
            // may move reroll into the first cell.
            propDiceIcon = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams((41f * ratio).toInt(), (41f * ratio).toInt()).apply {
                    marginStart = (trailSize * ratio).toInt()
                    topMargin = (43f * ratio).toInt()
                }
                setPadding(getDp(2), getDp(2), getDp(2), getDp(2))
                setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
                setImageResource(R.drawable.icon_ludo_prop_item_dice)
                visibility = View.GONE
            }.also { addView(it) }

            propMagnetIcon = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams((41f * ratio).toInt(), (41f * ratio).toInt()).apply {
                    marginStart = (76f * ratio).toInt()
                    topMargin = (43f * ratio).toInt()
                }
                setPadding(getDp(2), getDp(2), getDp(2), getDp(2))
                setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
                setImageResource(R.drawable.icon_ludo_prop_item_magnet)
                visibility = View.GONE
            }.also { addView(it) }

            propBombIcon = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams((41f * ratio).toInt(), (41f * ratio).toInt()).apply {
                    marginStart = (trailSize * ratio).toInt()
                    topMargin = (100f * ratio).toInt()
                }
                setPadding(getDp(2), getDp(2), getDp(2), getDp(2))
                setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
                setImageResource(R.drawable.icon_ludo_prop_item_bomb)
                visibility = View.GONE
            }.also { addView(it) }

            propRerollIcon = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams((41f * ratio).toInt(), (41f * ratio).toInt()).apply {
                    marginStart = (76f * ratio).toInt()
                    topMargin = (100f * ratio).toInt()
                }
                setPadding(getDp(2), getDp(2), getDp(2), getDp(2))
                setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
                setImageResource(R.drawable.icon_ludo_prop_item_reroll)
                visibility = View.GONE
            }.also { addView(it) }
        }

        /**
         * True selects the two-player string and false the four-player string. No other count has
         * its own text.
         */
        fun setPlayersText(b2Players:Boolean) {
            if(b2Players) {
                playersText.text = context.getString(R.string.ludo_2player)
            } else {
                playersText.text = context.getString(R.string.ludo_4player)
            }
        }

        /**
         * Written only by setSelectedMode and read through the isMode getters during measure and
         * layout. It defaults to 0, which those getters treat as the fast mode.
         */
        private var selectedMode = 0

        /**
         * Mode 1 highlights modeClassical and mode 2 highlights modeSport. The final else
         * highlights modeFast for 0 and for every other value. The highlight uses the selected
         * drawable and orange text, while the other two buttons get the plain drawable and dark
         * text. Size, position and the check icon are not set here; onMeasure and onLayout derive
         * them from selectedMode.
         */
        fun setSelectedMode(mode:Int) {
            selectedMode = mode
            if(mode == 1) {
                modeFast.apply {
                    setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                    setTextColor(0xFF2A536B.toInt())
                }

                modeClassical.apply {
                    setBackgroundResource(R.drawable.icon_ludo_choose_mode_selected)
                    setTextColor(0xFFFF7100.toInt())
                }

                modeSport.apply {
                    setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                    setTextColor(0xFF2A536B.toInt())
                }
            } else if(mode == 2) {
                modeFast.apply {
                    setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                    setTextColor(0xFF2A536B.toInt())
                }

                modeClassical.apply {
                    setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                    setTextColor(0xFF2A536B.toInt())
                }

                modeSport.apply {
                    setBackgroundResource(R.drawable.icon_ludo_choose_mode_selected)
                    setTextColor(0xFFFF7100.toInt())
                }
            } else {
                modeFast.apply {
                    setBackgroundResource(R.drawable.icon_ludo_choose_mode_selected)
                    setTextColor(0xFFFF7100.toInt())
                }

                modeClassical.apply {
                    setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                    setTextColor(0xFF2A536B.toInt())
                }

                modeSport.apply {
                    setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                    setTextColor(0xFF2A536B.toInt())
                }
            }
        }

        /**
         * Only the presence of 1 and 2 matters; other values and duplicates are ignored. 1 alone
         * shows only reroll, moved into the first grid cell. 2 alone shows dice, magnet and bomb.
         * Both show all four, with reroll put back in the fourth cell. Neither, or an empty array,
         * hides all four. Setting layoutParams again makes the view lay out anew, so the moved
         * margins take effect in the next onLayout.
         */
        fun setSelectedProps(props:IntArray) {
            if(props.contains(1) && props.contains(2)) {
                propDiceIcon.visibility = View.VISIBLE
                propMagnetIcon.visibility = View.VISIBLE
                propBombIcon.visibility = View.VISIBLE
                propRerollIcon.visibility = View.VISIBLE
                (propRerollIcon.layoutParams as MarginLayoutParams).apply {
                    marginStart = (76f * ratio).toInt()
                    topMargin = (100f * ratio).toInt()
                }.also { propRerollIcon.layoutParams = it }
            } else if(props.contains(1)) {
                propDiceIcon.visibility = View.GONE
                propMagnetIcon.visibility = View.GONE
                propBombIcon.visibility = View.GONE
                propRerollIcon.apply {
                    visibility = View.VISIBLE
                    val layoutParams = propRerollIcon.layoutParams as MarginLayoutParams
                    // Moves reroll into the first cell, 18 and 43, the spot dice takes when shown,
                    // so a lone reroll icon does not sit at the bottom right with empty cells
                    // before it.
                    layoutParams.marginStart = (18f * ratio).toInt()
                    layoutParams.topMargin = (43f * ratio).toInt()
                    propRerollIcon.layoutParams = layoutParams
                }
            } else if(props.contains(2)) {
                propDiceIcon.visibility = View.VISIBLE
                propMagnetIcon.visibility = View.VISIBLE
                propBombIcon.visibility = View.VISIBLE
                // Reroll's margins are left as they are because it is hidden and not drawn in this
                // case.
                propRerollIcon.visibility = View.GONE
            } else {
                propDiceIcon.visibility = View.GONE
                propMagnetIcon.visibility = View.GONE
                propBombIcon.visibility = View.GONE
                propRerollIcon.visibility = View.GONE
            }
        }

        /**
         * These read selectedMode on each pass. Because of that, setSelectedMode must be followed
         * by a measure and layout pass before the buttons' size and position change.
         */
        private val isModeFast: Boolean get() { return selectedMode == 0 }
        private val isModeClassical: Boolean get() { return selectedMode == 1 }
        private val isModeSport: Boolean get() { return selectedMode == 2 }


        /**
         * super.onMeasure runs first, and setMeasuredDimension then replaces its result with the
         * fixed scaled 315 by 357 size. Children are measured one by one with explicit specs.
         * Those from autoMeasure take their size from their ScalableLayoutParams.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            setMeasuredDimension(totalWidth, totalHeight)

            // The title and player label are measured AT_MOST the whole panel, so they wrap their
            // text but cannot exceed the panel.
            titleText.measure(toAtMostMeasureSpec(totalWidth), toAtMostMeasureSpec(totalHeight))

            closeButton.autoMeasure()

            playersBg.autoMeasure()
            playersText.measure(toAtMostMeasureSpec(totalWidth), toAtMostMeasureSpec(totalHeight))

            playerAvatar1.autoMeasure()
            playerAvatar2.autoMeasure()
            playerAvatar3.autoMeasure()
            playerAvatar4.autoMeasure()

            modeBgLeft.autoMeasure()
            modeBgRight.autoMeasure()

            selectModeHelp.autoMeasure()
            selectPropHelp.autoMeasure()

            // The mode label is capped at the left panel width minus the help icon and a 12-unit
            // allowance. At ratio 1 that is 131 - 18 - 12 = 101, so longer text scrolls as a
            // marquee. Both labels are capped at 40 in height.
            currentModeText.measure(
                toAtMostMeasureSpec(modeBgLeft.measuredWidth - selectModeHelp.measuredWidth - (12f * ratio).toInt()),
                toAtMostMeasureSpec((40f * ratio).toInt())
            )
            propsText.measure(
                toAtMostMeasureSpec(modeBgLeft.measuredWidth),
                toAtMostMeasureSpec((40f * ratio).toInt())
            )

            // The selected mode button is measured larger, 98 by 42 against 86 by 31. This depends
            // on selectedMode, so the sizes follow whatever setSelectedMode stored before this
            // pass.
            modeFast.measure(
                toExactlyMeasureSpec(((if(isModeFast) 98f else 86f) * ratio).toInt()),
                toExactlyMeasureSpec(((if(isModeFast) 42f else 31f) * ratio).toInt())
            )
            modeClassical.measure(
                toExactlyMeasureSpec(((if(isModeClassical) 98f else 86f) * ratio).toInt()),
                toExactlyMeasureSpec(((if(isModeClassical) 42f else 31f) * ratio).toInt())
            )
            modeSport.measure(
                toExactlyMeasureSpec(((if(isModeSport) 98f else 86f) * ratio).toInt()),
                toExactlyMeasureSpec(((if(isModeSport) 42f else 31f) * ratio).toInt())
            )

            modeCheckIcon.autoMeasure()

            propDiceIcon.autoMeasure()
            propMagnetIcon.autoMeasure()
            propBombIcon.autoMeasure()
            propRerollIcon.autoMeasure()

        }

        /**
         * Views are placed one after another, and later ones use the already-set left, top, right
         * and bottom of earlier ones: playersBg before the avatars, the mode panels before their
         * contents, and the mode buttons before the check icon. The two-argument layout calls take
         * only a left and a top; sizes come from the measure pass.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val titleLeft = parentCenterX(titleText)
            val titleTop = (titleText.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            titleText.layout(titleLeft, titleTop)

            // Places the close button against the right edge by subtracting
            // closeButton.measuredHeightWithMargin from the panel width. Because the button is
            // square, its height matches its width.
            val closeLeft = measuredWidth - closeButton.measuredHeightWithMargin
            val closeTop = (closeButton.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            closeButton.layout(closeLeft, closeTop)

            val playersBgLeft = parentCenterX(playersBg)
            val playersBgTop = (playersBg.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            playersBg.layout(playersBgLeft, playersBgTop)

            val playersTextLeft = parentCenterX(playersText)
            // The label's top is offset from playersBg.top, which was set just above, so this line
            // must come after the strip's layout.
            val playersTextTop = playersBg.top + ((playersText.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            playersText.layout(playersTextLeft, playersTextTop)

            // Each avatar's start and top margins are added to the strip's top-left corner. For
            // example, at ratio 1 with the strip centered in 315, it starts at 22, so avatar 1
            // lands at x = 22 + 79 = 101.
            val playerAvatar1Left = playersBg.left + ((playerAvatar1.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)
            val playerAvatar1Top = playersBg.top + ((playerAvatar1.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            playerAvatar1.layout(playerAvatar1Left, playerAvatar1Top)

            val playerAvatar2Left = playersBg.left + ((playerAvatar2.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)
            val playerAvatar2Top = playersBg.top + ((playerAvatar2.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            playerAvatar2.layout(playerAvatar2Left, playerAvatar2Top)

            val playerAvatar3Left = playersBg.left + ((playerAvatar3.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)
            val playerAvatar3Top = playersBg.top + ((playerAvatar3.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            playerAvatar3.layout(playerAvatar3Left, playerAvatar3Top)

            val playerAvatar4Left = playersBg.left + ((playerAvatar4.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)
            val playerAvatar4Top = playersBg.top + ((playerAvatar4.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            playerAvatar4.layout(playerAvatar4Left, playerAvatar4Top)

            val modeBgLeftLeft = (modeBgLeft.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
            val modeBgLeftTop = (modeBgLeft.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            modeBgLeft.layout(modeBgLeftLeft, modeBgLeftTop)

            val modeBgRightLeft = (modeBgRight.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
            val modeBgRightTop = (modeBgRight.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            modeBgRight.layout(modeBgRightLeft, modeBgRightTop)

            // Shifting the centered label left by half the help icon width plus 2 centers the
            // whole group. With label width w, the group is the label, a 4-unit gap and the
            // 18-unit icon, and its center is label left + (w + 22) / 2. Label left is panel
            // center - w / 2 - 11, so the group's center is exactly the panel center.
            val currentModeTextLeft = currentModeText.alignCenterX(modeBgLeft) - (selectModeHelp.measuredWidth / 2) - (2f * ratio).toInt()
            val currentModeTextTop = modeBgLeft.top + (7f * ratio).toInt()
            currentModeText.layout(currentModeTextLeft, currentModeTextTop)

            val selectModeHelpLeft = currentModeText.right + (4f * ratio).toInt()
            val selectModeHelpTop = selectModeHelp.alignCenterY(currentModeText)
            selectModeHelp.layout(selectModeHelpLeft, selectModeHelpTop)

            // The props label alone is centered on the right panel, so its help icon hangs to the
            // right of center, unlike the mode label above.
            val propsTextLeft = propsText.alignCenterX(modeBgRight)
            val propsTextTop = modeBgRight.top + (7f * ratio).toInt()
            propsText.layout(propsTextLeft, propsTextTop)

            val selectPropHelpLeft = propsText.right + (4f * ratio).toInt()
            val selectPropHelpTop = selectPropHelp.alignCenterY(propsText)
            selectPropHelp.layout(selectPropHelpLeft, selectPropHelpTop)

            val modeFastTextLeft = modeFast.alignCenterX(modeBgLeft)
            // The selected button starts 6 units higher (37 against 43, 81 against 87) and is 11
            // units taller, so it grows both up and down around the unselected slot. The sport
            // offsets are 123 against 130.
            val modeFastTextTop = modeBgLeft.top + ((if(isModeFast) 37f else 43f) * ratio).toInt()
            modeFast.layout(modeFastTextLeft, modeFastTextTop)

            val modeClassicalTextLeft = modeClassical.alignCenterX(modeBgLeft)
            val modeClassicalTextTop = modeBgLeft.top + ((if(isModeClassical) 81f else 87f) * ratio).toInt()
            modeClassical.layout(modeClassicalTextLeft, modeClassicalTextTop)

            val modeSportTextLeft = modeSport.alignCenterX(modeBgLeft)
            val modeSportTextTop = modeBgLeft.top + ((if(isModeSport) 123f else 130f) * ratio).toInt()
            modeSport.layout(modeSportTextLeft, modeSportTextTop)

            // Puts the check icon inside the bottom-right corner of the highlighted button, 7
            // units in from its right and bottom edges. The else branch covers selectedMode 0 and
            // any value other than 1 and 2, matching the fast highlight in setSelectedMode.
            when {
                isModeClassical -> {
                    val modeCheckIconLeft = (modeClassical.right - modeCheckIcon.measuredWidth - (7f * ratio)).toInt()
                    val modeCheckIconTop = (modeClassical.bottom - modeCheckIcon.measuredHeight - (7f * ratio)).toInt()
                    modeCheckIcon.layout(modeCheckIconLeft, modeCheckIconTop)
                }
                isModeSport -> {
                    val modeCheckIconLeft = (modeSport.right - modeCheckIcon.measuredWidth - (7f * ratio)).toInt()
                    val modeCheckIconTop = (modeSport.bottom - modeCheckIcon.measuredHeight - (7f * ratio)).toInt()
                    modeCheckIcon.layout(modeCheckIconLeft, modeCheckIconTop)
                }
                else -> {
                    val modeCheckIconLeft = (modeFast.right - modeCheckIcon.measuredWidth - (7f * ratio)).toInt()
                    val modeCheckIconTop = (modeFast.bottom - modeCheckIcon.measuredHeight - (7f * ratio)).toInt()
                    modeCheckIcon.layout(modeCheckIconLeft, modeCheckIconTop)
                }
            }

            // Prop icon margins are read here at layout time, so changes made by setSelectedProps,
            // such as reroll moving to 18 and 43, take effect on the next pass.
            val propDiceIconLeft = modeBgRight.left + ((propDiceIcon.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)
            val propDiceIconTop = modeBgRight.top + ((propDiceIcon.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            propDiceIcon.layout(propDiceIconLeft, propDiceIconTop)

            val propMagnetIconLeft = modeBgRight.left + ((propMagnetIcon.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)
            val propMagnetIconTop = modeBgRight.top + ((propMagnetIcon.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            propMagnetIcon.layout(propMagnetIconLeft, propMagnetIconTop)

            val propBombIconLeft = modeBgRight.left + ((propBombIcon.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)
            val propBombIconTop = modeBgRight.top + ((propBombIcon.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            propBombIcon.layout(propBombIconLeft, propBombIconTop)

            val propRerollIconLeft = modeBgRight.left + ((propRerollIcon.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)
            val propRerollIconTop = modeBgRight.top + ((propRerollIcon.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            propRerollIcon.layout(propRerollIconLeft, propRerollIconTop)
        }

        /**
         * Kotlin sets these properties after the init block above, in the order they are declared.
         * They are read only in onMeasure, which runs after construction, so they hold their
         * scaled values there. Reading them inside init would give 0.
         */
        val totalWidth: Int = (315f * ratio).toInt()
        val totalHeight: Int = (357f * ratio).toInt()

    }

}
