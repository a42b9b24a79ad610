/*
 * Gson model for a JSON array of room level reward bands. Each Level spans a range of room levels
 * from minimum to maximum and lists its reward icons. Each Icon carries an image, a count and
 * names in two languages, and picks the Arabic name when the app is in Arabic.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails

import com.google.gson.annotations.SerializedName
import rankinglayout.AppConfig

class RoomLevelRewardList : ArrayList<RoomLevelRewardList.Level>() {

    /**
     * The JSON keys lvMax and lvMin map to the differently named fields maxLevel and minLevel
     * through SerializedName.
     */
    data class Level(
        @SerializedName("id")
        private var id: Long,
        @SerializedName("lvMax")
        private var maxLevel: Int,
        @SerializedName("lvMin")
        private var minLevel: Int,
        @SerializedName("icons")
        private var icons: List<Icon>
    ) {
        /**
         * Prints the JSON key names rather than the property names, so logs match the server
         * payload.
         */
        override fun toString(): String {
            return "Level(id=$id, lvMax=$maxLevel, lvMin=$minLevel, icons=$icons)"
        }

        fun getIcons(): List<Icon> {
            return icons
        }

        fun getMaxLevel(): Int {
            return maxLevel
        }

        fun getMinLevel(): Int {
            return minLevel
        }

    }

    data class Icon(
        @SerializedName("icon")
        private var icon: String,
        @SerializedName("name")
        private var name: String,
        @SerializedName("name_ar")
        private var nameAr: String,
        @SerializedName("num")
        private var num: Int
    ) {
        fun getIcon(): String {
            return icon
        }

        /**
         * Selection happens on each call, so the result follows the app language at the moment of
         * the call, not at parse time.
         */
        fun getLocalizedName(): String {
            return if (AppConfig.isArabic()) {
                nameAr
            } else {
                name
            }
        }

        fun getNum(): Int {
            return num
        }
    }
}
