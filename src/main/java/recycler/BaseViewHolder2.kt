package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The view holder of the lists built on [BaseRecyclerAdapter]. */
open class BaseViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView)
