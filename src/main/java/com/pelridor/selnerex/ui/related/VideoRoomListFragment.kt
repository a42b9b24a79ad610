/*
 * Shows video rooms in a two-column, paged grid with pull-to-refresh and load-more, and opens a
 * video room when an item is tapped. The fragment keeps the page counter and the backing list. It
 * sends requests through the view model's loadListData and gets results back from its roomList
 * flow, which is collected while the view is resumed. The first request is sent on the first
 * onResume, after onViewCreated has wired up the list.
 */
package com.pelridor.selnerex.ui.related

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.room.bean.RoomInfo
import app.databinding.FragmentVideoRoomListBinding
import com.pelridor.selnerex.ui.hot.view.HotRoomItemView
import kotlinx.coroutines.launch

class VideoRoomListFragment : Fragment() {

    lateinit var binding: FragmentVideoRoomListBinding

    private val viewModelLazy: VideoRoomListViewModel by viewModels()
    lateinit var mContext: Context;
    private val adapter = VideoRoomListAdapter(this)
    /**
     * Page last requested: starts at 1, goes up on load-more, goes back to 1 on refresh, and goes
     * down when a null result arrives (never below 1).
     */
    private var pageNo = 1
    /**
     * Same list instance handed to the adapter through setNewData, so the click handler's position
     * indexes match what the adapter shows.
     */
    private val roomList = arrayListOf<HomeRoom>()
    /**
     * Makes onResume send the initial request only once for this fragment instance.
     */
    private var firstLoad = true

    companion object {

        fun create3(): VideoRoomListFragment {

            return VideoRoomListFragment();
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting activity, used later for the grid layout manager and for launching the room.
        mContext = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoRoomListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            firstLoad = false
            binding.swipeRefresh.isRefreshing = true
            viewModelLazy.loadListData(pageNo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.init()
    }

    private fun FragmentVideoRoomListBinding.init() {
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary)

        val gridLayoutManager = CustomGridLayoutManager(mContext, 2)
        recycleView.layoutManager = gridLayoutManager
        recycleView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val roomInfo: RoomInfo = roomList[position];
            AVRoomActivity.launcher.startVideoRoom(mContext, roomInfo.uid);
        }
        swipeRefresh.setOnRefreshListener {
            // 重置加载更多状态后从第一页重新加载
            adapter.loadMoreEnd(false)
            pageNo = 1;
            viewModelLazy.loadListData(pageNo)
        }
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // The page is advanced before the request, and the collector rolls it back if the
            // result is null.
            pageNo++;
            viewModelLazy.loadListData(pageNo)
        }, recycleView);
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and starts again on each return.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModelLazy.roomList.collect {
                    // A null result stops both spinners and undoes the page advance. For example,
                    // pageNo 3 becomes 2, so the next load-more asks for page 3 again.
                    if (it == null) {
                        swipeRefresh.isRefreshing = false
                        adapter.loadMoreComplete();
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    } else if (viewModelLazy.pageNum == 1) {
                        swipeRefresh.isRefreshing = false;
                        roomList.clear();
                        roomList.addAll(it);
                        adapter.setNewData(roomList);
                        // An empty first page swaps in the no-data view. The grid is shown again
                        // only if it was hidden before.
                        if (roomList.size == 0) {
                            llNoData.visibility = View.VISIBLE;
                            recycleView.visibility = View.GONE;
                        } else if (recycleView.visibility == View.GONE) {
                            llNoData.visibility = View.GONE;
                            recycleView.visibility = View.VISIBLE;
                        }

                        // A short first page means there is nothing more to load. For example,
                        // with a pageSize of 20 and 12 rooms returned, load-more is ended. The
                        // return only leaves this emission's handling.
                        if (ListUtils.isListEmpty(it) || it.size < viewModelLazy.pageSize) {
                            adapter.loadMoreEnd(true);
                            return@collect;
                        }
                    } else {
                        swipeRefresh.isRefreshing = false;
                        adapter.loadMoreComplete();
                        roomList.addAll(it);
                        adapter.notifyDataSetChanged();
                        // Later pages end load-more only when they come back empty, not when they
                        // are short.
                        if (ListUtils.isListEmpty(it)) {
                            adapter.loadMoreEnd(true);
                            return@collect;
                        }
                    }
                }
            }
        }
    }


    /**
     * 列表项的viewHolder  封面尺寸需通过updateItem单独更新
     */
    class ItemViewHolder(private val context: Context) :
        BaseViewHolder(HotRoomItemView(context)) {

        /**
         * 更新view的封面尺寸
         */
        fun updateItem(avatarSize: Int, maxAvatarSize: Int) {
            val itemView = itemView
            // The constructor always supplies a HotRoomItemView, so in practice this check lets
            // applySize receive the cover sizes.
            if (itemView is HotRoomItemView) {
                itemView.applySize(avatarSize, maxAvatarSize)
            }
        }
    }
}
