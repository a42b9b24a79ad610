/*
 * Wraps the memories no-data layout binding as a RecyclerView row, with the binding public for
 * adapters.
 */
package com.pelridor.selnerex.ui.user.userinfo.memories

import androidx.recyclerview.widget.RecyclerView

import com.pelridor.selnerex.databinding.ItemUserInfoMemoriesNoDataBinding

class MemoriesNoDataViewHolder(val binding: ItemUserInfoMemoriesNoDataBinding) :
    RecyclerView.ViewHolder(binding.root)
