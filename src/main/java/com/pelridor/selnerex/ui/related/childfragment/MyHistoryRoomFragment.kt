/*
 * Shows the user's room history in a two-column grid on top of the list base fragment, with
 * load-more turned off. A single loadHomeHistory request fills the grid, both on first load and
 * when requestData runs. The presenter replies through loadHomeHistoryDataSuccess, and only its
 * first list is shown. Tapping an item opens that room as a video room or a regular one.
 */
package com.pelridor.selnerex.ui.related.childfragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.related.HomeHistoryPresenter
import com.pelridor.selnerex.ui.related.RoomHistoryAdapter
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.room.view.IHomeHistoryView
import itemdecoration.EdgeItemDecoration

@CreatePresenter(HomeHistoryPresenter::class)
class MyHistoryRoomFragment : BaseMvpListFragment<RoomHistoryAdapter, IHomeHistoryView?, HomeHistoryPresenter?>(), IHomeHistoryView {
    override fun finish() {
        activity?.finish()
    }

    override fun initData() {
        // The spinner is turned on before the first request, so the user sees loading until the
        // data arrives.
        swipeRefreshLayout.isRefreshing = true
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        mvpPresenter!!.loadHomeHistory()
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun beforeBindListeners() {
        // The fragment itself handles item clicks. This needs the adapter to exist already, or the
        // !! throws.
        adapter!!.onItemClickListener = this
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return CustomGridLayoutManager(mContext, 2)
    }

    override fun onSetupRecyclerView() {
        super.onSetupRecyclerView()
        recyclerView.addItemDecoration(EdgeItemDecoration(2))
    }

    override fun requestData() {
        mvpPresenter!!.loadHomeHistory()
    }

    override fun loadHomeHistoryDataSuccess(historyRooms: List<HomeRoom>?, rooms: List<HomeRoom>?, isSuccess: Boolean) {
        // Only historyRooms is shown. The second list and the isSuccess flag are ignored here.
        showData(historyRooms)
    }

    override fun createAdapter(): RoomHistoryAdapter {
        return RoomHistoryAdapter(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Returning here keeps getData().get(position) from running when isAdapterEmpty is set.
        if (isAdapterEmpty) {
            return
        }
        // The item is read from the adapter's own data, so the position matches what is shown.
        val info: HomeRoom = (this.adapter!!.getData().get(position)) as HomeRoom
        if (info.isVideoRoom) {
            AVRoomActivity.launcher.startVideoRoom(mContext, info.getUid())
        } else {
            AVRoomActivity.launcher.start(mContext, info.getUid())
        }
    }

    companion object {
        fun newInstance(): MyHistoryRoomFragment? {
            return MyHistoryRoomFragment()
        }
    }
}
