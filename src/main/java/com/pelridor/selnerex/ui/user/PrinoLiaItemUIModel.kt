/*
 * Turns one PrinoLiaInfo into the display model for a gift wall row, picking images, drawables and
 * colors up front so the adapter only has to apply them. A gift counts as special when nogUid is
 * above 0. Special gifts are split by a gold price of at least 9999 into a high and a low style,
 * and non-special gifts get a plain style. Resources come from BasicConfig.appContext, so create
 * needs no view or Activity context.
 */
package com.pelridor.selnerex.ui.user

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.xchat_core.user.bean.PrinoLiaInfo
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.config.BasicConfig

/**
 * Most fields are var so a row can be changed in place, as updateDisabledStates does with
 * isDisabled; as a data class its equality also compares the drawables.
 */
data class PrinoLiaItemUIModel(
    var uid: Long,
    var giftId: Int,
    var receiveCount: Int,
    var giftName: String,
    var giftIconImageUIModel: ImageUIModel,
    var avatarImageUIModel: ImageUIModel?,
    var nickname: String,
    var backgroundDrawable: Drawable?,
    var nicknameBackgroundDrawable: Drawable?,
    var isShowGiftSender : Boolean,
    /**
     * 是否为我自己
     */
    val isMySelf : Boolean,
    /**
     * 是否被禁用
     */
    var isDisabled: Boolean,

    /**
     * 是否有礼物来源信息
     */
    var hasGiftSenderInfo: Boolean,
    @ColorInt
    val giftNumTextColor:Int,
    val nogUid: Long,
    val levelLabelDrawable : Drawable?
) {
    companion object {
        fun create(
            prinoLiaInfo: PrinoLiaInfo,
            isMySelf: Boolean
        ): PrinoLiaItemUIModel {
            // Drives isShowGiftSender, hasGiftSenderInfo and all three style choices below.
            val isSpecialGift = prinoLiaInfo.nogUid > 0
            // Inclusive bound: a goldPrice of 9999 takes the high style, and 9998 takes the low
            // one.
            val isHighPriceGoldGift = prinoLiaInfo.goldPrice >= 9999
            //获取等级样式的资源
            val levelLabelDrawable = when (prinoLiaInfo.giftLevel) {
                // Levels 1 to 4 each map to their own label; any other level, including 0, leaves
                // the label null.
                1 -> DrawableUtils.getDrawable(
                    BasicConfig.appContext.resources,
                    R.drawable.ic_gift_wall_item_label_lv1
                )

                2 -> DrawableUtils.getDrawable(
                    BasicConfig.appContext.resources,
                    R.drawable.ic_gift_wall_item_label_lv2
                )

                3 -> DrawableUtils.getDrawable(
                    BasicConfig.appContext.resources,
                    R.drawable.ic_gift_wall_item_label_lv3
                )

                4 -> DrawableUtils.getDrawable(
                    BasicConfig.appContext.resources,
                    R.drawable.ic_gift_wall_item_label_lv4
                )

                else -> { null }
            }
            return PrinoLiaItemUIModel(
                uid = prinoLiaInfo.uid,
                giftId = prinoLiaInfo.giftId,
                receiveCount = prinoLiaInfo.receivedCount,
                giftName = prinoLiaInfo.giftName,
                giftIconImageUIModel = ImageUIModel.fromUrlWithResizeMode(
                    prinoLiaInfo.picUrl,
                    ResizeMode.FILL.apply {
                        width = ScreenUtil2.dp58Px
                        height = ScreenUtil2.dp58Px
                    }
                ).apply {
                    placeholder = R.drawable.content_empty
                },
                avatarImageUIModel = ImageUIModel.fromUrlWithResizeMode(
                    prinoLiaInfo.avatar,
                    ResizeMode.FILL.apply {
                        width = ScreenUtil2.dp38Px
                        height = ScreenUtil2.dp38Px
                    }
                ).apply {
                    placeholder = R.drawable.ic_no_avatar
                },
                nickname = prinoLiaInfo.nick ?: "",
                backgroundDrawable = if (isSpecialGift){
                    if (isHighPriceGoldGift){
                        ContextCompat.getDrawable(BasicConfig.appContext,R.drawable.shape_stroke_d6dce1_6_high_price_gift)
                    }else{
                        ContextCompat.getDrawable(BasicConfig.appContext,R.drawable.shape_stroke_d6dce1_6_low_price_gift)
                    }
                } else {
                    ContextCompat.getDrawable(BasicConfig.appContext,R.drawable.shape_stroke_d6dce1_6)

                },
                nicknameBackgroundDrawable = if (isSpecialGift){
                    if (isHighPriceGoldGift){
                        ContextCompat.getDrawable(BasicConfig.appContext,R.drawable.bg_high_price_gift_nickname)
                    }else{
                        ContextCompat.getDrawable(BasicConfig.appContext,R.drawable.bg_low_price_gift_nickname)
                    }
                }else{
                    null
                },
                isDisabled = prinoLiaInfo.isDisabled,
                isShowGiftSender = isSpecialGift ,
                isMySelf = isMySelf,
                hasGiftSenderInfo = prinoLiaInfo.nogUid > 0,
                giftNumTextColor = if (isSpecialGift){
                    if (isHighPriceGoldGift){
                        ContextCompat.getColor(BasicConfig.appContext,R.color.textColorHighPriceGiftNum)
                    }else{
                        ContextCompat.getColor(BasicConfig.appContext,R.color.textColorLowPriceGiftNum)
                    }
                }else{
                    ContextCompat.getColor(BasicConfig.appContext,R.color.color_999A99)
                },
                nogUid = prinoLiaInfo.nogUid,
                levelLabelDrawable = levelLabelDrawable
            )
        }
    }
}
