/*
 * Starts the SVGA animation in a list row when the row attaches to the window and stops it when
 * the row detaches, so only attached rows animate; rows without svga_image_view are skipped.
 */
package com.pelridor.selnerex.ui.couplespace.dialog

import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.list.GenericListAdapter
import com.pelridor.selnerex.ui.reusable.list.ViewHolder

internal class CoupleListGenericListAdapter : GenericListAdapter<CoupleListItem>() {
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)

        holder.itemView.findViewById<SVGAImageView>(R.id.svga_image_view)?.let {
            it.startAnimation()
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        holder.itemView.findViewById<SVGAImageView>(R.id.svga_image_view)?.let {
            it.stopAnimation(false)
        }
    }
}
