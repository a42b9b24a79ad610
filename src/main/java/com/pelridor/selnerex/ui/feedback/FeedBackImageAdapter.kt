/*
 * Adapter for a feedback photo grid. Position 0 with an empty URL acts as an add-photo tile.
 * setDeleteMode toggles a flag and rebinds every row, so each row's delete icon follows the
 * current mode. Delete clicks are registered as child clicks for the adapter's listener to handle.
 */
package com.pelridor.selnerex.ui.feedback

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.StringUtils3

class FeedBackImageAdapter : BaseQuickAdapter<UserPhoto, BaseViewHolder>(R.layout.list_item_user_photos_modify) {
    private var deleteMode = false
    override fun convert(helper: BaseViewHolder, photo: UserPhoto?) {
        // A null photo binds nothing.
        photo?.run {
            helper
                .addOnClickListener(R.id.iv_photo_delete)
                .setGone(
                    R.id.iv_photo_delete,
                    helper.adapterPosition == 0 || !deleteMode
                )

            val ivUserPhoto = helper.getView<ImageView>(R.id.iv_user_photo)
            // 首位且无照片时为添加按钮
            if (StringUtils3.isEmpty(photo.photoUrl) && helper.adapterPosition == 0) {
                ivUserPhoto.setImageResource(R.drawable.ic_add_photo)
                // The add tile never shows a delete icon.
                helper.setGone(R.id.iv_photo_delete, false)
            } else {
                ImageLoadUtils.loadSmallRoundBackground(
                    mContext,
                    photo.photoUrl,
                    ivUserPhoto
                )
                // Real photos show the delete icon only while delete mode is on.
                helper.setGone(R.id.iv_photo_delete,deleteMode)
            }
        }
    }

    /**
     * 修改模式下可删除照片
     */
    fun setDeleteMode(deleteMode: Boolean) {
        this.deleteMode = deleteMode
        notifyDataSetChanged()
    }
}
