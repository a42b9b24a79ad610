/*
 * Shows one medal in a RecyclerView row whose only view is an SVGA image view. Animated medals are
 * played and get a larger box, while other medals load as a plain image. A tap opens the medal
 * dialog for the given user.
 */
package com.pelridor.selnerex.ui.user.userinfo

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.selnerex.ui.reusable.view.MedalItemUIModel
import com.pelridor.selnerex.ui.widget.AllMedalDialog
import com.pelridor.xchat_core.utils.DESUtils
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.util.Dimens

class ViewHolder(private val svgImage: SVGAImageView) : RecyclerView.ViewHolder(svgImage) {
    fun bind(medalItemUIModel: MedalItemUIModel, userID: Long) {
        val context = itemView.context
        if (medalItemUIModel.isSvga) {
            // The URL may be encrypted; fall back to the raw value if decryption fails
            var url = medalItemUIModel.url
            try {
                url = DESUtils.DESAndBase64Decrypt(medalItemUIModel.url, DESUtils.giftCarSecret)
            } catch (e: Exception) {
                url = medalItemUIModel.url
            } finally {
                // Being in finally, playback runs whether decryption returned or threw, using the
                // decrypted or raw URL.
                SVGUtil.playSvg(url, svgImage)
            }
            // Layout params are replaced on every bind, so a recycled row moves correctly between
            // the 42x38 and 36x32 sizes.
            itemView.layoutParams = FrameLayout.LayoutParams(
                Dimens.dpToPx(42),
                Dimens.dpToPx(38)
            )
        } else {
            // The image is loaded at the small avatar size into the same SVGA view.
            ImageLoadUtils.loadImage(
                context,
                medalItemUIModel.url,
                Dimens.getSmallAvatarSize(),
                Dimens.getSmallAvatarSize(),
                svgImage,
                false
            )
            itemView.layoutParams = FrameLayout.LayoutParams(
                Dimens.dpToPx(36),
                Dimens.dpToPx(32)
            )
        }

        // The listener is reset on each bind, so a recycled holder opens the current medal and
        // userID, with a new dialog per tap.
        itemView.setOnClickListener {
            val allMedalDialog = AllMedalDialog(context, userID)
            allMedalDialog.setMedal(medalItemUIModel.medal)
            allMedalDialog.show()
        }
    }
}
