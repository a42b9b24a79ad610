/*
 * Holds a lucky-gift event bound to JSON keys through Gson annotations, where uid and giftId are
 * strings rather than numbers; the companion builds randomised instances with fixed giftNum,
 * raffleRule and giftId.
 */
package com.pelridor.xchat_core.model

import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class LuckyGiftMessage(
        @SerializedName("nick")
        val nick: String,
        @SerializedName("outputGold")
        val outputGold: Double,
        @SerializedName("proportion")
        val proportion: Double,
        @SerializedName("uid")
        val uid: String,
        @SerializedName("giftName")
        val giftName: String,
        @SerializedName("giftNum")
        val giftNum: Int,
        @SerializedName("raffleRule")
        val raffleRule: Int,
        @SerializedName("giftId")
        val giftId: String
) {
    /**
     * Only raffleRule 2 counts as multi; any other value, including the 1 that fake sets, does
     * not.
     */
    fun isMultiLuckyGift() = raffleRule == 2

    override fun toString(): String {
        return "LuckyGiftMessage(nick='$nick', outputGold=$outputGold, proportion=$proportion, uid='$uid')"
    }

    companion object {
        fun fake(): LuckyGiftMessage {
            // Uses the first four digits of the current epoch milliseconds as the nickname.
            val start = (System.currentTimeMillis().toString()).substring(0, 4)
            // IntRange.random includes both ends, so gold is a whole number from 100 to 10000,
            // converted to Double.
            val outputGold = (100..10000).random(Random).toDouble()
            val proportion = arrayOf(5, 10, 15, 20).random(Random).toDouble()

            return LuckyGiftMessage(
                    nick = start,
                    outputGold = outputGold,
                    proportion = proportion,
                    uid = System.currentTimeMillis().toString(),
                    giftName = System.currentTimeMillis().toString(),
                    giftNum = 99,
                    raffleRule = 1,
                    giftId = "-1"
            )
        }
    }
}
