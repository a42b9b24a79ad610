/*
 * Bare holder for a page built in code; it adds no fields or binding.
 */
package app.explore.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GameBannerHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView)
