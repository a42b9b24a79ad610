/*
 * Base dialog that reapplies a window presentation style each time it starts and clears its Rx
 * subscriptions each time it stops. Subclasses change the look by overriding presentationStyle or
 * applyStyle, and onStart calls applyStyle after super.onStart. Subscriptions added to
 * compositeDisposable last only until the next onStop.
 */
package com.pelridor.selnerex.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.internal.StabilityInferred
import com.pelridor.selnerex.R
import io.reactivex.disposables.CompositeDisposable

@StabilityInferred(parameters = 0)
open class BaseAppCompatDialog(
    context: Context,
    @StyleRes styleRes: Int
) : AppCompatDialog(context, styleRes) {

    val compositeDisposable = CompositeDisposable()

    data class PresentationStyle(
        var gravity: Int,
        var width: Int,
        var height: Int,
        var dimAmount: Float,
        var backgroundDrawable: Drawable,
        var canceledOnTouchOutside: Boolean
    )

    /**
     * Defaults are centered, full width, content height, 30% dim, a transparent background and no
     * dismiss on outside touch. The fields are vars that applyStyle reads on every call, so a
     * change takes effect on the next start.
     */
    open val presentationStyle = PresentationStyle(
        Gravity.CENTER,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        0.3f,
        ColorDrawable(Color.TRANSPARENT),
        canceledOnTouchOutside = false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        applyStyle()
    }

    override fun onStop() {
        super.onStop()
        // Released when the dialog is dismissed; the container stays usable if it is shown again.
        compositeDisposable.clear()
    }

    open fun applyStyle() {
        // When there is no window, only the outside-touch setting below is applied.
        window?.let {
            it.setWindowAnimations(R.style.WindowScaleAnimationStyle)
            it.setBackgroundDrawable(presentationStyle.backgroundDrawable)
            it.setLayout(presentationStyle.width, presentationStyle.height)
            it.attributes.dimAmount = presentationStyle.dimAmount
            it.setGravity(presentationStyle.gravity)
        }
        setCanceledOnTouchOutside(presentationStyle.canceledOnTouchOutside)
    }
}
