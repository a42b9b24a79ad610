/*
 * Shows the current room's online members in a pull-to-refresh list with paging turned off. The
 * first load, each refresh and each member enter or leave event all call the presenter's
 * getRoomOnlineList for the whole list again. The presenter's success or failure callback then
 * replaces the adapter data. Tapping a row first tells the optional OnLineUserCallback to dismiss,
 * then opens a user introduction bottom sheet for that member. The dialog delegate and the
 * callback are optional and are set from outside through their setters.
 */
package com.pelridor.selnerex.ui.roomonlinemember

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.avroom.adapter.OnlineMemberAdapter
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment
import com.pelridor.selnerex.ui.widget.UserIntroductionBottomSheetDialog
import com.pelridor.selnerex.ui.widget.UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.result.RoomOnlineMember
import com.pelridor.xchat_core.room.presenter.HomeOnlineListPresenter
import com.pelridor.xchat_core.room.view.IHomeOnlineView

@CreatePresenter(HomeOnlineListPresenter::class)
class RoomOnlineMemberFragment : BaseMvpListFragment<OnlineMemberAdapter, IHomeOnlineView, HomeOnlineListPresenter>(), IHomeOnlineView, OnlineMemberAdapter.OnlineMemberListener {

    private var introductionDialogDelegate: UserIntroductionDialogDelegate? = null
    private var onLineUserCallback: OnLineUserCallback? = null

    /**
     * getRoomOnlineList takes no page argument, so each request reloads the full list and no
     * load-more is needed.
     */
    override val isPageLoadEnabled: Boolean
        get() = false

    override fun initListener() {
        mAdapter.setOnItemClickListener(this)
    }

    override fun loadData() {
        mvpPresenter.getRoomOnlineList()
    }

    /**
     * The list passed with the event is ignored; a fresh full fetch is made instead.
     */
    override fun onMemberLeft(roomId: String?, list: List<RoomOnlineMember>?) {
        mvpPresenter.getRoomOnlineList()
    }

    override fun onMemberEnter(roomId: String?, list: List<RoomOnlineMember>?) {
        mvpPresenter.getRoomOnlineList()
    }

    override fun initData() {
        // Shows the spinner by hand because this first load does not come from a swipe gesture.
        srlRefresh.isRefreshing = true
        mvpPresenter.getRoomOnlineList()
    }

    fun setOnLineUserCallback(onLineUserCallback: OnLineUserCallback) {
        this.onLineUserCallback = onLineUserCallback
    }

    override fun onDestroy() {
        // Done in both onDestroy and onDestroyView so room events stop once the view goes, even
        // while the fragment instance lives on; the safe call covers an adapter that was never
        // created.
        mAdapter?.unsubscribeRoomEvents()
        super.onDestroy()
    }

    override fun onDestroyView() {
        mAdapter?.unsubscribeRoomEvents()
        super.onDestroyView()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        // Fires before any check, so the host is told to dismiss even when the tap opens nothing.
        onLineUserCallback?.onDismiss()
        if (isDataEmpty || position < 0) {
            return
        }

        val data = mAdapter.data
        if (position >= data.size) {
            return
        }

        // No dialog is shown unless a room is current.
        AvRoomDataManager.get().currentRoomInfo ?: return

        val item = mAdapter.data[position]
        if (item != null) {
            // The delegate applies only if it was set before the tap; otherwise the dialog gets
            // none.
            UserIntroductionBottomSheetDialog(mContext, item.uid).apply {
                introductionDialogDelegate?.run {
                    setDelegate(this)
                }
            }.run {
                show()
                configureMenuByAccount(mContext, item.uid.toString())
            }
        }
    }

    override fun createAdapter(): OnlineMemberAdapter {
        return OnlineMemberAdapter(true).apply {
            setListener(this@RoomOnlineMemberFragment)
        }
    }

    override fun onRequestChatMemberSuccess(members: List<RoomOnlineMember>?) {
        setData(members)
    }

    override fun onRequestChatMemberFail(error: String?) {
        // On failure the old rows are cleared rather than kept.
        setData(listOf())
    }

    override fun onRefresh() {
        mvpPresenter.getRoomOnlineList()
    }

    fun setIntroductionDialogDelegate(delegate: UserIntroductionDialogDelegate) {
        introductionDialogDelegate = delegate
    }

    interface OnLineUserCallback {
        fun onDismiss()
    }

    companion object {
        fun createInstance(): RoomOnlineMemberFragment {
            return RoomOnlineMemberFragment()
        }
    }
}
