/*
 * Plain holder that takes any View as its row and adds nothing else.
 */
package com.pelridor.selnerex.ui.level

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
