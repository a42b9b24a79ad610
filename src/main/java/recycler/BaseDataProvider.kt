package recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R

/**
 * The RecyclerView adapter behind a [BaseRecyclerAdapter]. It keeps the loaded items and the next
 * page to load, and hands view holder creation and binding to the wrapper it is attached to. Each
 * bound item view carries its position in the R.id.id_item_position tag.
 */
open class BaseDataProvider<T> : RecyclerView.Adapter<BaseViewHolder2>() {

    private var wrapper: BaseRecyclerAdapter<T>? = null

    private var layoutManager: RecyclerView.LayoutManager? = null

    val items = ArrayList<T>()

    /** The page to load next, or -1 once the last page is in. */
    var nextPage: Int = 1

    fun setAdapter(adapter: BaseRecyclerAdapter<T>) {
        wrapper = adapter
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        wrapper?.getItemViewType(items[position], position) ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 =
        checkNotNull(wrapper) { "no list attached" }.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BaseViewHolder2, position: Int) {
        holder.itemView.setTag(R.id.id_item_position, position)
        wrapper?.onBindViewHolder(holder, items[position], position)
    }
}
