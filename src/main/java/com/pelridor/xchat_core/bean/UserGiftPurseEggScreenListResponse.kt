/*
 * Typed list of egg screen entries, each pairing a user's avatar, nick and uid with a gift's icon,
 * id, names and price plus a time. ApiEggType names two egg kinds as Int constants, and each entry
 * can shorten its nick for display.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_framework.util.util.StringUtils3

class UserGiftPurseEggScreenListResponse :
    ArrayList<UserGiftPurseEggScreenListResponse.UserGiftPurseEggScreenListResponseItem>() {
    companion object {
        /**
         * Retained at runtime, so it stays visible to reflection; its values sit in the companion
         * as plain Int constants.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class ApiEggType {
            companion object {
                const val SLIVER = 1
                const val GOLDEN = 2
            }
        }
    }

    /**
     * This property and the overrides below only forward to ArrayList, so the list keeps plain
     * mutable-list behaviour.
     */
    override val size: Int
        get() = super.size

    override fun contains(element: UserGiftPurseEggScreenListResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: UserGiftPurseEggScreenListResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: UserGiftPurseEggScreenListResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): UserGiftPurseEggScreenListResponseItem {
        return super.removeAt(index)
    }

    override fun remove(element: UserGiftPurseEggScreenListResponseItem): Boolean {
        return super.remove(element)
    }

    /**
     * Only "selnerex_no" differs from its property name. The other keys map one to one.
     */
    data class UserGiftPurseEggScreenListResponseItem(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("selnerex_no")
        val selnerexNo: Int, @SerializedName("giftIcon")
        val giftIcon: String, // 图标
        @SerializedName("giftId")
        val giftId: Int, // 礼物id
        @SerializedName("giftName")
        val giftName: String,
        @SerializedName("giftNameAr")
        val giftNameAr: String,
        @SerializedName("giftPrice")
        val giftPrice: Int, // 礼物价格
        @SerializedName("nick")
        val nick: String,
        @SerializedName("time")
        val time: Long,
        @SerializedName("uid")
        val uid: Int // 用户id
    ) {
        /**
         * Returns the nick unchanged unless StringUtils3.length reports more than 10. Otherwise it
         * returns the first 10 characters plus an ellipsis, so abcdefghijkl becomes abcdefghij…,
         * 11 characters.
         */
        fun getEllipsizeNick(): String {
            return if (StringUtils3.length(nick) > 10) nick.take(10) + "…" else nick
        }
    }
}
