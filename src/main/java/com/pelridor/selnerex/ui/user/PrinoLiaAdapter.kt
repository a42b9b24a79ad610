/*
 * Shows a list of PrinoLiaItemUIModel rows, each bound through a UserGiftViewHolder built on an
 * inflated PrinoLiaItemBinding. setItems stores a mutable copy, and addItems and
 * updateDisabledStates change that copy. A bind carrying the "giftSenderSwitch" payload refreshes
 * only the selection part of a row.
 */
package com.pelridor.selnerex.ui.user

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PrinoLiaItemBinding

class PrinoLiaItemAdapter : RecyclerView.Adapter<UserGiftViewHolder>() {

    private var items: MutableList<PrinoLiaItemUIModel>?= null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<PrinoLiaItemUIModel>?) {
        this.items = items?.toMutableList()
        notifyDataSetChanged()
    }

    fun addItems(items: List<PrinoLiaItemUIModel>) {
        // Appends nothing while items is null, yet still redraws the list.
        this.items?.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
    fun getItems():MutableList<PrinoLiaItemUIModel>? = items
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: UserGiftViewHolder, position: Int) {
        val item = this.items?.getOrNull(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun onBindViewHolder(
        holder: UserGiftViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Partial rebind: a change posted with this payload calls bindSelection instead of the
        // full bind.
        if(payloads.contains("giftSenderSwitch")){
            val item = this.items?.getOrNull(position)
            if (item != null) {
                holder.bindSelection(item)
            }
        }else{
            val item = this.items?.getOrNull(position)
            if (item != null) {
                holder.bind(item)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserGiftViewHolder {
        val bindingItem = PrinoLiaItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return UserGiftViewHolder(
            bindingItem
        )
    }


    /**
     * 更新禁用状态
     */
    fun updateDisabledStates(resultMap: HashMap<Int, Boolean>) {
        // map is used only for its side effect, so each item is changed in place and the mapped
        // list is dropped. A giftId absent from resultMap becomes enabled; for example, {5=true}
        // disables gift 5 and enables all others.
        items?.map { item ->
            item.apply {
                isDisabled = resultMap[item.giftId] ?: false
            }
        }
        // No payload is passed, so every row goes through the full bind.
        notifyItemRangeChanged(0, items?.size ?: 0)
    }
}
