/*
 * Turns first-charge reward data into display rows of icon, title, subtitle and optional
 * background image. fromReward converts one configured reward, and fromAwardList maps a whole
 * award list.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.room.bean.ChargeActFirstChargeConfigResponse
import com.pelridor.xchat_core.room.bean.ChargeActV2FirstChargeStatusResponse
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.config.BasicConfig
import app.loginhelper.ImageUIModel

data class ItemUIModel(
    val iconImageUIModel: ImageUIModel,
    val title: String,
    val subtitle: String,
    val backgroundImageUIModel: ImageUIModel?
) {
    companion object {
        fun fromReward(it: ChargeActFirstChargeConfigResponse.Reward): ItemUIModel {
            return ItemUIModel(
                iconImageUIModel = ImageUIModel.fromUrlContentEmptyMode(
                    url = it.giftPic,
                    mode = ResizeMode.FILL.apply {
                        // Reward icons are sized to 52dp while their bottom frame uses 64dp, so
                        // the icon sits inside a larger frame.
                        height = ScreenDimens.dp52
                        width = ScreenDimens.dp52
                    }
                ),
                title = it.name,
                subtitle = "${it.gold}",
                backgroundImageUIModel = ImageUIModel.fromUrlContentEmptyMode(
                    url = it.bottomFrame,
                    mode = ResizeMode.FILL.apply {
                        height = ScreenDimens.dp64
                        width = ScreenDimens.dp64
                    }
                )
            )
        }

        fun fromAwardList(list: ChargeActV2FirstChargeStatusResponse.AwardItemList?): List<ItemUIModel> {
            // A null list yields an empty ArrayList rather than null, so callers can bind the
            // result directly.
            return list?.map {
                // Award rows use a 64dp icon with no background, and the count appears twice:
                // formatted into the deadline string as the title, and as the raw subtitle.
                ItemUIModel(
                    iconImageUIModel = ImageUIModel.fromUrlContentEmptyMode(
                        url = it.url,
                        mode = ResizeMode.FILL.apply {
                            height = ScreenDimens.dp64
                            width = ScreenDimens.dp64
                        }
                    ),
                    title = BasicConfig.INSTANCE.appContext.getString(
                        R.string.special_item_deadline,
                        it.num
                    ),
                    subtitle = "${it.num}",
                    backgroundImageUIModel = null
                    )
            } ?: ArrayList()
        }
    }
}
