/*
 * Converts a BannerInfo into a top banner model: the picture becomes a feed thumbnail with a
 * default banner drawable, and the skip and vgg fields are copied as they are.
 */
package com.pelridor.selnerex.ui.hot

import com.pelridor.selnerex.R
import com.pelridor.xchat_core.home.BannerInfo
import com.pelridor.xchat_core.home.BannerUser
import app.loginhelper.ImageUIModel

data class TopBannerItemUIModel(
    val imageUIModel: ImageUIModel,
    val skipUri: String?,
    val skipType: Int,
    val isHasVgg: Boolean,
    val vggUrl: String?,
    val bannerUsers: List<BannerUser>?
) {

    companion object {
        fun fromBannerInfo(bannerInfo: BannerInfo): TopBannerItemUIModel {
            // Each user's avatar URL is rewritten in place on the passed BannerInfo, using the
            // imageUrl from fromUrlWithAvatarPlaceholder. The same user list is then handed to the
            // model, so the caller's object and the model share these changed users.
            bannerInfo.bannerUsers?.forEach {
                it.avatar = ImageUIModel.fromUrlWithAvatarPlaceholder(it.avatar)
                    .imageUrl
            }
            return TopBannerItemUIModel(
                imageUIModel = ImageUIModel.fromUrlFeedThumbnail(bannerInfo.bannerPic)
                    .apply {
                placeholder = R.drawable.bg_hot_header_top_banner_default
                    },
                skipUri = bannerInfo.skipUri,
                skipType = bannerInfo.skipType,
                isHasVgg = bannerInfo.hasVggPic,
                vggUrl = bannerInfo.vggUrl,
                bannerUsers = bannerInfo.bannerUsers
            )
        }
    }
}
