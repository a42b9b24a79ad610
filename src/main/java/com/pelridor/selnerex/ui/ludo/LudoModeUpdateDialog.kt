/*
 * Lets the user pick the Ludo player count, game mode and prop set in a dialog, then sends that
 * choice to the activity's AVRoomViewModel. The fragment builds a ModeSelectView in code and seeds
 * it once from viewModel.ludoGameInfo.baseConf on the first resume. It wires taps to the view's
 * setters and toggles, and on confirm passes selectedMode, playerNum and selectedProps to
 * updateSudLudoGame before dismissing. ModeSelectView keeps the selection in four fields that
 * setMode, setPlayerNum and the toggles change. Its onMeasure and onLayout read those same fields
 * to size and place every child by hand, so the chosen options are drawn larger and shifted. Sizes
 * are written as numbers on a 315 by 465 canvas and passed through currentSize or ratio.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

/**
 * Hosts ModeSelectView as a dialog. The view is created in onCreateView and wired once in
 * onResume, because setupViews needs both the view and the activity-scoped view model.
 */
class LudoModeUpdateDialog : AppCompatDialogFragment() {
    /**
     * Obtained through activityViewModels, so the ludoGameInfo read here and the updateSudLudoGame
     * call on confirm use the same instance the host activity holds.
     */
    val viewModel by activityViewModels<AVRoomViewModel>()
    /**
     * Makes setupViews run only on the first onResume. Later resumes, such as returning from a
     * help page opened with LudoWebActivity, keep whatever the user has already changed instead of
     * reloading baseConf.
     */
    private var initialized = false
    /**
     * Assigned in onCreateView. setupViews reads it only from onResume, which runs after
     * onCreateView, so it is always set by then.
     */
    lateinit var binding: ModeSelectView

    override fun onResume() {
        super.onResume()
        if (!initialized) {
            initialized = true
            setupViews()
        }
    }

    private fun setupViews() {
        // If ludoGameInfo is null, the method returns before any listener is attached. Because
        // initialized is already true, no later resume retries.
        val ludoGameInfo = viewModel.ludoGameInfo ?: return
        // Only a chessNum of exactly 2 selects two players. A value of 4, any other number, or a
        // null baseConf shows the four-player option as chosen.
        binding.setPlayerNum(ludoGameInfo.baseConf?.chessNum == 2)
        binding.setting2Player.setOnClickListener {
            binding.setPlayerNum(true)
        }
        binding.selectModeHelp.setOnClickListener {
            // Passes the mode that is selected at the time of the tap, which may differ from the
            // one loaded from baseConf.
            LudoWebActivity.startModeRuleActivity(requireContext(), binding.selectedMode)
        }
        binding.selectPropHelp.setOnClickListener {
            LudoWebActivity.startPropRuleActivity(requireContext())
        }
        binding.setting4Player.setOnClickListener {
            binding.setPlayerNum(false)
        }
        // A null baseConf or mode falls back to 0, the fast mode. setMode maps 1 to classical and
        // 2 to sport.
        binding.setMode(ludoGameInfo.baseConf?.mode ?: 0)
        binding.modeFast.setOnClickListener {
            binding.setMode(0)
        }
        binding.modeClassical.setOnClickListener {
            binding.setMode(1)
        }
        binding.modeSport.setOnClickListener {
            binding.setMode(2)
        }
        // Prop ids are looked up in baseConf.props: 2 is the fun props group and 1 is reroll, the
        // same ids that selectedProps writes back. A null props value leaves the option
        // unselected.
        binding.funPropsSelected = ludoGameInfo.baseConf?.props?.contains(2) ?: false
        // The flag is assigned directly here, so the icon must be refreshed by hand.
        // toggleFunProps does both steps together.
        binding.updatePropsFunIcon()
        binding.propsFunCheckedIcon.setOnClickListener {
            binding.toggleFunProps()
        }
        // The reroll controls are created GONE in ModeSelectView, so no tap reaches this listener,
        // and the value read here is the one confirm sends back.
        binding.rerollPropSelected = ludoGameInfo.baseConf?.props?.contains(1) ?: false
        binding.updatePropsRerollIcon()
        binding.propsRerollCheckedIcon.setOnClickListener {
            binding.toggleRerollProp()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            // Example: with classical tapped, four players chosen, fun props on and reroll off,
            // this calls updateSudLudoGame(1, 4, "2").
            viewModel.updateSudLudoGame(binding.selectedMode, binding.playerNum, binding.selectedProps)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws if the fragment has no dialog or window, so this fragment must be shown as
        // a dialog. The transparent background leaves the look to bg_ludo_game_mode_update_dialog
        // instead of the default dialog frame.
        dialog?.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            // The window spans the screen width, while ModeSelectView fixes its own size in
            // onMeasure.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Lets the dialog be cancelled, for instance with back, which closes it without calling
        // updateSudLudoGame.
        isCancelable = true
        binding = ModeSelectView(requireContext())
        return binding
    }

    /**
     * Creates every child in code and positions them itself. onMeasure gives each child an exact
     * or bounded size, and onLayout places it. Both passes read twoPlayerMode and selectedMode, so
     * selected options grow and move.
     */
    class ModeSelectView(context: Context) : ScalableViewGroup(context) {
        /**
         * The whole view's size, computed once at construction from the 315 by 465 design canvas.
         * onMeasure reports it whatever size the parent offers.
         */
        val totalWidth = (315.currentSize).toInt()
        val totalHeight = (465.currentSize).toInt()
        private val titleText: AppCompatTextView
        val setting2Player: AppCompatImageView
        private val setting2PlayerText: AppCompatTextView
        val setting4Player: AppCompatImageView
        private val setting4PlayerText: AppCompatTextView
        private val chooseModeLabel: AppCompatTextView
        val selectModeHelp: AppCompatImageView
        val modeFast: AppCompatTextView
        val modeClassical: AppCompatTextView
        val modeSport: AppCompatTextView
        private val selectedModeCheckedIcon: AppCompatImageView
        private val choosePropLabel: AppCompatTextView

        val selectPropHelp: AppCompatImageView

        private val propsGroupBackground: View
        private val funPropsLabel: AppCompatTextView
        val propsFunCheckedIcon: AppCompatImageView

        private val propsRerollGroup: View
        private val propsRerollLabel: AppCompatTextView
        val propsRerollCheckedIcon: AppCompatImageView

        private val diceIcon: AppCompatImageView
        private val magnetIcon: AppCompatImageView
        private val bombIcon: AppCompatImageView
        private val rerollIcon: AppCompatImageView

        val cancelButton: AppCompatTextView
        val confirmButton: AppCompatTextView

        init {
            // Children are drawn in the order they are added, so the ones added later
            // (propsFunCheckedIcon and the prop icons) appear over propsGroupBackground.
            setBackgroundResource(R.drawable.bg_ludo_game_mode_update_dialog)

            // 标题
            titleText = AppCompatTextView(context).also { titleText ->
                val params = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    topMargin = 10.currentSize.toInt()
                }
                titleText.layoutParams = params
                titleText.textSize = 18f
                titleText.setTextColor(Color.WHITE)
                titleText.text = context.getString(R.string.ludo_game_mode_update_title)
                addView(titleText)
            }

            // 2人 图标
            setting2Player = AppCompatImageView(context).also { setting2Player ->
                val params = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                setting2Player.layoutParams = params
                // 默认选中2人
                setting2Player.setImageResource(R.drawable.icon_ludo_setting_2player_selected)
                addView(setting2Player)
            }

            // 2人 文字
            setting2PlayerText = AppCompatTextView(context).also { setting2PlayerText ->
                setting2PlayerText.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                setting2PlayerText.text = context.getString(R.string.ludo_2player)
                // The 20 and 15 text sizes set here for the two player labels are replaced by 17
                // and 13 once setPlayerNum runs from setupViews.
                setting2PlayerText.textSize = 20f
                setting2PlayerText.setTypeface(null, Typeface.BOLD_ITALIC)
                setting2PlayerText.setTextColor(Color.WHITE)
                addView(setting2PlayerText)
            }

            // 4人 图标
            setting4Player = AppCompatImageView(context).also { setting4Player ->
                val params = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                setting4Player.layoutParams = params
                setting4Player.setImageResource(R.drawable.icon_ludo_setting_4player)
                addView(setting4Player)
            }

            // 4人 文字
            setting4PlayerText = AppCompatTextView(context).also { setting4PlayerText ->
                setting4PlayerText.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                setting4PlayerText.text = context.getString(R.string.ludo_4player)
                setting4PlayerText.textSize = 15f
                setting4PlayerText.setTypeface(null, Typeface.BOLD_ITALIC)
                setting4PlayerText.setTextColor(0xff79c0ff.toInt())
                addView(setting4PlayerText)
            }

            // 模式选择
            chooseModeLabel = AppCompatTextView(context).also { chooseModeLabel ->
                chooseModeLabel.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                chooseModeLabel.text = context.getString(R.string.ludo_choose_mode)
                chooseModeLabel.textSize = 12f
                chooseModeLabel.setTypeface(null, Typeface.BOLD_ITALIC)
                chooseModeLabel.setTextColor(0xff9ed2ff.toInt())
                addView(chooseModeLabel)
            }

            // help图标
            selectModeHelp = AppCompatImageView(context).also { selectModeHelp ->
                val params = ScalableLayoutParams((18f * ratio).toInt(), (18f * ratio).toInt())
                selectModeHelp.layoutParams = params
                selectModeHelp.setImageResource(R.drawable.icon_ludo_common_help)
                addView(selectModeHelp)
            }

            // 快速模式
            modeFast = AppCompatTextView(context).also { modeFast ->
                modeFast.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                modeFast.text = context.getString(R.string.ludo_mode_fast)
                modeFast.textSize = 14f
                modeFast.setTypeface(null, Typeface.BOLD_ITALIC)
                // Fast starts in the selected text colour to match the default selectedMode of 0.
                // setMode later sets the backgrounds as well, which init leaves unset.
                modeFast.setTextColor(0xffff7100.toInt())
                modeFast.gravity = Gravity.CENTER
                modeFast.maxLines = 1
                addView(modeFast)
            }

            // 经典模式
            modeClassical = AppCompatTextView(context).also { modeClassical ->
                modeClassical.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                modeClassical.text = context.getString(R.string.ludo_mode_classical)
                modeClassical.textSize = 14f
                modeClassical.setTypeface(null, Typeface.BOLD_ITALIC)
                modeClassical.setTextColor(0xff2a536b.toInt())
                modeClassical.gravity = Gravity.CENTER
                modeClassical.maxLines = 1
                addView(modeClassical)
            }

            // 竞技模式
            modeSport = AppCompatTextView(context).also { modeSport ->
                modeSport.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                modeSport.text = context.getString(R.string.ludo_mode_sport)
                modeSport.textSize = 14f
                modeSport.setTypeface(null, Typeface.BOLD_ITALIC)
                modeSport.setTextColor(0xff2a536b.toInt())
                modeSport.gravity = Gravity.CENTER
                modeSport.maxLines = 1
                addView(modeSport)
            }

            // One check mark is shared by all three modes. onLayout moves it to the corner of
            // whichever mode is selected.
            selectedModeCheckedIcon = AppCompatImageView(context).also { selectedModeCheckedIcon ->
                selectedModeCheckedIcon.layoutParams =
                    ScalableLayoutParams((16.currentSize).toInt(), (16.currentSize).toInt())
                selectedModeCheckedIcon.setImageResource(R.drawable.icon_ludo_choose_mode_checked)
                addView(selectedModeCheckedIcon)
            }

            // 道具选择
            choosePropLabel = AppCompatTextView(context).also { choosePropLabel ->
                choosePropLabel.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                choosePropLabel.text = context.getString(R.string.ludo_choose_prop)
                choosePropLabel.textSize = 12f
                choosePropLabel.setTypeface(null, Typeface.BOLD_ITALIC)
                choosePropLabel.setTextColor(0xff9ed2ff.toInt())
                addView(choosePropLabel)
            }

            // help图标
            selectPropHelp = AppCompatImageView(context).also { selectPropHelp ->
                val params = ScalableLayoutParams((18f * ratio).toInt(), (18f * ratio).toInt())
                selectPropHelp.layoutParams = params
                selectPropHelp.setImageResource(R.drawable.icon_ludo_common_help)
                addView(selectPropHelp)
            }


            // 道具组背景
            propsGroupBackground = View(context).also { propGroupBackground ->
                val params = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                propGroupBackground.layoutParams = params
                // Background of the fun props group. propsFunCheckedIcon, the dice, magnet and
                // bomb icons, and funPropsLabel are all positioned from its left, top or bottom
                // edge.
                propGroupBackground.setBackgroundResource(R.drawable.bg_ludo_props_choose_group)
                addView(propGroupBackground)
            }

            // 有趣道具
            funPropsLabel = AppCompatTextView(context).also { funPropsLabel ->
                val params = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                funPropsLabel.layoutParams = params
                funPropsLabel.text = context.getString(R.string.ludo_prop_fun_props)
                funPropsLabel.textSize = 10f
                funPropsLabel.setTypeface(null, Typeface.BOLD)
                funPropsLabel.setTextColor(0xff98d0ff.toInt())
                addView(funPropsLabel)
            }

            // 道具选择框
            propsFunCheckedIcon = AppCompatImageView(context).also { propsFunCheckedIcon ->
                val params = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                propsFunCheckedIcon.layoutParams = params
                // Overlay that serves as the tap target for the fun props toggle. It is laid out
                // at the group's corner with the same 132 by 68 size, and updatePropsFunIcon swaps
                // its image between selected and unchecked.
                propsFunCheckedIcon.setImageResource(R.drawable.bg_ludo_props_choose_group_selected)
                addView(propsFunCheckedIcon)
            }

            // 道具组背景
            propsRerollGroup = View(context).also { propGroupBackground ->
                val params = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                propGroupBackground.layoutParams = params
                propGroupBackground.setBackgroundResource(R.drawable.bg_ludo_props_choose_group)
                // The reroll group, its label, its check overlay and its icon are all GONE. They
                // are still measured and laid out, but they are not drawn and receive no taps.
                propGroupBackground.visibility = GONE
                addView(propGroupBackground)
            }

            // 替换点数
            propsRerollLabel = AppCompatTextView(context).also { propsRerollLabel ->
                val params = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                propsRerollLabel.layoutParams = params
                propsRerollLabel.text = context.getString(R.string.ludo_prop_reroll)
                propsRerollLabel.textSize = 10f
                propsRerollLabel.setTypeface(null, Typeface.BOLD)
                propsRerollLabel.setTextColor(0xff98d0ff.toInt())
                propsRerollLabel.visibility = GONE
                addView(propsRerollLabel)
            }

            // 道具选择框
            propsRerollCheckedIcon = AppCompatImageView(context).also { propsRerollCheckedIcon ->
                val params = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                propsRerollCheckedIcon.layoutParams = params
                propsRerollCheckedIcon.setImageResource(R.drawable.bg_ludo_props_choose_group_selected)
                propsRerollCheckedIcon.visibility = GONE
                addView(propsRerollCheckedIcon)
            }

            // 道具 骰子
            diceIcon = AppCompatImageView(context).also { diceIcon ->
                val params = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                diceIcon.layoutParams = params
                diceIcon.setPadding(2.dp, 2.dp, 2.dp, 2.dp)
                diceIcon.setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
                diceIcon.setImageResource(R.drawable.icon_ludo_prop_item_dice)
                addView(diceIcon)
            }

            // 道具 磁力石
            magnetIcon = AppCompatImageView(context).also { magnetIcon ->
                val params = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                magnetIcon.layoutParams = params
                magnetIcon.setPadding(2.dp, 2.dp, 2.dp, 2.dp)
                magnetIcon.setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
                magnetIcon.setImageResource(R.drawable.icon_ludo_prop_item_magnet)
                addView(magnetIcon)
            }

            // 道具 炸弹
            bombIcon = AppCompatImageView(context).also { bombIcon ->
                val params = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                bombIcon.layoutParams = params
                bombIcon.setPadding(2.dp, 2.dp, 2.dp, 2.dp)
                bombIcon.setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
                bombIcon.setImageResource(R.drawable.icon_ludo_prop_item_bomb)
                addView(bombIcon)
            }

            // 道具 替换
            rerollIcon = AppCompatImageView(context).also { rerollIcon ->
                val params = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                rerollIcon.layoutParams = params
                rerollIcon.setPadding(2.dp, 2.dp, 2.dp, 2.dp)
                rerollIcon.setBackgroundResource(R.drawable.icon_ludo_prop_item_bg)
                rerollIcon.setImageResource(R.drawable.icon_ludo_prop_item_reroll)
                rerollIcon.visibility = GONE
                addView(rerollIcon)
            }

            // 取消按钮
            cancelButton = AppCompatTextView(context).also { cancelButton ->
                val params = ScalableLayoutParams((133.currentSize).toInt(), (51.currentSize).toInt())
                // Example on the design canvas: cancel spans about 17 to 150 and confirm spans 164
                // to 297 of the 315 width, each 133 wide and 51 high. The bottomMargin of 18 is
                // given to both buttons.
                params.leftMargin = (17f * ratio).toInt()
                params.bottomMargin = (18.currentSize).toInt()
                cancelButton.layoutParams = params
                cancelButton.setTextColor(0xff707070.toInt())
                cancelButton.textSize = 22f
                cancelButton.setTypeface(null, Typeface.BOLD)
                cancelButton.setBackgroundResource(R.drawable.icon_ludo_common_dialog_button_cancle)
                cancelButton.text = context.getString(R.string.cancel)
                cancelButton.gravity = Gravity.CENTER
                addView(cancelButton)
            }

            // 确定按钮
            confirmButton = AppCompatTextView(context).also { confirmButton ->
                val params = ScalableLayoutParams((133.currentSize).toInt(), (51.currentSize).toInt())
                params.leftMargin = (164.currentSize).toInt()
                params.bottomMargin = (18.currentSize).toInt()
                confirmButton.layoutParams = params
                confirmButton.setTextColor(0xff8e4a2e.toInt())
                confirmButton.textSize = 22f
                confirmButton.text = context.getString(R.string.confirm)
                confirmButton.setTypeface(null, Typeface.BOLD)
                confirmButton.setBackgroundResource(R.drawable.icon_ludo_common_dialog_button_confirm)
                confirmButton.gravity = Gravity.CENTER
                addView(confirmButton)
            }
        }

        /**
         * These initializers run after the init block above, because Kotlin runs property
         * initializers and init blocks in declaration order. If init called setMode or
         * setPlayerNum, these lines would overwrite the state those calls set.
         */
        private var twoPlayerMode = true
        /**
         * 0 is fast, 1 is classical and 2 is sport, matching the three isXMode checks and setMode.
         * The value is passed unchanged to updateSudLudoGame.
         */
        var selectedMode = 0
        /**
         * The default of true matches the selected image given to propsFunCheckedIcon in init.
         * setupViews overwrites both flags from baseConf.
         */
        var funPropsSelected = true
        var rerollPropSelected = false

        private fun isFastMode(): Boolean {
            return selectedMode == 0
        }

        private fun isClassicalMode(): Boolean {
            return selectedMode == 1
        }

        private fun isSportMode(): Boolean {
            return selectedMode == 2
        }

        /**
         * Derived from twoPlayerMode, so only 2 or 4 can be returned.
         */
        val playerNum: Int get() = if (twoPlayerMode) 2 else 4

        /**
         * Builds a comma list of prop ids, with 1 for reroll and 2 for fun, always in ascending
         * order. Both on gives "1,2", only fun gives "2", only reroll gives "1", and neither gives
         * an empty string.
         */
        val selectedProps: String
            get() {
                return if (funPropsSelected && rerollPropSelected) {
                    "1,2"
                } else if (rerollPropSelected) {
                    "1"
                } else if (funPropsSelected) {
                    "2"
                } else {
                    ""
                }
            }

        /**
         * Flips the flag, then redraws the overlay, so the state and the image stay in step.
         */
        fun toggleFunProps() {
            funPropsSelected = !funPropsSelected
            updatePropsFunIcon()
        }

        fun toggleRerollProp() {
            rerollPropSelected = !rerollPropSelected
            updatePropsRerollIcon()
        }

        /**
         * Stores the mode and restyles all three buttons together, so only one shows the selected
         * background and orange text. Any value other than 1 or 2 gets the fast styling, while
         * selectedMode stores the value exactly as passed. Button sizes and positions follow on
         * the next measure and layout, which read selectedMode.
         */
        fun setMode(mode: Int) {
            selectedMode = mode
            when (mode) {
                2 -> {
                    modeFast.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                    modeFast.setTextColor(0xff2a536b.toInt())
                    modeClassical.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                    modeClassical.setTextColor(0xff2a536b.toInt())
                    modeSport.setBackgroundResource(R.drawable.icon_ludo_choose_mode_selected)
                    modeSport.setTextColor(0xffff7100.toInt())
                }
                1 -> {
                    modeFast.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                    modeFast.setTextColor(0xff2a536b.toInt())
                    modeClassical.setBackgroundResource(R.drawable.icon_ludo_choose_mode_selected)
                    modeClassical.setTextColor(0xffff7100.toInt())
                    modeSport.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                    modeSport.setTextColor(0xff2a536b.toInt())
                }
                else -> {
                    modeFast.setBackgroundResource(R.drawable.icon_ludo_choose_mode_selected)
                    modeFast.setTextColor(0xffff7100.toInt())
                    modeClassical.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                    modeClassical.setTextColor(0xff2a536b.toInt())
                    modeSport.setBackgroundResource(R.drawable.icon_ludo_choose_mode)
                    modeSport.setTextColor(0xff2a536b.toInt())
                }
            }

        }

        // 设置棋手人数
        fun setPlayerNum(twoPlayer: Boolean) {
            // Stores the choice that playerNum, onMeasure and onLayout read. The chosen option
            // gets the selected image and 17sp white text; the other gets the plain image and 13sp
            // light blue text.
            twoPlayerMode = twoPlayer
            if (twoPlayer) {
                setting2Player.setImageResource(R.drawable.icon_ludo_setting_2player_selected)
                setting2PlayerText.textSize = 17f
                setting2PlayerText.setTextColor(0xffffffff.toInt())
                setting4Player.setImageResource(R.drawable.icon_ludo_setting_4player)
                setting4PlayerText.textSize = 13f
                setting4PlayerText.setTextColor(0xff79c0ff.toInt())
            } else {
                setting2Player.setImageResource(R.drawable.icon_ludo_setting_2player)
                setting2PlayerText.textSize = 13f
                setting2PlayerText.setTextColor(0xff79c0ff.toInt())
                setting4Player.setImageResource(R.drawable.icon_ludo_setting_4player_selected)
                setting4PlayerText.textSize = 17f
                setting4PlayerText.setTextColor(0xffffffff.toInt())
            }
        }

        // 更新道具选择图标
        fun updatePropsFunIcon() {
            // Only redraws the image. Callers must change funPropsSelected first, as
            // toggleFunProps and setupViews do.
            if (funPropsSelected) {
                propsFunCheckedIcon.setImageResource(R.drawable.bg_ludo_props_choose_group_selected)
            } else {
                propsFunCheckedIcon.setImageResource(R.drawable.bg_ludo_props_choose_group_uncheck)
            }
        }

        // 更新道具选择图标
        fun updatePropsRerollIcon() {
            if (rerollPropSelected) {
                propsRerollCheckedIcon.setImageResource(R.drawable.bg_ludo_props_choose_group_selected)
            } else {
                propsRerollCheckedIcon.setImageResource(R.drawable.bg_ludo_props_choose_group_uncheck)
            }
        }

        /**
         * super.onMeasure runs, then its result is replaced with totalWidth and totalHeight, so
         * the parent's specs do not change this view's size. Each child is then measured
         * explicitly, because onLayout places the children using their measured sizes.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(totalWidth, totalHeight)
            titleText.measure(totalWidth.toAtMostMeasureSpec(), totalHeight.toAtMostMeasureSpec())

            // Example: with two players, the 2-player icon is 160 by 84 and the 4-player icon is
            // 104 by 66. Choosing four players swaps the two sizes.
            if (twoPlayerMode) {
                setting2Player.measure((160.currentSize).toInt().toExactlyMeasureSpec(), (84.currentSize).toInt().toExactlyMeasureSpec())
                setting4Player.measure((104.currentSize).toInt().toExactlyMeasureSpec(), (66.currentSize).toInt().toExactlyMeasureSpec())
            } else {
                setting2Player.measure((104.currentSize).toInt().toExactlyMeasureSpec(), (66.currentSize).toInt().toExactlyMeasureSpec())
                setting4Player.measure((160.currentSize).toInt().toExactlyMeasureSpec(), (84.currentSize).toInt().toExactlyMeasureSpec())
            }
            setting2PlayerText.measure(totalWidth.toAtMostMeasureSpec(), totalHeight.toAtMostMeasureSpec())
            setting4PlayerText.measure(totalWidth.toAtMostMeasureSpec(), totalHeight.toAtMostMeasureSpec())

            chooseModeLabel.measure(totalWidth.toAtMostMeasureSpec(), totalHeight.toAtMostMeasureSpec())
            selectModeHelp.autoMeasure()

            // The selected mode button is 101 by 47 and the others are 87 by 33, so the selected
            // one is 14 wider and 14 taller.
            modeFast.measure(((if (isFastMode()) 101f else 87f).currentSize).toInt().toExactlyMeasureSpec(), ((if (isFastMode()) 47f else 33f).currentSize).toInt().toExactlyMeasureSpec())
            modeClassical.measure(((if (isClassicalMode()) 101f else 87f).currentSize).toInt().toExactlyMeasureSpec(), ((if (isClassicalMode()) 47f else 33f).currentSize).toInt().toExactlyMeasureSpec())
            modeSport.measure(((if (isSportMode()) 101f else 87f).currentSize).toInt().toExactlyMeasureSpec(), ((if (isSportMode()) 47f else 33f).currentSize).toInt().toExactlyMeasureSpec())
            selectedModeCheckedIcon.autoMeasure()

            choosePropLabel.measure(totalWidth.toAtMostMeasureSpec(), totalHeight.toAtMostMeasureSpec())
            selectPropHelp.autoMeasure()
            // The two group backgrounds must be measured before funPropsLabel and
            // propsRerollLabel, because those labels are bounded by the backgrounds' measured
            // width and height.
            propsGroupBackground.measure(132f.currentSize.toInt().toExactlyMeasureSpec(), 68f.currentSize.toInt().toExactlyMeasureSpec())
            propsRerollGroup.measure(132f.currentSize.toInt().toExactlyMeasureSpec(), 68f.currentSize.toInt().toExactlyMeasureSpec())
            propsFunCheckedIcon.measure(132f.currentSize.toInt().toExactlyMeasureSpec(), 68f.currentSize.toInt().toExactlyMeasureSpec())
            propsRerollCheckedIcon.measure(132f.currentSize.toInt().toExactlyMeasureSpec(), 68f.currentSize.toInt().toExactlyMeasureSpec())
            // Each prop icon is measured as a 29 by 29 square inside its background.
            diceIcon.measure(29f.currentSize.toInt().toExactlyMeasureSpec(), 29f.currentSize.toInt().toExactlyMeasureSpec())
            magnetIcon.measure(29f.currentSize.toInt().toExactlyMeasureSpec(), 29f.currentSize.toInt().toExactlyMeasureSpec())
            bombIcon.measure(29f.currentSize.toInt().toExactlyMeasureSpec(), 29f.currentSize.toInt().toExactlyMeasureSpec())
            rerollIcon.measure(29f.currentSize.toInt().toExactlyMeasureSpec(), 29f.currentSize.toInt().toExactlyMeasureSpec())
            funPropsLabel.measure(propsGroupBackground.measuredWidth.toAtMostMeasureSpec(), propsGroupBackground.measuredHeight.toAtMostMeasureSpec())
            propsRerollLabel.measure(propsRerollGroup.measuredWidth.toAtMostMeasureSpec(), propsRerollGroup.measuredHeight.toAtMostMeasureSpec())
            cancelButton.autoMeasure()
            confirmButton.autoMeasure()
        }

        /**
         * Order matters here: several children are placed from the bounds of children placed
         * earlier in this method. Examples are setting4Player after setting2Player.right, each
         * help icon after its label's right edge, and the check mark after the selected mode
         * button.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // 标题
            titleText.layout(parentCenterX(titleText), (titleText.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)

            if (twoPlayerMode) {
                // 两人选择
                setting2Player.layout(15f.currentSize.toInt(), 82.currentSize.toInt())
                // Each label is centred on its icon and sits 15 above the bottom of the large
                // icon, or 4 above the bottom of the small one.
                setting2PlayerText.layout(alignCenterX(setting2PlayerText, setting2Player), setting2Player.bottom - setting2PlayerText.measuredHeight - 15.currentSize.toInt())


                setting4Player.layout(setting2Player.right + 12.currentSize.toInt(), 94.currentSize.toInt())
                setting4PlayerText.layout(alignCenterX(setting4PlayerText, setting4Player), setting4Player.bottom - setting4PlayerText.measuredHeight - 4.currentSize.toInt())
            } else {
                // 4人选择

                setting2Player.layout(24.currentSize.toInt(), 94.currentSize.toInt())
                setting2PlayerText.layout(alignCenterX(setting2PlayerText, setting2Player), setting2Player.bottom - setting2PlayerText.measuredHeight - 4.currentSize.toInt())


                setting4Player.layout(setting2Player.right + 12.currentSize.toInt(), 82.currentSize.toInt())
                setting4PlayerText.layout(alignCenterX(setting4PlayerText, setting4Player), setting4Player.bottom - setting4PlayerText.measuredHeight - 15.currentSize.toInt())
            }

            // 模式
            chooseModeLabel.layout(parentCenterX(chooseModeLabel), 182.currentSize.toInt())
            selectModeHelp.layout(chooseModeLabel.right + 6.currentSize.toInt(), alignCenterY(selectModeHelp, chooseModeLabel))
            // The selected mode sits at 204 instead of 211. Being 14 taller, it ends at 251 while
            // the others end at 244. Fast and sport keep 14 from their side edge when selected and
            // 22 otherwise.
            modeClassical.layout(parentCenterX(modeClassical), (if (isClassicalMode()) 204f else 211f).currentSize.toInt())
            modeFast.layout((if (isFastMode()) 14f else 22f).currentSize.toInt(), (if (isFastMode()) 204f else 211f).currentSize.toInt())
            modeSport.layout(measuredWidth - modeSport.measuredWidth - (if (isSportMode()) 14f else 22f).currentSize.toInt(), (if (isSportMode()) 204f else 211f).currentSize.toInt())
            if (isClassicalMode()) {
                // The check mark is inset 8 from the selected button's right and bottom edges.
                selectedModeCheckedIcon.layout((modeClassical.right - selectedModeCheckedIcon.measuredWidth - 8.currentSize).toInt(), (modeClassical.bottom - selectedModeCheckedIcon.measuredHeight - 8.currentSize).toInt())
            } else if (isSportMode()) {
                selectedModeCheckedIcon.layout((modeSport.right - selectedModeCheckedIcon.measuredWidth - 8.currentSize).toInt(), (modeSport.bottom - selectedModeCheckedIcon.measuredHeight - 8.currentSize).toInt())
            } else {
                selectedModeCheckedIcon.layout((modeFast.right - selectedModeCheckedIcon.measuredWidth - 8.currentSize).toInt(), (modeFast.bottom - selectedModeCheckedIcon.measuredHeight - 8.currentSize).toInt())
            }

            // 道具选择
            choosePropLabel.layout(parentCenterX(choosePropLabel), 265.currentSize.toInt())
            selectPropHelp.layout(choosePropLabel.right + 6.currentSize.toInt(), alignCenterY(selectPropHelp, choosePropLabel))
            // Both groups are placed 15 below the prop label: the fun group centred, and the
            // hidden reroll group right-aligned with a 22 inset.
            propsGroupBackground.layout(parentCenterX(propsGroupBackground), (choosePropLabel.bottom + 15.currentSize).toInt())
            propsRerollGroup.layout(measuredWidth - propsRerollGroup.measuredWidth - 22.currentSize.toInt(), (choosePropLabel.bottom + 15.currentSize).toInt())
            propsFunCheckedIcon.layout(propsGroupBackground.left, propsGroupBackground.top)
            propsRerollCheckedIcon.layout(propsRerollGroup.left, propsRerollGroup.top)
            // The icons start 13, 51 and 89 across the 132-wide group and 12 down from its top.
            // Each 29-wide icon therefore spans 13 to 42, 51 to 80 and 89 to 118, leaving gaps of
            // 9.
            diceIcon.layout(propsGroupBackground.left + 13.currentSize.toInt(), propsGroupBackground.top + 12.currentSize.toInt())
            magnetIcon.layout(propsGroupBackground.left + 51.currentSize.toInt(), propsGroupBackground.top + 12.currentSize.toInt())
            bombIcon.layout(propsGroupBackground.left + 89.currentSize.toInt(), propsGroupBackground.top + 12.currentSize.toInt())
            rerollIcon.layout(alignCenterX(rerollIcon, propsRerollGroup), propsRerollGroup.top + 12.currentSize.toInt())
            // Each label is centred on its group and sits 8 above the group's bottom edge.
            funPropsLabel.layout(alignCenterX(funPropsLabel, propsGroupBackground), propsGroupBackground.bottom - funPropsLabel.measuredHeight - 8.currentSize.toInt())
            propsRerollLabel.layout(alignCenterX(propsRerollLabel, propsRerollGroup), propsRerollGroup.bottom - propsRerollLabel.measuredHeight - 8.currentSize.toInt())

            // 底部按钮
            cancelButton.layout((cancelButton.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0, measuredHeight - cancelButton.measuredHeightWithMargin)
            confirmButton.layout((confirmButton.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0, measuredHeight - confirmButton.measuredHeightWithMargin)
        }
    }
}
