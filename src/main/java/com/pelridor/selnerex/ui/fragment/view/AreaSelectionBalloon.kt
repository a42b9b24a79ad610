/*
 * Shows a pop-up list of areas below an anchor view and reports a tapped one through
 * AreaSelectionDelegate. Builder gathers the items, the current choice, the animation, the
 * background and the delegate. build() adds one text view per item to the inflated layout,
 * configures the Balloon, stores it in the Builder and wraps the Builder in AreaSelectionBalloon.
 * show() and dismiss() act on that stored balloon, so they do nothing before build(), and
 * anchorView is read only when show() runs.
 */
package com.pelridor.selnerex.ui.fragment.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_framework.util.ScreenUtil2
import app.databinding.BalloonAreaSelectionBinding

class AreaSelectionBalloon(private val context: Context, val builder: Builder) {

    /**
     * onDismiss runs right after the dismiss request, even when build() never created a balloon.
     */
    fun dismiss(onDismiss: (() -> Unit)? = null) {
        builder.balloon?.dismiss()
        onDismiss?.invoke()
    }

    /**
     * Installs a fresh overlay click listener on each call. Without an anchorView nothing is
     * shown; otherwise the balloon sits below the anchor, shifted sideways by minOffsetXPx and
     * raised by ScreenUtil2.dp5Px.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun show(minOffsetXPx: Int = 0) {
        builder.balloon?.setOnBalloonOverlayClickListener {
            dismiss()
        }
        val anchorView = builder.anchorView
        if (anchorView != null) {
            builder.balloon?.showAlignBottom(anchorView, minOffsetXPx, -ScreenUtil2.dp5Px)
        }
    }

    class Builder(private val contextOf: Context) {

        /**
         * Each key ends up as a view tag and is reported as areaCode; each value is the label
         * shown.
         */
        private var items: ArrayMap<String, String>? = null
        /**
         * Only first is used, compared with the item keys to mark the current choice.
         */
        var selectedItem: Pair<String, String>? = null
        var balloon: Balloon? = null
        var animation = BalloonAnimation.ELASTIC
        var backgroundRes = R.drawable.bg_ranking_area_balloon_white_8
        /**
         * Read when an item is tapped, not in build(), so it may be set after building.
         */
        var delegate: AreaSelectionDelegate? by createEmptyWeakDelegate()
        var anchorView: View? = null


        fun setItems(items: ArrayMap<String, String>): Builder {
            this.items = items
            return this
        }

        fun build(): AreaSelectionBalloon {
            val balloonLayout = BalloonAreaSelectionBinding.inflate(LayoutInflater.from(contextOf))
            items?.forEach { item ->
                val areaCodeView = AppCompatTextView(contextOf).apply {
                    layoutParams = LinearLayout.LayoutParams(ScreenUtil2.dpToPx(57), ViewGroup.LayoutParams.WRAP_CONTENT)
                    setPadding(ScreenUtil2.dp8Px, ScreenUtil2.dp5Px, ScreenUtil2.dp8Px, ScreenUtil2.dp5Px)
                    gravity = Gravity.CENTER
                    this.isSelected = true
                    text = item.value
                    tag = item.key
                    textSize = 12f
                    setTextColor(Color.WHITE)
                    // Only the row whose key equals selectedItem.first gets the translucent
                    // highlight; the others keep no background.
                    when {
                        selectedItem?.first == item.key -> {
                            setBackgroundColor(DrawableUtils.getColor(contextOf.resources, R.color.configColor40White))
                        }
                    }
                    // Reports the label and the key from the tag, then dismisses whatever balloon
                    // the Builder holds at that moment.
                    setOnClickListener {
                        delegate?.onAreaSelected(
                                (it as AppCompatTextView).text,
                                tag as String
                        )
                        balloon?.dismiss()
                    }
                }
                balloonLayout.root.addView(areaCodeView)
            }

            // Balloon layout, size, arrow and animation setup
            balloon = Balloon.Builder(contextOf).apply {
                setLayout(balloonLayout.root)
                setBackgroundDrawable(DrawableUtils.getDrawable(contextOf.resources, backgroundRes, 0))
                arrowSize = 0
                // Int.MIN_VALUE is the library's wrap-content value, so the balloon sizes itself
                // to its rows.
                setHeight(Int.MIN_VALUE)
                setWidth(Int.MIN_VALUE)
                setDismissWhenTouchOutside(true)
                setDismissWhenClicked(true)
                setDismissWhenShowAgain(true)
                setElevation(2)
                marginTop = ScreenUtil2.dp8Px
                setCornerRadius(5.0F)
                setDismissWhenOverlayClicked(true)
                setPadding(0)
                setBalloonAnimation(this@Builder.animation)
                setLifecycleOwner(contextOf as? LifecycleOwner)
                setIsVisibleArrow(false)
            }.build()
            return AreaSelectionBalloon(contextOf, this)
        }
    }
}
