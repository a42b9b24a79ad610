package com.pelridor.selnerex.ui.level

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 用户等级分组 ViewHolder
 */
class UserLevelItemHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
