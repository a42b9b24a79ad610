/*
 * Shows a dialog that lists couple entries and lets the user dissolve one or open the partner's
 * profile. Row clicks come in through onItemClick with a tag. The unbind tag first shows a
 * confirmation dialog; after that, requestUnbind calls deleteCp and sends the result to
 * onUnbindSuccess or onUnbindError. findPresetView must create the view binding before
 * onViewCreated builds the CpListAdapter over its root.
 */
package com.pelridor.selnerex.ui.user.userinfo.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseStatusDialogFragment
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.cplist.CpListAdapter
import app.cplist.CPListItemUIModel
import app.cplist.CPListPreloadModel
import app.databinding.FragmentDialogCpListBinding
import io.reactivex.rxkotlin.addTo
import listener.ItemClickListener
import app.rank.CoupleService

/**
 * The fragment is its own row click listener, so the adapter calls back into onItemClick.
 */
class CPListDialogFragment : BaseStatusDialogFragment(), ItemClickListener<CPListItemUIModel> {

    companion object

    /**
     * onUnbindSuccess reads currentUserID from this field, so as a lateinit it must be set before
     * an unbind succeeds.
     */
    private lateinit var preloadModel: CPListPreloadModel

    private var binding: FragmentDialogCpListBinding? = null

    private lateinit var cpListItemListViewWrapper: CpListAdapter

    override fun isCancelableDefault() = true

    override fun onItemClick(
        itemData: CPListItemUIModel,
        atPosition: Int,
        byClickTag: String?
    ) {
        // The when has no else branch, so tags other than these two do nothing.
        when (byClickTag) {
            "clickTagOfUnbind" -> {

                getDialogManager().showOkCancelDialog(
                    getString(R.string.unbind_couple_relationship),
                    getString(R.string.cp_cancel_confim, itemData.rightNickname),
                    true
                ) {
                    // This runs only after the user confirms. The relay event below is sent as
                    // soon as the request starts, without waiting for the server's answer.
                    unbindCouple(itemData, atPosition)
                    CoupleService.getInstance().relay
                        .accept(Pair(itemData.rightUserID, itemData))
                }
            }

            "clickTagOfRightAvatar" -> {
                UserInfoActivity.start(requireContext(), itemData.rightUserID)
            }
        }
    }

    private fun requestUnbind(toUserId: Long, atPosition: Int) {

        CoupleService.getInstance().deleteCp(toUserId)
            .subscribeAndObserve(
                onSuccess = {
                    onUnbindSuccess(it, atPosition)
                },
                onError = {
                    onUnbindError(it)
                }
            ).addTo(getDisposables())

    }

    private fun onUnbindSuccess(result: ServiceResult<Any>, atPosition: Int) {
        // atPosition is the index captured at click time, so only that row is removed.
        cpListItemListViewWrapper.removeItem(atPosition)
        // Once the row is removed, the user core is asked again for the cached info of
        // preloadModel's current user.
        CoreManager.getCore(IUserCore::class.java)
            .getCacheUserInfoByUid(preloadModel.currentUserID, true)
    }

    private fun onUnbindError(error: Throwable) {
        ToastUtils2.showShort(error.localizedMessage)
    }

    private fun unbindCouple(itemData: CPListItemUIModel, atPosition: Int) {
        requestUnbind(itemData.rightUserID, atPosition)
    }

    /**
     * The binding is non-null only after findPresetView has run; calling this earlier throws a
     * NullPointerException.
     */
    private fun getBinding() = binding!!

    protected override fun findPresetView(parent: ViewGroup?): View {
        binding = FragmentDialogCpListBinding.inflate(layoutInflater, parent, false)
        return getBinding().root
    }

    override fun refreshList() {
        // The qualified super picks the default refreshList inherited from ItemClickListener.
        super<ItemClickListener>.refreshList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding root is itself the list view passed to the adapter.
        val recyclerView = getBinding().root
        cpListItemListViewWrapper = CpListAdapter(recyclerView)
        cpListItemListViewWrapper.setItemClickListener(this)
    }

}
