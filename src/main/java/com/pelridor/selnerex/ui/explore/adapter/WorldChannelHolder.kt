/*
 * Shows one home broadcast in the world channel banner: the sender's avatar, nickname and message
 * text.
 */
package com.pelridor.selnerex.ui.explore.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemExploreBannerWorldChannelBinding
import com.pelridor.xchat_core.home.HomeBroadcast
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.LanguageUtils as DeviceUtils
class WorldChannelHolder(private val binding: ItemExploreBannerWorldChannelBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The text direction is set once, when the holder is created, from isRtl at that moment; later
     * binds keep it.
     */
    init {
        binding.content.textDirection = if (DeviceUtils.isRtl()) {
            View.TEXT_DIRECTION_RTL
        } else {
            View.TEXT_DIRECTION_LTR
        }
    }

    fun bindBroadcast(homeBroadcast: HomeBroadcast) {
        // The avatar loads without an empty-URL check, unlike the gift holders.
        ImageLoadUtils.loadAvatar(binding.avatar.context, homeBroadcast.avatar, binding.avatar, true)
        binding.nick.text = homeBroadcast.nick
        binding.content.text = homeBroadcast.msg
    }

}
