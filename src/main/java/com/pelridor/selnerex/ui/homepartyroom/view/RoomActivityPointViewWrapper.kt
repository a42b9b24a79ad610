/*
 * Shows a room activity panel over the given parent, inflated lazily from a ViewStub, and drives
 * it from a server lookup. loadActivity fetches the activity, passThrough unwraps it, and
 * applyActivityResult stamps a status code on it and reports 1 or 0 through completion. The
 * subscriber then binds the views, plays a scale-in animation and may start a countdown. Clicks on
 * the container are the shared trigger: the dismiss button, onFinish and status -1 all call
 * performClick on it. Because the wrapper observes the host activity's lifecycle, onDestroy
 * cancels the timer and disposes pending requests.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.debug.GradientTextView
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.activity.bean.RoomActivityResult
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.applySchedulers
import com.pelridor.xchat_framework.util.subscribeSafely
import com.pelridor.xchat_framework.util.util.MmkvPrefs as PrefUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import com.pelridor.selnerex.ui.homepartyroom.view.BirthdayCountDownTimer as CountDownTimerController
import com.pelridor.selnerex.ui.homepartyroom.view.CountDownTimerDelegate as ActivityPointView

class RoomActivityPointViewWrapper(private val parent: ViewGroup) : DefaultLifecycleObserver,
    ActivityPointView {

    /**
     * The stub is added to parent in init and is replaced by the inflated layout on the first
     * inflate; pointView keeps that result.
     */
    private val viewStub = ViewStub(parent.context, R.layout.view_wrapper_room_activity_point)

    private var pointView: View? = null
    private var container: FrameLayout? = null
    private var countDownTimer: CountDownTimer? = null
    private var motionLayout: MotionLayout? = null

    /**
     * Collects every loadActivity subscription so onDestroy can drop all in-flight requests
     * together.
     */
    private val disposables = CompositeDisposable()

    init {
        // The cast below requires parent to sit inside an AVRoomActivity; any other context throws
        // ClassCastException here. Registering as an observer is what makes onDestroy run.
        parent.addView(viewStub, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        (parent.context as AVRoomActivity).lifecycle.addObserver(this)
    }

    /**
     * Runs inside the Rx chain, so it writes status on the result object and calls completion
     * before the subscriber sees it: 1 for the first two branches, 0 otherwise. Branch order
     * matters, because an activity that isBeginning is handled before its countdown is checked.
     */
    private fun applyActivityResult(
        roomId: Long,
        completion: (Long) -> Unit,
        activityResult: RoomActivityResult
    ): RoomActivityResult {
        // Example: roomId 1001 and activity id 7 give the key "1001_7".
        val prefKey = "${roomId}_${activityResult.id}"
        when {
            activityResult.isBeginning() -> {

                // 活动进行中
                if (activityResult.isCheckupInToday()) {
                    activityResult.status = -1

                    // The flag is only overwritten when the key already exists; a missing key
                    // stays missing.
                    if (PrefUtils.contains(prefKey)) PrefUtils.put(prefKey, false)
                } else {
                    activityResult.status = -2
                }
                completion(1)
            }

            activityResult.countdownInMills > 0L -> {

                // Shows the panel without opening it; the countdown timer opens it when the
                // countdown ends.
                activityResult.status = -2
                completion(1)
            }

            // Both this branch and the fallback set -3, which makes the subscriber return before
            // any view is inflated or any timer is started.
            activityResult.isOver() -> {
                activityResult.status = -3
                completion(0)
            }

            else -> {
                activityResult.status = -3
                completion(0)
            }
        }

        return activityResult
    }


    private fun passThrough(result: ServiceResult<RoomActivityResult>): RoomActivityResult {
        return result.data
    }

    override fun onTick(countdownMills: Long) {
        super.onTick(countdownMills)
    }

    /**
     * Called through the countdown delegate when time runs out. It does nothing while container is
     * null, that is, before the first panel has been shown.
     */
    override fun onFinish() {
        container?.performClick()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

    }

    /**
     * Cancels the timer first so a late onFinish does not click the container, then disposes
     * pending requests so no subscriber touches the views afterwards.
     */
    override fun onDestroy(owner: LifecycleOwner) {

        countDownTimer?.cancel()
        disposables.dispose()
        disposables.clear()
        super.onDestroy(owner)
    }


    /**
     * completion defaults to a no-op and is called from applyActivityResult. It does not run when
     * the request fails or exceeds the 2-second timeout; those errors only reach the log.
     */
    fun loadActivity(roomId: Long, completion: ((Long) -> Unit) = {}) {
        RxNet.get().serverApi.activityReleaseActivityGet(roomId = roomId)
            .map(::passThrough)
            .timeout(2, TimeUnit.SECONDS)
            .applySchedulers()
            .map { activityResult ->
                applyActivityResult(
                    roomId,
                    completion,
                    activityResult
                )
            }
            .subscribeSafely({ activityResult ->

                if (activityResult.status == -3) return@subscribeSafely

                // A ViewStub can be inflated only once, since it removes itself from parent, so
                // later loads reuse the existing pointView.
                if (pointView == null) {

                    pointView = viewStub.inflate()
                }

                // Views are looked up again on every load, and the click listeners are replaced so
                // they capture the latest activityResult.
                motionLayout = pointView!!.findViewById(R.id.motionLayout)
                container = pointView!!.findViewById(R.id.image)
                val dismissImageView = pointView!!.findViewById<AppCompatImageView>(R.id.dismiss_image_view)
                val viewDetailsButton = pointView!!.findViewById<AppCompatButton>(R.id.view_details_button)
                val contentTextView = pointView!!.findViewById<GradientTextView>(R.id.content_text_view)
                val activityIconImageView = pointView!!.findViewById<AppCompatImageView>(R.id.room_activity_icon_image_view)

                contentTextView.text = activityResult.actName
                // Dismiss goes through the container's click, the same path as onFinish().
                dismissImageView.setOnClickListener {
                    container?.performClick()
                }

                viewDetailsButton.setOnClickListener {
                    CommonWebViewActivity.start(pointView!!.context, activityResult.getRealActLink())
                }

                ImageLoadUtils.loadImage(
                    pointView!!.context,
                    activityResult.roomPic,
                    Dimens.largeAvatarSize,
                    Dimens.largeAvatarSize,
                    activityIconImageView,
                    R.drawable.ic_room_activity_panel_top
                )

                // Both -1 and -2 scale the container in from zero over 250 ms; only -1 then clicks
                // it at once. Any other status leaves the panel as it is.
                when (activityResult.status) {

                    -1,
                    -2 -> {
                        LogUtil.d(RoomActivityPointViewWrapper::class.java.simpleName, "是第一次进房")
                        container?.let { layout ->
                            val scaleXAnimator = ObjectAnimator.ofFloat(layout, "scaleX", 0f, 1f)
                            val scaleYAnimator = ObjectAnimator.ofFloat(layout, "scaleY", 0f, 1f)
                            AnimatorSet().apply {
                                playTogether(scaleXAnimator, scaleYAnimator)
                                duration = 250L
                                start()
                            }
                        }
                        if (activityResult.status == -1) {
                            container?.performClick()
                        }
                    }

                    else -> LogUtil.d(RoomActivityPointViewWrapper::class.java.simpleName, "什么都不处理")
                }

                // A running timer is cancelled before a new one replaces it, so repeated loads
                // keep a single countdown. Setting delegate to this routes the controller's ticks
                // and finish back to onTick and onFinish.
                if (activityResult.countdownInMills > 0L) {
                    countDownTimer?.cancel()
                    val countDownTimerController = CountDownTimerController(CountDownTimerPreloadModel(activityResult.countdownInMills))
                    countDownTimerController.delegate = this
                    countDownTimer = countDownTimerController
                    countDownTimer?.start()
                }
            }, {
                LogUtil.e(RoomActivityPointViewWrapper::class.java.simpleName, it.localizedMessage)
            }).addTo(disposables)
    }

    companion object

}
