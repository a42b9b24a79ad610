/*
 * Binds user photos into a grid of cells a third of the screen wide. Position 0 with an empty URL
 * becomes an add-photo cell, and the delete icon's visibility depends on editMode.
 */
package com.pelridor.selnerex.ui.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.StringUtils3

class UserModifyPhotoAdapter : BaseQuickAdapter<UserPhoto, BaseViewHolder>(R.layout.list_item_user_photos_modify) {

    private var editMode = false

    override fun convert(helper: BaseViewHolder, userPhoto: UserPhoto?) {
        if (userPhoto == null) {
            return
        }
        // Delete taps go through the base adapter's child-click mechanism. The first argument to
        // setGone here depends on position 0 and on editMode.
        helper.addOnClickListener(R.id.iv_photo_delete)
                .setGone(R.id.iv_photo_delete, helper.getAdapterPosition() == 0 || !editMode)

        val ivUserPhoto = helper.getView<ImageView>(R.id.iv_user_photo)
        // Only the first cell can show the add icon, and only when it has no photo URL.
        if (StringUtils3.isEmpty(userPhoto.photoUrl) && helper.getAdapterPosition() == 0) {
            ivUserPhoto.setImageResource(R.drawable.icon_add_photo)
            helper.setGone(R.id.iv_photo_delete, false)
        } else {
            val screenUtil = ScreenUtil2
            // For example, a 1080px-wide screen gives a 360px square load size.
            val itemWidth = (screenUtil.screenWidth / 3)
            ImageLoadUtils.loadSmallRoundBackground(mContext, userPhoto.photoUrl,
                    itemWidth, itemWidth, ivUserPhoto);
            // When a photo is shown, the delete icon's state is set again from editMode alone.
            helper.setGone(R.id.iv_photo_delete, editMode)
        }
    }
}
