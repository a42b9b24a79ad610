/*
 * Binds one medal cell. It first checks whether the medal is an SVGA medal and then whether it is
 * locked, empty (id 0) or backed by an image URL. Every path sets the medal image, so a recycled
 * holder never keeps an earlier medal.
 */
package medal

import androidx.recyclerview.widget.RecyclerView
import app.databinding.WearMedalGridListBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.medalauthority.view.WearingMedalGridListItemUIModel
import com.pelridor.xchat_core.utils.ImageLoadUtils

class MedalViewHolder(
    private val binding: WearMedalGridListBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemUIModel: WearingMedalGridListItemUIModel) {
        if (itemUIModel.isSvga) {
            // SVGA cells clear the badge first, so only locked SVGA cells show the VIP grade
            // badge, even on a recycled holder.
            binding.svgaBadge.setImageResource(0)
            when {
                itemUIModel.isLocked -> {
                    binding.svgaMedal.setImageResource(R.drawable.position_medal_locked)
                    binding.svgaBadge.setImageResource(itemUIModel.vipGradeLabelDrawableRes)
                }
                // An id of 0 shows the choice-box frame for an empty SVGA slot.
                itemUIModel.id == 0 -> {
                    binding.svgaMedal.setImageResource(R.drawable.medal_choice_box)
                }
                else -> {
                    // Loads the medal URL with the default room cover as the placeholder.
                    ImageLoadUtils.loadImage(
                        binding.root.context,
                        itemUIModel.imageUrl,
                        binding.svgaMedal,
                        R.drawable.bg_hot_room_cover_default
                    )
                }
            }
        } else {
            // Non-SVGA cells always show the VIP grade badge, whatever the lock state.
            binding.svgaBadge.setImageResource(itemUIModel.vipGradeLabelDrawableRes)
            when {
                itemUIModel.isLocked -> {
                    binding.svgaMedal.setImageResource(R.drawable.position_medal_locked)
                }
                itemUIModel.id == 0 -> {
                    // Empty non-SVGA slots show the plain position_medal frame instead of the
                    // choice box.
                    binding.svgaMedal.setImageResource(R.drawable.position_medal)
                }
                else -> {
                    ImageLoadUtils.loadImage(
                        binding.root.context,
                        itemUIModel.imageUrl,
                        binding.svgaMedal,
                        R.drawable.bg_hot_room_cover_default
                    )
                }
            }
        }
    }
}
