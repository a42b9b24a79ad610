/*
 * Lets a user mark received gifts to hide, then submits the choice and closes itself. The view is
 * inflated in onCreateView and wired in onViewCreated, where a PrinoLiaAdapter is built over the
 * root view and the toolbar, help text and select-all handlers are attached. Each handler calls a
 * companion function that acts on the fragment passed in. Submitting shows a progress dialog and
 * sends one request built from every item's selection. On success it notifies delegate with an
 * id-to-selection map and removes the fragment, and on failure it only dismisses the dialog and
 * shows the error. Back presses remove the fragment with the same slide-out animation.
 */
package com.pelridor.selnerex.ui.user.userinfo.receivedgiftstoragebox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.room.bean.PrinoLiaHideOrDisplayRequest
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.ToastUtils2

import io.reactivex.rxkotlin.addTo

import prinolia.PrinoLiaAdapter
import prinolia.SelectionCallback

import backpress.BackPressHandler

import app.databinding.ReceivedGiftStorageBinding as ReceivedGiftStorageBoxBinding

class ReceivedGiftStorageBoxFragment : BaseFragment(),
        BackPressHandler {

    companion object {

        /**
         * Returns true only while the stored flag is absent or false, and sets it in the same
         * call, so calling this counts as having shown the introduction. The key is the same for
         * every user.
         */
        fun shouldShowFeatureIntroduction(): Boolean {
            if (MmkvPrefs.get("keyOfFeatureIntroduction", false) == true) return false
            else MmkvPrefs.putSafely("keyOfFeatureIntroduction", true)
            return true
        }

        /**
         * userId is assigned directly on the new instance rather than passed through arguments.
         */
        fun newInstance(userId: Long) =
                ReceivedGiftStorageBoxFragment().also { it.userId = userId }

        private fun dismissManagerDialog(fragment: ReceivedGiftStorageBoxFragment) {
            fragment.getDialogManager()?.dismissDialog()
        }

        private fun goBack(fragment: ReceivedGiftStorageBoxFragment) {
            fragment.onBackPressed()
        }

        private fun onInvisibleGiftHelpClick(fragment: ReceivedGiftStorageBoxFragment, view: View) {
            fragment.showInvisibleGiftDialog()
        }

        private fun onRightTitleClick(fragment: ReceivedGiftStorageBoxFragment) {
            fragment.submitHiddenGifts()
        }

        private fun onSelectAllChanged(
                fragment: ReceivedGiftStorageBoxFragment,
                buttonView: CompoundButton,
                isChecked: Boolean
        ) {
            // Marks every item, then refreshes positions from 0 up to the item count. With null
            // items the count is 0 and nothing is refreshed.
            fragment.itemListViewWrapper.items?.forEach { it.isSelected = isChecked }
            fragment.itemListViewWrapper.recyclerView.adapter?.notifyItemRangeChanged(
                    0,
                    fragment.itemListViewWrapper.items?.size ?: 0
            )
        }

        private fun emptyCompletion() {
        }

        private fun onHideSuccess(
                fragment: ReceivedGiftStorageBoxFragment,
                map: HashMap<Int, Boolean>,
                result: ServiceResult<*>
        ) {
            ToastUtils2.show(result.message)
            // The delegate receives the map before the progress dialog is dismissed and the
            // fragment is removed.
            fragment.delegate?.onSelectionChanged(map)
            fragment.getDialogManager()?.dismissDialog()
            fragment.removeWithAnimations(R.anim.anim_none, R.anim.anim_right_out, R.anim.anim_none, R.anim.anim_none)
        }

        private fun onHideError(fragment: ReceivedGiftStorageBoxFragment, error: Throwable) {
            fragment.getDialogManager()?.dismissDialog()
            ToastUtils2.show(error.localizedMessage)
        }
    }

    var userId = 0L
    /**
     * Receives the id-to-selection map after a successful submit. It is set through
     * createEmptyWeakDelegate.
     */
    var delegate: SelectionCallback? by createEmptyWeakDelegate()
    /**
     * Created in onViewCreated before the select-all and submit listeners that read it are
     * registered.
     */
    private lateinit var itemListViewWrapper: PrinoLiaAdapter
    private lateinit var binding: ReceivedGiftStorageBoxBinding

    private fun showInvisibleGiftDialog() {
        getDialogManager()?.showOkAndLabelDialog(
                getString(R.string.s_1810_you_can_choose_invisible_gift),
                getString(R.string.s_1810_have_a_try),
                false,
                false,
                false,
                false
        ) {
            dismissManagerDialog(this)
        }
    }

    private fun submitHiddenGifts() {
        getDialogManager()?.showProgressDialog()
        // Filled in the same pass that builds the request strings, so the map and the list
        // describe the same items.
        val map = hashMapOf<Int, Boolean>()
        itemListViewWrapper.items?.map {
            // Each item becomes "id:1" when selected or "id:0" otherwise. For example, id 5
            // selected and id 8 unselected give ["5:1", "8:0"] and the map {5=true, 8=false}. A
            // repeated id appears twice in the list but only once in the map, holding the later
            // value.
            val result = "${it.id}:${if (it.isSelected) {
                map[it.id] = true
                1
            } else {
                map[it.id] = false
                0
            }}"
            result
        }?.let {
            GiftService.shared.hideDesignateReceivedGift(
                    PrinoLiaHideOrDisplayRequest(userId, 2, it)
            ).subscribeAndObserve(
                    { result ->
                        onHideSuccess(this, map, result)
                    },
                    { onHideError(this, it) },
                    { emptyCompletion() },
                    false
            ).addTo(mCompositeDisposable)
        }
    }

    private fun removeWithAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int) {
        // commitAllowingStateLoss lets the removal run even after the state has been saved, where
        // commit would throw. This matters because onHideSuccess can arrive at any later point.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(enter, exit, popEnter, popExit)
            .remove(this)
            .commitAllowingStateLoss()
    }

    override fun onBackPressed(): Boolean {
        removeWithAnimations(R.anim.anim_none, R.anim.anim_right_out, R.anim.anim_none, R.anim.anim_none)
        // Always returns true after starting the removal.
        return true
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager itself adds the returned view to
        // container.
        binding = ReceivedGiftStorageBoxBinding.inflate(
                inflater,
                container,
                false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appToolBar.setOnLeftImgBtnClickListener { goBack(this) }
        // Built before the listeners below, which read it through the companion functions.
        itemListViewWrapper = PrinoLiaAdapter(binding.root)
        // The introduction dialog appears only on the first creation, as decided by
        // shouldShowFeatureIntroduction.
        if (shouldShowFeatureIntroduction()) {
            showInvisibleGiftDialog()
        }
        binding.tvGiftCount.setOnClickListener { onInvisibleGiftHelpClick(this, it) }
        binding.appToolBar.setOnRightTitleClickListener { onRightTitleClick(this) }
        binding.chkSelectAll.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelectAllChanged(this, buttonView, isChecked)
        }
    }
}
