/*
 * Plays a full-screen blind-box gift effect for room events whose _event is 151, one model at a
 * time. In init, room chat messages are filtered, cast to BlindBoxGiftReceiveInfo, turned into
 * BlindBoxGiftEffectUIModel on the IO dispatcher and handed to UiModelEmitter, which calls
 * enqueue. enqueue sends a model through the rendezvous channel to a receive loop when nothing is
 * current, and appends it to taskDeque otherwise. The loop marks the model current, shows the mask
 * and dismiss button, and passes the model's SVGA file name to svgaImageView.
 * playBlindBoxAnimation flies the gift cells out to a grid and, when their fade-out ends, plays
 * the next queued model or clears everything, while lifecycle start and stop enable and disable
 * the view.
 */
package com.pelridor.selnerex.ui.widget.giftblindboxview

import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SizeUtils
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.loadImageInto
import com.pelridor.xchat_core.gift.BlindBoxGiftReceiveInfo
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import com.pelridor.xchat_core.utils.release

import com.github.florent37.viewanimator.ViewAnimator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.SupervisorJob

import java.util.concurrent.atomic.AtomicReference
import com.pelridor.selnerex.ui.widget.giftblindboxview.BlindBoxGiftEffectUIModel as BlindBoxGiftEffectUiModel

/**
 * The hosting Context must be an AppCompatActivity, which also serves as the LifecycleOwner; init
 * casts it to both and throws a ClassCastException otherwise.
 */
class BlindBoxGiftEffectView(context: Context, set: AttributeSet?) :
    FrameLayout(context, set), DefaultLifecycleObserver {

    var delegate: BlindBoxGiftEffectViewDelegate? by createEmptyWeakDelegate()

    /**
     * Reset to false in playBlindBoxAnimation's end handler once taskDeque is empty; no other line
     * here writes it.
     */
    var displayBlindBoxGift = false

    private val svgaImageView: SVGAImageView by lazy {
        createSvgaImageView(this)
    }

    private val cellItemListContainer: FrameLayout by lazy {
        createCellItemListContainer(this)
    }

    /**
     * Clickable, so touches on the dimmed area are consumed instead of reaching views below;
     * showGift shows it and clearView hides it.
     */
    private val maskView = View(context).also {
        it.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        it.setBackgroundColor(Color.parseColor("#50000000"))
        it.isClickable = true
        it.isVisible = false
    }

    /**
     * A 24 dp square at the top end, 80 dp from the top and 32 dp from the end; a click clears the
     * effect through dismiss.
     */
    private val dismissButton = AppCompatImageView(context).also {
        it.layoutParams = LayoutParams(SizeUtils.dp2px(24f), SizeUtils.dp2px(24f)).also { params ->
            params.gravity = Gravity.END
            params.setMargins(0, SizeUtils.dp2px(80f), 0, 0)
            params.marginEnd = SizeUtils.dp2px(32f)
        }
        it.setBackgroundResource(R.drawable.ic_white_corner_dismiss)
        it.isClickable = true
        it.isVisible = false
        it.setOnClickListener { dismiss() }
    }

    /**
     * Parent of the receive loop only, cancelled in onDetachedFromWindow; as a SupervisorJob, a
     * failing child does not cancel it.
     */
    private val scopeJob = SupervisorJob()

    /**
     * 50 is only the initial capacity, and addLast grows it; it holds models that arrive while
     * another is current or while the loop is not waiting in receive.
     */
    private val taskDeque = ArrayDeque<BlindBoxGiftEffectUiModel>(50)

    /**
     * Rendezvous channel. trySend succeeds only while the loop below is suspended in receive.
     * Otherwise enqueue adds the model to taskDeque.
     */
    private val uiModelChannel = Channel<BlindBoxGiftEffectUiModel>()

    /**
     * Non-null from the moment the loop receives a model until the end handler finds taskDeque
     * empty; enqueue reads it to choose between queueing and sending. It is atomic because the
     * loop writes it off the main thread.
     */
    private var currentUiModel: AtomicReference<BlindBoxGiftEffectUiModel?> = AtomicReference(null)

    /**
     * Integer division, so on a 1080 px wide screen each square cell is 360 px and three of them
     * fill a row.
     */
    private val cellWidth: Int = ScreenDimens.screenWidth / 3
    private val cellHeight: Int = cellWidth

    private val svgaCallback: SVGACallback by lazy {
        createSvgaCallback(this)
    }

    var destinationPointList = androidx.collection.ArrayMap<Int, IntArray>()

    companion object {
        private const val TAG = "GiftBlindBoxView"

        private fun createCellItemListContainer(view: BlindBoxGiftEffectView): FrameLayout {
            return FrameLayout(view.context).also {
                it.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                ).also { layoutParams ->
                    layoutParams.gravity = Gravity.CENTER_VERTICAL
                }
            }
        }

        private fun createSvgaCallback(view: BlindBoxGiftEffectView): BlindBoxGiftSvgaCallback {
            return BlindBoxGiftSvgaCallback(view)
        }

        private fun createSvgaImageView(view: BlindBoxGiftEffectView): SVGAImageView {
            return SVGAImageView(view.context).also {
                it.clearsAfterDetached = true
                it.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                // init later sets loops to 1, which replaces this value.
                it.loops = -1
            }
        }
    }

    /**
     * Children are added in drawing order: the mask at the bottom, then the SVGA view and the
     * cells, with the dismiss button on top.
     */
    init {
        addView(maskView)
        addView(svgaImageView)
        addView(cellItemListContainer)
        addView(dismissButton)
        // The outer flow emits nothing; it only runs the collection inside the activity's
        // lifecycleScope. If roomChatMessageFlow is null, the chain is skipped and the launched
        // flow completes at once.
        flow<RoomEventV2> {
            IMNetEaseManager.get().roomChatMessageFlow?.filter {
                it._event == 151
            }?.map {
                // An event 151 whose extra is another type throws a ClassCastException here, which
                // ends the collection.
                it.extra as BlindBoxGiftReceiveInfo
            }?.transform { blindBoxGiftReceiveInfo ->
                emit(BlindBoxGiftEffectUiModel.fromReceiveInfo(blindBoxGiftReceiveInfo))
            }?.flowOn(Dispatchers.IO)?.map {
                it
            }?.flowOn(Dispatchers.Main)?.collect(UiModelEmitter(view = this@BlindBoxGiftEffectView))
        }.launchIn((context as AppCompatActivity).lifecycleScope)
        // No dispatcher is given, so the loop runs on Dispatchers.Default and switches to Main
        // only for showGift.
        CoroutineScope(scopeJob).launch {
            // Shows one queued ui model at a time
            while (true) {
                val blindBoxGiftEffectUiModel = uiModelChannel.receive()
                LogUtil.d(TAG, "deferred.receive($blindBoxGiftEffectUiModel)")
                currentUiModel.set(blindBoxGiftEffectUiModel)
                // Keeps the model reachable from the SVGA view itself.
                svgaImageView.tag = blindBoxGiftEffectUiModel
                withContext(Dispatchers.Main) { showGift(blindBoxGiftEffectUiModel) }
            }
        }
        svgaImageView.loops = 1
        svgaImageView.callback = svgaCallback
        svgaImageView.fillMode = SVGAImageView.FillMode.Forward
        // Forced left-to-right so the dismiss button's END gravity always puts it on the right.
        layoutDirection = LAYOUT_DIRECTION_LTR
        (context as LifecycleOwner).lifecycle.addObserver(this)
    }

    internal fun peekSvgaImageView(): SVGAImageView = svgaImageView

    /**
     * Empties the queue and hides every effect child; it is reached from dismiss, from a disabled
     * enqueue, from the end handler, on detach and in onStop.
     */
    private fun clearView() {
        taskDeque.clear()
        dismissButton.isVisible = false
        maskView.isVisible = false
        cellItemListContainer.removeAllViews()
        svgaImageView.release()
    }

    private fun dismiss() {
        clearView()
    }

    /**
     * Runs in the activity's lifecycleScope through UiModelEmitter; while disabled, between onStop
     * and onStart, the model is dropped and the view is cleared.
     */
    internal fun enqueue(uiModel: BlindBoxGiftEffectUiModel) {
        if (!isEnabled) {
            clearView()
            return
        }
        if (null != currentUiModel.get()) {
            taskDeque.addLast(uiModel)
        } else {
            val trySendResult = uiModelChannel.trySend(uiModel)
            LogUtil.d(TAG, "channel.trySend result: $trySendResult")
            if (trySendResult.isFailure) {
                taskDeque.addLast(uiModel)
            }
        }
    }

    private fun showGift(uiModel: BlindBoxGiftEffectUiModel) {
        maskView.isVisible = true
        dismissButton.isVisible = true
        svgaImageView.k(uiModel.animationSvgaFileName)
    }

    /**
     * Rebuilds one cell per entry of itemsUIModels in iteration order; each flies from a shared
     * start point to its grid slot while scaling up.
     */
    internal fun playBlindBoxAnimation(uiModel: BlindBoxGiftEffectUiModel) {
        cellItemListContainer.removeAllViews()

        val animationDuration = 250L
        val animationEndDelay = 1200L
        val cellsAnimationDelay = 25L
        val bottomCenterToHeight = 0.57f
        val cellsNumber = uiModel.itemsUIModels.size
        val animator = ViewAnimator.animate(cellItemListContainer)
            .fadeIn()
            .duration(animationDuration)
        uiModel.itemsUIModels.entries.forEachIndexed { index, entry ->
            with(entry.value) {
                cellView.findViewById<AppCompatTextView>(R.id.amount_text_view).text =
                    amount
                cellView.findViewById<AppCompatTextView>(R.id.gift_number_text_view).text =
                    number
                cellView.findViewById<AppCompatImageView>(R.id.gift_icon_image_view)
                    .loadImageInto(imageUIModel)
                cellView.layoutParams = LayoutParams(
                    cellWidth,
                    cellHeight
                )
                cellItemListContainer.addView(
                    cellView,
                    index
                )

                // Cells of an incomplete last row are shifted towards the center
                val csWidth = ((cellWidth * (index % 3)).toFloat()).let {
                    // A lone last cell is centred: with a 1080 px width, 4 cells put index 3 at
                    // 540 - 180 = 360. Two last cells shift by half a cell: 5 cells put index 3 at
                    // 180 and index 4 at 540.
                    when (cellsNumber % 3) {
                        1 -> if (index >= cellsNumber / 3 * 3) ScreenDimens.screenWidth / 2f - cellWidth / 2f else it
                        2 -> if (index >= cellsNumber / 3 * 3) it + cellWidth / 2 else it
                        else -> it
                    }
                }
                // The row count is (cellsNumber + 2) / 3, so 3 cells count as one row. For example,
                // 4 cells on a 2340 px high screen start at y=468, and the second row is at y=828.
                val csHeight = when ((cellsNumber + 2) / 3) {
                    // Fewer rows start lower: one row at 28 % of the height, two at 20 %, three or
                    // more at 12 %, and each further row sits one cellHeight down.
                    1 -> ScreenDimens.screenHeight * 0.28f + index / 3 * cellHeight
                    2 -> ScreenDimens.screenHeight * 0.20f + index / 3 * cellHeight
                    else -> ScreenDimens.screenHeight * 0.12f + index / 3 * cellHeight
                }

                // The start point is the centre column at 57 % of the screen height, the same for
                // every cell.
                val path = Path().apply {
                    // Move to the start position
                    moveTo(
                        ScreenDimens.screenWidth / 2f - cellWidth / 2,
                        ScreenDimens.screenHeight * bottomCenterToHeight
                    )
                    // Draw a line to the end position
                    lineTo(csWidth, csHeight)
                    // Move to the end position
                    moveTo(csWidth, csHeight)
                    // Close the path
                    close()
                }

                // Each cell grows from scale 0, and with fewer than 3 cells it overshoots to 1.2.
                // Its duration rises 25 ms per index, so the last of 5 cells takes 250 + 4 × 25 =
                // 350 ms.
                animator.andAnimate(cellView)
                    .path(path)
                    .andAnimate(cellView)
                    .scale(
                        0f,
                        if (cellsNumber < 3) 1.2f else 1.0f
                    )
                    .duration(animationDuration + cellsAnimationDelay * index)
            }
        }
        // Starts after the fly-out group, waits 1200 ms, then fades the container out over 250 ms;
        // its onStop drives the queue.
        animator.thenAnimate(cellItemListContainer)
            .fadeOut()
            .duration(animationDuration)
            .startDelay(animationEndDelay)
            .onStop {
                // A queued model goes straight to its cell animation without passing through the
                // receive loop or showGift, so the mask and dismiss button stay as they are.
                taskDeque.removeFirstOrNull()?.also {
                    LogUtil.d(TAG, "taskDeque.removeFirst not Null")
                    playBlindBoxAnimation(uiModel = it)
                } ?: run {
                    LogUtil.d(TAG, "taskDeque.removeFirst is Null")
                    // Clearing it lets the next enqueue use the channel again.
                    currentUiModel.set(null)
                    displayBlindBoxGift = false
                    clearView()
                }
                LogUtil.d(TAG, "andAnimate(svgaImageView) onStop")
            }?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This ends the receive loop, while the room-event collection stays tied to the activity's
        // lifecycleScope.
        scopeJob.cancel()
        clearView()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isEnabled = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // With isEnabled false, enqueue drops new models until onStart.
        isEnabled = false
        /**
         * Clear View when Activity ([View.getContext()]) is not [Lifecycle.Event.ON_START]
         */
        clearView()
    }
}
