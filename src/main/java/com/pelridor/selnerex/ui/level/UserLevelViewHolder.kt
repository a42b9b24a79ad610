/*
 * A plain RecyclerView holder that wraps the given item view, adding no state.
 */
package com.pelridor.selnerex.ui.level

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UserLevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
