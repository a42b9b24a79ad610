/*
 * Shows a bottom sheet that lists couple relations from a preloaded model and lets the user remove
 * a relation or open its space. onCreate inflates the layout and builds the list wrapper, which
 * must happen before onStart, getContentView or any item click touches them. onStart sets the
 * window to full width at the bottom with 0.3 dimming, and sets the sheet's peek height. A click
 * tagged "remove" goes through a confirm dialog and then a delete request; any other click tries
 * to open the couple space.
 */
package com.pelridor.selnerex.ui.couplespace.dialog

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
import com.pelridor.selnerex.databinding.BottomSheetDialogCoupleListBinding
import com.pelridor.selnerex.net.service.CoupleService
import com.pelridor.selnerex.ui.couplespace.CoupleSpaceActivity
import com.pelridor.selnerex.ui.couplespace.CoupleSpaceParams
import com.pelridor.selnerex.ui.couplespace.dialog.tips.DeleteCoupleRelationshipConfirmDialog
import com.pelridor.selnerex.ui.reusable.BaseBottomSheetDialog
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeWith
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import io.reactivex.rxkotlin.addTo
import listwrapper.ItemActionListener

/**
 * 成员列表弹窗
 */
class CoupleListBottomSheetDialog(
        private val _context: Context,
        private val preloadModel: CoupleListModel
) : BaseBottomSheetDialog(_context, R.style.styleCoupleListBottomSheetDialog, R.dimen.dialog_couple_list_bottom_sheet),
        ItemActionListener<CoupleListItem> {

    /**
     * Both lateinit fields are set in onCreate; reading them earlier throws.
     */
    private lateinit var binding: BottomSheetDialogCoupleListBinding
    private lateinit var itemListViewWrapper: ItemListViewWrapper

    override fun onItemClick(item: CoupleListItem, position: Int, clickTag: String?) {
        if (clickTag == "remove") {
            // The delete only runs from the confirm dialog's callback, so cancelling that dialog
            // changes nothing.
            DeleteCoupleRelationshipConfirmDialog(context, item.name) {
                CoupleService.instance.deleteActivityCp(item.relationId)
                        .subscribeWith(
                                onSuccess = {
                                    CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(item.uid, true)
                                },
                                onError = {
                                    ToastUtils.showMessage(it.localizedMessage)
                                })
                        .addTo(disposables)

                // The row is removed straight away, without waiting for the request; on success
                // the user's cached info is reloaded by uid, and on error only a toast appears.
                itemListViewWrapper.removeAt(position)
            }.show()
        } else {
            openCoupleSpace(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BottomSheetDialogCoupleListBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        setContentView(binding.root)

        itemListViewWrapper = ItemListViewWrapper(binding.root, preloadModel)
        itemListViewWrapper.setPageSize(1)
        itemListViewWrapper.setActionListener(this)
    }

    override fun onStart() {
        super.onStart()

        window?.let {
            // design_bottom_sheet is the Material sheet container, and its behavior gets the
            // shared peek height from Dimens.
            it.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { layout ->
                BottomSheetBehavior.from(layout).peekHeight = Dimens.bottomSheetPeekHeight
            }

            val params: WindowManager.LayoutParams = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // The window height comes from the peekHeightResId dimension resource and is converted
            // to whole pixels.
            params.height = context.resources.getDimension(peekHeightResId).toInt()
            params.dimAmount = 0.3f
            params.gravity = Gravity.BOTTOM
            it.setDimAmount(0.3f)
            it.attributes = params
            setCanceledOnTouchOutside(true)
        }

        // The content view's height is set from peekHeight, separately from the window height set
        // above.
        getContentView().layoutParams.height = peekHeight
    }

    override fun getContentView(): View {
        return binding.root
    }

    private fun openCoupleSpace(item: CoupleListItem) {
        // A spaceId of 0 only shows a toast and leaves the dialog open.
        if (item.spaceId == 0) {
            ToastUtils.showResource(R.string.s_1910_current_cp_does_not_have_cp_space_yet)
        } else {
            dismiss()
            // The dialog always closes here, but the space activity starts only when relationId
            // differs from the model's own uid.
            if (preloadModel.ownUid != item.relationId) {
                context.startActivity(
                        CoupleSpaceActivity.newIntent(context, CoupleSpaceParams.from(preloadModel, item))
                )
            }
        }
    }
}
