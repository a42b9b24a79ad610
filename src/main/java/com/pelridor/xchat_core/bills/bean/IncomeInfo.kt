package com.pelridor.xchat_core.bills.bean

import java.io.Serializable

/**
 * One income record of the bill list. Anchor records count diamonds (and crystals), pea
 * records peas, the others gold; star-light gift records also carry how often each multiple hit.
 */
class IncomeInfo : Serializable {
    var id: Long? = null
    var type: Int = 0
    var name: String? = null
    var targetNick: String? = null
    var giftPic: String? = null
    var giftName: String? = null
    var giftGold: Long = 0
    var recordTime: Long = 0
    var goldNum: Double = 0.0
    var diamondNum: Double = 0.0
    var peaNum: Double = 0.0
    var crystalNum: Double? = null
    var remainGold: Double = 0.0
    var isAchor: Boolean = false
    var isPea: Boolean = false
    var isStarLight: Boolean = false
    var times5: Long = 0
    var times10: Long = 0
    var times20: Long = 0
    var times100: Long = 0
    var times250: Long = 0
    var times500: Long = 0
    var times1000: Long = 0
}
