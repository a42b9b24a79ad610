/*
 * A floating room-activity label that loads two SVGA animations for the current room, shows them,
 * and slides a details panel in and out. bindLabel records the model in labelState, fetches the
 * label detail, decrypts and parses two animations, and fills in their images and texts. The view
 * becomes visible only once all of that succeeds. Chat room events with code 160 re-run this for
 * the current room. The expanded flag and the completion callback decide whether a tap acts on the
 * label through handleLabelClick or expands it again, while a tap on the avatar collapses it. All
 * subscriptions live in compositeDisposable and end when the view is detached.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.RelativeLayout
import com.selnerex.uikit.utils.Dimens
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.homepartyroom.PriteRixRoomFragment
import com.pelridor.selnerex.ui.widget.floatview.BaseFloatView
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.createStaticLayout
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.utils.DESUtils
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.util.mainThreadScheduler
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.LanguageUtils
import app.databinding.RoomActivityExpandBinding
import com.pelridor.selnerex.utils.dpToPx
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import app.rank.RoomRepository
import com.blankj.utilcode.util.SizeUtils

@SuppressLint("ClickableViewAccessibility")
class RoomActivityExpandView(context: Context, attributeSet: AttributeSet?) :
    BaseFloatView(context, attributeSet) {

    private var labelState: RoomActivityUIModel? = null
        set(value) {
            field = value
        }

    /**
     * Backing store for delegate; handleLabelClick reaches openUrl and shareSingleRoom only
     * through it, so a null delegate makes those clicks do nothing.
     */
    private val delegateStore = createEmptyWeakDelegate<RoomDelegate?>()

    var delegate: RoomDelegate? by delegateStore

    private val binding =
        RoomActivityExpandBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Milliseconds for each slide; the second step in animateExpand and animateCollapse also waits
     * this long, so each full move takes about 700 ms.
     */
    private val animDuration = 350L

    private val toggleButton: View
        get() = binding.avatarImage

    private val detailsPanelContainer: ViewGroup
        get() = binding.contentLayout

    private val labelContainer: ViewGroup
        get() = binding.rootLayout

    /**
     * Set to false by the avatar click before collapsing and back to true by completion before
     * expanding again.
     */
    private var expanded = true
    private val collapsedOffset = dpToPx(72)
    private val panelWidth = dpToPx(130)

    /**
     * Holds the label requests and the chat event subscription; once it is disposed on detach,
     * RxJava disposes anything added later at once, so a reattached view loads no new labels.
     */
    val compositeDisposable = CompositeDisposable()

    init {
        // Tap handling for the float view: when expanded it follows the label's skip target, but
        // only while the panel is visible, which it is not until its delayed slide-in starts; when
        // collapsed it expands again.
        completion = {
            if (expanded) {
                if (binding.contentLayout.visibility == View.VISIBLE) {
                    handleLabelClick()
                }
            } else {
                expanded = true
                animateExpand()
            }
        }
        // Starts in the expanded layout but hidden; bindLabel shows the view only after both
        // animations are ready.
        expanded = true
        animateExpand()
        visibility = View.GONE
        binding.avatarImage.setOnClickListener {
            expanded = false
            animateCollapse()
        }
        // Chat room events with code 160 reload the label for the room now held by
        // AvRoomDataManager, on the main thread; errors are reported and logged without
        // re-binding.
        compositeDisposable +=
            IMNetEaseManager.get().chatRoomEventObservable
                .filter { it.event == 160 }
                .observeOn(mainThreadScheduler)
                .subscribe({
                    bindCurrentRoom()
                }, {
                    CrashReport.postCatchedException(it)
                    LogUtil.e(PriteRixRoomFragment.TAG, it.localizedMessage)
                })

    }

    fun bindLabel(l: RoomActivityUIModel?) {
        // Recorded before the request so the success and error handlers can drop results for a
        // model that was replaced in the meantime.
        labelState = l
        // A null model hides the view at once, and a request still in flight for the previous
        // model is then ignored, since labelState no longer matches it.
        if (l == null) {
            visibility = View.GONE
            return
        }
        // A null roomUid is sent as 0. Each call adds a new request without cancelling earlier
        // ones, so the labelState check decides which result is used.
        compositeDisposable += RoomRepository.instance.fetchFloatLabel(l.roomUid ?: 0L).mapServiceResult(true)
            .map {
                // Both animation URLs arrive encrypted and are decrypted with the same DESUtils
                // key before parsing.
                val labelPrefix = DESUtils.DESAndBase64Decrypt(
                    it.labelUrlMin,
                    DESUtils.giftCarSecret
                )
                val labelSuffix = DESUtils.DESAndBase64Decrypt(it.labelUrl, DESUtils.giftCarSecret)
                // blockingGet waits for each SVGA parse in turn, so this step emits only after
                // both entities are ready; if either parse fails, the error handler runs and hides
                // the view.
                val suffixSvg = SVGUtil.prepareSvg(labelSuffix).blockingGet() as SVGAVideoEntity
                val prefixSvg = SVGUtil.prepareSvg(labelPrefix).blockingGet() as SVGAVideoEntity
                Triple(suffixSvg, prefixSvg, it)
            }
            .subscribeAndObserve({
                // A response for a label that is no longer current is ignored.
                if (labelState !== l) return@subscribeAndObserve
                val (suffixSvg, prefixSvg, detail) = it
                // These are stored on the requested model, so handleLabelClick can read them.
                l.skipUrl = detail.skipUrl
                l.skipType = detail.skipType
                // Builds a drawable for one entity and applies the server's replacements to it by
                // layer key. Entries that cannot be applied are skipped but are still logged.
                fun buildSvgEntry(
                    entity: SVGAVideoEntity,
                    imageUrls: Map<String, String>?,
                    textEntries: Map<String, Map<String, String>>?
                ): SVGADrawable {
                    val drawable = SVGADrawable(entity, null)
                    // Only values that pass URLUtil.isValidUrl replace an image, and any such
                    // value also sets CENTER_CROP on the whole drawable.
                    imageUrls?.forEach { (name, url) ->
                        if (URLUtil.isValidUrl(url)) {
                            drawable.scaleType = ImageView.ScaleType.CENTER_CROP
                            drawable.dynamicItem?.setDynamicImage(url, name)
                        }
                        LogUtil.e("RoomActivityExpandView", "replaceMinPic $name, $url")
                    }
                    // Each text entry is a small map: t is the text (empty if missing), s the size
                    // (10 if missing or not a number), and c the colour as hex digits without the
                    // hash, so FF0000 gives red.
                    textEntries?.forEach { (name, entry) ->
                        val content = entry["t"] ?: ""
                        val fontSize = entry["s"]?.toFloatOrNull() ?: 10F
                        val color = entry["c"]
                        SizeUtils.sp2px(fontSize)
                        val paint = TextPaint().apply {
                            // The size is passed through ScreenDimens.pxToSp and then converted
                            // from sp back to pixels with the display metrics.
                            textSize = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP,
                                ScreenDimens.pxToSp(fontSize),
                                resources.displayMetrics
                            )
                            this.color = Color.parseColor("#${color}")
                        }
                        // When createStaticLayout returns null, the layer keeps its own text.
                        val layout = createStaticLayout(content, paint)
                        if (layout != null) {
                            drawable.dynamicItem?.setDynamicText(layout, name)
                        }
                        LogUtil.e("RoomActivityExpandView", "replaceMinText $name, $content")
                    }
                    return drawable
                }

                // The prefix entity with the replaceMin maps goes to bottomSvgView, and the suffix
                // entity with the full maps goes to topSvgView.
                val minDrawable: SVGADrawable = buildSvgEntry(
                    prefixSvg,
                    detail.replaceMinPic,
                    detail.replaceMinText
                )
                val drawable = buildSvgEntry(suffixSvg, detail.replacePic, detail.replaceText)
                binding.bottomSvgView.setImageDrawable(minDrawable)
                binding.bottomSvgView.startAnimation()
                binding.topSvgView.setImageDrawable(drawable)
                binding.topSvgView.startAnimation()
                LogUtil.i("RoomActivityExpandView", detail)
                visibility = View.VISIBLE
            }, {
                if (labelState !== l) return@subscribeAndObserve
                // A failed request or parse for the current model hides the label.
                visibility = View.GONE
                LogUtil.e("RoomActivityExpandView", it.localizedMessage)
            }, {})
    }

    /**
     * When there is no current room, this returns before bindLabel, so the existing label and its
     * state stay as they are.
     */
    private fun bindCurrentRoom() {
        bindLabel(
            RoomActivityUIModel.ofRoom(
                AvRoomDataManager.get().currentRoomInfo?.uid ?: return
            )
        )
    }

    /**
     * Reads the skipType and skipUrl that bindLabel copied onto the model: 2 opens the room with
     * roomUid (0 if null), 3 passes skipUrl to the delegate, and 1 asks the delegate to share. Any
     * other value, or a model whose detail has not loaded yet, does nothing.
     */
    private fun handleLabelClick() {
        when (labelState?.skipType) {
            2 -> {
                AVRoomActivity.launcher.start(context, labelState?.roomUid ?: 0L)
            }

            3 -> {
                delegate?.openUrl(labelState?.skipUrl)
            }

            1 -> {
                delegate?.shareSingleRoom()
            }
        }
    }

    /**
     * Positions the view from the screen size. The parent must be a RelativeLayout with
     * RelativeLayout.LayoutParams, or the casts throw. For example, a screen 2000 high, a height
     * of 300 and an mbottomViewHeight of 200 give a top margin of 1500.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val r = this.parent as RelativeLayout
        val lp = this.layoutParams as RelativeLayout.LayoutParams
        val newTpMargin = Dimens.screenHeight - lp.height - mbottomViewHeight
        // In left-to-right layout this start margin leaves 10 at the right edge, e.g. 1080 - 200 -
        // 10 = 870; right-to-left layout instead aligns to the parent end with an end margin of
        // 10.
        val newLpMargin = Dimens.screenWidth - lp.width - 10
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_END)
            lp.marginEnd = 10
        } else {
            lp.marginStart = newLpMargin
        }
        lp.topMargin = newTpMargin
        this.layoutParams = lp
        r.invalidate()
    }

    override fun onDetachedFromWindow() {
        // Stops running animations, then clears and disposes the subscriptions so no handler
        // touches the view after detach.
        labelContainer.clearAnimation()
        detailsPanelContainer.clearAnimation()
        binding.rootLayout.clearAnimation()
        compositeDisposable.clear()
        compositeDisposable.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * The label slides at once from 0 to the signed collapsedOffset. After animDuration the panel
     * slides in from panelWidth (negative in right-to-left) to 0, and it becomes visible when that
     * slide starts.
     */
    private fun animateExpand() {
        ObjectAnimator.ofFloat(
            labelContainer,
            "translationX",
            0f,
            isRtl(collapsedOffset)
        )
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = animDuration
                start()
            }
        ObjectAnimator.ofFloat(
            binding.rootLayout,
            "translationX",
            0f,
            isRtl(collapsedOffset)
        )
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = animDuration
                start()
            }
        val panelAnim = if (LanguageUtils.isRtl()) {
            ObjectAnimator.ofFloat(
                detailsPanelContainer,
                "translationX",
                -panelWidth.toFloat(),
                0f
            )
        } else {
            ObjectAnimator.ofFloat(
                detailsPanelContainer,
                "translationX",
                panelWidth.toFloat(),
                0f
            )
        }
        panelAnim.apply {
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    detailsPanelContainer.visibility = View.VISIBLE
                }
            })
            startDelay = this@RoomActivityExpandView.animDuration
            duration = this@RoomActivityExpandView.animDuration
            start()
        }
    }

    /**
     * The steps run in reverse order: the panel slides out to panelWidth first and becomes GONE
     * when it ends, then after animDuration the label slides from the signed collapsedOffset back
     * to 0.
     */
    private fun animateCollapse() {
        ObjectAnimator.ofFloat(
            labelContainer,
            "translationX",
            isRtl(collapsedOffset),
            0f
        )
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
                startDelay = this@RoomActivityExpandView.animDuration
                duration = this@RoomActivityExpandView.animDuration
                start()
            }
        ObjectAnimator.ofFloat(
            binding.rootLayout,
            "translationX",
            isRtl(collapsedOffset),
            0f
        )
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
                startDelay = this@RoomActivityExpandView.animDuration
                duration = this@RoomActivityExpandView.animDuration
                start()
            }
        val panelAnim = if (LanguageUtils.isRtl()) {
            ObjectAnimator.ofFloat(
                detailsPanelContainer,
                "translationX",
                0f,
                -panelWidth.toFloat()
            )
        } else {
            ObjectAnimator.ofFloat(
                detailsPanelContainer,
                "translationX",
                0f,
                panelWidth.toFloat()
            )
        }
        panelAnim.apply {
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)
                    labelContainer.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    detailsPanelContainer.visibility = View.GONE
                }
            })
            this.duration = this@RoomActivityExpandView.animDuration
            start()
        }
    }

    /**
     * Signs a pixel distance for the language direction, e.g. 72 becomes -72f when
     * LanguageUtils.isRtl() is true and 72f otherwise.
     */
    private fun isRtl(i: Int): Float {
        val f = i.toFloat()
        return if (LanguageUtils.isRtl()) {
            -f
        } else {
            f
        }
    }

    companion object {
        const val MAX_COUNT = 8
    }

}
