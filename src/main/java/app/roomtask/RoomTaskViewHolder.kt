/*
 * Binds one room-task row: progress view, reward title text, point count and corner image.
 */
package app.roomtask

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask.RoomTaskItemUIModel
import com.pelridor.selnerex.utils.loadImageInto
import app.databinding.ItemRoomTaskListBinding

class RoomTaskViewHolder(val binding: ItemRoomTaskListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(itemUIModel: RoomTaskItemUIModel) {
        binding.taskProgressView.apply {
            // This id string is what RoomTaskAdapter passes to the delegate as the click tag.
            tag = this.id.toString()
            bindTaskItem(itemUIModel)
        }
        // titleStringRes is a string resource id, so setText looks up the text rather than showing
        // the number.
        binding.rewardText.setText(itemUIModel.titleStringRes)
        // For example, a tipsPointNumber of 5 shows "x5".
        binding.titleText.text = "x" + itemUIModel.tipsPointNumber
        binding.cornerImage.loadImageInto(itemUIModel.imageUIModel)
    }
}
