/*
 * Bottom dialog that asks to end a live stream and shows a running elapsed-time clock. On each
 * resume it asks the activity-scoped AVRoomViewModel for live info, and each liveInfoFlow emission
 * collected while resumed restarts a one-second Rx timer that rewrites the clock text. Confirm
 * invokes the listener set through setOnFinishListener, cancel dismisses, and the timer is
 * disposed in onDestroy.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class EndVideoLiveDialogFragment : AppCompatDialogFragment() {

    /**
     * Scoped to the activity, so it is the same instance onResume obtains and is shared with the
     * hosting activity.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[AVRoomViewModel::class.java] }
    private lateinit var endVideoLiveView: EndVideoLiveView

    /**
     * Holds the running interval subscription so a new one can replace it and onDestroy can stop
     * it.
     */
    private var timerDisposable: Disposable? = null

    private var finishCallback: (() -> Unit)? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The window is configured here, before the view shows: the transparent background lets
        // the rounded drawable show, and the dialog spans the full width at the bottom.
        with(dialog!!.window!!) {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        endVideoLiveView = EndVideoLiveView(requireContext())
        return endVideoLiveView
    }

    override fun onDestroy() {
        super.onDestroy()
        timerDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        val avRoomViewModel = ViewModelProvider(requireActivity())[AVRoomViewModel::class.java]
        // Requested on every resume; the collector below restarts the clock from whatever
        // liveInfoFlow emits.
        avRoomViewModel.requestLiveInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        endVideoLiveView.cancelButton.setOnClickListener {
            dismiss()
        }
        endVideoLiveView.confirmButton.setOnClickListener {
            // Confirm does not dismiss the dialog itself; only the listener, if any, runs.
            finishCallback?.invoke()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and restarts on return, so no flow
            // updates arrive while paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.liveInfoFlow.collect {
                    // liveTime is treated as milliseconds already live: a liveTime of 90000 gives
                    // a start 90 s ago, so the clock shows 00:01:30.
                    startTimer(System.currentTimeMillis().minus(it.liveTime))
                }
            }
        }
    }

    fun setOnFinishListener(listener: (() -> Unit)?) {
        finishCallback = listener
    }

    private fun startTimer(start: Long) {
        // Draws the value at once instead of waiting for the first tick, and disposes any earlier
        // timer so only one updates the text.
        updateElapsedTime(start)
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateElapsedTime(start)
                }
    }

    private fun updateElapsedTime(start: Long) {
        // A non-positive elapsed time, e.g. a start in the future, is clamped to 1 ms, which shows
        // 00:00:00.
        var elapsedTime = System.currentTimeMillis() - start
        if (elapsedTime <= 0) {
            elapsedTime = 1L
        }
        // E.g. 3725000 ms: 1 hour, 125000 ms left gives 2 minutes, 5000 ms gives 5 seconds, so
        // 01:02:05. Hours are not wrapped, so 100 or more hours widen past two digits.
        val hour = elapsedTime / 3600000L
        val minute = elapsedTime % 3600000L / 60000L
        val second = elapsedTime % 60000L / 1000L
        endVideoLiveView.time.setText(String.format("%02d:%02d:%02d", hour, minute, second))
    }

    /**
     * Fixed-size content view with a title, the clock and two stacked buttons, positioned by hand
     * in onLayout.
     */
    class EndVideoLiveView(context: Context) : ScalableViewGroup(context) {

        private val titleView: AppCompatTextView

        val time: AppCompatTextView

        val confirmButton: AppCompatTextView

        val cancelButton: AppCompatTextView

        init {
            setBackgroundResource(R.drawable.shape_black_top_round_16)
            titleView = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                text = context.getString(R.string.live_stream_finish_tips)
                setTextSize(20F)
                setTextColor(Color.WHITE)
            }
            addView(titleView)
            time = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                text = ""
                setTextSize(16F)
                minWidth = 100.dp
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
            }
            addView(time)
            confirmButton = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(300.dp, 46.dp)
                text = context.getString(R.string.live_stream_finish)
                setTextSize(14F)
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.bg_common_button)
                setTextColor(Color.WHITE)
            }
            addView(confirmButton)
            cancelButton = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(300.dp, 46.dp)
                text = context.getString(R.string.cancel)
                setTextSize(14F)
                setBackgroundResource(R.drawable.bg_button_f5f5f5_round)
                gravity = Gravity.CENTER
                setTextColor(context.getColor(R.color.color_FF999999))
            }
            addView(cancelButton)
        }

        /**
         * The title sits 40 dp from the top and the clock 24 dp below it. The buttons stack up
         * from the bottom, so cancel must be placed first because confirm's position reads
         * cancelButton.top.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            titleView.layout((measuredWidth - titleView.measuredWidthWithMargin) / 2, 40.dp)
            time.layout((measuredWidth - time.measuredWidthWithMargin) / 2, titleView.bottom + 24.dp)
            cancelButton.layout((measuredWidth - cancelButton.measuredWidthWithMargin) / 2, measuredHeight - cancelButton.measuredHeight - 40.dp)
            confirmButton.layout((measuredWidth - confirmButton.measuredWidthWithMargin) / 2, cancelButton.top - 24.dp - confirmButton.measuredHeight)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            titleView.autoMeasure()
            time.autoMeasure()
            confirmButton.autoMeasure()
            cancelButton.autoMeasure()
            // Ignores the parent's specs: the size is always screen width by 375 dp, which the
            // bottom-anchored button positions assume.
            setMeasuredDimension(ScreenDimens.screenWidth, 375.dp)
        }
    }
}
