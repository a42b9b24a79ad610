/*
 * Binds a message prompting the user to follow the room owner: it registers a click on the follow
 * container, then shows the owner's cached avatar with a default placeholder.
 */
package com.pelridor.selnerex.ui.homepartyroom.adapter.viewholder

import android.widget.ImageView

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.adapter.MessageAdapter
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.StringUtils3

import app.databinding.FollowRoomOwnerMessageBinding

internal class FollowRoomOwnerViewHolder(private val binding: FollowRoomOwnerMessageBinding) :
  BaseMessageViewHolder(binding.root) {
  override fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
    addOnClickListener(R.id.follow_container)
    // Returns before the tag and avatar are set, so with no current room a recycled view keeps the
    // previous binding's values.
    val room = AvRoomDataManager.get().currentRoomInfo ?: return
    val userHead = binding.container.findViewById<ImageView>(R.id.ll_room_own_user_header)
    val cacheUserInfoByUid = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(room.uid)
    binding.container.tag = chatRoomMessage
    // If the owner is not cached or has no avatar, the image view is left untouched.
    if (cacheUserInfoByUid != null && StringUtils3.isNotEmpty(cacheUserInfoByUid.avatar)) {
      ImageLoadUtils.loadImage(
        binding.root.context, cacheUserInfoByUid.avatar, userHead,
        R.drawable.ic_no_avatar)
    }
  }
}
