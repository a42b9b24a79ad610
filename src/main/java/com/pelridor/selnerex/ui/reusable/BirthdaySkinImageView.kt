/*
 * Skin image view that, in the slot tagged with skin_id_me_top_bg, loads a birthday background
 * while the cached logged-in user has a birthday; views with any other tag use the normal skin
 * binding.
 */
package com.pelridor.selnerex.ui.reusable

import android.widget.ImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.skin.SkinImageView
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import rankinglayout.AppConfig
import skinmodel.SkinUiModel

open class BirthdaySkinImageView protected constructor() : SkinImageView(null, null) {

    override fun bindSkin(uiModel: SkinUiModel) {
        if (tag == context.getString(R.string.skin_id_me_top_bg)) {
            val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            if (userInfo != null && userInfo.isBirthday) {
                ImageLoadUtils.loadImage(context, AppConfig.birthdayProfileBgUrl, this, R.drawable.bg_birthday_profile_pic_bg)
            } else {
                // With no cached user, or no birthday, the skin drawable is set as the background
                // rather than the image and is cropped to fill.
                this.background = uiModel.backgroundDrawable
                this.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        } else {
            super.bindSkin(uiModel)
        }
    }
}
