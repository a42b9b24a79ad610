/*
 * Bottom sheet that lists the likes for a couple space identified by uid and cpUid. onCreate
 * inflates the layout, builds the list wrapper on its root and starts loading page 1, then
 * registers the dialog as the wrapper's listener. Item clicks are received but not handled
 * further. onStart sizes the sheet: the Material bottom sheet container gets its peek height from
 * Dimens, and the window is made full width, bottom-aligned, dimmed and cancelable by a touch
 * outside it.
 */
package com.pelridor.selnerex.ui.couplespace.dialog.couplespacelikelist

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
import com.pelridor.selnerex.databinding.BottomSheetDialogCoupleSpaceLikeListBinding
import com.pelridor.selnerex.ui.hot.HotListItem
import com.pelridor.selnerex.ui.reusable.BaseBottomSheetDialog
import listwrapper.ItemActionListener

class CoupleSpaceLikeListBottomSheetDialog(
    private val _context: Context,
    private val uid: Long,
    private val cpUid: Long
) :
    BaseBottomSheetDialog(
        _context,
        R.style.ReceiverGiftsListBottomSheetDialog,
        R.dimen.dialog_sheet_bottom_gifts_popular_peek_height
    ), ItemActionListener<HotListItem> {

    /**
     * Reads binding, which is set only in onCreate, so this throws if it is used before onCreate
     * runs.
     */
    override val contentView: View
        get() = binding.root

    private lateinit var binding: BottomSheetDialogCoupleSpaceLikeListBinding

    private lateinit var itemListViewWrapper: ItemListViewWrapper


    override fun onLoadFinished() {
        // Forwards to the default implementation that ItemActionListener provides.
        super<ItemActionListener>.onLoadFinished()
    }

    override fun onItemClick(item: HotListItem, position: Int, clickTag: String?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomSheetDialogCoupleSpaceLikeListBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        itemListViewWrapper = ItemListViewWrapper(binding.root, uid, cpUid)
        itemListViewWrapper.loadPage(1)
        itemListViewWrapper.listener = this
    }

    override fun onStart() {
        super.onStart()
        window?.let { window ->
            val bottomSheet: FrameLayout? = findViewById(R.id.design_bottom_sheet)

            val peekHeight = Dimens.bottomSheetPeekHeight()

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.peekHeight = peekHeight
            }
            val attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The window height comes from the base dialog's peekHeightResId dimension, while
                // the sheet's peek height above comes from Dimens. The two values are set
                // separately.
                height = context.resources.getDimension(peekHeightResId).toInt()
                dimAmount = 0.3f
                gravity = Gravity.BOTTOM
            }
            window.setDimAmount(0.3f)
            window.attributes = attributes
            setCanceledOnTouchOutside(true)
        }

        contentView.run {
            layoutParams.height = peekHeight
        }
    }
}
