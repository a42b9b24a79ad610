package com.pelridor.selnerex.ui.level

import androidx.recyclerview.widget.RecyclerView

/**
 * 用户等级头部 ViewHolder
 */
class UserLevelHeaderHolder(itemView: UserLevelHeaderView) :
    RecyclerView.ViewHolder(itemView)
