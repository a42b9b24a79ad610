/*
 * Shows a floating bomb animation whose look follows a BombUIModel: applyUiModel either loads a
 * Lottie file that matches the level and its progress, or starts a BombCountDownTimer that writes
 * the remaining time into the title. The timer calls back into onTick and onFinish. onFinish
 * updates the stored model and passes it back to applyUiModel, so the view returns to showing
 * progress. showStatus holds the visibility that the last show or hide asked for, and
 * updatePosition applies it again after each move. The companion maps progress values and levels
 * to asset names and AppConfig thresholds.
 */
package com.pelridor.selnerex.ui.widget.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.databinding.BombFloatBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import rankinglayout.AppConfig

class BombFloatView(context: Context, attrs: AttributeSet?) : BaseFloatView(context, attrs),
    BombCountDownTimerDelegate, DefaultLifecycleObserver {
    /**
     * Inflated with attachToParent true, so the layout becomes this view's child during
     * construction.
     */
    private val binding = BombFloatBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set to VISIBLE by show() even when show() returns early, so a later updatePosition can still
     * make the view visible.
     */
    var showStatus = View.GONE
    var lottieAnimationView: LottieAnimationView
    /**
     * Gets onMessage with the explosion path when a countdown starts, and onDismiss when show()
     * cannot run yet.
     */
    var delegate by createEmptyWeakDelegate<FloatViewListener>()
    /**
     * Non-null only while a countdown is running; cancelCountDown and onFinish set it back to
     * null, and hasCountDown treats it as active.
     */
    var bombCountDownTimer: BombCountDownTimer? = null
    /**
     * Last model accepted on the visible path; applyUiModel and onFinish change it in place.
     */
    var uiModel: BombUIModel? = null
    /**
     * When true, show() goes ahead even before the base class has an initialized position.
     */
    var inWebViewDialog: Boolean = false

    private fun showComposition(composition: LottieComposition) {
        binding.animationView.setComposition(composition)
        // If an earlier composition ended at progress 1, resumeAnimation would have nothing left
        // to play, so playback rewinds to the start first.
        if (binding.animationView.progress == 1f) {
            binding.animationView.progress = 0f
        }
        binding.animationView.resumeAnimation()
    }

    override fun hide() {
        showStatus = HIDDEN_VISIBILITY
        super.hide()
    }

    override fun updatePosition(x: Int?, y: Int) {
        LogUtil.i(TAG, "updatePosition:$x y:$y")
        super.updatePosition(x, y)
        // Applies the visibility chosen by the last show or hide again, because moving the view
        // must not undo a hide or leave a pending show invisible.
        visibility = showStatus
    }

    fun isActiveState(): Boolean {
        return uiModel?.isShowBomb == true && uiModel?.isVisible == true
    }

    fun hasCountDown(): Boolean {
        // The model's seconds count too, so a model with countDownInSec 30 reports a countdown
        // even before a timer exists.
        return bombCountDownTimer != null || ((uiModel?.countDownInSec ?: 0L) > 0)
    }

    private fun cancelCountDown() {
        bombCountDownTimer?.cancel()
        bombCountDownTimer = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Runs only if the view is registered as a lifecycle observer; it stops the timer so
        // onTick and onFinish no longer reach this view.
        cancelCountDown()
    }

    fun resetUiModel() {
        // Writes these reset values into the current room info before a fresh default model is
        // applied.
        AvRoomDataManager.get().currentRoomInfo?.blastGrade = "-1"
        AvRoomDataManager.get().currentRoomInfo?.rocketGrade = "1"
        AvRoomDataManager.get().currentRoomInfo?.rocketTime = -1
        AvRoomDataManager.get().currentRoomInfo?.rocketWater = 0.0
        BombUIModel().apply {
            applyUiModel(this, AvRoomDataManager.get().currentRoomInfo?.isShowEgg == true)
        }
        // Runs after the apply, so a timer left over from before, or one started by the default
        // model, is dropped.
        cancelCountDown()
    }

    fun applyUiModel(uiModel: BombUIModel, showEgg: Boolean) {
        // The button shows only near completion: progress 0.97 gives alpha 1, while 0.9 gives
        // alpha 0. It reads the incoming model, before any reset below.
        binding.btnOpen.alpha = if (uiModel.progress in (0.95F..1F)) 1F else 0F
        LogUtil.d(TAG, uiModel)
        // Both the model's flag and the room's egg flag must be true; otherwise the branch at the
        // end marks the previously stored model invisible.
        if (uiModel.isShowBomb && showEgg) {
            val level = uiModel.level
            // Only levels 0 to 11 are displayed; level 0 passes this check, and the loaders then
            // build names such as level_0_5.json from it.
            if (level in 0..11) {
                show()
                this.uiModel = uiModel
                if (uiModel.countDownInSec > 0) {
                    // Picks the full-level animation and the explosion path for the countdown
                    // level.
                    val result = pairForLevel(uiModel.limitedBombSvgaLevel)
                    // Sends the explosion message at most once per model, because the flag is
                    // cleared right after.
                    if (this.uiModel?.isPlayBombSvga == true) {
                        delegate?.onMessage(result.second)
                    }
                    this.uiModel?.isPlayBombSvga = false
                    // The asset loads asynchronously, and the listener shows it once it is ready.
                    LottieCompositionFactory.fromAsset(context, result.first).addListener {
                        showComposition(it)
                    }
                    binding.tvTitle.visibility = View.VISIBLE
                    // With progress at 0, the apply that runs after the countdown picks the
                    // level's 5 percent animation.
                    this.uiModel?.progress = 0F
                    // Cancels the old timer before replacing it, so two timers never write into
                    // tvTitle.
                    bombCountDownTimer?.cancel()
                    bombCountDownTimer =
                        BombCountDownTimer(uiModel.countDownInSec).also {
                            it.delegate = this
                            it.start()
                        }
                } else if (!hasCountDown()) {
                    binding.tvTitle.visibility = View.GONE
                    val name =
                        levelJsonName(
                            uiModel.progress,
                            uiModel.level
                        )
                    LottieCompositionFactory.fromAsset(context, name).addListener {
                        showComposition(it)
                    }
                }
            } else {
                // Out-of-range level: the view hides and resetUiModel applies a fresh default
                // model.
                hide()
                resetUiModel()
            }
        } else {
            // The incoming model is not stored; only the earlier model, if any, is marked
            // invisible.
            this.uiModel?.isVisible = false
            cancelCountDown()
            hide()
        }
    }

    init {
        // Exposes the binding's animation view to callers through a plain property.
        lottieAnimationView = binding.animationView
    }

    override fun show() {
        showStatus = View.VISIBLE
        // If the position is not ready and the view is not in a web dialog, the delegate is asked
        // to dismiss and the base show is skipped.
        if (!initializedPosition && !inWebViewDialog) {
            delegate?.onDismiss()
            return
        }
        super.show()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Milliseconds are truncated to whole seconds, so 61999 becomes 61 before formatting.
        binding.tvTitle.text = DateTimeUtils
            .formatDuration((millisUntilFinished / 1000).toInt())
    }

    override fun onFinish() {
        // Cleared first so that hasCountDown is false on the apply below, together with
        // countDownInSec 0. The model then takes the progress branch and gets the level's first
        // animation.
        bombCountDownTimer = null
        uiModel?.progress = 0F
        uiModel?.also {
            it.isPlayBombSvga = false
            it.bombSvgaLevel++
            it.isShowCountDown = false
            it.countDownInSec = 0
            applyUiModel(it, AvRoomDataManager.get().currentRoomInfo?.isShowEgg == true)
        }
    }

    companion object {
        @JvmStatic
        val TAG = "BombFloatView"
        const val HIDDEN_VISIBILITY = View.GONE
        fun levelJsonName(p: Float, level: Int): String {
            // Each later check overwrites the name, so the highest threshold not above p wins: 0.5
            // gives _45, 0.95 gives _90, 1.2 gives _100, and a negative p gives an empty name.
            var name = if (p >= 0F) "level_${level}_5.json" else ""
            if (p >= 0.15) {
                name = "level_${level}_15.json"
            }
            if (p >= 0.25) {
                name = "level_${level}_25.json"
            }
            if (p >= 0.35) {
                name = "level_${level}_35.json"
            }
            if (p >= 0.45) {
                name = "level_${level}_45.json"
            }
            if (p >= 0.60) {
                name = "level_${level}_60.json"
            }
            if (p >= 0.70) {
                name = "level_${level}_70.json"
            }
            if (p >= 0.80) {
                name = "level_${level}_80.json"
            }
            if (p >= 0.90) {
                name = "level_${level}_90.json"
            }
            if (p >= 1F) {
                name = "level_${level}_100.json"
            }
            return name
        }

        /**
         * Gives the fraction of value between the previous and the current AppConfig threshold.
         * For example, if BOMB_LEVEL_1 were 100 and BOMB_LEVEL_2 were 300, grade 2 with value 200
         * would give 0.5. Results are not capped at 1, and unknown grades give 0.
         */
        fun getLevelProgress(grade: Int, value: Double) = when (grade) {
            1 -> (value - AppConfig.BOMB_LEVEL_0).toFloat() / (AppConfig.BOMB_LEVEL_1 - AppConfig.BOMB_LEVEL_0)
            2 -> (value - AppConfig.BOMB_LEVEL_1).toFloat() / (AppConfig.BOMB_LEVEL_2 - AppConfig.BOMB_LEVEL_1)
            3 -> (value - AppConfig.BOMB_LEVEL_2).toFloat() / (AppConfig.BOMB_LEVEL_3 - AppConfig.BOMB_LEVEL_2)
            4 -> (value - AppConfig.BOMB_LEVEL_3).toFloat() / (AppConfig.BOMB_LEVEL_4 - AppConfig.BOMB_LEVEL_3)
            5 -> (value - AppConfig.BOMB_LEVEL_4).toFloat() / (AppConfig.BOMB_LEVEL_5 - AppConfig.BOMB_LEVEL_4)
            6 -> (value - AppConfig.BOMB_LEVEL_5).toFloat() / (AppConfig.BOMB_LEVEL_6 - AppConfig.BOMB_LEVEL_5)
            7 -> (value - AppConfig.BOMB_LEVEL_6).toFloat() / (AppConfig.BOMB_LEVEL_7 - AppConfig.BOMB_LEVEL_6)
            8 -> (value - AppConfig.BOMB_LEVEL_7).toFloat() / (AppConfig.BOMB_LEVEL_8 - AppConfig.BOMB_LEVEL_7)
            9 -> (value - AppConfig.BOMB_LEVEL_8).toFloat() / (AppConfig.BOMB_LEVEL_9 - AppConfig.BOMB_LEVEL_8)
            10 -> (value - AppConfig.BOMB_LEVEL_9).toFloat() / (AppConfig.BOMB_LEVEL_10 - AppConfig.BOMB_LEVEL_9)
            11 -> (value - AppConfig.BOMB_LEVEL_10).toFloat() / (AppConfig.BOMB_LEVEL_11 - AppConfig.BOMB_LEVEL_10)
            else -> 0F
        }.let {
            // Values of 0.01 or less, negative ones included, become 0.
            if (it > 0.01) {
                it
            } else {
                0F
            }
        }

        /**
         * Returns the AppConfig threshold for a level; 0 and every value outside 1 to 11 fall back
         * to BOMB_LEVEL_1.
         */
        fun getLevelDuration(level: Byte) = when (level) {
            1.toByte() -> AppConfig.BOMB_LEVEL_1
            2.toByte() -> AppConfig.BOMB_LEVEL_2
            3.toByte() -> AppConfig.BOMB_LEVEL_3
            4.toByte() -> AppConfig.BOMB_LEVEL_4
            5.toByte() -> AppConfig.BOMB_LEVEL_5
            6.toByte() -> AppConfig.BOMB_LEVEL_6
            7.toByte() -> AppConfig.BOMB_LEVEL_7
            8.toByte() -> AppConfig.BOMB_LEVEL_8
            9.toByte() -> AppConfig.BOMB_LEVEL_9
            10.toByte() -> AppConfig.BOMB_LEVEL_10
            11.toByte() -> AppConfig.BOMB_LEVEL_11
            else -> AppConfig.BOMB_LEVEL_1
        }

        // Returns the full-level lottie json name and the explosion svga path for a level.
        private fun pairForLevel(level: Int): Pair<String, String> {
            // These defaults remain for any level outside 1 to 11, level 0 included.
            var json = "level_1_100.json"
            var bombSource =
                "${BaseResourceManager.getBaseDir()}level_1_boom.svga"
            when (level) {
                1 -> {
                    json = "level_1_100.json"
                    bombSource = "${BaseResourceManager.getBaseDir()}level_1_boom.svga"
                }

                2 -> {
                    json = "level_2_100.json"
                    bombSource = "${BaseResourceManager.getBaseDir()}level_2_boom.svga"
                }

                3 -> {
                    json = "level_3_100.json"
                    bombSource = "${BaseResourceManager.getBaseDir()}level_3_boom.svga"
                }

                4 -> {
                    json = "level_4_100.json"
                    bombSource = "${BaseResourceManager.getBaseDir()}level_4_boom.svga"
                }

                5 -> {
                    json = "level_5_100.json"
                    bombSource = "${BaseResourceManager.getBaseDir()}level_5_boom.svga"
                }

                6 -> {
                    json = "level_6_100.json"
                    // Levels 6 to 10 use the level 5 explosion file, each with its own Lottie
                    // name.
                    bombSource = "${BaseResourceManager.getBaseDir()}level_5_boom.svga"
                }

                7 -> {
                    json = "level_7_100.json"
                    bombSource = "${BaseResourceManager.getBaseDir()}level_5_boom.svga"
                }

                8 -> {
                    json = "level_8_100.json"
                    bombSource = "${BaseResourceManager.getBaseDir()}level_5_boom.svga"
                }

                9 -> {
                    json = "level_9_100.json"
                    bombSource = "${BaseResourceManager.getBaseDir()}level_5_boom.svga"
                }

                10 -> {
                    json = "level_10_100.json"
                    bombSource = "${BaseResourceManager.getBaseDir()}level_5_boom.svga"
                }

                11 -> {
                    json = "level_11_100.json"
                    bombSource = "${BaseResourceManager.getBaseDir()}level_11_boom.svga"
                }
            }

            return Pair(json, bombSource)
        }
    }
}
