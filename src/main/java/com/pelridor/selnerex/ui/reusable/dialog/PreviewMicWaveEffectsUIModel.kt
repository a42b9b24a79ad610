/*
 * Pairs a wave animation url with the cached login user's avatar for PreviewMicWaveEffectsDialog.
 */
package com.pelridor.selnerex.ui.reusable.dialog

import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.loginhelper.ImageUIModel

data class PreviewMicWaveEffectsUIModel(
    val svgaUrl: String,
    val imageUIModel: ImageUIModel,
) {
    companion object {
        fun create(svgaUrl: String): PreviewMicWaveEffectsUIModel {
            // A missing cached user passes a null avatar url to ImageUIModel.fromUrl rather than
            // failing here.
            val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            return PreviewMicWaveEffectsUIModel(
                svgaUrl,
                ImageUIModel.fromUrl(userInfo?.avatar),
            )
        }
    }
}
