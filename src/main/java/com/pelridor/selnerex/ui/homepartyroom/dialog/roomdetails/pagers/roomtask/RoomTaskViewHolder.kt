/*
 * Fills one room-task list row from a RoomTaskItemModel: the model goes to the progress view, the
 * title and reward count go into text views, and ImageLoader loads the icon.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask

import androidx.recyclerview.widget.RecyclerView

import com.pelridor.selnerex.databinding.ItemRoomTaskListBinding
import com.pelridor.selnerex.utils.ImageLoader

class RoomTaskViewHolder(val binding: ItemRoomTaskListBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemUIModel: RoomTaskItemModel) {
        binding.taskProcessView.let {
            it.setTag(it.id.toString())
            it.bind(itemUIModel)
        }
        binding.titleTextView.text = itemUIModel.title
        // The reward count gets an "x" prefix, so a count of 5 shows as "x5".
        binding.pointNumberTextView.text = "x${itemUIModel.rewardCount}"
        ImageLoader.load(binding.corneredImageView, itemUIModel.iconUrl)
    }
}
