/*
 * Shows one truth-or-dare prompt as an overlay panel whose title counts down from 20 seconds. bind
 * prepares a round: it checks through AvRoomDataManager whether the current room's uid is the
 * local user, shows the change and next buttons and the fold arrow only in that case, and starts
 * the countdown. updateContent swaps the prompt and restarts the countdown. onMeasure sizes a
 * background panel from the text and, when shown, the button row, and onLayout stacks every child
 * onto that panel. When the count reaches zero, the local-user case also fires the next callback,
 * and the view hides.
 */
package com.pelridor.selnerex.ui.homepartyroom.truthordare

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.im.custom.bean.RoomTruthOrDareAttachment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The context must be a LifecycleOwner, because startCountdown casts it to one to get a coroutine
 * scope; any other context throws ClassCastException.
 */
class TruthOrDareResultView(context: Context, attr: AttributeSet) : ScalableViewGroup(context, attr) {

    /**
     * A plain drawable View behind the other children; its measured size is the panel that
     * onLayout positions everything against.
     */
    var background: View
    var titleTextView: AppCompatTextView
    var contentTextView: AppCompatTextView
    private var changeButton: AppCompatTextView
    private var nextButton: AppCompatTextView
    private var foldArrow: AppCompatImageView


    /**
     * Set in bind; it decides button visibility, whether the button row adds to the panel height,
     * and whether the timeout calls nextCallback.
     */
    private var isMySelf: Boolean = false
    private var isFolded: Boolean = false
    /**
     * At most one countdown runs, since startCountdown and hide both cancel this job.
     */
    private var countdownJob: Job? = null
    /**
     * Cleared after a manual "next" so the countdown can't call onNext again.
     */
    private var nextCallback: (() -> Unit)? = null
    /**
     * The base title; each countdown tick rewrites the title as this text plus the remaining
     * seconds.
     */
    private var titleText: String = ""

    init {
        background = View(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            setBackgroundResource(R.drawable.bg_room_mode_choose_truth_or_dare)
            addView(this)
        }
        titleTextView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(22)
            }
            setTextColor(context.getColor(R.color.white))
            textSize = 14f
            setTypeface(null, Typeface.BOLD)
            text = ""
            addView(this)
        }
        contentTextView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(8)
                bottomMargin = getDp(8)
            }
            setTextColor(context.getColor(R.color.white))
            textSize = 14f
            gravity = Gravity.CENTER
            text = ""
            addView(this)
        }

        changeButton = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(80), getDp(36)).apply {
                topMargin = getDp(8)
                bottomMargin = getDp(22)
            }
            setTextColor(context.getColor(R.color.white))
            textSize = 11f
            gravity = Gravity.CENTER
            text = context.getString(R.string.truth_or_dare_change)
            setBackgroundResource(R.drawable.icon_truth_or_dare_button_change_enable)
            addView(this)
        }
        nextButton = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(80), getDp(36))
            setTextColor(context.getColor(R.color.white))
            textSize = 11f
            gravity = Gravity.CENTER
            text =
                String.format(context.getString(R.string.truth_or_dare_next_round))
            setBackgroundResource(R.drawable.icon_truth_or_dare_button_next_round)
            addView(this)
        }

        foldArrow = AppCompatImageView(context).apply {
            val layoutParams = ScalableLayoutParams(getDp(32), getDp(32))
            setPadding(getDp(8), getDp(8), getDp(8), getDp(8))
            setLayoutParams(layoutParams)
            setImageResource(
                R.drawable.icon_truth_or_dare_fold_arrow_up
            )
            addView(this)
            // Folding hides only the two buttons, and onMeasure drops the button row from the
            // background height while isFolded is true, so the panel shrinks. The arrow itself
            // stays visible.
            setOnClickListener {
                isFolded = !isFolded
                setImageResource(
                    if (isFolded) R.drawable.icon_truth_or_dare_fold_arrow_down else R.drawable.icon_truth_or_dare_fold_arrow_up
                )
                changeButton.visibility = if (isFolded) GONE else VISIBLE
                nextButton.visibility = if (isFolded) GONE else VISIBLE
            }
        }
    }

    // Emits the remaining seconds from totalSeconds down to 0, one per second.
    private fun countdownTimer(totalSeconds: Int): Flow<Int> = flow {
        // The range includes 0, so countdownTimer(20) emits 21 values, and 0 arrives after about
        // 20 one-second delays.
        for (i in totalSeconds downTo 0) {
            emit(i)
            delay(1000)
        }
    }

    private fun startCountdown() {
        countdownJob?.cancel()
        // lifecycleScope runs on the main thread, and flowOn moves only the timer upstream, so
        // collect updates the views on the UI thread.
        countdownJob = (context as LifecycleOwner).lifecycleScope.launch {
            countdownTimer(20)
                .flowOn(Dispatchers.Default)
                .collect { remainingSeconds ->
                    titleTextView.text = "$titleText (${remainingSeconds}s)"
                    // The view hides at zero in every case, but only the local user triggers the
                    // next round. After a manual next, nextCallback is null, so nothing fires.
                    if (remainingSeconds == 0) {
                        if (isMySelf) {
                            nextCallback?.invoke()
                        }
                        hide()
                    }
                }
        }
    }

    /**
     * When called from inside collect, this cancels the running countdown's own job, which ends
     * the flow during its pending delay.
     */
    fun hide() {
        visibility = GONE
        countdownJob?.cancel()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The panel is centered horizontally, and its top sits at 60% of the view height. For
        // example, a height of 2000 puts the top at 1200.
        background.layout((measuredWidth - background.measuredWidth) / 2,
            (measuredHeight * 0.6f).toInt())
        // The title sits below the panel top by its own topMargin, which is 22dp from init.
        titleTextView.layout(
            (measuredWidth - titleTextView.measuredWidth) / 2,
            background.top + ((titleTextView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        )
        contentTextView.layout(
            (measuredWidth - contentTextView.measuredWidth) / 2,
            titleTextView.bottom + ((contentTextView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        )
        if (changeButton.isVisible()) {
            // The change button sits 14% of the panel width in from the left edge and its
            // bottomMargin above the panel bottom. For example, a panel width of 800 gives an
            // inset of 112.
            changeButton.layout(
                (background.left + background.measuredWidth * 0.14f).toInt(),
                background.bottom - changeButton.measuredHeight - ((changeButton.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            )
        }
        if (nextButton.isVisible()) {
            // This mirrors the change button from the right edge. It reuses changeButton.top
            // because bind and the fold toggle always show or hide both buttons together.
            nextButton.layout(
                (background.right - nextButton.measuredWidth - background.measuredWidth * 0.14f).toInt(),
                changeButton.top
            )
        }
        // The arrow is pinned to the panel's top-right corner, 8dp down.
        foldArrow.layout(
            background.right - foldArrow.measuredWidth,
            background.top + getDp(8)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The panel is 80% of the screen width.
        val width = (ScreenDimens.screenWidth * 0.8f).toInt()
        titleTextView.measure(
            width.toAtMostMeasureSpec(),
            MeasureSpec.getSize(heightMeasureSpec).toAtMostMeasureSpec()
        )
        contentTextView.measure(
            width.toAtMostMeasureSpec(),
            MeasureSpec.getSize(heightMeasureSpec).toAtMostMeasureSpec()
        )
        // The button sizes come from the panel width and override the dp sizes in their layout
        // params. For example, a screen width of 1000 gives width 800 and buttons of 256x96.
        changeButton.measure(
            (width * 0.32f).toInt().toExactlyMeasureSpec(),
            (width * 0.12f).toInt().toExactlyMeasureSpec()
        )
        nextButton.measure(
            (width * 0.32f).toInt().toExactlyMeasureSpec(),
            (width * 0.12f).toInt().toExactlyMeasureSpec()
        )
        foldArrow.autoMeasure()
        // The buttons only add to the background height when they are shown.
        background.measure(
            width.toExactlyMeasureSpec(),
            if (isMySelf && !isFolded) {
                // Only changeButton is counted, because both buttons share one row.
                titleTextView.getMeasuredHeightWithMargin() + contentTextView.getMeasuredHeightWithMargin() + changeButton.getMeasuredHeightWithMargin()
            } else {
                titleTextView.getMeasuredHeightWithMargin() + contentTextView.getMeasuredHeightWithMargin()
            }.toExactlyMeasureSpec()
        )
        // The view always takes the full size from the parent's specs, and the panel occupies only
        // part of it.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    fun bind(
        data: RoomTruthOrDareAttachment.TruthOrDareData,
        onChange: () -> Unit,
        onNext: () -> Unit
    ) {
        nextCallback = onNext
        // currentRoomInfo must be set before bind, because the !! throws otherwise.
        isMySelf = AvRoomDataManager.get()
            .isMySelf(AvRoomDataManager.get().currentRoomInfo?.uid!!)
        // Each round starts unfolded, and the arrow image is reset to match.
        isFolded = false
        foldArrow.setImageResource(R.drawable.icon_truth_or_dare_fold_arrow_up)
        if (isMySelf) {
            changeButton.visibility = VISIBLE
            nextButton.visibility = VISIBLE
            foldArrow.visibility = VISIBLE

        } else {
            changeButton.visibility = GONE
            nextButton.visibility = GONE
            foldArrow.visibility = GONE
        }
        // The change button is re-enabled each round because its click disables it.
        changeButton.setBackgroundResource(R.drawable.icon_truth_or_dare_button_change_enable)
        changeButton.isClickable = true
        contentTextView.text = data.truthDareConfig?.content ?: ""
        // A type of 1 gives the truth title. Any other value, including a null config, gives the
        // dare title.
        titleText =
            context.getString(if (data.truthDareConfig?.type == 1) R.string.truth_or_dare_truth else R.string.truth_or_dare_dare)
        startCountdown()
        changeButton.setOnClickListener {
            // Change can be used once per bind. updateContent doesn't re-enable it, so the button
            // stays disabled after a swap.
            changeButton.isClickable = false
            changeButton.setBackgroundResource(R.drawable.icon_truth_or_dare_button_change_disable)
            onChange()
        }
        nextButton.setOnClickListener {
            // nextCallback is cleared and the countdown cancelled so the timeout can't call onNext
            // a second time.
            onNext()
            nextCallback = null
            countdownJob?.cancel()
        }
        visibility = VISIBLE
    }

    /**
     * This restarts a full 20-second countdown. It keeps the title type, isMySelf, the fold state
     * and the change button state from the last bind.
     */
    fun updateContent(data: RoomTruthOrDareAttachment.TruthOrDareData) {
        contentTextView.text = data.truthDareConfig?.content ?: ""
        startCountdown()
    }
}
