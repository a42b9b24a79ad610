/*
 * Gson maps each JSON key named in @SerializedName onto one property of this banner record.
 */
package com.pelridor.xchat_core.room.model

import com.google.gson.annotations.SerializedName

/**
 * Only bannerId, bannerPic and skipUri are declared non-null; every other property is nullable, so
 * a key missing from the JSON leaves that property null.
 */
data class FindGameBannerItem(
        @SerializedName("bannerId")
        val bannerId: Long,
        @SerializedName("bannerName")
        val bannerName: String?,
        @SerializedName("bannerPic")
        val bannerPic: String,
        @SerializedName("endTime")
        val endTime: Long?,
        @SerializedName("isNewUser")
        val isNewUser: Int?,
        @SerializedName("roleRange")
        val roleRange: Int?,
        @SerializedName("searchTagId")
        val searchTagId: Int?,
        @SerializedName("seqNo")
        val seqNo: Int?,
        @SerializedName("skipType")
        val skipType: Int?,
        @SerializedName("skipUri")
        val skipUri: String,
        @SerializedName("startTime")
        val startTime: Long?
)
