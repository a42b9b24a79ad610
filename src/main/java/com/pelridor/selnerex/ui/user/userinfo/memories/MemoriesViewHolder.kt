/*
 * Keeps a memories item binding as a RecyclerView row, so its views can be filled directly.
 */
package com.pelridor.selnerex.ui.user.userinfo.memories

import androidx.recyclerview.widget.RecyclerView

import com.pelridor.selnerex.databinding.ItemUserInfoMemoriesBinding

class MemoriesViewHolder(val binding: ItemUserInfoMemoriesBinding) :
    RecyclerView.ViewHolder(binding.root)
