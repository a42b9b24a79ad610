/*
 * Bottom sheet dialog that shows the like list for one room and user: onCreate inflates a refresh
 * list layout and wires a PopularListAdapter to it starting from page 1. onStart then sizes the
 * window to full width at the bottom with a 0.3 dim and sets the sheet's peek and content heights.
 */
package app.talneno

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selnerex.uikit.utils.Dimens
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.hot.HotItemUIModel
import app.databinding.RecyclerRefreshBinding
import app.dialog.BaseBottomSheetDialog
import listener.ItemClickListener

/**
 * 点赞列表底部弹窗
 */
class PopularSytaZo(
    private val _context: Context,
    private val roomId: Long,
    private val userId: Long
) : BaseBottomSheetDialog(
    _context,
    R.style.ReceiverGiftsListBottomSheetDialog,
    R.dimen.dialog_sheet_bottom_gifts_popular_peek_height
),
    ItemClickListener<HotItemUIModel> {

    private lateinit var binding: RecyclerRefreshBinding

    /**
     * Owns the paging and the row clicks; this dialog only hosts it.
     */
    private lateinit var itemListViewWrapper: PopularListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecyclerRefreshBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        itemListViewWrapper = PopularListAdapter(binding.root, roomId, userId)
        // Page 1 matches the branch in loadPage that replaces all items instead of appending.
        itemListViewWrapper.setStartPage(1)
        // Registering the dialog is what lets the adapter's load-finished callback reach a
        // listener; item clicks are ignored here.
        itemListViewWrapper.setItemClickListener(this)
    }

    override fun onStart() {
        super.onStart()

        val window = window
        if (window != null) {
            val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val screenHeight = Dimens.screenHeight
            if (bottomSheet != null) {
                // Sets the collapsed height to the full screen height, so the sheet's shown height
                // is bounded by the window height set below rather than by a smaller peek.
                BottomSheetBehavior.from(bottomSheet).peekHeight = screenHeight
            }

            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The window height comes from getPeekHeightRes() converted to pixels and truncated to
            // an Int.
            layoutParams.height =
                context.resources.getDimension(getPeekHeightRes()).toInt()
            layoutParams.dimAmount = 0.3f
            layoutParams.gravity = Gravity.BOTTOM
            window.setDimAmount(0.3f)
            window.attributes = layoutParams

            setCanceledOnTouchOutside(true)
        }

        // This runs even when the window is null, so the content height is always set.
        getContentView().layoutParams.height = getDefaultPeekHeight()
    }

    override fun getContentView(): View {
        return binding.root
    }

    /**
     * Row clicks are handled inside the adapter (the avatar opens the profile), so this is left
     * empty.
     */
    override fun onItemClick(item: HotItemUIModel, position: Int, clickViewId: String?) { // do nothing
    }

}
