/*
 * Binds one world-channel broadcast page: the sender's avatar, nick and message text.
 */
package app.explore.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExploreBannerWorldChannelBinding
import com.pelridor.xchat_core.home.HomeBroadcast
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.LanguageUtils

class HomeBroadcastHolder(private val binding: ExploreBannerWorldChannelBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The text direction is set once, when the holder is created, from the current RTL setting.
     * Later binds do not check it again.
     */
    init {
        binding.content.textDirection = if (LanguageUtils.isRtl()) {
            View.TEXT_DIRECTION_RTL
        } else {
            View.TEXT_DIRECTION_LTR
        }
    }

    fun bind(homeBroadcast: HomeBroadcast) {
        // Unlike the gift holders, this loads the avatar without checking for an empty URL.
        ImageLoadUtils.loadAvatar(
            binding.avatar.context,
            homeBroadcast.avatar,
            binding.avatar,
            true
        )
        binding.nick.text = homeBroadcast.nick
        binding.content.text = homeBroadcast.msg
    }
}
