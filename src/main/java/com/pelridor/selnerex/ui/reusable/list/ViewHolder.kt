package com.pelridor.selnerex.ui.reusable.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The view holder of the reusable list views. */
open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
