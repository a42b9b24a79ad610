/*
 * Shows family rooms in a two-column grid and switches to an empty state with a join link when
 * there are none. onFindViews binds the views. onSetListener sets up the grid, the adapter, item
 * clicks and pull-to-refresh. The initial load and a pull-to-refresh both ask the presenter for
 * home history. loadHomeHistoryDataSuccess takes only hotRoomList from the result. It copies that
 * list into rooms, which item clicks index into. roomAdapter is created in onSetListener, so a
 * result that arrives before that has run throws on the non-null assertion.
 */
package com.pelridor.selnerex.ui.related.childfragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.related.HomeHistoryPresenter
import com.pelridor.selnerex.ui.related.RoomHistoryAdapter
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.home.InitNewUserInfo
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.view.IHomeHistoryView
import itemdecoration.EdgeItemDecoration

@CreatePresenter(HomeHistoryPresenter::class)
class FamilyRoomFragment: BaseMvpFragment<IHomeHistoryView?, HomeHistoryPresenter?>(),  View.OnClickListener, IHomeHistoryView {
    /**
     * Holds the last non-null list handed to the adapter, so a clicked position maps to the same
     * room shown on screen.
     */
    private val rooms = ArrayList<HomeRoom>()
    private var roomAdapter: RoomHistoryAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    private var joinView: View? = null
    private var textView: TextView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    override fun onFindViews() {
        emptyView = rootView.findViewById(R.id.ll_no_data)
        joinView = rootView.findViewById(R.id.tv_family_join)
        joinView?.setOnClickListener(this)
        recyclerView = rootView.findViewById(R.id.family_recycle_view)
        refreshLayout = rootView.findViewById(R.id.swipe_refresh)
        refreshLayout?.setColorSchemeResources(R.color.colorPrimary)
        textView = rootView.findViewById(R.id.tv_no_data)
        // The decoration uses the same SPAN_COUNT as the layout manager, so edge spacing matches
        // the two columns.
        val edgeItemDecoration = EdgeItemDecoration(SPAN_COUNT)
        recyclerView?.addItemDecoration(edgeItemDecoration)
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onRequestRoomInfoSuccess(roomInfo: RoomInfo) {
        super.onRequestRoomInfoSuccess(roomInfo)
    }

    override fun loadData() {
        // Depends on onFindViews having set refreshLayout; the spinner is turned off again in
        // loadHomeHistoryDataSuccess.
        refreshLayout!!.isRefreshing = true
        mvpPresenter!!.loadHomeHistory()
    }

    override fun loadHomeHistoryDataSuccess(homeRoomList: List<HomeRoom>?, hotRoomList: List<HomeRoom>?, familyZone: Boolean) {
        // The spinner is cleared before the early return, so a failed load does not leave it
        // spinning.
        refreshLayout!!.isRefreshing = false
        // A null list (the load failed) keeps the previous rooms and view visibility unchanged; an
        // empty one shows the empty state below.
        if (hotRoomList == null) {
            return
        }
        rooms.clear()
        rooms.addAll(hotRoomList)
        // The adapter gets the same contents as rooms, keeping click positions aligned with the
        // stored list.
        roomAdapter!!.setNewData(hotRoomList)
        if (rooms.size == 0) {
            emptyView!!.visibility = View.VISIBLE
            recyclerView!!.visibility = View.GONE
            // familyZone picks the empty-state text. When it is false, the join link is shown, and
            // tapping it opens the family web page through onClick.
            if (familyZone) {
                textView!!.text = getString(R.string.s_1830_no_family_room_available)
                joinView!!.visibility = View.GONE
            } else {
                textView!!.text = getString(R.string.s_1830_you_are_not_a_member_of_the_family)
                joinView!!.visibility = View.VISIBLE
            }
        } else {
            // Only switches views back after an earlier empty state hid the list; if the list is
            // already visible, nothing changes.
            if (recyclerView!!.visibility == View.GONE) {
                emptyView!!.visibility = View.GONE
                recyclerView!!.visibility = View.VISIBLE
            }
        }
    }

    override fun onSetListener() {
        val layoutManager = CustomGridLayoutManager(mContext, SPAN_COUNT)
        recyclerView!!.layoutManager = layoutManager
        roomAdapter = RoomHistoryAdapter(this)
        recyclerView!!.adapter = roomAdapter
        // Clicks are ignored when the adapter is null, rooms is empty, or the position is out of
        // range. For example, with 3 rooms, position 3 fails the check 3 > 2 and returns.
        roomAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View?, position: Int ->
            if (adapter == null) {
                return@OnItemClickListener
            }
            if (ListUtils.isListEmpty(rooms)) {
                return@OnItemClickListener
            }
            if (position < 0 || position > rooms.size - 1) {
                return@OnItemClickListener
            }
            val roomInfo: RoomInfo = rooms[position]
            // Rooms with a uid of zero or less are not opened. Video rooms open through
            // startVideoRoom, and all other rooms open through launch.
            if (roomInfo.uid > 0) {
                if (roomInfo.isVideoRoom) {
                    AVRoomActivity.Companion.startVideoRoom(mContext, roomInfo.uid)
                } else {
                    AVRoomActivity.Companion.launch(mContext, roomInfo.uid)
                }
            }
        }
        // Reloads without setting isRefreshing, because the swipe gesture already shows the
        // spinner.
        refreshLayout!!.setOnRefreshListener {
            refreshRoomList()
        }
    }

    /**
     * Only joinView registers this listener, so every click here is the join link; it logs the
     * event before opening the page.
     */
    override fun onClick(view: View) {
        StatisticManager.get().onEvent("click_my_guild_join")
        CommonWebViewActivity.start(mContext, UriProvider.family())
    }

    private fun refreshRoomList() {
        mvpPresenter!!.loadHomeHistory()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_family_room
    }

    override fun showNewUserInfo(roomInfo: InitNewUserInfo?) {
        super.showNewUserInfo(roomInfo)
    }

    companion object {
        private const val SPAN_COUNT = 2
        fun newInstance(): FamilyRoomFragment {
            return FamilyRoomFragment()
        }
    }
}
