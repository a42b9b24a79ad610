/*
 * Wraps a two-item popup menu built with the Balloon library and anchored under a view. Builder
 * inflates the menu layout, routes each item's click to its delegate and closes the balloon, and
 * it keeps the configured Balloon. HomeMenuBalloon reads that balloon and the anchor back from the
 * builder to show or close it, so build must run before show does anything.
 */
package com.pelridor.selnerex.ui.home.balloon

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.pelridor.selnerex.databinding.BalloonHomeMenuBinding
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_framework.util.Dimens

class HomeMenuBalloon(private val context: Context, val builder: Builder) {

    @SuppressLint("ClickableViewAccessibility")
    fun show() {
        // The overlay listener is set again on each show call and closes the menu through dismiss.
        builder.balloon?.setOnBalloonOverlayClickListener {
            dismiss()
        }
        val anchor = builder.anchor
        // When no anchor is set, show does nothing.
        if (anchor != null)  {
            // The y offset is the anchor's y minus 8dp. For example, with anchor.y = 100 and dp8 =
            // 24 px, the offset is 76.
            val offset = (anchor.y - Dimens.dp8).toInt()
            builder.balloon?.showAlignBottom(anchor, 0, offset)
        }
    }

    /**
     * The completion runs right after dismiss is requested, not when the animation ends, and it
     * runs even if balloon is null.
     */
    fun dismiss(completion: (() -> Unit)? = null) {
        builder.balloon?.dismiss()
        completion?.let {
            it()
        }
    }

    class Builder(private val context: Context) {
        var anchor: View? = null

        var balloon: Balloon? = null
            /**
             * Only build assigns the balloon, and each build call replaces the previous one.
             */
            private set

        var delegate: HomeMenuDelegate? by DelegateFactory.create()

        fun build(): HomeMenuBalloon {
            val binding = BalloonHomeMenuBinding.inflate(LayoutInflater.from(context))
            binding.firstTextView.setOnClickListener(::onFirstButtonClick)
            binding.secondTextView.setOnClickListener(::onSecondButtonClick)
            balloon = Balloon.Builder(context)
                .apply {
                    setLayout(binding.root)
                    arrowSize = 0
                    setHeight(Int.MIN_VALUE)
                    setWidth(Int.MIN_VALUE)
                    setDismissWhenTouchOutside(true)
                    setDismissWhenClicked(true)
                    setDismissWhenShowAgain(true)
                    setMargin(Dimens.menuMargin)
                    // This is set after setMargin, so the 2dp right margin overrides the shared
                    // margin on that side.
                    marginRight = Dimens.dp2
                    setElevation(2)
                    setCornerRadius(8f)
                    setBackgroundColor(0)
                    setDismissWhenOverlayClicked(true)
                    setBalloonAnimation(BalloonAnimation.CIRCULAR)
                    setLifecycleOwner(lifecycleOwner)
                    isVisibleArrow = false
                }
                .build()
            return HomeMenuBalloon(context, this)
        }

        private fun onSecondButtonClick(v: View?) {
            // The delegate is told first, then the balloon closes. With no delegate set, the click
            // only closes the menu.
            delegate?.onSecondClick()
            balloon?.dismiss()
        }

        private fun onFirstButtonClick(v: View?) {
            delegate?.onFirstClick()
            balloon?.dismiss()
        }
    }
}
