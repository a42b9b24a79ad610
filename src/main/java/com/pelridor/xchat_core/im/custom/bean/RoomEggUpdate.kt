/*
 * Holds the egg progress update sent to a room. Gson fills it from JSON, and the keys are fixed by
 * the @SerializedName annotations, so rocketGrade is read from "rocketGradeV2". Gson sets the
 * fields reflectively, so a key missing from the JSON leaves a String field null and a number
 * field zero despite the non-null types.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.google.gson.annotations.SerializedName

data class RoomEggUpdate(
        @SerializedName("blastGrade")
        val blastGrade: String,
        /**
         * 最新小金蛋等级
         */
        @SerializedName("rocketGradeV2")
        val rocketGrade: String,
        /**
         * 本场游戏小金蛋进度
         */
        @SerializedName("rocketTime")
        val rocketTime: Int,
        /**
         * 用户可流水进度
         */
        @SerializedName("rocketWater")
        val rocketWater: Double,
        /**
         * 是否满足小金蛋开启条件
         */
        @SerializedName("showEgg")
        val showEgg: Boolean,
        /**
         * 房间轰炸贡献累计
         */
        @SerializedName("totalWealth")
        val totalWealth: Long,
        /**
         * 游戏中流水
         */
        @SerializedName("gameInWealth")
        val gameInWealth: Long
) {
    /**
     * Prints all seven fields and quotes the two String values.
     */
    override fun toString(): String {
        return "RoomEggUpdate(" +
                "blastGrade='" + blastGrade + '\'' +
                ", rocketGrade='" + rocketGrade + '\'' +
                ", rocketTime=" + rocketTime +
                ", rocketWater=" + rocketWater +
                ", showEgg=" + showEgg +
                ", totalWealth=" + totalWealth +
                " , gameInWealth=" + gameInWealth +
                ')'
    }
}
