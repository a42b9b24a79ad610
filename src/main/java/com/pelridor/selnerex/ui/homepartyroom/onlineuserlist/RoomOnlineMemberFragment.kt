/*
 * Shows the members currently online in a room as a single-page, pull-to-refresh list. The preload
 * model is read from the arguments in onAttach, then initData, reloadData and requestData each ask
 * the presenter to load members for the model's roomUid. The presenter replies through the
 * IHomeOnlineView success or failure callbacks, and both feed showData, with failure showing an
 * empty list. A tapped row first asks the host to dismiss through OnLineUserCallback, then either
 * shows a toast for a hidden stealth member or opens that user's introduction sheet with the
 * delegate handed down by the host.
 */
package com.pelridor.selnerex.ui.homepartyroom.onlineuserlist

import android.content.Context
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment
import com.pelridor.selnerex.utils.ViewHelper
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.result.RoomOnlineMember
import com.pelridor.xchat_core.room.view.IHomeOnlineView
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.melvavan.RoomOnlineUserListPreloadModel as MelvaVanModel
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import priterix.PriteRixPresenter2

/**
 * - 房间在线用户列表
 */
@CreatePresenter(PriteRixPresenter2::class)
class RoomOnlineMemberFragment :
    BaseMvpListFragment<OnlineMemberAdapter, IHomeOnlineView, PriteRixPresenter2>(),
    IHomeOnlineView,
    OnlineMemberAdapter.OnlineMemberListener {

    companion object RoomOnlineMemberFactory {

        /**
         * The new fragment has no arguments; the caller must set a bundle holding the model under
         * "keyOfPreloadModel" before it is attached.
         */
        fun createInstance(): RoomOnlineMemberFragment = RoomOnlineMemberFragment()
    }


    private var callback: OnLineUserCallback? = null
    /**
     * Initialized in readArguments during onAttach; any load that runs before that throws.
     */
    private lateinit var preloadModel: MelvaVanModel
    private var userIntroductionDelegate: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate? = null


    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        // A null bundle or a missing entry throws a NullPointerException through the non-null
        // assertion.
        preloadModel = bundle?.getParcelable<MelvaVanModel>("keyOfPreloadModel")!!
    }

    override fun reloadData() {
        mvpPresenter.loadOnlineMembers(preloadModel.roomUid)
    }

    /**
     * The presenter is asked for members by roomUid only, so the whole list arrives as one page.
     */
    override fun isLoadMoreEnabled(): Boolean = false

    /**
     * This routes row taps to onItemClick below.
     */
    override fun beforeBindListeners() {
        adapter.onItemClickListener = this
    }

    override fun initData() {
        // The refresh spinner is shown only for this first load.
        swipeRefreshLayout.isRefreshing = true
        mvpPresenter.loadOnlineMembers(preloadModel.roomUid)
    }


    override fun requestData() {
        mvpPresenter.loadOnlineMembers(preloadModel.roomUid)
    }


    override fun createAdapter(): OnlineMemberAdapter {
        return OnlineMemberAdapter(R.layout.list_item_online_user).also {
            it.setListener(this)
        }
    }

    fun setOnLineUserCallback(callback: OnLineUserCallback) {
        this.callback = callback
    }

    /**
     * Reading here means preloadModel is set before the later lifecycle steps that load data.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        readArguments(arguments)
    }

    override fun onDestroy() {
        if (adapter != null) {
            // Called again in onDestroyView; the second call does nothing because the field was
            // reset to null.
            adapter.cancelDisposable()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        if (adapter != null) {
            adapter.cancelDisposable()
        }
        super.onDestroyView()
    }

    /**
     * 列表的item点击事件
     *
     * @param adapter  The BaseQuickAdapter for this RecyclerView.
     * @param view     The view that was clicked within the RecyclerView item.
     * @param i        The position of the view in the adapter.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        i: Int
    ) {
        super.onItemClick(adapter, view, i)
        // The host is told to dismiss before any checks, so it closes even when the tap ends in a
        // toast or is ignored.
        callback?.onDismiss()
        if (isAdapterEmpty()) return
        // Guards against positions outside the current data, for example a tap arriving after the
        // list was replaced.
        if (i < 0 || i >= this.adapter.data.size) {
            return
        }
        val member = this.adapter.data[i]
        if (member != null) {
            // The same stealth rule as the adapter: a stealth member who is on a mic opens a
            // profile normally.
            if (member.isIntoRoomStealth && !AvRoomDataManager.get().isOnMic(member.uid)) {
                if (view != null) {
                    ViewHelper.hideKeyboard(view)
                }
                ToastUtils2.showShortRes(R.string.s_1790_this_user_has_hidden_his_profile)
                return
            }
            // The profile sheet opens only while a current room exists.
            if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
                val data = this.adapter.data[i]
                if (data != null) {
                    val dialog = UserIntroductionBottomSheetDialog(mContext, data.uid)
                    userIntroductionDelegate?.let { dialog.setUiDelegate(it) }
                    dialog.show()
                    // The uid is passed as text to fill the sheet after it is shown.
                    dialog.updateForAccount(data.uid.toString())
                }
            }
        }
    }


    override fun onRequestChatMemberFail(message: String) {
        // The failure message is ignored; the list simply becomes empty.
        showData(emptyList<RoomOnlineMember>())
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onRequestChatMemberSuccess(memberList: List<RoomOnlineMember>) {
        showData(memberList)
    }

    interface OnLineUserCallback {
        fun onDismiss()
    }

    fun setUserIntroductionDelegate(userIntroductionDelegate: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate) {
        // Applied to every introduction sheet opened from a tap.
        this.userIntroductionDelegate = userIntroductionDelegate
    }

}
