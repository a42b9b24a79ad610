/*
 * Holds a blind box raffle notice: user id, box level, gift count, sender nickname and gift name.
 */
package com.pelridor.xchat_core.im.custom.bean

class BlindBoxGiftRaffleUserMessage(first: Int, second:Int):CustomAttachment(first, second) {

    var uid:Long = 0
    var boxLv:Int = 0
    var giftNum:Int = 0
    var senderNick:String = ""
    var giftName:String = ""

}
