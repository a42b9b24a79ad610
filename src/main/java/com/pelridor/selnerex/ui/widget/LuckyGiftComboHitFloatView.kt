/*
 * Shows a tappable "Hit" button with a countdown label beneath it, which re-sends the last gift as
 * part of a combo. A tap runs `completion`, which sends the stored `preloadModel` through
 * `IGiftCore` as a single-target or multi-target room gift. Only when the send succeeds does
 * `showWithModel` store the model again, restart the `ComboCountDownTimer` and make the view
 * visible. The timer is the shared state: at most one is held at a time, and it is cancelled when
 * the view leaves the window.
 */
package com.pelridor.selnerex.ui.widget

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.Dimens
import com.pelridor.xchat_core.gift.Callback
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_framework.coremanager.CoreManager

class LuckyGiftComboHitFloatView: LinearLayoutCompat {

    /**
     * Holds the only live timer; `showWithModel` cancels it before creating a new one, and
     * `onDetachedFromWindow` cancels it.
     */
    private var countDownTimer: ComboCountDownTimer? = null

    private val hitTextView = AppCompatTextView(context)

    /**
     * Public, unlike the "Hit" label, and starts at "5" until something else sets its text.
     */
    val countDownTickTextView = AppCompatTextView((context))

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The gift that the next tap will send again; it is null until a caller sets it or
     * `showWithModel` stores one, and a tap while it is null sends nothing.
     */
    var preloadModel: GiftPreloadModel? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        hitTextView.apply {
            setPadding(0, Dimens.dpToPx(20), 0, 0)
            gravity = Gravity.CENTER
            text = "Hit"
            includeFontPadding = false
            textSize = 20F
            setTextColor(Color.WHITE)
        }

        countDownTickTextView.apply {
            gravity = Gravity.CENTER
            text = "5"
            textSize = 14F
            includeFontPadding = false
            setTextColor(Color.WHITE)
        }
        orientation = VERTICAL
        addView(hitTextView)
        addView(countDownTickTextView)
        // The lambda reads `completion` when the click happens, so it does not matter that the
        // property is declared below the constructor.
        this.setOnClickListener {
            completion.invoke()
        }
        // `stateListAnimator` exists only from API 21, so older devices get no press animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.selector_pressed_anim_state_list_nav_header_main_avatar)
        }
    }

    /**
     * Returns null when `preloadModel` is null; a model that is neither a `SingleGiftModel` nor a
     * `MultiGiftModel` is ignored. Each send passes the model's `comboId` and `comboCount`
     * unchanged.
     */
    val completion: () -> Unit? = {
        preloadModel?.let { model ->
            if (model is SingleGiftModel) {
                CoreManager.getCore(IGiftCore::class.java).sendRoomGift(model.giftId,
                    model.giftNum,
                    model.targetUid,
                    model.roomUid,
                    model.goldPrice,
                    model.giftSource,
                    model.sendType,
                    model.comboId,
                    model.comboCount,
                    object : Callback {
                        override fun onSuccess() {
                            // On success the same model is stored again, so the next tap repeats
                            // this gift and the countdown restarts.
                            showWithModel(model)
                        }
                    })

            } else if (model is MultiGiftModel) {
                CoreManager.getCore(IGiftCore::class.java).sendRoomMultiGift(model.giftId,
                    model.giftNum,
                    model.targetUids,
                    model.micPositions,
                    model.roomUid,
                    model.goldPrice,
                    model.giftSource,
                    model.sendType,
                    model.comboId,
                    model.comboCount,
                    object : Callback {
                        override fun onSuccess() {
                            showWithModel(model)
                        }
                    })
            }
        }
    }

    /**
     * Cancelling the old timer first keeps two countdowns from running together after repeated
     * taps.
     */
    fun showWithModel(model: GiftPreloadModel) {
        preloadModel = model
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = ComboCountDownTimer(this)
        countDownTimer?.start()
        show()
    }

    /**
     * `visibility` is only written when it actually changes.
     */
    fun show() {
        if(visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }

    fun hide() {
        if(visibility != View.GONE) {
            visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer from holding and updating this view after it leaves the window.
        countDownTimer?.cancel()
    }
}
