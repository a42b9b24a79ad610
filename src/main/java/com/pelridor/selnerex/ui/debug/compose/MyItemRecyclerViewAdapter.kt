/*
 * Adapts a fixed list of ComposeItem to rows that show each item's number and content text. The
 * list is given at construction and never replaced, so the item count and positions always match
 * it.
 */
package com.pelridor.selnerex.ui.debug.compose

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.FragmentComposeItemBinding
import model.ComposeItem

class MyItemRecyclerViewAdapter(
    private val items: List<ComposeItem>
) : RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FragmentComposeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list reads items by position from the list the adapter was created with.
        val item = items[position]
        holder.numberView.text = item.number()
        holder.contentView.text = item.content()
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(binding: FragmentComposeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val numberView: TextView = binding.itemNumber
        val contentView: TextView = binding.content

        /**
         * Appends the displayed content text, so a logged holder shows which row it is bound to.
         */
        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }

}
