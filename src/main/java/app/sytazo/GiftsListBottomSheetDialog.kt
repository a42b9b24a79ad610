/*
 * Shows a bottom sheet dialog that inflates a debug layout and stretches it to the full screen
 * height. onCreate inflates the binding that onStart and getContentView both read, so onStart must
 * only run after onCreate. onStart then sets the sheet's peek height, the window's size, dim and
 * gravity, and resizes the content view to getDefaultPeekHeight.
 */
package app.sytazo

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.DebugBottomSheetBinding
import app.dialog.BaseBottomSheetDialog
import com.selnerex.uikit.utils.Dimens
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelridor.selnerex.R

class GiftsListBottomSheetDialog(
  private val _context: Context,
) : BaseBottomSheetDialog(
    _context,
    R.style.ReceiverGiftsListBottomSheetDialog,
    R.dimen.dialog_sheet_bottom_gifts_popular_peek_height,
  ) {
  private lateinit var binding: DebugBottomSheetBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DebugBottomSheetBinding.inflate(LayoutInflater.from(context))
    setContentView(binding.root)
  }

  override fun onStart() {
    super.onStart()
    window?.let { win ->
      val params = win.attributes
      val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
      val peekHeight = Dimens.screenHeight
      // The peek height equals the screen height, so the sheet is shown at full height rather than
      // partly collapsed; if the sheet view is not found, only the window attributes change.
      bottomSheet?.let { BottomSheetBehavior.from(it).setPeekHeight(peekHeight) }
      params.width = ViewGroup.LayoutParams.MATCH_PARENT
      params.height = Dimens.screenHeight
      params.dimAmount = 0.3f
      params.gravity = Gravity.BOTTOM
      win.setDimAmount(0.3f)
      win.attributes = params
      setCanceledOnTouchOutside(true)
    }
    // Both the window height and this content height come from Dimens.screenHeight through
    // getDefaultPeekHeight, so changing that method changes the content size too.
    getContentView().layoutParams.height = getDefaultPeekHeight()
  }

  override fun getContentView(): View = binding.root

  override fun getDefaultPeekHeight(): Int = Dimens.screenHeight
}
