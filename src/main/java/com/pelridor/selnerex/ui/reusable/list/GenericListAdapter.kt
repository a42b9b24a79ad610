package com.pelridor.selnerex.ui.reusable.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R

/**
 * The adapter of the reusable list views. It holds the items and the next page to load (-1 when
 * there is none); its owner creates and binds the rows. Each bound row carries its position in
 * the R.id.id_item_position tag, which the rows' click handlers read.
 */
open class GenericListAdapter<T> : RecyclerView.Adapter<ViewHolder>() {

    val items: MutableList<T> = ArrayList()

    var nextPage: Int = 1

    private var layoutManager: RecyclerView.LayoutManager? = null

    internal var creator: ((ViewGroup, Int) -> ViewHolder)? = null
    internal var binder: ((ViewHolder, T, Int) -> Unit)? = null
    internal var typeOf: ((T, Int) -> Int)? = null
    internal var clicker: ((T, Int) -> Unit)? = null

    fun nextPage(): Int = nextPage

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        this.layoutManager = layoutManager
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        items.getOrNull(position)?.let { typeOf?.invoke(it, position) } ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = creator?.invoke(parent, viewType) ?: throw IllegalStateException("no row for view type $viewType")
        // Rows without their own click handler report the click to the owner.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener {
                val position = it.getTag(R.id.id_item_position) as? Int ?: return@setOnClickListener
                items.getOrNull(position)?.let { item -> clicker?.invoke(item, position) }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.setTag(R.id.id_item_position, position)
        holder.itemView.tag = position
        binder?.invoke(holder, items[position], position)
    }
}
