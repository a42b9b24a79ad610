/*
 * Wraps one SVGAImageView as a RecyclerView item and keeps the MedalsAdapter that created it.
 */
package com.pelridor.selnerex.ui.user.userinfo

import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView

class MedalViewHolder(
        private val caltaDor: SVGAImageView,
        private val medalsAdapter: MedalsAdapter
) : RecyclerView.ViewHolder(caltaDor) {
}
