/*
 * Builds one cell of the blind box gift effect: seat index, count label, image, amount text and an
 * inflated item view. Both factories inflate a new view on every call with no parent, so each
 * model owns its own unattached cell.
 */
package com.pelridor.selnerex.ui.widget.giftblindboxview

import android.view.LayoutInflater
import android.view.View
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.gift.BlindBoxGiftReceiveInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import app.loginhelper.ImageUIModel

data class BlindBoxGiftEffectItemUIModel(
    val microphoneSeatIndex: Int,
    val number: String,
    val imageUIModel: ImageUIModel,
    val amount: String,
    val cellView: View
) {

    companion object {

        fun createRandom(): BlindBoxGiftEffectItemUIModel {
            // Random sample data: seat -1 to 11, a count label such as "x50", and an amount of
            // 1000, 10000 or 100000 turned into text.
            val microphoneSeatIndex =
                arrayOf(-1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11).random()
            val number = "x${arrayOf(1, 50, 100, 1000).random()}"
            val imageUIModel = ImageUIModel.random()
            val amount =
                arrayOf(1000, 10_000, 100_000).random()
            return BlindBoxGiftEffectItemUIModel(
                microphoneSeatIndex,
                number,
                imageUIModel,
                amount.toString(),
                LayoutInflater.from(BasicConfig.INSTANCE.appContext).inflate(
                    R.layout.item_blind_box_gift_view,
                    null,
                    false
                )
            )
        }

        /**
         * Real gifts always use seat 0, prefix the gift count with x (giftNum 3 gives "x3") and
         * set content_empty as the image placeholder.
         */
        fun fromSingleGift(blindBoxGiftReceiveInfo: BlindBoxGiftReceiveInfo.SingleBlindBoxGift): BlindBoxGiftEffectItemUIModel {
            val imageUIModel = ImageUIModel.fromUrl(blindBoxGiftReceiveInfo.giftUrl)
            imageUIModel.placeholder = R.drawable.content_empty
            return BlindBoxGiftEffectItemUIModel(
                0,
                "x${blindBoxGiftReceiveInfo.giftNum}",
                imageUIModel,
                "${blindBoxGiftReceiveInfo.amount}",
                LayoutInflater.from(BasicConfig.INSTANCE.appContext).inflate(
                    R.layout.item_blind_box_gift_view,
                    null,
                    false
                )
            )
        }
    }
}
