/*
 * Caches the views of one deletable music list row, found once by id from the bound layout's root,
 * so an adapter can fill them on each bind without repeated lookups.
 */
package com.pelridor.selnerex.ui.audio.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemDeletableMusicListBinding

class ViewHolder(
    val binding: ItemDeletableMusicListBinding
) : com.pelridor.selnerex.ui.reusable.list.ViewHolder(binding.root) {
    @JvmField
    var operateImageView: ImageView = itemView.findViewById(R.id.operate_image_view)
    @JvmField
    var musicName: TextView = itemView.findViewById(R.id.music_name)
    @JvmField
    var artistName: TextView = itemView.findViewById(R.id.artist_name)
    @JvmField
    var duration: TextView = itemView.findViewById(R.id.duration)
    @JvmField
    var superGiftContainer: ViewGroup = itemView.findViewById(R.id.super_gift_container)
}
