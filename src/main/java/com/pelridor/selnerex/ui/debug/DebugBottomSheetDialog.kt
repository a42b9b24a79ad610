/*
 * Opens a bottom sheet that takes the full screen height. onCreate inflates the content. onStart
 * then stretches the sheet's peek, the window and the content view to Dimens.screenHeight,
 * anchored to the bottom behind a 0.3 dim.
 */
package com.pelridor.selnerex.ui.debug

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.selnerex.uikit.utils.Dimens
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelridor.selnerex.R
import app.databinding.DebugBottomSheetBinding as BottomSheetDialogDebugBinding
import com.pelridor.selnerex.ui.reusable.BaseBottomSheetDialog

class DebugBottomSheetDialog(private val _context: Context) : BaseBottomSheetDialog(
    _context,
    R.style.ReceiverGiftsListBottomSheetDialog,
    R.dimen.dialog_sheet_bottom_gifts_popular_peek_height,
) {

    private lateinit var binding: BottomSheetDialogDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomSheetDialogDebugBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // All window changes are skipped when the dialog has no window, but the content height
        // below is still set.
        val window = window

        if (window != null) {
            window.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.also {
                val peekHeight = Dimens.screenHeight
                // A peek height equal to the screen height lets the sheet show its whole height as
                // soon as it opens.
                BottomSheetBehavior.from<FrameLayout>(it).peekHeight = peekHeight
            }

            // The changed attributes are assigned back so the new width, height and gravity apply
            // to the window.
            window.attributes =
                (window.attributes as WindowManager.LayoutParams)
                    .also {
                        it.width = WindowManager.LayoutParams.MATCH_PARENT
                        it.height = Dimens.screenHeight
                        it.dimAmount = 0.3F
                        it.gravity = Gravity.BOTTOM
                    }

            window.setDimAmount(0.3F)
            setCanceledOnTouchOutside(true)
        }

        contentView.layoutParams.apply {
            height = peekHeight
        }
    }

    /**
     * This reads binding, so using contentView before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override val contentView: View
        get() = binding.root

    override val peekHeight: Int
        get() = Dimens.screenHeight
}
