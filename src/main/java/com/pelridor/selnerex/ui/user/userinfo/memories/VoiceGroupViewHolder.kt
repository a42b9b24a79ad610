package com.pelridor.selnerex.ui.user.userinfo.memories

import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserInfoMemoriesBinding2

/**
 * 语音群组动态项视图持有者
 */
class VoiceGroupViewHolder(val binding: UserInfoMemoriesBinding2) :
    RecyclerView.ViewHolder(binding.getRoot())
