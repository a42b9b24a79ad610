/*
 * Adapter that binds one owner cell followed by member seat cells, with the count taken from the
 * current seat type. Adapter position p maps to mic position p - 1, so the owner is mic position
 * -1, and each bind pulls that slot's data from AvRoomDataManager. The refresh helpers send change
 * notifications whose payload picks a full bind or a partial update, and member holders are
 * released when their views detach.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemRoomMemberMicrophoneSeatsBinding
import com.pelridor.selnerex.databinding.ItemRoomOwnerMicrophoneSeatsBinding
import com.pelridor.selnerex.ui.widget.microphoneseatsview.MicrophoneSeatsType
import com.pelridor.xchat_core.manager.AvRoomDataManager

class MicrophoneSeatsAdapter(
    microphoneSeatsType: MicrophoneSeatsType,
    microphoneSeatsViewWrapperLayout: MicrophoneSeatsViewWrapperLayout,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks handed to the view holders at bind time; the adapter itself never calls them.
     */
    interface SeatListener {
        fun onOwnerSeatClick()

        fun onSeatClick(position: Int)

        fun onSeatLongClick(position: Int)

        fun onSeatUserRecharge(position: Int)

        fun onContactUs()
    }

    companion object

    /**
     * May stay null; holders get whatever listener is set when they are bound, so a listener set
     * later reaches only items bound afterwards.
     */
    private var seatListener: SeatListener? = null

    /**
     * 麦位类型
     */
    private var seatType: MicrophoneSeatsType

    /**
     * Passed unchanged to every holder on full binds.
     */
    private val wrapperLayout = microphoneSeatsViewWrapperLayout

    private val placeholder = ""

    fun refreshItem(adapterPosition: Int) {
        notifyItemChanged(adapterPosition)
    }

    fun refreshItemWithPayload(adapterPosition: Int, payload: Any) {
        notifyItemChanged(adapterPosition, payload)
    }

    fun refreshAllItems() {
        // This string payload never equals the Int 1, so every item takes the full-bind path in
        // onBindViewHolder.
        notifyItemRangeChanged(0, itemCount, "payload")
    }

    fun refreshAllWithPayload(payload: Any) {
        notifyItemRangeChanged(0, itemCount, payload)
    }

    fun setSeatListener(listener: SeatListener?) {
        this.seatListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateModel(uiModel: MicrophoneSeatsUiModel) {
        // The type is set before notifying so that itemCount already reflects the new seat count.
        this.seatType = uiModel.microphoneSeatsType
        refreshAllItems()
    }

    init {
        this.seatType = microphoneSeatsType
    }

    /**
     * Ids follow the slot and not its occupant, so a slot keeps its id when a different user takes
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return seatType.seatCount
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 is the owner cell at position 0, and onCreateViewHolder relies on the same
        // numbers.
        return if (position == 0) 1 else 0
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // The default superclass implementation runs the two-argument onBindViewHolder, so the
        // holder has already been fully bound before the payload branches below.
        super.onBindViewHolder(viewHolder, position, payloads)

        // When the mic slot has no data the holder is left unbound; for example, adapter position
        // 3 looks up mic position 2.
        val mQueueInfo =
            AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position - 1) ?: return
        if (payloads.isEmpty()) {
            // 处理全部item刷新
            if (viewHolder is RoomOwnerMicrophoneSeatsItemViewHolder) {
                viewHolder.bind(
                    momentumInfo = mQueueInfo,
                    position = position - 1,
                    payload = placeholder,
                    wrapper = wrapperLayout,
                    listener = seatListener
                )
            } else if (viewHolder is RoomMemberMicrophoneSeatsItemViewHolder) {
                viewHolder.bind(
                    momentumInfo = mQueueInfo,
                    position = position - 1,
                    wrapper = wrapperLayout,
                    listener = seatListener,
                    seatType = seatType
                )
            } else {
                throw RuntimeException("unknown micro-view-holder type")
            }
            return
        }
        // Only a payload list that contains the Int 1 takes the partial path; a list of other
        // objects, such as the string from refreshAllItems, gets a full bind.
        if (!payloads.contains(1)) {
            // 处理非局部item刷新
            if (viewHolder is RoomOwnerMicrophoneSeatsItemViewHolder) {
                viewHolder.bind(
                    momentumInfo = mQueueInfo,
                    position = position - 1,
                    payload = placeholder,
                    wrapper = wrapperLayout,
                    listener = seatListener
                )
            } else if (viewHolder is RoomMemberMicrophoneSeatsItemViewHolder) {
                viewHolder.bind(
                    momentumInfo = mQueueInfo,
                    position = position - 1,
                    wrapper = wrapperLayout,
                    listener = seatListener,
                    seatType = seatType
                )
            } else {
                throw RuntimeException("unknown micro-view-holder type")
            }
            return
        }
        // 只处理局部item刷新
        if (viewHolder is RoomOwnerMicrophoneSeatsItemViewHolder) {
            viewHolder.bindInfo(mQueueInfo, position - 1)
        } else if (viewHolder is RoomMemberMicrophoneSeatsItemViewHolder) {
            viewHolder.updateCharm(mQueueInfo, position - 1)
        } else {
            throw RuntimeException("unknown micro-view-holder type")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Full bind, also reached through the super call in the three-argument overload.
        val mQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position - 1) ?: return
        if (viewHolder is RoomOwnerMicrophoneSeatsItemViewHolder) {
            viewHolder.bind(
                momentumInfo = mQueueInfo,
                position = position - 1,
                payload = placeholder,
                wrapper = wrapperLayout,
                listener = seatListener
            )
        } else if (viewHolder is RoomMemberMicrophoneSeatsItemViewHolder) {
            viewHolder.bind(
                momentumInfo = mQueueInfo,
                position = position - 1,
                wrapper = wrapperLayout,
                listener = seatListener,
                seatType = seatType
            )
        } else {
            throw RuntimeException("unknown micro-view-holder type")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Type 1 gets the owner holder, and every other type gets the member holder.
        return if (viewType == 1) {
            RoomOwnerMicrophoneSeatsItemViewHolder.obtain(
                ItemRoomOwnerMicrophoneSeatsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
        } else {
            RoomMemberMicrophoneSeatsItemViewHolder.obtain(
                ItemRoomMemberMicrophoneSeatsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Only member holders are released when their view leaves the window; the owner holder is
        // kept as it is.
        super.onViewDetachedFromWindow(holder)
        (holder as? RoomMemberMicrophoneSeatsItemViewHolder)?.release()
    }
}
