/*
 * Holds the first-charge promotion config that Gson builds from a JSON response, matching each
 * field to the key named in its SerializedName annotation. The nested Reward type describes each
 * item in the rewards list, and the overridden toString gives a readable dump of the whole object.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName

/**
 * Gold amounts and price stay strings exactly as received, so callers must parse them before any
 * arithmetic; the store-specific product ids let each platform pick its own purchase item.
 */
data class ChargeActFirstChargeConfigResponse(
        @SerializedName("extraGold")
        val extraGold: String,
        @SerializedName("giftBottomBanner")
        val giftBottomBanner: String,
        @SerializedName("giftUpperBanner")
        val giftUpperBanner: String,
        @SerializedName("googleChargeProdId")
        val googleChargeProdId: String,
        @SerializedName("huaweiChargeProdId")
        val huaweiChargeProdId: String,
        @SerializedName("iosChargeProdId")
        val iosChargeProdId: String,
        @SerializedName("originalGold")
        val originalGold: String,
        @SerializedName("price")
        val price: String,
        @SerializedName("redLabel")
        val redLabel: String,
        @SerializedName("redLabelThirdParty")
        val redLabelThirdParty: String,
        @SerializedName("rewards")
        val rewards: List<Reward>,
        @SerializedName("screenshotThirdParty")
        val screenshotThirdParty: String,
        @SerializedName("signInBanner")
        val signInBanner: String,
        @SerializedName("urlThirdParty")
        val urlThirdParty: String,
        @SerializedName("walletEntryBanner")
        val walletEntryBanner: String,
        @SerializedName("activitySwitch")
        val activitySwitch: Boolean
) {
    /**
     * Replaces the generated data-class toString and wraps every string value in single quotes,
     * activitySwitch included, while rewards prints through Reward's generated toString.
     */
    override fun toString(): String {
        return "ChargeActFirstChargeConfigResponse(extraGold='$extraGold', giftBottomBanner='$giftBottomBanner', " +
                "giftUpperBanner='$giftUpperBanner', googleChargeProdId='$googleChargeProdId', " +
                "huaweiChargeProdId='$huaweiChargeProdId', iosChargeProdId='$iosChargeProdId', " +
                "originalGold='$originalGold', price='$price', redLabel='$redLabel', " +
                "redLabelThirdParty='$redLabelThirdParty', rewards=$rewards, " +
                "screenshotThirdParty='$screenshotThirdParty', signInBanner='$signInBanner', " +
                "urlThirdParty='$urlThirdParty', walletEntryBanner='$walletEntryBanner', " +
                "activitySwitch='$activitySwitch')"
    }

    /**
     * One reward entry in the list, with gold kept as a string like the parent's amounts.
     */
    data class Reward(
            @SerializedName("bottomFrame")
            val bottomFrame: String,
            @SerializedName("giftPic")
            val giftPic: String,
            @SerializedName("gold")
            val gold: String,
            @SerializedName("name")
            val name: String
    )
}
