package com.pelridor.selnerex.ui.user.userinfo.memories

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MemoriesHeaderBinding

/**
 * 发布入口项视图持有者
 */
class MomentPublishViewHolder(val binding: MemoriesHeaderBinding) :
    RecyclerView.ViewHolder(binding.getRoot())
