/*
 * Holds the inflated memories header binding, so a RecyclerView adapter can reach its views
 * directly.
 */
package com.pelridor.selnerex.ui.user.userinfo.memories

import androidx.recyclerview.widget.RecyclerView

import com.pelridor.selnerex.databinding.ItemUserInfoMemoriesHeaderBinding

class MemoriesHeaderViewHolder(val binding: ItemUserInfoMemoriesHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
