/*
 * Holds a blind box prize notice: the winner's uid, the gift count and image, a vip id, and sender
 * and receiver nicknames.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2

/**
 * @文件描述：盲盒礼物抽到的礼物-消息通知
 */
class BlindBoxGiftPrizingUserMessage(first: Int, second: Int) :
    CustomAttachment(first, second) {

    var uid:Long = 0
    var giftNum: Int = 0
    var giftUrl: String? = null
        set(value) {
            // Every assigned URL is passed through ResizeMode.FILL.getUrl with a 58dp width and
            // height before it is stored.
            field = ResizeMode.FILL.getUrl(value, ScreenUtil2.dp58Px, ScreenUtil2.dp58Px)
        }
    var vipId:Int = 0
    var senderNick:String = ""
    var receiverNick:String = ""

}
