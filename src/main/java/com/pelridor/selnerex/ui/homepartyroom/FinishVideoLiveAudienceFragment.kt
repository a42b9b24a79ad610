/*
 * Shows an end-of-stream screen for viewers as a two-column grid: the first row is a full-width
 * header with the room owner's avatar, nickname, follow button and close button, and the rows
 * after it are other rooms. The fragment shares AVRoomViewModel with its host activity and reads
 * the owner's info and follow state from it, while FinishVideoLiveViewModel supplies the room
 * list. onResume asks for the follow state and loads the rooms. Two collectors started in
 * onViewCreated then redraw the header whenever loadingFlow emits and replace the list whenever
 * roomList emits, while the view is resumed. Adapter clicks reach the fragment through lambda
 * callbacks that open a profile, toggle following or launch a room.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backpress.BackPressHandler
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.hot.HotRoomItemUIModel
import com.pelridor.selnerex.ui.related.VideoRoomListFragment
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.config.BasicConfig
import app.databinding.LiveFinishAudienceHeaderBinding
import app.databinding.VideoLiveFinishAudienceBinding
import com.pelridor.selnerex.ui.hot.view.HotRoomItemView
import kotlinx.coroutines.launch

class FinishVideoLiveAudienceFragment : Fragment(), BackPressHandler {

    lateinit var binding: VideoLiveFinishAudienceBinding
    private val finishViewModel: FinishVideoLiveViewModel by viewModels()
    /**
     * Scoped to the activity, so this is the same instance the host activity holds; it is created
     * on first access.
     */
    private val avRoomViewModel: AVRoomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AVRoomViewModel::class.java)
    }

    /**
     * Assigned in onCreate, so any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    /**
     * Back closes the whole host activity instead of popping this fragment; returning true marks
     * the press as handled.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoLiveFinishAudienceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        avRoomViewModel.requestFollowState()
        // openRoomId is turned into text for the request, with a fallback passed when it is null.
        val roomPwd = avRoomViewModel.openRoomId?.toString() ?: ""
        finishViewModel.loadVideoRoomListData(roomPwd)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView

        /**
         * 1.GridLayoutManager
         */
        val layoutManager = GridLayoutManager(context, 2)
        
        // 2.header顯示一整個排滿
        val spanSizeLookup = GridSpanSizeLookup()
        // With 2 spans, the lookup gives position 0 both spans and every other position one, so
        // rooms sit two per row.
        layoutManager.spanSizeLookup = spanSizeLookup
        recyclerView.layoutManager = layoutManager
        
        // 3.創建 RecyclerView Adapter
        val audienceAdapter = AudienceAdapter(
            avRoomViewModel,
            mContext,
            listOf(HomeRoom()) // header
        )

        // 4.監聽事件
        audienceAdapter.setOnProfileClickListener { openProfile() }
        audienceAdapter.setOnFollowClickListener { toggleFollow() }
        audienceAdapter.setOnRoomClickListener { enterRoom(it) }

        // 5.綁定 Adapter
        binding.recyclerView.adapter = audienceAdapter


        // 6.狀態變化時刷新 Header
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                avRoomViewModel.loadingFlow.collect {
                    // The emitted value is ignored; notifying position 0 rebinds the header, which
                    // re-reads follow state and owner info from avRoomViewModel.
                    binding.recyclerView.adapter?.notifyItemChanged(0, Any())
                }
            }
        }

        // 7.餵資料整個 Adapter
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each emission replaces the adapter list; setData puts a placeholder first, so 3
                // rooms give 4 items with the rooms at positions 1 to 3.
                finishViewModel.roomList.collect {
                    // 從第 2 項開始塞: 偷塞第一個空的進去當 Header
                    audienceAdapter.setData(it)
                }
            }
        }
    }

    // 處理 Item Header
    class AudienceAdapter(
        private val avRoomViewModel: AVRoomViewModel,
        private val context: Context,
        private var dataList: List<HomeRoom>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var onProfileClick: (() -> Unit)? = null
        private var onFollowClick: (() -> Unit)? = null
        private var onRoomClick: ((HomeRoom) -> Unit)? = null
        /**
         * Half of ScreenUtil2.screenWidth with integer division, so an odd width rounds down; it
         * is passed as both dimensions of each room cell.
         */
        private val spanWidth = ScreenUtil2.screenWidth / 2

        fun setData(data: List<HomeRoom>) {
            val newData = ArrayList<HomeRoom>()
            newData.add(HomeRoom()) // empty item for the header
            newData.addAll(data)
            dataList = newData
            // Rebinds every item, the header included, because the whole list has been replaced.
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {
            // Type 0 is the header and type 1 is a room cell; this must agree with
            // GridSpanSizeLookup, which also treats only position 0 as the header.
            return if (position == 0) 0 else 1
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        fun setOnProfileClickListener(click: () -> Unit) { onProfileClick = click }
        fun setOnFollowClickListener(click: () -> Unit) { onFollowClick = click }
        fun setOnRoomClickListener(click: (HomeRoom) -> Unit) { onRoomClick = click }

        /**
         * Binds carrying a payload, such as the header refresh from loadingFlow, still end in the
         * full bind below.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            onBindViewHolder(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 0) {
                val binding = LiveFinishAudienceHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HeaderViewHolder(binding)
            } else {
                val itemViewHolder = VideoRoomListFragment.ItemViewHolder(parent.context)
                // The cell size is set once when the holder is created, not on each bind.
                itemViewHolder.updateItem(spanWidth, spanWidth)
                return itemViewHolder
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is HeaderViewHolder) {
                // 1.粉丝追蹤/主播
                if (avRoomViewModel.ludoGameStarted) {  // 跟隨狀態
                    holder.binding.followStatus.setImageResource(R.drawable.ic_video_stream_finish_unfollow)
                    holder.binding.followText.text = BasicConfig.INSTANCE.appContext.getString(R.string.has_attention)
                } else {
                    holder.binding.followStatus.setImageResource(R.drawable.ic_video_stream_finish_follow)
                    holder.binding.followText.text = BasicConfig.INSTANCE.appContext.getString(R.string.main_attention)
                }
                // 2.大頭貼
                ImageLoadUtils.loadAvatar(
                    context,
                    avRoomViewModel.roomOwnerInfo?.avatar,
                    holder.binding.avatar,
                    true
                )
                // 3.暱稱
                holder.binding.name.text = avRoomViewModel.roomOwnerInfo?.nick

                /**
                 * 監聽事件
                 */
                holder.binding.backButtonToUserInfo.setOnClickListener { invokeProfileClick(it) }
                holder.binding.followButtonBackground.setOnClickListener { invokeFollowClick(it) }
                // Close ends the host only if the context given to the adapter (the fragment's
                // context from onCreate) is an Activity.
                holder.binding.close.setOnClickListener { finishHostActivity(it) }
            } else if (holder is VideoRoomListFragment.ItemViewHolder) {
                (holder.itemView as HotRoomItemView).bind(HotRoomItemUIModel.fromHomeRoom(dataList[position]))
                // The position captured at bind time is used at click time; setData rebinds all
                // items, so a list swap sets a new listener.
                holder.itemView.setOnClickListener { invokeRoomClick(position, it) }
            }
        }

        /**
         * Callback
         */
        private fun invokeRoomClick(position: Int, view: View) {
            // The callback is null until setOnRoomClickListener is called, and until then clicks
            // do nothing.
            onRoomClick?.invoke(dataList[position])
        }

        private fun finishHostActivity(view: View) {
            (context as? Activity)?.finish()
        }

        private fun invokeFollowClick(view: View) {
            onFollowClick?.invoke()
        }

        private fun invokeProfileClick(view: View) {
            onProfileClick?.invoke()
        }
    }

    class HeaderViewHolder(val binding: LiveFinishAudienceHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun toggleFollow() {
        /**
         * Passes the opposite of the current state, so a following viewer unfollows and the
         * reverse; the header redraws when loadingFlow next emits.
         */
        avRoomViewModel.praiseMaster(!avRoomViewModel.ludoGameStarted)
    }

    private fun openProfile() {
        // The profile opens only when masterUid is non-null, but the activity is finished in
        // either case.
        avRoomViewModel.masterUid?.let {
            UserInfoActivity.start(mContext, it.toLong())
        }
        activity?.finish()
    }

    private fun enterRoom(room: HomeRoom) {
        // Launches the room using the uid of the clicked item.
        AVRoomActivity.launcher.launch(mContext, room.uid)
    }

    // 1.header顯示一整個排滿
    // 2.內容顯示一半排滿
    class GridSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Position 0 spans both columns and every other position spans one; this must stay in step
         * with getItemViewType.
         */
        override fun getSpanSize(position: Int): Int {
            return if (position == 0) {
                2 // 1.header顯示一整個排滿
            } else {
                1 // 2.內容顯示一半排滿
            }
        }
    }

    companion object {

        /**
         * Takes no arguments, because the screen's data comes from the activity-scoped
         * AVRoomViewModel and from FinishVideoLiveViewModel.
         */
        fun newInstance(): FinishVideoLiveAudienceFragment {
            return FinishVideoLiveAudienceFragment()
        }
    }
}
