/*
 * Builds the bubble preview model from the cached login user's avatar and an optional commodity.
 */
package com.pelridor.selnerex.ui.reusable.dialog

import com.pelridor.xchat_core.user.CommodityInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.loginhelper.ImageUIModel

data class PreviewBubbleEffectsUIModel(
    val avatarImageUIModel: ImageUIModel,
    val bubbleUrl: String,
    val type: Int,
    val carId: Int,
    val carName: String,
    val item: CommodityInfo?,
) {
    companion object {
        fun create(svgaUrl: String, info: CommodityInfo?): PreviewBubbleEffectsUIModel {
            val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            // With no commodity, carId falls back to 0 and carName to an empty string, while item
            // stays null, which hides the apply button in the dialog.
            return PreviewBubbleEffectsUIModel(
                ImageUIModel.fromUrl(userInfo?.avatar),
                svgaUrl,
                1,
                info?.carId ?: 0,
                info?.name ?: "",
                info,
            )
        }
    }
}
