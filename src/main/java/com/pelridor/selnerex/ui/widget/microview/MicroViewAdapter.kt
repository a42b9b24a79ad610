/*
 * Shows a fixed grid of nine mic-seat cells for the current room, with adapter position 0 as the
 * owner seat and positions 1 to 8 as member seats. Each bind turns the adapter position into a mic
 * position one lower and fetches that seat's queue info from AvRoomDataManager. It hands that
 * info, along with the MicroView and the current listener, to the matching holder's bind. The
 * listener is read at bind time, so a value passed to setListener reaches a cell only on that
 * cell's next bind.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.CellMicroRoomMemberBinding
import com.pelridor.selnerex.databinding.CellMicroRoomOwnerBinding
import com.pelridor.xchat_core.manager.AvRoomDataManager

class MicroViewAdapter(private val microView: MicroView) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val MICRO_ITEM_COUNT = 9
        private const val TYPE_ROOM_OWNER = 1
        private const val TYPE_ROOM_MEMBER = 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With a four-column grid the owner cell fills a row by itself, and the eight
                    // member cells then fill two rows of four.
                    if (position == 0) {
                        return 4
                    }
                    return 1
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, which holds together only because the item count and the cell type
        // at each position never change.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_ROOM_OWNER
        }
        return TYPE_ROOM_MEMBER
    }

    override fun getItemCount(): Int {
        return MICRO_ITEM_COUNT
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val mgr = AvRoomDataManager.get()
        // Adapter position 0 maps to mic position -1, the owner seat, and position 5 maps to mic
        // position 4.
        val micInListPosition = position - 1
        // When the manager has no entry for this mic position, no bind happens, so a recycled
        // holder keeps whatever it last showed.
        mgr.getRoomQueueMemberInfoByMicPosition(micInListPosition)?.also { micInfo ->
            when (viewHolder) {
                is RoomOwnerMicroViewHolder -> viewHolder.bind(
                        micInfo,
                        micInListPosition,
                        emptyString,
                        microView,
                        listener
                )
                is RoomMemberMicroViewHolder -> viewHolder.bind(
                        micInfo,
                        micInListPosition,
                        emptyString,
                        microView,
                        listener
                )
                else -> throw RuntimeException("unknown micro-view-holder type")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ROOM_OWNER) {
            val cellMicroOwnerBinding = CellMicroRoomOwnerBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            return RoomOwnerMicroViewHolder(cellMicroOwnerBinding)
        } else {
            val cellMicroRoomMemberBinding = CellMicroRoomMemberBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            return RoomMemberMicroViewHolder(cellMicroRoomMemberBinding)
        }
    }

    private val emptyString: String = ""
    /**
     * Passed to every holder on bind and stays null until setListener is called; holders ignore
     * clicks while it is null.
     */
    private var listener: MicroViewListener? = null

    fun setListener(listener: MicroViewListener?) {
        this.listener = listener
    }

    interface MicroViewListener {
        fun onUpMicClick(position: Int)
        fun onLockMicClick(position: Int)
        fun onAvatarClick(position: Int)
        fun onRoomTagClick()
        fun onContributeListClick()
    }
}
