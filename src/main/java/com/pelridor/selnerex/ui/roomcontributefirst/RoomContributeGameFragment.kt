/*
 * Loads the game ranking of the current room and shows it in a list. loadRankList sends the
 * request through IRoomCore, shows a progress dialog and attaches the adapter. The reply comes
 * back through the two CoreEvent handlers, which close the dialog and then either hand the ranks
 * to the adapter or show the empty view. The adapter picks a row layout from each item's type
 * field: a header layout for type 1 and a rank row otherwise. Each rank row holds its own
 * three-column grid of game icon images.
 */
package com.pelridor.selnerex.ui.roomcontributefirst

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContributeGameBinding
import app.databinding.GameRankIconBinding
import app.databinding.ListItemRoomGameRankBinding
import app.databinding.RoomGameRankHeadBinding
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_core.room.IRoomCoreClient
import com.pelridor.xchat_core.room.queue.bean.RoomGameRank
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.StringUtils3

class RoomContributeGameFragment : BaseFragment() {
    /**
     * Set in createContentView and null before it; loadRankList dereferences it with !!, so the
     * view must already exist.
     */
    private var binding: ContributeGameBinding? = null

    /**
     * Built on first use because requireContext needs an attached fragment. The single starting
     * entry, the same init(1) entry that loaded lists put first, is shown before any data arrives.
     */
    val adapter: GameRankAdapter by lazy {
        GameRankAdapter(requireContext(), listOf(RoomGameRank.init(1)))
    }

    override fun onFragmentVisible() {}

    override fun addListeners() {}

    override fun initData() {
        loadRankList()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContributeGameBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView() {
        // 初始化RecyclerView
        initData()
    }

    fun loadRankList() {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        // With no current room, no request is sent and no dialog appears, but the list is still
        // wired up and shows only the starting entry.
        if (roomInfo != null) {
            val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
            CoreManager.getCore(IRoomCore::class.java)
                .getRoomGameRankList(uid, roomInfo.roomId)
            // Either event handler below closes this dialog.
            getDialogManager().showProgressDialog(getString(R.string.waiting_text))
        }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.adapter = adapter
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onGetRoomConsumeListFail(msg: String) {
        getDialogManager().dismissDialog()
        toast(msg)
        LogUtil.i("wenzi", "onGetRoomConsumeListFail:")
        // The adapter keeps whatever it showed before.
        binding?.emptyView?.visibility = View.VISIBLE
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onGetRoomGameList(roomGameRanks: List<RoomGameRank>?) {
        getDialogManager().dismissDialog()
        // Null and empty replies both show the empty view and leave the adapter's data unchanged.
        if (!roomGameRanks.isNullOrEmpty()) {
            binding?.emptyView?.visibility = View.GONE

            // 创建新的列表，将 Header 添加到数据列表中
            val updatedRanks = roomGameRanks.toMutableList().apply {
                // The reply is copied so the incoming list is not changed; for example, three
                // ranks become four items, with the init(1) entry at position 0.
                add(0, RoomGameRank.init(1))
            }
            // 设置适配器数据
            adapter.setData(updatedRanks)

        } else {
            binding?.emptyView?.visibility = View.VISIBLE
        }
    }


    class GameRankAdapter(
        private val context: Context,
        list: List<RoomGameRank>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var rankList: List<RoomGameRank> = list

        fun setData(list: List<RoomGameRank>) {
            this.rankList = list
            // Every row is redrawn after a swap, since no item-level changes are reported.
            this.notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {
            // Any item whose type is 1 gets the header layout, wherever it sits in the list.
            return rankList[position].type
        }

        override fun getItemCount(): Int {
            return rankList.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            return if (viewType == 1) {
                // 创建 Header ViewHolder
                val headerBinding =
                    RoomGameRankHeadBinding.inflate(LayoutInflater.from(context), parent, false)
                HeaderViewHolder(headerBinding)
            } else {
                // 创建普通 Item ViewHolder
                val binding =
                    ListItemRoomGameRankBinding.inflate(LayoutInflater.from(context), parent, false)
                GameRankViewHolder(binding)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // 根据 ViewHolder 类型进行绑定
            if (holder is GameRankViewHolder) {
                val rank = rankList[position]
                holder.bind(rank, context)
            }
            // Header 不需要额外绑定数据
        }
    }

    /**
     * Nested adapter that shows one image cell per URL in a rank row's grid.
     */
    class GameIconAdapter(
        private val context: Context,
        private val dataList: List<String>
    ) : RecyclerView.Adapter<GameIconViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameIconViewHolder {
            val binding =
                GameRankIconBinding.inflate(LayoutInflater.from(context), parent, false)
            return GameIconViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GameIconViewHolder, position: Int) {
            holder.bind(dataList[position], context)
        }

        override fun getItemCount(): Int = dataList.size
    }

    class HeaderViewHolder(binding: RoomGameRankHeadBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }


    class GameRankViewHolder(
        private val binding: ListItemRoomGameRankBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind overwrites every view in the recycled row. A null vipGrade counts as 0, a null
         * sumGold counts as 0L before StringUtils3.formatLongCount, and the nickname keeps its
         * current text color.
         */
        fun bind(roomGameRank: RoomGameRank, context: Context) {
            // 设置头像
            ImageLoadUtils.loadImage(context, roomGameRank.avatar, binding.avatar)
            binding.avatar.setOnClickListener {
                // The uid is read and converted when the avatar is tapped, not when the row is
                // bound.
                UserInfoActivity.start(context, roomGameRank.uid!!.toLong())
            }

            // 设置昵称
            binding.nickname.setVipNick(
                roomGameRank.vipGrade ?: 0,
                roomGameRank.nick,
                binding.nickname.currentTextColor,
            )

            // 设置金币数
            binding.coin.text = StringUtils3.formatLongCount(roomGameRank.sumGold ?: 0L)

            // 初始化 RecyclerView 显示游戏图标
            binding.gameRecyclerView.layoutManager = GridLayoutManager(context, 3)
            // A new layout manager and adapter replace the recycled row's ones on every bind. With
            // three columns, five URLs fill two rows (3 + 2), and null URLs give an empty grid.
            binding.gameRecyclerView.adapter = GameIconAdapter(context, roomGameRank.gameIconUrls ?: listOf())
        }
    }


    class GameIconViewHolder(private val binding: GameRankIconBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(iconUrl: String, context: Context) {
            ImageLoadUtils.loadImage(context, iconUrl, binding.iconView)
        }
    }


}
