/*
 * Shows the users who are barred from the current room and lets the user let one back in. A row
 * tap reaches onItemAction, which opens a confirm dialog. On OK, allowEntry asks RoomRepository to
 * remove the kicked member. onAllowResult then drops that row from the adapter or shows the
 * server's message. Back handling removes this fragment from its parent with a slide-out
 * animation.
 */
package com.pelridor.selnerex.ui.roomsetting.noadmittancelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import backpress.BackPressHandler
import app.room.blocklist.BlockedUserAdapter
import app.room.blocklist.ItemUIModel as BlockedUserUiModel
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.explore.DividerItemDecoration
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import app.databinding.FragmentNoAdmittanceListBinding
import io.reactivex.rxkotlin.addTo
import listener.ItemClickListener
import app.rank.RoomRepository

/**
 * Implements BackPressHandler so back presses routed here close the fragment. Implements
 * ItemClickListener so the adapter reports row taps back to this fragment.
 */
class NoAdmittanceListFragment : BaseFragment(), BackPressHandler,
    ItemClickListener<BlockedUserUiModel> {

    companion object {
        fun create(): NoAdmittanceListFragment {
            return NoAdmittanceListFragment()
        }
    }

    private lateinit var binding: FragmentNoAdmittanceListBinding
    private lateinit var itemListViewWrapper: BlockedUserAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNoAdmittanceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appToolBar.setOnLeftImgBtnClickListener {
            onBackPressed()
        }
        // The adapter is built on the inflated root and exposes its recyclerView. The click
        // listener is set before refresh() so that rows loaded by it report taps to onItemAction.
        itemListViewWrapper = BlockedUserAdapter(binding.root).apply {
            setItemClickListener(this@NoAdmittanceListFragment)
            recyclerView
                .addItemDecoration(DividerItemDecoration(this@NoAdmittanceListFragment.context, 1))
            refresh()
        }
    }

    private fun allowEntry(
        item: BlockedUserUiModel,
        fragment: NoAdmittanceListFragment,
        position: Int
    ) {
        // With no current room info the room id falls back to 0L, and the request is still sent.
        val disposable = RoomRepository.getInstance()
            .removeKickedMember(
                AvRoomDataManager.get().currentRoomInfo?.roomId ?: 0L,
                item.uid
            )
            .subscribeAndObserve(
                { result -> onAllowResult(fragment, position, result) },
                { error -> onAllowError(error) }
            )
        // Registered in the fragment's mCompositeDisposable alongside its other subscriptions.
        disposable.addTo(fragment.mCompositeDisposable)
    }

    private fun onAllowResult(
        fragment: NoAdmittanceListFragment,
        position: Int,
        result: ServiceResult<Any?>
    ) {
        if (result.isSuccess) {
            toast(R.string.s_1780_the_operation_succeeded)
            // The row is removed locally at the tapped position instead of reloading the whole
            // list.
            fragment.itemListViewWrapper.removeItem(position)
        } else {
            toast(result.message)
        }
    }

    private fun onAllowError(error: Throwable) {
        toast(error.localizedMessage)
    }

    override fun onBackPressed(): Boolean {
        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.anim_none, R.anim.anim_bottom_out,
            R.anim.anim_none, R.anim.anim_none
        ).remove(this).commitAllowingStateLoss()
        // Returning true reports the back press as handled. commitAllowingStateLoss lets the
        // removal go through even after state has been saved.
        return true
    }

    override fun onItemAction(
        item: BlockedUserUiModel,
        position: Int,
        source: String?
    ) {
        // Captures this fragment so the dialog's OK callback can pass it into allowEntry.
        val fragment = this
        getDialogManager()?.showOkCancelDialog(
            getString(R.string.s_1800_do_you_allow_this_user_to_enter_the_room),
            getString(R.string.confirm), getString(R.string.cancel)
        ) {
            allowEntry(item, fragment, position)
        }
    }
}
