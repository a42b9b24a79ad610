/*
 * Plain open view holder base class that only wraps the item view.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class RoomCommonMicrophoneSeatsItemViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView)
