package com.pelridor.selnerex.ui.user.userinfo.memories

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemUserMemoriesNoDataBinding

/**
 * 空状态（分享时刻）项视图持有者
 */
class ShareMomentViewHolder(val binding: ItemUserMemoriesNoDataBinding) :
    RecyclerView.ViewHolder(binding.getRoot())
