/*
 * Plays a one-shot SVGA animation over a parent view when a lucky gift event for the current user
 * carries a combo count equal to one of the ComboHitType quotas. The constructor attaches an
 * SVGAImageView, registers for lifecycle callbacks and collects the room chat message flow in the
 * lifecycle's coroutine scope. Matching events go to onComboHit, which plays at once or queues
 * while isPlaying is set. play and onFinished then work through the queue one animation at a time.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.xchat_core.gift.GiftReceiveInfo
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.coremanager.CoreManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class LuckyGiftComboHitCaltaDorWrapper(
    private val parent: ViewGroup,
    lifecycle: Lifecycle
) : DefaultLifecycleObserver, SVGACallback {

    private val context = parent.context
    private val svgaImageView: SVGAImageView = SVGAImageView(context)
    // 队列
    private val hitQueue = ArrayDeque<LuckyGiftComboHitUIModel>(50)
    /**
     * Maps a comboId to the last tier number (ordinal + 1) played for it, so the same tier is not
     * shown twice for one combo.
     */
    private val lastHitCounts = ArrayMap<Long, Int>()
    /**
     * Set from the start of play until onFinished finds the queue empty; while it is set,
     * onComboHit queues instead of playing.
     */
    private val isPlaying = AtomicBoolean(false)

    init {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        svgaImageView.layoutParams = ViewGroup.LayoutParams(params)
        // A single loop with Clear fill mode plays each animation once and leaves nothing on
        // screen, then onFinished fires.
        svgaImageView.clearsAfterDetached = true
        svgaImageView.fillMode = SVGAImageView.FillMode.Clear
        svgaImageView.loops = 1
        svgaImageView.callback = this
        parent.addView(svgaImageView)
        // Registering here ties release() to the owner's onDestroy.
        lifecycle.addObserver(this)

        // Quotas are 10, 20, 66, 99, 188 and 520. The collector passes only counts exactly equal
        // to one of these, so a count of 30 plays nothing.
        val combos = ComboHitType.values().map { it.minQuota }

        // Read once at construction, so the filter does not see later changes to this setting.
        val isReceiveLuckyGiftNotice =
            CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.isEnableLuckyGiftNotice
                ?: false

        // If roomChatMessageFlow is null, this flow completes without emitting. Otherwise
        // collection lasts until the lifecycle scope is cancelled.
        flow<RoomEventV2> {

            IMNetEaseManager.get().roomChatMessageFlow?.filter {
                // The remaining checks require a lucky gift, an attached view, a RESUMED state,
                // enabled notices and a uid that isMySelf accepts.
                if (it.extra !is GiftReceiveInfo && it.extra !is MultiGiftReceiveInfo) {
                    return@filter false
                }
                // 89: lucky gift combo room event
                it._event == 89 && svgaImageView.isAttachedToWindow && (((it.extra as? GiftReceiveInfo)?.isLuckyGift
                    ?: false) || ((it.extra as? MultiGiftReceiveInfo)?.isLuckyGift
                    ?: false)) && lifecycle.currentState == Lifecycle.State.RESUMED && isReceiveLuckyGiftNotice && (AvRoomDataManager.get()
                    .isMySelf((it.extra as? GiftReceiveInfo)?.uid ?: 0) || AvRoomDataManager.get()
                    .isMySelf(((it.extra as? MultiGiftReceiveInfo)?.uid ?: 0)))
            }?.collect {
                if (it.extra is GiftReceiveInfo) {
                    val extra = it.extra as GiftReceiveInfo
                    if (combos.contains(extra.comboCount.toLong())) {
                        onComboHit(LuckyGiftComboHitUIModel.fromGiftReceiveInfo(extra))
                    }
                } else if (it.extra is MultiGiftReceiveInfo) {
                    val extra = it.extra as MultiGiftReceiveInfo
                    if (combos.contains(extra.comboCount.toLong())) {
                        onComboHit(LuckyGiftComboHitUIModel.fromMultiGiftReceiveInfo(extra))
                    }
                }
            }
        }.launchIn(lifecycle.coroutineScope)
    }

    /**
     * Drops the hit when the view is detached, as it is after release().
     */
    private fun onComboHit(hit: LuckyGiftComboHitUIModel) {
        if (svgaImageView.isAttachedToWindow) {
            if (isPlaying.get()) {
                hitQueue.add(hit)
            } else {
                play(hit)
            }
        }
    }

    private fun release() {
        svgaImageView.clear()
        parent.removeView(svgaImageView)
    }

    /**
     * Moves straight to the next queued hit without clearing isPlaying, so hits that arrive in the
     * meantime keep queueing.
     */
    override fun onFinished() {
        LogUtil.d(TAG, "svga effect onFinished svgaImageView.clear()")
        svgaImageView.clear()
        val next = hitQueue.removeFirstOrNull()
        if (next != null) {
            play(next)
        } else {
            isPlaying.set(false)
        }
    }

    override fun onStep(frame: Int, percentage: Double) {
    }

    override fun onRepeat() {
    }

    override fun onPause() {
    }

    enum class ComboHitType(val svga: String, var minQuota: Long) {

        ComboHit10("lucky_gift_combo_count_10.svga", 10),
        ComboHit20("lucky_gift_combo_count_20.svga", 20),
        ComboHit66("lucky_gift_combo_count_66.svga", 66),
        ComboHit99("lucky_gift_combo_count_99.svga", 99),
        ComboHit188("lucky_gift_combo_count_188.svga", 188),
        ComboHit520("lucky_gift_combo_count_520.svga", 520),

    }

    companion object {
        private const val TAG = "LuckyGiftComboHitCaltaDorWrapper"
    }

    /**
     * Sets isPlaying before any early return. A null hit, or a count with no matching tier, clears
     * it again.
     */
    fun play(comboHit: LuckyGiftComboHitUIModel?) {
        isPlaying.set(true)
        svgaImageView.clear()
        comboHit ?: run {
            isPlaying.set(false)
            return
        }
        // Higher combos take precedence when quotas coincide
        val comboHitType = ComboHitType.values().findLast { it.minQuota == comboHit.luckyGiftComboHitCount } ?: run {
            isPlaying.set(false)
            return
        }
        // For example, 66 maps to ComboHit66 with ordinal 2, giving 3. If lastHitCounts already
        // holds 3 for this comboId, nothing plays. Otherwise 3 is stored and the 66 animation
        // starts.
        val currentNumber = comboHitType.ordinal + 1
        val lastNumber = lastHitCounts[comboHit.comboId]
        var targetHitType: ComboHitType? =
            if (lastNumber == currentNumber) {
                null
            } else {
                lastHitCounts[comboHit.comboId] = currentNumber
                comboHitType
            }

        // Nothing will play here, so onFinished will not be called; advance the queue now, which
        // clears the flag once the queue is empty.
        if (targetHitType == null) {
            onFinished()
            return
        }
        // The animation's end reaches onFinished through the callback set in init.
        targetHitType?.svga?.let { SVGUtil.playLocalSvg(it, svgaImageView) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * After removal, isAttachedToWindow is false, so later events fail both the filter and
     * onComboHit.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        LogUtil.d(TAG, "onDestroy()-> release()")
        release()
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }


    /**
     * Returns the SVGAImageView that init added to the parent.
     */
    fun getCaltaDor() = svgaImageView
}
