/*
 * Centered dialog showing a single exit label with an icon above it. Tapping anywhere on the label
 * view runs the listener registered through setOnExitListener, if one is set.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_core.libcommon.utils.TextViewDrawableUtils

class ExitVideoRoomDialogFragment : AppCompatDialogFragment() {

    private lateinit var exitVideoRoomView: ExitRoomView

    /**
     * Null by default, so a tap does nothing until a listener is set; the dialog never dismisses
     * itself.
     */
    private var finishCallback: (() -> Unit)? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Centered with a transparent window background. The width is match_parent, but the view
        // measures only as large as its label.
        with(dialog!!.window!!) {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        exitVideoRoomView = ExitRoomView(requireContext())
        return exitVideoRoomView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is on the whole view, not just the text, though the view hugs the text
        // anyway.
        exitVideoRoomView.setOnClickListener {
            finishCallback?.invoke()
        }
    }

    fun setOnExitListener(listener: (() -> Unit)?) {
        finishCallback = listener
    }

    class ExitRoomView(context: Context) : ScalableViewGroup(context) {

        private val exitTextView: AppCompatTextView

        init {
            exitTextView = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                text = context.getString(R.string.exit_text)
                setTextColor(Color.WHITE)
                // The icon goes in the top slot, so it is drawn above the text, 10 dp apart.
                setCompoundDrawables(null, TextViewDrawableUtils.getCompoundDrawables(context, R.drawable.icon_room_quit), null, null)
                compoundDrawablePadding = 10.dp
                gravity = Gravity.CENTER_HORIZONTAL
            }
            addView(exitTextView)
        }

        /**
         * Centers the label. Since onMeasure sizes the view to the label with margins, the offsets
         * are normally zero.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            exitTextView.layout(
                    (measuredWidth - exitTextView.measuredWidthWithMargin) / 2, (measuredHeight - exitTextView.measuredHeightWithMargin) / 2
            )
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            exitTextView.autoMeasure()
            // The size is taken from the label alone, ignoring the specs passed in.
            setMeasuredDimension(exitTextView.measuredWidthWithMargin, exitTextView.measuredHeightWithMargin)
        }
    }
}
