/*
 * Shows recommended rooms in a horizontal list and reports clicks with the room and its position.
 * One setup method replaces the whole list and hides the view when that list is empty. The other
 * replaces a single entry with a followed copy, but only when the given position holds the same
 * roomUid.
 */
package com.netease.nim.uikit.session.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.session.adapter.RecommendListAdapter
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.room.bean.RecommendRoomInfo

class RecommendRoomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Reads itemClickListener when first accessed, in init. Because itemClickListener is declared
     * above init, it is already set by then. Accessing this adapter earlier would pass null.
     */
    private val recommendListAdapter: RecommendListAdapter by lazy {
        RecommendListAdapter().apply {
            setOnItemClickListener(itemClickListener)
        }
    }
    /**
     * Ignores clicks when the list is empty or the position is outside the data, so stale
     * positions never reach the listener.
     */
    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        val data = recommendListAdapter.data.takeIf { it.isNotEmpty() && position >= 0 && position < recommendListAdapter.data.size }
        data?.get(position)?.also {
            onItemClickListener?.onItemClick(it, position)
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = recommendListAdapter
        setHasFixedSize(true)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setupRecommendRoomView(list: List<RecommendRoomInfo>?) {
        // Hides the view for a null or empty list, but leaves the old adapter data in place.
        visibility = if (ListUtils.isListEmpty(list)) View.GONE else View.VISIBLE
        if (!list.isNullOrEmpty()) {
            recommendListAdapter.setNewData(list)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(roomInfo: RecommendRoomInfo, position: Int)
    }

    fun setupRecommendRoomView(info: RecommendRoomInfo?, position: Int) {
        // Returns without changes unless the position is in range and holds the same roomUid. For
        // example, with 5 items, position 2 and a matching roomUid, item 2 is replaced.
        if (info == null || position < 0 || position >= recommendListAdapter.data.size || info.roomUid != recommendListAdapter.data[position].roomUid) {
            return
        }
        // Changes the passed object before it is stored in the adapter.
        info.followFlag = true
        recommendListAdapter.setData(position, info)
    }
}
