/*
 * A panel that asks the current truth-or-dare player to pick, showing a title that counts down
 * from five seconds. show() asks AvRoomDataManager whose turn it is and sets myself. Only that
 * player sees the two buttons, and if they don't choose in time one is picked at random. The
 * countdown runs as a coroutine on the host's lifecycleScope, so the context must be a
 * LifecycleOwner. countdownJob is cancelled by either button, by hide() and by the next show().
 * myself also picks the panel height in onMeasure.
 */
package com.pelridor.selnerex.ui.homepartyroom.truthordare

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.manager.AvRoomDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ChooseTruthOrDareView @JvmOverloads constructor(context: Context, attr: AttributeSet) :
    ScalableViewGroup(context, attr) {

    /**
     * Both callbacks fire on a button click, and one of them fires at time-out when the local user
     * is the player.
     */
    var onTruthClick: (() -> Unit)? = null
    var onDareClick: (() -> Unit)? = null

    var background: View
    var title: AppCompatTextView
    private var truthButton: AppCompatTextView
    private var dareButton: AppCompatTextView

    /**
     * Written by show(); it sets whether the buttons show, the panel's height ratio and whether
     * time-out makes a choice.
     */
    var myself = false

    /**
     * Holds the countdown so a click or hide() can stop it before it reaches zero.
     */
    var countdownJob: Job? = null

    init {
        background = View(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundResource(R.drawable.bg_room_mode_choose_truth_or_dare)
            addView(this@apply)
        }

        title = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTextColor(context.getColor(R.color.white))
            textSize = 14f
            text = ""
            addView(this@apply)
        }

        truthButton = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(80), getDp(36))
            setTextColor(context.getColor(R.color.white))
            textSize = 11f
            gravity = Gravity.CENTER
            text = context.getString(R.string.truth_or_dare_truth)
            setBackgroundResource(R.drawable.icon_truth_or_dare_button_change_enable)
            setOnClickListener {
                // Cancelling first stops the timer from reaching zero and firing a second, random
                // choice after the user picked.
                countdownJob?.cancel()
                onTruthClick?.invoke()
            }
            addView(this@apply)
        }

        dareButton = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(80), getDp(36))
            setTextColor(context.getColor(R.color.white))
            textSize = 11f
            gravity = Gravity.CENTER
            text = context.getString(R.string.truth_or_dare_dare)
            setBackgroundResource(R.drawable.icon_truth_or_dare_button_next_round)
            setOnClickListener {
                countdownJob?.cancel()
                onDareClick?.invoke()
            }
            addView(this@apply)
        }
    }

    /**
     * Counts down to zero inclusive, one value per second: for 5 it emits 5, 4, 3, 2, 1, 0, six
     * values over about five seconds.
     */
    private fun countdownTimer(seconds: Int): Flow<Int> = flow {
        var countdown = seconds
        while (countdown >= 0) {
            emit(countdown)
            delay(1000L)
            countdown--
        }
    }

    fun show() {
        val uid = AvRoomDataManager.get().currentTruthOrDareUid
        myself = AvRoomDataManager.get().isMyself(uid ?: "")
        val countdownTotal = 5
        // The string resource is a format pattern filled with the seconds left. This local title
        // shadows the field, hence this.title below.
        val title = resources.getString(if (myself) R.string.truth_or_dare_choose else R.string.truth_or_dare_choosing)
        this.title.text = title.format(countdownTotal.toString())
        if (myself) {
            dareButton.visibility = View.VISIBLE
            truthButton.visibility = View.VISIBLE
        } else {
            dareButton.visibility = View.GONE
            truthButton.visibility = View.GONE
        }
        // Stops any earlier timer so repeated show() calls never run two countdowns.
        countdownJob?.cancel()
        // The cast fails at runtime if the context is not a LifecycleOwner. The job also ends when
        // that lifecycle is destroyed.
        countdownJob = (context as LifecycleOwner).lifecycleScope.launch {
            countdownTimer(countdownTotal)
                .flowOn(Dispatchers.Main)
                .collect { countdown ->
                    this@ChooseTruthOrDareView.title.text = title.format(countdown.toString())
                    if (countdown == 0) {
                        // Time is up: the current player gets truth or dare picked at random
                        if (myself) (0..1).random().let { if (it == 0) onTruthClick?.invoke() else onDareClick?.invoke() }
                        // hide() cancels this same job, so the flow stops instead of counting on.
                        hide()
                    }
                }
        }
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
        dareButton.visibility = View.GONE
        truthButton.visibility = View.GONE
        title.text = ""
        countdownJob?.cancel()
        countdownJob = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example with a 1080-pixel-wide screen: 864 wide, and 328 tall for the player (864 × 0.38
        // = 328.32) or 172 for others.
        val targetWidth = ScreenDimens.screenWidth * 0.8f
        val targetHeight = targetWidth * (if (myself) 0.38f else 0.2f)
        background.measure(
            targetWidth.toInt().toExactlyMeasureSpec(),
            targetHeight.toInt().toExactlyMeasureSpec()
        )
        title.measure(
            targetWidth.toInt().toAtMostMeasureSpec(),
            View.MeasureSpec.getSize(heightMeasureSpec).toAtMostMeasureSpec()
        )
        truthButton.autoMeasure()
        dareButton.autoMeasure()

        // The group takes the parent's sizes as given, whatever their mode.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The background's top edge sits at 60% of the group's height, centred across its width.
        background.layout(
            (measuredWidth - background.measuredWidth) / 2,
            (measuredHeight * 0.6f).toInt()
        )

        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            background.top + getDp(22)
        )

        // Buttons sit 14% of the background width in from each side, 7% of that width above its
        // bottom. At 864 wide that is about 120 and 60 pixels.
        if (truthButton.isVisible()) truthButton.layout(
            (background.left + background.measuredWidth * 0.14f).toInt(),
            (background.bottom - truthButton.measuredHeight - background.measuredWidth * 0.07f).toInt()
        )

        if (dareButton.isVisible()) dareButton.layout(
            (background.right - dareButton.measuredWidth - background.measuredWidth * 0.14f).toInt(),
            truthButton.top
        )
    }
}
