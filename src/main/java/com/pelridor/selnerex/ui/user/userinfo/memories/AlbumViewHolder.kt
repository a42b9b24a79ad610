/*
 * Binds an album row: a horizontal photo list and a title that shows the photo count. The
 * constructor sets up the inner RecyclerView with one UserPhotoAdapter. Each setAlbum call then
 * switches between the list and the empty placeholders, and passes the photos and the click
 * listener to that adapter. Call setListener before setAlbum, because setAlbum reads the click
 * listener from it.
 */
package com.pelridor.selnerex.ui.user.userinfo.memories

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.user.UserPhotoAdapter
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_framework.util.util.LanguageUtils
import app.databinding.ItemUserInfoAlbumBinding

class AlbumViewHolder(val binding: ItemUserInfoAlbumBinding) : RecyclerView.ViewHolder(binding.root) {
    private var photoAdapter: UserPhotoAdapter
    private var listener: MemoriesAdapter? = null

    init {
        photoAdapter = UserPhotoAdapter()
        binding.photoRecyclerView.layoutManager = LinearLayoutManager(
            binding.root.context, RecyclerView.HORIZONTAL, false
        )
        // A fixed size lets the list skip re-measuring itself when its items change.
        binding.photoRecyclerView.setHasFixedSize(true)
        binding.photoRecyclerView.isFocusable = false
        binding.photoRecyclerView.adapter = photoAdapter
    }

    fun setAlbum(photoList: ArrayList<UserPhoto>, hasAddButton: Boolean) {
        LogUtil.d("lanfeng", "AlbumViewHolder setAlbum photoList size: " + photoList.size)
        if (photoList.isEmpty()) {
            // The empty placeholders appear only when there are no photos and no add button.
            if (!hasAddButton) {
                binding.audienceEmpty.visibility = View.VISIBLE
                binding.audienceEmptyIcon.visibility = View.VISIBLE
                binding.tips.visibility = View.VISIBLE
                binding.photoRecyclerView.visibility = View.GONE
            } else {
                binding.photoRecyclerView.visibility = View.VISIBLE
            }
        } else {
            binding.photoRecyclerView.visibility = View.VISIBLE
            binding.audienceEmpty.visibility = View.GONE
            binding.audienceEmptyIcon.visibility = View.GONE
            binding.tips.visibility = View.GONE
        }
        // When hasAddButton is true, one entry of photoList is not counted; for example, 4 entries
        // give a title count of 3.
        var photoNum = photoList.size
        if (hasAddButton) {
            photoNum--
        }
        // In right-to-left layouts the count goes before the title text.
        if (LanguageUtils.isRtl()) {
            binding.albumTitle.text =
                "($photoNum)\t" + binding.root.context.getString(R.string.album)
        } else {
            binding.albumTitle.text =
                binding.root.context.getString(R.string.album) + "\t($photoNum)"
        }
        photoAdapter.setPhotos(photoList)
        // While no listener is set, this passes null as the click listener.
        photoAdapter.setOnPhotoClickListener(listener?.shareListener)
    }

    fun setListener(listener: MemoriesAdapter?) {
        this.listener = listener
    }
}
