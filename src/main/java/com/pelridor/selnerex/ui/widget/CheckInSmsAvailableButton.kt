/*
 * Makes a loading button whose click first passes a TuringService check. On a press, if the
 * delegate reports ready, the button disables itself and starts the check for the type read from
 * XML. Its click fires only after the check succeeds. It observes the hosting activity's lifecycle
 * so onDestroy can dispose the pending check held in compositeDisposable.
 */
package com.pelridor.selnerex.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.github.velvevex.loadingbutton.animatedDrawables.ProgressType
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.contrib.tlb.TuringService
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class CheckInSmsAvailableButton : com.github.velvevex.loadingbutton.customViews.CircularProgressButton,
    DefaultLifecycleObserver {

    /**
     * Read from the first attribute of CheckInSmsAvailableButton. -1 means the attribute is
     * missing, and readAttributes rejects that value.
     */
    private var accCheckTuringType: Int = -1
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val delegateProperty = createEmptyWeakDelegate<Readiness>()
    var delegate: Readiness? by delegateProperty

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
        // Falls back to the background already set by the superclass if the drawable cannot be
        // loaded.
        drawableBackground = DrawableUtils.getDrawable(
                resources,
                R.drawable.selector_binder_phone_input_code,
                0
        ) ?: drawableBackground
        readAttributes(context, attrs, 0)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckInSmsAvailableButton)

        accCheckTuringType = typedArray.getInt(0, -1)
        // A missing or -1 value throws IllegalArgumentException, so inflating this view without
        // the attribute fails.
        require(accCheckTuringType != -1) { "accCheckTuringType can not be NONE" }

        typedArray.recycle()
    }

    override fun getPaddingProgress(): Float = 0f

    override fun setPaddingProgress(padding: Float) {
    }

    override fun getProgressType(): ProgressType = ProgressType.INDETERMINATE

    override fun setProgressType(value: ProgressType) {}

    override fun getFinalHeight(): Int = ScreenDimens.getDp32()

    override fun getFinalWidth(): Int = ScreenDimens.getDp32()

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        compositeDisposable.clear()
        // After dispose, CompositeDisposable disposes anything added later. A check started after
        // destruction is therefore cancelled at once.
        compositeDisposable.dispose()
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While a check runs, or after one succeeds, isClickable is false, so touches are not
        // consumed here.
        if (!isClickable) {
            return false
        }

        // Only ACTION_DOWN is handled, and every other action returns false without calling super,
        // so the normal tap-to-click path never runs. callOnClick after a successful check is the
        // only way the click listener fires.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            if (delegate?.isReady() == true) {
                // Clearing isClickable first keeps repeated presses from starting a second check.
                isClickable = false
                e()

                TuringService.getInstance().checkTuring(accCheckTuringType)
                        .subscribeAndObserve(onSuccess = {
                            if (it.isSuccess) {
                                this.R {
                                    callOnClick()
                                }
                            } else {
                                // A failed check or an error restores clicks so the user can press
                                // again.
                                isClickable = true
                                d()
                                ToastUtils2.showShort(it.message)
                            }
                        }, onError = {
                            isClickable = true
                            d()
                            LogUtil.e(it.localizedMessage)
                            ToastUtils2.showShort(it.localizedMessage)
                        }, onTerminate = {
                            // 如果成功就保持loading
                        })
                        .addTo(compositeDisposable)
            }
            // A down event is consumed even when the delegate is null or not ready; in that case
            // nothing else happens.
            return true
        }

        return false
    }
}
