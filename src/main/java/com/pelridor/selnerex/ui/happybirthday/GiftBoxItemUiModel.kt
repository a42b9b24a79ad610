package com.pelridor.selnerex.ui.happybirthday

import android.view.View
import com.pelridor.xchat_core.bean.UserBirthdayPopResponse

/**
 * One gift of the birthday gift box. [type] is the shop's item type ("headwear", "car", ...);
 * [subtitle] shows the gift's number.
 */
data class GiftBoxItemUiModel(
    val id: Long,
    val type: String,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    var isWearing: Boolean = false,
) {
    /** Only headwear and cars can be put on from the gift box, so only they show the button. */
    val visibility: Int
        get() = if (type == "headwear" || type == "car") View.VISIBLE else View.GONE

    companion object {
        fun fromResponse(response: UserBirthdayPopResponse): List<GiftBoxItemUiModel> = response.run {
            listOf(
                GiftBoxItemUiModel(headwear.id, "headwear", headwear.name, "x${headwear.num}", headwear.url),
                GiftBoxItemUiModel(car.id, "car", car.name, "x${car.num}", car.url),
                GiftBoxItemUiModel(medal.id, "medal", medal.name, "x${medal.num}", medal.url),
                GiftBoxItemUiModel(0, "roomBg", birthdayBackground.name.orEmpty(), "x${birthdayBackground.num}", birthdayBackground.url),
            )
        }
    }
}
