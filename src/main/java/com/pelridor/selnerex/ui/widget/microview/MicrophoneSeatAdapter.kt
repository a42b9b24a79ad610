/*
 * Feeds room seats to a RecyclerView with no list of its own: the item count and each seat's data
 * come from AvRoomDataManager when asked. Position 0 is a 1x1 placeholder, and each later position
 * p binds mic position p - 1 into a MicSeatViewHolder with the listener from setSeatClickListener.
 * Payloads pick a charm refresh, a seat-state refresh or a full bind, and holders are released on
 * detach.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoomMemberMicrophoneSeatsBinding
import com.pelridor.xchat_core.manager.AvRoomDataManager

/**
 * 麦位列表适配器
 */
class MicrophoneSeatAdapter(
    private val wrapperLayout: MicrophoneSeatsViewWrapperLayout,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 麦位编号为列表位置减1，第0位不显示麦位
     */

    companion object

    private var clickListener: SeatClickListener? = null

    /**
     * 单麦更新
     * @param seatIndex 麦位号
     */
    fun notifySeatChanged(seatIndex: Int) {
        // seatIndex is passed through as the adapter position, and adapter position p shows mic
        // position p - 1, so an argument of 3 rebinds mic position 2.
        notifyItemChanged(seatIndex)
    }

    /**
     * 单麦更新
     * @param seatIndex 麦位号
     */
    fun notifySeatPayloadChanged(seatIndex: Int, payload: Any) {
        notifyItemChanged(seatIndex, payload)
    }

    fun notifyAllSeatsChanged() {
        // The string payload matches neither 1 nor 2, so the payload bind falls through to a full
        // bind of every item.
        notifyItemRangeChanged(0, itemCount, "payload")
    }

    fun notifyAllSeatsPayloadChanged(payload: Any) {
        notifyItemRangeChanged(0, itemCount, payload)
    }

    fun setSeatClickListener(seatClickListener: SeatClickListener?) {
        this.clickListener = seatClickListener
    }

    override fun getItemCount(): Int {
        // The count includes the placeholder at position 0, so with 9 items mic positions 0 to 7
        // are shown.
        return AvRoomDataManager.get().currentMicNum
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getItemViewType(i: Int): Int {
        return if (i == 0) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        i: Int,
        list: MutableList<Any>
    ) {
        // RecyclerView's default for this overload calls the two-argument onBindViewHolder, so a
        // full bind has already run before the payload checks below.
        super.onBindViewHolder(viewHolder, i, list)
        val avRoomDataManager = AvRoomDataManager.get()
        // Position 0 asks for mic position -1; any data found there is dropped because the
        // placeholder holder is not a MicSeatViewHolder.
        val roomQueueInfo = avRoomDataManager.getRoomQueueMemberInfoByMicPosition(i - 1)
        // Charm payload 1 is tested before state payload 2, so a merged payload list holding both
        // only refreshes the charm.
        if (roomQueueInfo != null) {
            // 队列中有数据
            if (list.isEmpty()) {
                // 第一次绑定或完全更新，走默认勾子
                (viewHolder as? MicSeatViewHolder)?.bind(
                    roomQueueInfo,
                    i - 1,
                    clickListener
                )
            } else {
                // 根据麦位号部分更新，更新麦位的某种属性
                if (list.contains(1)) {
                    // 麦位魅力值更新
                    (viewHolder as? MicSeatViewHolder)?.updateCharm(roomQueueInfo, i - 1)
                } else if (list.contains(2)) {
                    // 麦位状态更新
                    (viewHolder as? MicSeatViewHolder)?.updateSeatState(roomQueueInfo, i - 1)
                } else {
                    // 其他未知属性同步更新
                    (viewHolder as? MicSeatViewHolder)?.bind(
                        roomQueueInfo,
                        i - 1,
                        clickListener
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == 1) {
            val view = View(viewGroup.context)
            view.layoutParams = ViewGroup.LayoutParams(1, 1)
            SimpleViewHolder(view)
        } else {
            return MicSeatViewHolder(
                RoomMemberMicrophoneSeatsBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? MicSeatViewHolder)?.release()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val avRoomDataManager = AvRoomDataManager.get()
        val roomQueueInfo = avRoomDataManager.getRoomQueueMemberInfoByMicPosition(i - 1)
        if (roomQueueInfo != null) {
            // 队列中有数据
            (viewHolder as? MicSeatViewHolder)?.bind(roomQueueInfo, i - 1, clickListener)
        }
    }

    /**
     * 麦位功能接口
     */
    interface SeatClickListener {
        fun onSeatClick(seatIndex: Int)
        fun onSeatLongPress(seatIndex: Int)
        fun onSeatInvite(seatIndex: Int)
    }
}
