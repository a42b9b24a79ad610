/*
 * Holds the views of one deletable music row. Each view is looked up by id once, when the holder
 * is built, and exposed as a field so binding code needs no further lookups.
 */
package app.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import app.databinding.ItemDeletableMusicBinding
import recycler.BaseViewHolder2
import com.pelridor.selnerex.R

class SongViewHolder(val binding: ItemDeletableMusicBinding) :
    BaseViewHolder2(binding.root) {
    @JvmField
    var operateImageView: ImageView = itemView.findViewById<View>(R.id.operate_image_view) as ImageView
    @JvmField
    var musicName: TextView = itemView.findViewById<View>(R.id.music_name) as TextView
    @JvmField
    var artistName: TextView = itemView.findViewById<View>(R.id.artist_name) as TextView
    @JvmField
    var duration: TextView = itemView.findViewById<View>(R.id.duration) as TextView
    @JvmField
    var superGiftContainer: ViewGroup = itemView.findViewById<ViewGroup>(R.id.super_gift_container)!!
}
