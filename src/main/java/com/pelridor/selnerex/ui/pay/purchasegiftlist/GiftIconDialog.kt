/*
 * Shows a popup with a single gift icon, sized to 58 dp square and loaded with fill resizing into
 * the closeImage view. Tapping the action text only dismisses it, with no callback or result.
 * create builds the dialog from a gift level-upgrade message by taking just its gift icon, which
 * may be null.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.im.custom.bean.AdvancedGiftLevelUpgradeAttachment
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import app.databinding.AdvancedGiftUnlockedTipsBinding
import app.dialog2.PresentationDialog

class GiftIconDialog(_context: Context, private val giftIcon: String?) :
    PresentationDialog(_context, R.style.FallAnimationCommonDialog) {

    private lateinit var binding: AdvancedGiftUnlockedTipsBinding

    private fun onCloseClick() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdvancedGiftUnlockedTipsBinding.inflate(LayoutInflater.from(context))
        // Listeners and the image load go to the inflated binding before setContentView; this
        // works because the views already exist once inflate returns.
        binding.actionText.setOnClickListener { onCloseClick() }

        ImageLoadUtils.loadImage(
            context,
            giftIcon,
            ResizeMode.FILL,
            ScreenUtil2.dp58Px,
            ScreenUtil2.dp58Px,
            binding.closeImage
        )
        setContentView(binding.root)
    }

    companion object {

        /**
         * Only giftIcon is read from the message; every other field of the message is ignored.
         */
        fun create(context: Context, message: AdvancedGiftLevelUpgradeAttachment.Message): GiftIconDialog {
            return GiftIconDialog(context, message.giftIcon)
        }
    }
}
