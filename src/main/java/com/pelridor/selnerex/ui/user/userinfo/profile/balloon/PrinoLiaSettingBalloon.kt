/*
 * Wraps a Balloon popup that holds two actions and is built through the nested Builder. The caller
 * sets delegate and anchorView, calls build to inflate the layout and create the Balloon, then
 * calls show on the result. show does nothing if the balloon or the anchor is missing. Tapping
 * either action forwards it to the delegate and closes the popup.
 */
package com.pelridor.selnerex.ui.user.userinfo.profile.balloon

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.pelridor.selnerex.databinding.BalloonPrinoLiaSettingBinding
import com.pelridor.selnerex.utils.propertyDelegate
import com.pelridor.xchat_framework.util.Dimens

class PrinoLiaSettingBalloon(private val context: Context, val builder: Builder) {
    /**
     * The completion runs right after the dismiss call, even when no balloon was built.
     */
    fun dismiss(completion: (() -> Unit)? = null) {
        builder.balloon?.dismiss()
        completion?.invoke()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun show() {
        builder.balloon?.setOnBalloonOverlayClickListener {
            dismiss()
        }
        builder.anchorView?.let {
            // The popup is placed below the anchor with no horizontal shift and a vertical offset
            // of the anchor's y minus 8dp; if dp8 is 16px and the anchor's y is 100, the offset is
            // 84.
            builder.balloon?.showAlignBottom(it, 0, (it.y - Dimens.instance.dp8).toInt())
        }
    }

    class Builder(private val context: Context) {
        var delegate: PrinoLiaSettingDelegate? by propertyDelegate()
        var balloon: Balloon? = null
            private set
        var anchorView: View? = null

        /**
         * Each action calls the delegate first and then dismisses, so the popup still closes when
         * no delegate is set.
         */
        private fun onPrimaryClick(v: View) {
            delegate?.onPrimaryAction()
            balloon?.dismiss()
        }

        private fun onSecondaryClick(v: View) {
            delegate?.onSecondaryAction()
            balloon?.dismiss()
        }

        fun build(): PrinoLiaSettingBalloon {
            val binding = BalloonPrinoLiaSettingBinding.inflate(LayoutInflater.from(context))
            binding.namespaceGiftTextView.setOnClickListener(::onPrimaryClick)
            binding.myVoiceChatRoomButton.setOnClickListener(::onSecondaryClick)
            val balloonBuilder = Balloon.Builder(context).apply {
                setLayout(binding.root)
                arrowSize = 0
                setHeight(Int.MIN_VALUE)
                setWidth(Int.MIN_VALUE)
                setDismissWhenTouchOutside(true)
                setDismissWhenClicked(true)
                setDismissWhenShowAgain(true)
                setMargin(Dimens.instance.dp2)
                marginRight = Dimens.instance.dp5
                setElevation(2)
                setCornerRadius(8f)
                setBackgroundColor(0)
                setDismissWhenOverlayClicked(true)
                setBalloonAnimation(BalloonAnimation.CIRCULAR)
                setLifecycleOwner(lifecycleOwner)
                isVisibleArrow = false
            }
            balloon = balloonBuilder
                .build()
            return PrinoLiaSettingBalloon(context, this)
        }
    }
}
