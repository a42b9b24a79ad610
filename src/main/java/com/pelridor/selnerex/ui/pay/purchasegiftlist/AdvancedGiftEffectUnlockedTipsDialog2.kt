/*
 * Shows a dialog with a gift icon and one action that closes it. The companion factory takes the
 * icon URL from an upgrade message's giftIcon and passes it to the constructor. onCreate inflates
 * the binding, wires the close click, starts the image load and only then sets the content view.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import app.databinding.AdvancedGiftUnlockedTipsBinding as DialogAdvancedGiftEffectUnlockedTipsBinding
import com.pelridor.xchat_core.im.custom.bean.AdvancedGiftLevelUpgradeAttachment
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.Dimens

/**
 * 礼物特效解锁提示弹窗
 */
class AdvancedGiftEffectUnlockedTipsDialog2
constructor(private val _context: Context, private val giftUrl: String?) :
    BaseAppCompatDialog(
        _context,
        R.style.FallAnimationCommonDialog
    ) {

    private lateinit var binding: DialogAdvancedGiftEffectUnlockedTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogAdvancedGiftEffectUnlockedTipsBinding.inflate(LayoutInflater.from(context))
        binding.actionText.setOnClickListener(::onCloseClick)
        // giftUrl may be null and is passed on as is; the image is requested at the medium avatar
        // size on both sides with FILL resizing.
        ImageLoadUtils.loadImage(
            context, giftUrl, ResizeMode.FILL, Dimens.mediumAvatarSize, Dimens.mediumAvatarSize,
            binding.iconImage
        )

        setContentView(binding.root)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {

        /**
         * Only the message's giftIcon is read; no other field of the message reaches the dialog.
         */
        fun create(
            context: Context,
            message: AdvancedGiftLevelUpgradeAttachment.Message
        ): AdvancedGiftEffectUnlockedTipsDialog2 {
            return AdvancedGiftEffectUnlockedTipsDialog2(context, message.giftIcon)
        }

    }

}
