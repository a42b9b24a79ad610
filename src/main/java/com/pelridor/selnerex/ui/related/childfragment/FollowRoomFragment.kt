/*
 * Lists the rooms the user follows, with pull-to-refresh and paging. It builds on
 * JoinRoomFragment, whose inherited rooms, adapter, page and pageSize it drives. A pull-to-refresh
 * resets to page 1, and load-more advances the page. Both request a page through loadRooms. The
 * presenter answers with getRoomListSuccess, where type 1 replaces the list and any other type
 * appends to it, or with getRoomListFail.
 */
package com.pelridor.selnerex.ui.related.childfragment

import android.view.View
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.home.HomeRoom

class FollowRoomFragment : JoinRoomFragment() {

    companion object {

        fun newInstance(): FollowRoomFragment {
            return FollowRoomFragment()
        }
    }

    override fun getNoDataText(): String {
        return getString(R.string.follow_no_data)
    }

    override fun loadRooms() {
        mvpPresenter?.followRoom(page, pageSize)
    }

    /**
     * Undoes the increment made by load-more. For example, if page 3 fails, page returns to 2, so
     * the next load-more asks for 3 again. A failed first page leaves the current list in place.
     */
    override fun getRoomListFail() {
        swipeRefresh?.isRefreshing = false
        if (page > 1) {
            page--
            adapter?.loadMoreFail()
        }
    }

    override fun getRoomListSuccess(type: Int, list: List<HomeRoom>?) {
        swipeRefresh?.isRefreshing = false
        // An empty result always calls loadMoreEnd(true), which stops further paging. On type 1 it
        // also clears the list and shows the empty view.
        if (list.isNullOrEmpty()) {
            if (type == 1) {
                rooms.clear()
                adapter?.setNewData(rooms)
                emptyView?.visibility = View.VISIBLE
                recyclerView?.visibility = View.GONE
            } else {
                adapter?.loadMoreComplete()
            }
            adapter?.loadMoreEnd(true)
            return
        }
        if (type == 1) {
            rooms.clear()
            rooms.addAll(list)
            if (adapter != null) {
                adapter?.setNewData(rooms)
                if (rooms.size == 0) {
                    emptyView?.visibility = View.VISIBLE
                    recyclerView?.visibility = View.GONE
                } else {
                    if (recyclerView?.visibility == View.GONE) {
                        emptyView?.visibility = View.GONE
                        recyclerView?.visibility = View.VISIBLE
                    }
                }
            }

            // A short first page means there are no more pages. For example, 7 rows with a
            // pageSize of 10 ends load-more at once.
            if (list.isNullOrEmpty() || list.size < pageSize) {
                adapter?.loadMoreEnd(true)
            }
        } else {
            adapter?.loadMoreComplete()
            rooms.addAll(list)
            adapter?.notifyDataSetChanged()
            if (list.isNullOrEmpty()) {
                adapter?.loadMoreEnd(true)
            }
        }
    }

    override fun onSetListener() {
        super.onSetListener()
        swipeRefresh?.setOnRefreshListener {
            // loadMoreEnd(false) turns paging back on after an earlier empty or short page turned
            // it off.
            page = 1
            adapter?.loadMoreEnd(false)
            loadRooms()
        }
        adapter?.setOnLoadMoreListener({
            // The page is raised before the request; getRoomListFail lowers it again if the
            // request fails.
            page++
            loadRooms()
        }, recyclerView)
    }

}
