/*
 * Binds one MoreItem into its row: new badge, title, icon and arrow dot. It also writes the
 * adapter position into the item view's tag, which MoreItemAdapter reads on click. Only items of
 * type 30 show a count badge. The count is queried from the IM message core each time the row is
 * bound, so it updates only when the row is rebound.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoomMoreItemBinding
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.xchat_core.im.message.IIMMessageCore
import com.pelridor.xchat_framework.coremanager.CoreManager

class MoreItemViewHolder(
    private val binding: RoomMoreItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: MoreItem) {
        // Must be set on every bind, because recycled views would otherwise carry the previous
        // row's position into click handling.
        itemView.tag = bindingAdapterPosition
        // Setup new badge icon
        with(binding.iconLeft) {
            visibility = if (bean.isNewTag()) View.VISIBLE else View.GONE
        }
        // Display title
        binding.subtitleText.text = bean.getTitle()
        // Load icon image
        binding.iconRight.loadImageModel(bean.getIcon())
        // Arrow indicator: toggle visibility based on dot flag
        binding.arrowImage.visibility = if (bean.isDotShown()) View.VISIBLE else View.GONE

        // Type 30 shows the unread message count
        if (bean.getType() == 30) {
            // The unread count is read fresh on each bind rather than stored in the MoreItem.
            val unReadMsg = CoreManager.getCore(IIMMessageCore::class.java).queryUnreadMsg()
            binding.titleText.apply {
                // A count of zero or below hides the badge; for example, 5 shows "5".
                if (unReadMsg > 0) {
                    visibility = View.VISIBLE
                    text = unReadMsg.toString()
                } else {
                    visibility = View.GONE
                }
            }
        } else {
            // Hiding the badge explicitly for other types keeps a recycled view from showing a
            // count left over from a type 30 row.
            binding.titleText.visibility = View.GONE
        }
    }
}
