/*
 * Binds StickerInfo items to cells that show a thumbnail, a selection marker and a download state.
 * An item whose id is -1 is drawn as the remove-sticker entry without download views. Other items
 * show a progress spinner while downloading, a download icon when localFilePath is null or empty,
 * and neither once a path is set. Only one position is selected at a time, and changing it rebinds
 * every item.
 */
package com.pelridor.selnerex.ui.homepartyroom.beauty

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.utils.ImageLoadUtils

class StickerRecyclerAdapter : BaseQuickAdapter<StickerInfo, BaseViewHolder>(R.layout.item_beauty_sticker) {
    /**
     * Starts at 0, so the first item is marked as selected before any call to setSelectedPosition.
     */
    private var selectedPosition: Int = 0

    // 设置item数据
    override fun convert(helper: BaseViewHolder, item: StickerInfo?) {

        if (item == null) return
        // 获取头像
        val bgAvatarRiv = helper.getView<AppCompatImageView>(R.id.item_avatar_riv)
        // 移除贴纸
        val isRemoveLocal = item.id == -1
        // 设置选中状态
        helper.setGone(R.id.item_avatar_select_iv, selectedPosition == helper.adapterPosition)
        if (isRemoveLocal) {
            bgAvatarRiv.setImageResource(R.drawable.ic_room_sticker_remove)
            // The remove entry returns early, so both download views are set here explicitly to
            // clear state left by a recycled holder.
            helper.setGone(R.id.iv_download, false)
            helper.setGone(R.id.progress_circular, false)
            return
        }
        // 加载头像
        ImageLoadUtils.loadImage(bgAvatarRiv.context, item.imageUrl, bgAvatarRiv)
        val isUnDownload = item.localFilePath.isNullOrEmpty()
        val downloadView = helper.getView<AppCompatImageView>(R.id.iv_download)
        val progressView: ProgressBar = helper.getView(R.id.progress_circular)
        if (item.isDownloading) {
            downloadView.visibility = View.GONE
            progressView.visibility = View.VISIBLE
            // Clamped to at most 100, so a value of 130 shows as 100.
            progressView.progress = if (item.progress < 100) item.progress else 100
        } else if (isUnDownload) {
            // 是否展示下载状态
            downloadView.visibility = View.VISIBLE
            progressView.visibility = View.GONE
            // Reset to 0 so a recycled holder does not keep the previous item's progress.
            progressView.progress = 0
        } else {
            downloadView.visibility = View.GONE
            progressView.visibility = View.GONE
            progressView.progress = 0
        }
    }

    // 刷新列表item数据
    fun refresh() {
        // Rebinds the whole list rather than only the old and new selected cells.
        notifyItemRangeChanged(0, itemCount)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        refresh()
    }
}
