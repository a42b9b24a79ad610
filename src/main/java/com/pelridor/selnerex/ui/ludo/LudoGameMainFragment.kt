/*
 * Shows a bottom-anchored ludo dialog with four panels (create, no game, join/watch, prepare) and
 * picks one from the game record held in the activity-scoped AVRoomViewModel. On each resume it
 * asks the view model to refresh the game info. The callback then runs refreshUi, which chooses a
 * panel from the user's room role, game ownership and game state. Each show method makes its panel
 * the only visible one and rebinds its click handlers. While the view is resumed, two coroutines
 * collect the countdown and invitation flows into the prepare panel, and LudoGameDialogView builds
 * every child once and places them at scaled design offsets.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.util.ToastUtils2
import kotlinx.coroutines.launch

class LudoGameMainFragment : AppCompatDialogFragment() {

    companion object

    /**
     * Built in code by onCreateView, so any read before that throws; refreshUi's isAdded/isResumed
     * guard keeps its own reads after creation.
     */
    lateinit var binding: LudoGameDialogView
    private val viewModel: AVRoomViewModel by activityViewModels()
    /**
     * Invoked only by the join panel's watch button, just before the dialog dismisses itself.
     */
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Set by show and cleared only in onDestroy, so a second show on the same instance is ignored
     * until the fragment is destroyed.
     */
    private var isShown: Boolean = false

    override fun show(manager: FragmentManager, tag: String?) {
        if (isShown) {
            return
        }
        isShown = true
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assumes the dialog and its window already exist. Bottom gravity with full width and
        // wrap-content height turns the dialog into a full-width sheet at the screen's bottom
        // edge.
        dialog!!.window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        setCancelable(true)
        binding = LudoGameDialogView(requireContext())
        return binding
    }

    //======UI状态======
    private fun showCreateView() {
        binding.createView.visibility = View.VISIBLE
        binding.noGameView.visibility = View.GONE
        binding.joiningView.visibility = View.GONE
        binding.prepareView.visibility = View.GONE
        //这里设置点击事件
        binding.createView.selectModeHelp.setOnClickListener {
            LudoWebActivity.startModeRuleActivity(requireContext(), binding.createView.getSelectedMode())
        }
        binding.createView.selectPropHelp.setOnClickListener {
            LudoWebActivity.startPropRuleActivity(requireContext())
        }
    }

    /**
     * Visibility is switched before the null check, so with no game info the join panel appears
     * with its contents unchanged.
     */
    private fun showJoiningView() {
        binding.joiningView.visibility = View.VISIBLE
        binding.createView.visibility = View.GONE
        binding.noGameView.visibility = View.GONE
        binding.prepareView.visibility = View.GONE
        // When the game is neither recruiting nor starting, neither branch below runs, and the
        // tips text, button text and listener keep their earlier values.
        val ludoGameInfo = viewModel.getLudoGameInfo() ?: return
        //这里设置头像
        binding.joiningView.setPlayersText(
            ludoGameInfo.getBaseConf()?.chessNum == 2
        )
        // Always fills four avatar slots; getOrNull yields null past the list's end. For example,
        // with 2 users, slots 2 and 3 receive a null avatar.
        for (userIndex in 0 until 4) {
            val info = ludoGameInfo.getUserList()?.getOrNull(userIndex)
            binding.joiningView.setAvatar(info?.avatar, userIndex)
        }
        //这里设置模式和道具
        binding.joiningView.setSelectedMode(ludoGameInfo.getBaseConf()?.mode ?: 0)
        binding.joiningView.setSelectedProps(ludoGameInfo.getBaseConf()?.props ?: intArrayOf())
        if (ludoGameInfo.isRecruiting()) {
            binding.joiningView.tipsText.text = getString(R.string.ludo_join_tips_preparing)
            binding.joiningView.joinButton.text = getString(R.string.ludo_submit_button_join)
            binding.joiningView.joinButton.setOnClickListener {
                viewModel.joinSudLudoGame()
            }
        } else if (ludoGameInfo.isStarting()) {
            binding.joiningView.tipsText.text = getString(R.string.ludo_join_tips_playing)
            binding.joiningView.joinButton.text = getString(R.string.ludo_floating_go_watch)
            binding.joiningView.joinButton.setOnClickListener {
                onDismissCallback?.invoke()
                dismiss()
            }
        }
        //这里设置点击事件
        binding.joiningView.selectModeHelp.setOnClickListener {
            // Re-reads the game info at click time rather than using the value bound above, and
            // falls back to mode 0.
            var mode = viewModel.getLudoGameInfo()?.getBaseConf()?.mode ?: 0
            LudoWebActivity.startModeRuleActivity(requireContext(), mode)
        }
        binding.joiningView.selectPropHelp.setOnClickListener {
            LudoWebActivity.startPropRuleActivity(requireContext())
        }
    }

    private fun showNoGameView() {
        binding.noGameView.visibility = View.VISIBLE
        binding.createView.visibility = View.GONE
        binding.joiningView.visibility = View.GONE
        binding.prepareView.visibility = View.GONE
    }

    /**
     * Returns before touching any view when there is no game info. Otherwise it turns the help
     * icon into a minimize button and hides both history icons; refreshUi restores all of these.
     */
    private fun showPrepareView() {
        val ludoGameInfo = viewModel.getLudoGameInfo() ?: return
        binding.prepareView.visibility = View.VISIBLE
        binding.createView.visibility = View.GONE
        binding.noGameView.visibility = View.GONE
        binding.joiningView.visibility = View.GONE
        binding.prepareView.inviteButton.visibility = View.GONE
        binding.iconHelp.setImageResource(R.drawable.icon_ludo_mini)
        binding.iconHelp.setOnClickListener {
            dismiss()
        }
        binding.iconMyHistory.visibility = View.GONE
        binding.iconRoomHistory.visibility = View.GONE
        // Only ludo players get the mode-change button (the room-history icon reused), the start
        // action, and the invitation logic.
        if (viewModel.isLudoPlayer()) {
            binding.iconRoomHistory.visibility = View.VISIBLE
            binding.iconRoomHistory.setImageResource(R.drawable.icon_ludo_game_container_menu_game_mode)
            binding.iconRoomHistory.setOnClickListener {
                LudoModeUpdateDialog().show(childFragmentManager, "LudoModeUpdateDialog")
            }
            //点击开始游戏
            binding.prepareView.startButton.setOnClickListener {
                if (binding.prepareView.canStart) {
                    viewModel.startSudLudoGame()
                } else {
                    ToastUtils2.showLong("Not enough players to start the game!")
                }
            }
            //这里开启邀请 ui 状态
            binding.prepareView.invitationButtonIndex = if (
                ludoGameInfo.getBaseConf()?.chessNum == 2
            ) {
                if (ludoGameInfo.getUserList()?.size == 1) 4 else 0
            } else {
                (ludoGameInfo.getUserList()?.size ?: 0) + 1
            }
            // If invitations are already flagged on and the index is in range, the button shows at
            // once. If the flag is off and the index is in range, a countdown is started instead.
            // Out-of-range indexes do neither.
            viewModel.invitationFlow.value.let {
                if (!it || binding.prepareView.invitationButtonIndex !in 2..4) {
                    if (binding.prepareView.invitationButtonIndex in 2..4) {
                        viewModel.startInvitationCountdown()
                    }
                } else {
                    binding.prepareView.inviteButton.visibility = View.VISIBLE
                }
            }
        }
        binding.prepareView.exitButton.setOnClickListener {
            viewModel.exitLudoGame()
        }
        //这里显示用户信息
        val isLudoPlayer = viewModel.isLudoPlayer()
        // Two-player games need exactly 2 users and other games at least 3, so 3 users in
        // four-player mode already show the start button. The click handler separately checks
        // canStart.
        val isAllPlayerReady = if (
            ludoGameInfo.getBaseConf()?.chessNum == 2
        ) {
            ludoGameInfo.getUserList()?.size == 2
        } else {
            (ludoGameInfo.getUserList()?.size ?: 0) >= 3
        }
        // A null chessNum is passed through as the player count when the base config is missing.
        binding.prepareView.applyMode(
            playerCount = ludoGameInfo.getBaseConf()?.chessNum,
            showReference = isLudoPlayer,
            showStart = isAllPlayerReady,
        )
        // A two-player game fills the diagonal corners; otherwise users fill top-left, top-right,
        // bottom-left, bottom-right in list order. A missing user binds null with
        // isCurrentUser(null) and isLeader(null).
        if (ludoGameInfo.getBaseConf()?.chessNum == 2) {
            ludoGameInfo.getUserList()?.getOrNull(0).let {
                binding.prepareView.bindSlotTopLeft(
                    it, viewModel.isCurrentUser(it?.uid), ludoGameInfo.isLeader(it?.uid)
                )
            }
            ludoGameInfo.getUserList()?.getOrNull(1).let {
                binding.prepareView.bindSlotBottomRight(
                    it, viewModel.isCurrentUser(it?.uid), ludoGameInfo.isLeader(it?.uid)
                )
            }
        } else {
            ludoGameInfo.getUserList()?.getOrNull(0).let {
                binding.prepareView.bindSlotTopLeft(
                    it, viewModel.isCurrentUser(it?.uid), ludoGameInfo.isLeader(it?.uid)
                )
            }
            ludoGameInfo.getUserList()?.getOrNull(1).let {
                binding.prepareView.bindSlotTopRight(
                    it, viewModel.isCurrentUser(it?.uid), ludoGameInfo.isLeader(it?.uid)
                )
            }
            ludoGameInfo.getUserList()?.getOrNull(2).let {
                binding.prepareView.bindSlotBottomLeft(
                    it, viewModel.isCurrentUser(it?.uid), ludoGameInfo.isLeader(it?.uid)
                )
            }
            ludoGameInfo.getUserList()?.getOrNull(3).let {
                binding.prepareView.bindSlotBottomRight(
                    it, viewModel.isCurrentUser(it?.uid), ludoGameInfo.isLeader(it?.uid)
                )
            }
        }
        // Non-players get null handlers, so empty slots and kick controls do nothing for them.
        if (isLudoPlayer) {
            //这里显示邀请空位点击事件，以及踢人
            binding.prepareView.onInviteClick = {
                LudoInviteUserDialog().show(childFragmentManager, "LudoInviteUserDialog")
            }
            // Kicking reuses exitLudoGame with the target's uid, whereas the exit button calls it
            // with no argument.
            binding.prepareView.onKickOutClick = {
                viewModel.exitLudoGame(it.uid)
            }
        } else {
            //这里不显示邀请空位点击事件，以及踢人
            binding.prepareView.onInviteClick = null
            binding.prepareView.onKickOutClick = null
        }
    }

    /**
     * Drops calls while the fragment is not added or not resumed; the next onResume refreshes and
     * calls back again.
     */
    fun refreshUi() {
        if (!isAdded || !isResumed) {
            return
        }
        // Uses the non-short-circuit or, so both role checks always run. Either one makes the user
        // a host for panel choice.
        var isRoomHost = viewModel.isMasterUser() or AvRoomDataManager.get().isRoomAdmin()
        // Resets the header icons to their default roles, undoing what showPrepareView changed.
        binding.iconMyHistory.visibility = View.VISIBLE
        binding.iconRoomHistory.visibility = View.VISIBLE
        binding.iconHelp.setImageResource(R.drawable.icon_ludo_help)
        binding.iconRoomHistory.setImageResource(R.drawable.icon_ludo_room_history)
        binding.iconHelp.setOnClickListener {
            LudoWebActivity.startRuleActivity(requireContext())
        }
        binding.iconRoomHistory.setOnClickListener {
            LudoRecordDialog().show(childFragmentManager, "LudoRecordDialog")
        }
        binding.iconMyHistory.setOnClickListener {
            //start records activity
            LudoWebActivity.startRecordsActivity(requireContext())
        }
        // A running game exists unless there is no record or the game is in one of the ended states
        if (isRoomHost) {
            // Host and guest branches differ only in the fallback. With a live game, the owner
            // sees the prepare panel while recruiting; an owner of an already-started game, and
            // everyone else, sees the join panel.
            if (viewModel.hasLudoGameRecord() &&
                viewModel.getLudoGameInfo()?.isFinished() != true &&
                viewModel.getLudoGameInfo()?.isCancelled() != true &&
                viewModel.getLudoGameInfo()?.isDissolved() != true
            ) {
                if (viewModel.isLudoGameOwner() && viewModel.getLudoGameInfo()?.isRecruiting() == true) {
                    //show start button
                    showPrepareView()
                } else {
                    showJoiningView()
                }
            } else {
                // With no live game, hosts get the create panel and everyone else gets the no-game
                // panel.
                showCreateView()
            }
        } else {
            if (viewModel.hasLudoGameRecord() &&
                viewModel.getLudoGameInfo()?.isFinished() != true &&
                viewModel.getLudoGameInfo()?.isCancelled() != true &&
                viewModel.getLudoGameInfo()?.isDissolved() != true
            ) {
                if (viewModel.isLudoGameOwner() && viewModel.getLudoGameInfo()?.isRecruiting() == true) {
                    //show start button
                    showPrepareView()
                } else {
                    showJoiningView()
                }
            } else {
                showNoGameView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The panel is rebuilt only inside this callback, after the view model has refreshed the
        // game info.
        viewModel.refreshLudoGameInfo {
            refreshUi()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the same instance be shown again after destruction.
        isShown = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the view lifecycle. Each collector restarts every time the view reaches
        // RESUMED and is cancelled when it drops below.
        viewLifecycleOwner.lifecycleScope.launch {
            //countdown
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.ludoCountdownFlow.collect { countdownValue ->
                        if (countdownValue == -1 || countdownValue == -2) {
                            binding.prepareView.countdown.visibility = View.GONE
                        } else {
                            binding.prepareView.countdown.visibility = View.VISIBLE
                            binding.prepareView.countdown.text = "${countdownValue}s"
                        }
                    }
                }
            }
            //invitation
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.invitationFlow.collect { isShow ->
                        if (
                            !isShow or (binding.prepareView.invitationButtonIndex !in 2..4)
                        ) {
                            binding.prepareView.inviteButton.visibility = View.GONE
                        } else {
                            // The visibility check stops repeated true emissions from restarting
                            // the 500 ms alpha animation.
                            if (binding.prepareView.inviteButton.visibility != View.VISIBLE) {
                                binding.prepareView.inviteButton.animate()
                                    .alpha(1f)
                                    .setDuration(500)
                                    .start()
                                binding.prepareView.inviteButton.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

        // Sends 2 players when two-player is selected and 4 otherwise, along with the chosen mode
        // and props; the other arguments are fixed.
        binding.createView.startButton.setOnClickListener {
            viewModel.createSudLudoGame(
                binding.createView.getSelectedMode(),
                if (binding.createView.getSelected2Player()) 2 else 4,
                null,
                binding.createView.getSelectedProps(),
                0,
                null,
            )
        }
    }

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        this.onDismissCallback = callback
    }


    /**
     * All sizes are design units multiplied by ratio; only the width comes from the screen. With
     * ratio 2, the view is 1160 px tall and its 1074 px background starts at y 86, leaving the top
     * image room to stick out above it.
     */
    class LudoGameDialogView(context: Context) : ScalableViewGroup(context) {
        val totalWidth = ScreenDimens.screenWidth
        val totalHeight = (580f * ratio).toInt()
        private val topImageView: AppCompatImageView
        private val backgroundView: View
        val iconRoomHistory: AppCompatImageView
        val iconMyHistory: AppCompatImageView
        val iconHelp: AppCompatImageView
        val createView: LudoGameSetupView
        val noGameView: LudoNoGameView
        val joiningView: LudoJoinView
        val prepareView: LudoPrepareLayout

        /**
         * Children are added in drawing order: background, top image, the three icons, then the
         * four panels, all of which start hidden.
         */
        init {
            backgroundView = View(context).also {
                it.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )
                it.setBackgroundResource(R.drawable.bg_ludo_initial_dialog)
                addView(it)
            }
            topImageView = AppCompatImageView(context).also {
                it.setImageResource(R.drawable.icon_ludo_dialog_top)
                it.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )
                addView(it)
            }
            iconRoomHistory = AppCompatImageView(context).also {
                it.setImageResource(R.drawable.icon_ludo_room_history)
                it.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )
                addView(it)
            }
            iconMyHistory = AppCompatImageView(context).also {
                it.setImageResource(R.drawable.icon_ludo_my_history)
                it.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )
                addView(it)
            }
            iconHelp = AppCompatImageView(context).also {
                it.setImageResource(R.drawable.icon_ludo_help)
                it.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )
                addView(it)
            }
            createView = LudoGameSetupView(context).also {
                it.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )
                it.visibility = View.GONE
                addView(it)
            }
            noGameView = LudoNoGameView(context).also {
                it.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )
                it.visibility = View.GONE
                addView(it)
            }
            joiningView = LudoJoinView(context).also {
                it.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )
                it.visibility = View.GONE
                addView(it)
            }
            prepareView = LudoPrepareLayout(context).also {
                it.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )
                it.visibility = View.GONE
                addView(it)
            }
        }

        /**
         * The background is bottom-aligned and the top image is centered at y 0. The icons sit on
         * one row 57 units down, at x 13, 55 and 324. Only the first visible panel in when-order
         * is placed at the origin.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            layout(backgroundView, 0, measuredHeight - backgroundView.measuredHeight)
            layout(topImageView, parentCenterX(topImageView), 0)
            layout(iconRoomHistory, (13f * ratio).toInt(), (57f * ratio).toInt())
            layout(iconMyHistory, (55f * ratio).toInt(), (57f * ratio).toInt())
            layout(iconHelp, (324f * ratio).toInt(), (57f * ratio).toInt())
            when {
                isVisible(createView) -> {
                    layout(createView, 0, 0)
                }

                isVisible(noGameView) -> {
                    layout(noGameView, 0, 0)
                }

                isVisible(joiningView) -> {
                    layout(joiningView, 0, 0)
                }

                isVisible(prepareView) -> {
                    layout(prepareView, 0, 0)
                }
            }
        }

        /**
         * Every child is measured with exact specs whether visible or not. The final size is
         * forced to totalWidth by totalHeight, overriding what super.onMeasure derived from the
         * parent's specs.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            backgroundView.measure(
                totalWidth.toExactlyMeasureSpec(),
                (537f * ratio).toInt().toExactlyMeasureSpec()
            )
            topImageView.measure(
                (153f * ratio).toInt().toExactlyMeasureSpec(),
                (99f * ratio).toInt().toExactlyMeasureSpec()
            )
            // Each header icon is a fixed 38 by 38 unit square.
            iconRoomHistory.measure(
                (38f * ratio).toInt().toExactlyMeasureSpec(),
                (38f * ratio).toInt().toExactlyMeasureSpec()
            )
            iconMyHistory.measure(
                (38f * ratio).toInt().toExactlyMeasureSpec(),
                (38f * ratio).toInt().toExactlyMeasureSpec()
            )
            iconHelp.measure(
                (38f * ratio).toInt().toExactlyMeasureSpec(),
                (38f * ratio).toInt().toExactlyMeasureSpec()
            )
            // Each panel fills the whole dialog area, so whichever one is visible covers the same
            // bounds.
            createView.measure(totalWidth.toExactlyMeasureSpec(), totalHeight.toExactlyMeasureSpec())
            noGameView.measure(totalWidth.toExactlyMeasureSpec(), totalHeight.toExactlyMeasureSpec())
            joiningView.measure(totalWidth.toExactlyMeasureSpec(), totalHeight.toExactlyMeasureSpec())
            prepareView.measure(totalWidth.toExactlyMeasureSpec(), totalHeight.toExactlyMeasureSpec())
            setMeasuredDimension(totalWidth, totalHeight)
        }
    }

}
