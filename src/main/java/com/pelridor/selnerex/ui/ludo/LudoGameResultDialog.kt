/*
 * Shows a ludo game's player list or final result as a centered dialog whose views are all built
 * in code, reading game data and the end countdown from the activity-scoped AVRoomViewModel.
 * onCreateView styles the window and creates a ResultLayout; onResume picks one of two user lists
 * by resultMode, fills up to four rows, chooses the header image and starts the view model's
 * countdown. onViewCreated collects that countdown while resumed, writing the seconds and
 * dismissing at -1. ResultLayout stacks the header, close control, countdown, four UserItemView
 * rows and a play-again button, deriving its height from the visible children. currentUserId,
 * resultMode and playAgainCallback are read in onResume, so they need to be set before the dialog
 * resumes.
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
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.utils.ImageLoadUtils
import kotlinx.coroutines.launch

class LudoGameResultDialog : AppCompatDialogFragment() {

    /**
     * Shared with the hosting activity, so ludoGameInfo and the countdown flow are the same
     * instance the room screen uses.
     */
    val viewModel: AVRoomViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ResultLayout
    /**
     * Matched against PlayerInfo.uid only to choose the header image; when no player matches, the
     * neutral image is used.
     */
    var currentUserId: Long = 0L
    /**
     * True reads ludoGameInfo.result.userList and keeps the ranked styling set at construction;
     * false reads ludoGameInfo.userList and flattens the first two rows to plain styling.
     */
    var resultMode: Boolean = false
    /**
     * Run by the play-again button; when null the click does nothing, and the dialog does not
     * dismiss itself either way.
     */
    var playAgainCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The non-null assertions rely on the fragment being shown as a dialog, because only then
        // do dialog and window exist by the time onCreateView runs.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            // Full width with wrap-content height, so the window height follows the height
            // ResultLayout measures.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        isCancelable = true
        return ResultLayout(requireContext()).also {
            binding = it
        }
    }

    /**
     * Runs on every resume, so the rows are refilled and startSudLudoEndCountdown is called again
     * each time the dialog comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val userList: List<PlayerInfo>? = if (resultMode) {
            viewModel.ludoGameInfo?.result?.userList
        } else {
            viewModel.ludoGameInfo?.userList
        }
        // A null or empty list closes the dialog at once, before listeners are attached or a
        // countdown is started.
        if (userList == null || userList.isEmpty()) {
            dismiss()
            return
        }
        binding.close.setOnClickListener(::onCloseClick)
        // A GONE button is left out of both the height sum and the layout in ResultLayout.
        if (viewModel.isLudoPlayer()) {
            binding.playAgainButton.visibility = View.VISIBLE
            binding.playAgainButton.setOnClickListener(::onPlayAgainClick)
        } else {
            binding.playAgainButton.visibility = View.GONE
        }
        val currentPlayer = userList.find { it.uid == currentUserId }
        // A win value of 2 selects the win image and 1 the lose image; any other value, including
        // null when currentUserId is not in the list, selects the game-over image.
        val topIconUrl = when (currentPlayer?.win) {
            2 -> "https://res.media.example/base_resource/image/bg_ludo_result_top_win.webp"
            1 -> "https://res.media.example/base_resource/image/bg_ludo_result_top_lose.webp"
            else -> "https://res.media.example/base_resource/image/bg_ludo_result_top_over.webp"
        }
        ImageLoadUtils.loadImage(
            context,
            topIconUrl,
            binding.topIcon
        )
        // In list mode, rows 1 and 2 lose the crown, rank frame and number and take the same plain
        // background and text colors that rows 3 and 4 were built with, and every rank number is
        // hidden; result mode keeps the construction styling.
        if (!resultMode) {
            binding.userItemView1.crownIcon.visibility = View.GONE
            binding.userItemView1.setBackgroundResource(R.drawable.bg_ludo_result_item_number3)
            binding.userItemView1.name.setTextColor(0xFF292822.toInt())
            binding.userItemView1.showId.setTextColor(0xFF8E8C77.toInt())
            binding.userItemView1.itemNumber.visibility = View.GONE
            binding.userItemView1.winAvatarBg.visibility = View.GONE

            binding.userItemView2.crownIcon.visibility = View.GONE
            binding.userItemView2.setBackgroundResource(R.drawable.bg_ludo_result_item_number3)
            binding.userItemView2.name.setTextColor(0xFF292822.toInt())
            binding.userItemView2.showId.setTextColor(0xFF8E8C77.toInt())
            binding.userItemView2.itemNumber.visibility = View.GONE
            binding.userItemView2.winAvatarBg.visibility = View.GONE

            binding.userItemView3.itemNumber.visibility = View.GONE
            binding.userItemView4.itemNumber.visibility = View.GONE
        }
        // Indexes 0 and 1 fill rows that are always shown, and index 2 reveals row 3. Every index
        // from 3 up writes into row 4, so with five players row 4 ends up showing the fifth. With
        // a single player, row 2 stays visible with empty text.
        for ((index, item) in userList.withIndex()) {
            when (index) {
                0 -> {
                    ImageLoadUtils.loadAvatar(context, item.avatar, binding.userItemView1.avatar, true)
                    binding.userItemView1.name.text = item.nick
                    binding.userItemView1.showId.text = "ID:${item.selnerexNo}"
                }
                1 -> {
                    ImageLoadUtils.loadAvatar(context, item.avatar, binding.userItemView2.avatar, true)
                    binding.userItemView2.name.text = item.nick
                    binding.userItemView2.showId.text = "ID:${item.selnerexNo}"
                }
                2 -> {
                    // Setting the row visible here matters, because ResultLayout measures and
                    // positions row 3 only while it is visible.
                    binding.userItemView3.visibility = View.VISIBLE
                    ImageLoadUtils.loadAvatar(context, item.avatar, binding.userItemView3.avatar, true)
                    binding.userItemView3.name.text = item.nick
                    binding.userItemView3.showId.text = "ID:${item.selnerexNo}"
                }
                else -> {
                    binding.userItemView4.visibility = View.VISIBLE
                    ImageLoadUtils.loadAvatar(context, item.avatar, binding.userItemView4.avatar, true)
                    binding.userItemView4.name.text = item.nick
                    binding.userItemView4.showId.text = "ID:${item.selnerexNo}"
                }
            }
        }
        // Values produced by this countdown arrive through endCountdownFlow, which onViewCreated
        // collects.
        viewModel.startSudLudoEndCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle starts collecting on each resume and cancels it on pause, so the text
        // is not updated while the dialog is paused.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.endCountdownFlow.collect {
                    // -1 marks the end; return@collect only skips the text update for that value,
                    // and collection stops when dismissal takes the lifecycle below RESUMED.
                    if (it == -1) {
                        // 倒计时结束
                        dismiss()
                        return@collect
                    }
                    // For example, an emitted 5 is shown as "(5)s".
                    binding.countdown.text = "($it)s"
                }
            }
        }
    }

    /**
     * Only cancels the view model countdown and does not call dismiss here; back press and outside
     * touches can still close the dialog because isCancelable is true.
     */
    private fun onCloseClick(v: View) {
        viewModel.cancelEndCountdown()
    }
    private fun onPlayAgainClick(v: View) {
        playAgainCallback?.invoke()
    }

    /**
     * Lays out the whole dialog content at screen width, with every fixed size multiplied by
     * ratio. Children are created in declaration order, and that order is also the order in which
     * the layout draws them.
     */
    class ResultLayout(context: Context) : ScalableViewGroup(context) {

        /**
         * Used both as the header width and as this layout's measured width, whatever the incoming
         * width spec says.
         */
        val totalWidth = ScreenDimens.screenWidth
        val topIcon = AppCompatImageView(context).also {
            it.layoutParams = ScalableLayoutParams(totalWidth, (202 * ratio).toInt())
            addView(it)
        }
        /**
         * A plain View that shows only its background drawable; marginEnd and topMargin are
         * applied in onLayout, not by a parent.
         */
        val close = View(context).also {
            it.layoutParams = ScalableLayoutParams((32 * ratio).toInt(), (32 * ratio).toInt()).apply {
                marginEnd = (13 * ratio).toInt()
                topMargin = (32 * ratio).toInt()
            }
            it.setBackgroundResource(R.drawable.bg_ludo_result_close)
            addView(it)
        }
        val countdown = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = (8 * ratio).toInt()
            }
            it.textSize = 16f
            it.setTextColor(Color.WHITE)
            it.gravity = Gravity.CENTER
            addView(it)
        }
        /**
         * Built with first-place styling (crown, winning avatar frame, no number). Row 2 gets the
         * second-place frame and "2", and rows 3 and 4 start GONE until onResume fills them.
         */
        val userItemView1 = UserItemView(context).also {
            it.layoutParams = ScalableLayoutParams((332 * it.ratio).toInt(), (72 * it.ratio).toInt()).apply {
                // The negative margin pulls row 1 up over the bottom of the header; with ratio 1,
                // a 202-pixel header puts the row's top at 180.
                topMargin = -(22 * it.ratio).toInt()
            }
            it.setBackgroundResource(R.drawable.bg_ludo_result_item_number1)
            it.name.setTextColor(0xFF8A4510.toInt())
            it.showId.setTextColor(0xFFA1581F.toInt())
            it.winAvatarBg.visibility = View.VISIBLE
            it.winAvatarBg.setBackgroundResource(R.drawable.icon_ludo_result_avatar_number1)
            it.crownIcon.visibility = View.VISIBLE
            addView(it)
        }
        val userItemView2 = UserItemView(context).also {
            it.layoutParams = ScalableLayoutParams((332 * it.ratio).toInt(), (72 * it.ratio).toInt()).apply {
                topMargin = (4 * it.ratio).toInt()
            }
            it.setBackgroundResource(R.drawable.bg_ludo_result_item_number2)
            it.name.setTextColor(0xFF0C4B81.toInt())
            it.showId.setTextColor(0xFF1666AB.toInt())
            it.winAvatarBg.visibility = View.VISIBLE
            it.winAvatarBg.setBackgroundResource(R.drawable.icon_ludo_result_avatar_number2)
            it.itemNumber.visibility = View.VISIBLE
            it.itemNumber.text = "2"
            it.itemNumber.setTextColor(Color.WHITE)
            addView(it)
        }
        val userItemView3 = UserItemView(context).also {
            it.layoutParams = ScalableLayoutParams((332 * it.ratio).toInt(), (72 * it.ratio).toInt()).apply {
                topMargin = (4 * it.ratio).toInt()
            }
            it.setBackgroundResource(R.drawable.bg_ludo_result_item_number3)
            it.name.setTextColor(0xFF292822.toInt())
            it.showId.setTextColor(0xFF8E8C77.toInt())
            it.visibility = View.GONE
            it.itemNumber.visibility = View.VISIBLE
            it.itemNumber.text = "3"
            it.itemNumber.setTextColor(0xFF292822.toInt())
            addView(it)
        }
        val userItemView4 = UserItemView(context).also {
            it.layoutParams = ScalableLayoutParams((332 * it.ratio).toInt(), (72 * it.ratio).toInt()).apply {
                topMargin = (4 * it.ratio).toInt()
            }
            it.setBackgroundResource(R.drawable.bg_ludo_result_item_number3)
            it.name.setTextColor(0xFF292822.toInt())
            it.showId.setTextColor(0xFF8E8C77.toInt())
            it.visibility = View.GONE
            it.itemNumber.visibility = View.VISIBLE
            it.itemNumber.text = "4"
            it.itemNumber.setTextColor(0xFF292822.toInt())
            addView(it)
        }
        val playAgainButton = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams((213 * ratio).toInt(), (51 * ratio).toInt()).apply {
                topMargin = (37 * ratio).toInt()
            }
            it.setBackgroundResource(R.drawable.icon_ludo_start_button)
            it.text = context.getString(R.string.ludo_result_play_again)
            it.textSize = 22f
            it.setTypeface(null, Typeface.BOLD)
            it.setTextColor(0xFF8E4A2E.toInt())
            it.gravity = Gravity.CENTER
            addView(it)
        }

        /**
         * Every child is measured from its own scaled layout params, while the countdown is capped
         * at 50 times ratio on each side. The height adds the header, rows 1 and 2 (always
         * counted, even when empty), and then rows 3 and 4 and the button only when visible.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            topIcon.autoMeasure()
            userItemView1.autoMeasure()
            userItemView2.autoMeasure()
            userItemView3.autoMeasure()
            userItemView4.autoMeasure()
            playAgainButton.autoMeasure()
            close.autoMeasure()
            countdown.measure((50 * ratio).toInt().toAtMostMeasureSpec(), (50 * ratio).toInt().toAtMostMeasureSpec())

            var totalHeight = topIcon.measuredHeight + userItemView1.getMeasuredHeightWithMargin() + userItemView2.getMeasuredHeightWithMargin()
            if (userItemView3.isVisible) {
                totalHeight += userItemView3.getMeasuredHeightWithMargin()
            }
            if (userItemView4.isVisible) {
                totalHeight += userItemView4.getMeasuredHeightWithMargin()
            }
            if (playAgainButton.isVisible) {
                totalHeight += playAgainButton.getMeasuredHeightWithMargin()
            }

            // The width ignores widthMeasureSpec, and the height is the sum computed above.
            setMeasuredDimension(totalWidth, totalHeight)
        }

        /**
         * Order matters because each child's y comes from the bottom of a child placed before it,
         * and the countdown needs the close control's position. In the nested branches, row 4 is
         * placed only when row 3 is visible, and the button goes under the lowest row that was
         * placed.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            topIcon.layout(0, 0)
            // Right-aligned: the x offset leaves the close control's marginEnd gap on the right,
            // and its y is the header top plus topMargin.
            close.layout(totalWidth - close.getMeasuredWidthWithMargin(), topIcon.top + ((close.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
            // The countdown is placed directly left of the close control and vertically centered
            // on it.
            countdown.layout(close.left - countdown.getMeasuredWidthWithMargin(), countdown.alignCenterY(close))
            // Rows are centered horizontally, and each row's top is the previous child's bottom
            // plus the row's own topMargin.
            userItemView1.layout(userItemView1.parentCenterX(), topIcon.bottom + ((userItemView1.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
            userItemView2.layout(userItemView2.parentCenterX(), userItemView1.bottom + ((userItemView2.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
            if (userItemView3.isVisible) {
                userItemView3.layout(userItemView3.parentCenterX(), userItemView2.bottom + ((userItemView3.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
                if (userItemView4.isVisible) {
                    userItemView4.layout(userItemView4.parentCenterX(), userItemView3.bottom + ((userItemView4.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
                    if (playAgainButton.isVisible) {
                        playAgainButton.layout(playAgainButton.parentCenterX(), userItemView4.bottom + ((playAgainButton.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
                    }
                } else if (playAgainButton.isVisible) {
                    playAgainButton.layout(playAgainButton.parentCenterX(), userItemView3.bottom + ((playAgainButton.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
                }
            } else if (playAgainButton.isVisible) {
                playAgainButton.layout(playAgainButton.parentCenterX(), userItemView2.bottom + ((playAgainButton.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
            }
        }

    }

    /**
     * Draws one player row: an avatar with an optional frame over it, a crown or rank number to
     * its left, and the name above the ID to its right. The size comes from the parent's layout
     * params.
     */
    class UserItemView(context: Context) : ScalableViewGroup(context) {

        /**
         * The avatar sits 66 times ratio from the left edge and is vertically centered in the row;
         * name and ID are positioned relative to its right edge.
         */
        val avatar = AppCompatImageView(context).also {
            it.layoutParams = ScalableLayoutParams((42 * ratio).toInt(), (42 * ratio).toInt()).apply {
                marginStart = (66 * ratio).toInt()
            }
            addView(it)
        }
        /**
         * Same size as the avatar and placed at its left and top. Because it is added after the
         * avatar, it draws on top of it as a frame.
         */
        val winAvatarBg = AppCompatImageView(context).also {
            it.layoutParams = ScalableLayoutParams((42 * ratio).toInt(), (42 * ratio).toInt())
            it.visibility = View.GONE
            addView(it)
        }
        /**
         * The crown and the rank number share the space left of the avatar; the row setups show at
         * most one of them.
         */
        val crownIcon = View(context).also {
            it.layoutParams = ScalableLayoutParams((33 * ratio).toInt(), (28 * ratio).toInt()).apply {
                marginStart = (11 * ratio).toInt()
                topMargin = (19 * ratio).toInt()
            }
            it.setBackgroundResource(R.drawable.icon_ludo_result_crown)
            it.visibility = View.GONE
            addView(it)
        }
        val itemNumber = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams((12 * ratio).toInt(), (26 * ratio).toInt()).apply {
                marginStart = (21 * ratio).toInt()
                topMargin = (23 * ratio).toInt()
            }
            it.gravity = Gravity.CENTER
            it.textSize = 15f
            it.visibility = View.GONE
            addView(it)
        }
        val name = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams((212 * ratio).toInt(), (26 * ratio).toInt()).apply {
                marginStart = (6 * ratio).toInt()
                topMargin = (12 * ratio).toInt()
            }
            it.textSize = 14f
            it.gravity = Gravity.CENTER_VERTICAL
            addView(it)
        }
        val showId = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams((212 * ratio).toInt(), (26 * ratio).toInt()).apply {
                marginStart = (6 * ratio).toInt()
                topMargin = (34 * ratio).toInt()
            }
            it.textSize = 13f
            it.gravity = Gravity.CENTER_VERTICAL
            addView(it)
        }

        /**
         * Only measures the children and sets no size of its own, so the row keeps the size that
         * super.onMeasure produces.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            avatar.autoMeasure()
            name.autoMeasure()
            showId.autoMeasure()
            winAvatarBg.autoMeasure()
            crownIcon.autoMeasure()
            itemNumber.autoMeasure()
        }

        /**
         * Hidden badges are skipped. The avatar must be laid out first because name and ID start
         * from avatar.right: with ratio 1 the avatar spans 66 to 108, so the text starts at 114,
         * with the name at y 12 and the ID at y 34.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            avatar.layout(
                ((avatar.layoutParams as? MarginLayoutParams)?.marginStart ?: 0),
                avatar.parentCenterY()
            )
            if (winAvatarBg.isVisible) {
                winAvatarBg.layout(
                    avatar.left,
                    avatar.top
                )
            }
            if (crownIcon.isVisible) {
                crownIcon.layout(
                    ((crownIcon.layoutParams as? MarginLayoutParams)?.marginStart ?: 0),
                    ((crownIcon.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                )
            }
            if (itemNumber.isVisible) {
                itemNumber.layout(
                    ((itemNumber.layoutParams as? MarginLayoutParams)?.marginStart ?: 0),
                    ((itemNumber.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                )
            }
            name.layout(
                avatar.right + ((name.layoutParams as? MarginLayoutParams)?.marginStart ?: 0),
                ((name.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            )
            showId.layout(
                avatar.right + ((showId.layoutParams as? MarginLayoutParams)?.marginStart ?: 0),
                ((showId.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            )
        }
    }

}
