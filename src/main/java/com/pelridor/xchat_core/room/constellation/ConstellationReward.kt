/*
 * Holds one reward's type, labels, icon URLs, count and claimed flag, and picks a display name by
 * the current language. Every field except the claimed flag can be read but not assigned from
 * outside.
 */
package com.pelridor.xchat_core.room.constellation

import com.pelridor.xchat_framework.util.util.LanguageUtils

class ConstellationReward {
    /**
     * 星座奖励类型
     */
    var rewardType: Int = 0
        /**
         * Outside code can read this but not assign it; the same holds for each private set below.
         */
        private set
    /**
     * 奖励名称
     */
    var label: String? = null
        private set
    /**
     * 奖励图标
     */
    var rewardUrl: String? = null
        private set
    /**
     * 奖励数量
     */
    var rewardNum: Int = 0
        private set
    /**
     * 奖励名称
     */
    var rewardName: String? = null
        private set
    /**
     * 阿拉伯语奖励名称
     */
    var rewardNameA: String? = null
        private set

    /**
     * When Arabic is active this returns rewardNameA even if it is null, with no fallback to
     * rewardName.
     */
    val rewardNameEx: String?
        get() = if (LanguageUtils.isArabic()) rewardNameA else rewardName

    /**
     * 奖励领取和未领取标志
     */
    var isRewardFlag: Boolean = false
    /**
     * 前台渲染的图标
     */
    var iconUrl: String? = null
        private set

    override fun toString(): String {
        // Wraps the string fields in single quotes and prints isRewardFlag under the key
        // rewardFlag.
        return "ConstellationReward{" +
                "rewardType=" + rewardType +
                ", label='" + label + '\''.toString() +
                ", rewardUrl='" + rewardUrl + '\''.toString() +
                ", rewardNum=" + rewardNum +
                ", rewardName='" + rewardName + '\''.toString() +
                ", rewardNameA='" + rewardNameA + '\''.toString() +
                ", rewardFlag=" + isRewardFlag +
                ", iconUrl='" + iconUrl + '\''.toString() +
                '}'.toString()
    }
}
