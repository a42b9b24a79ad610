/*
 * Wraps an item view in a RecyclerView holder, adding no state.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PagerHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
