/*
 * Maps one advanced-gift entry: its current level and points, its gift id and a list of
 * AdvancedGiftInfo. SerializedName links the JSON keys to differently named properties; for
 * example, nextPoints is read into maxPoints.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

open class GiftListAdvancedItemListResponseItem(
    @SerializedName("giftData")
    val currentAdvancedGiftData: CurrentAdvancedGiftData = CurrentAdvancedGiftData.init(),

    @SerializedName("giftId")
    val giftId: Int,

    @SerializedName("giftInfoList")
    val advancedGiftInfoList: List<AdvancedGiftInfo>
) {
    /**
     * The no-argument constructor gives gift id 0, an empty info list and zeroed init data.
     */
    constructor() : this(
        CurrentAdvancedGiftData.init(), 0,
        emptyList()
    )

    open class CurrentAdvancedGiftData(
        @SerializedName("advancedLevel")
        var advancedLevel: Int = 1,

        @SerializedName("advancedLevelOfName")
        val advancedLevelOfName: Int,

        @SerializedName("avatarOfName")
        val avatarOfName: String,

        @SerializedName("giftId")
        var giftId: Int,

        @SerializedName("nextPoints")
        val maxPoints: Int = 1,

        @SerializedName("nickOfName")
        val nickOfName: String,

        @SerializedName("nowPoints")
        val nowPoints: Int
    ) {
        companion object {
            /**
             * Passes 0 explicitly for advancedLevel and maxPoints, so their defaults of 1 do not
             * apply.
             */
            fun init() = CurrentAdvancedGiftData(
                0,
                0,
                "",
                0,
                0,
                "",
                0
            )
        }
    }
}
