/*
 * Round-trips GiftAttachment through fastjson. toJson(true) must put the two constructor codes
 * under first and second and the gift fields under data. fromJson on a fresh attachment must then
 * restore every field, advancedLevel included. A third test feeds fromJson the server-style keys
 * newGiftNum, advancedLevel and isNamer, and then a null body, which must leave giftRecieveInfo
 * null.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSON
import com.pelridor.xchat_core.gift.GiftReceiveInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gift message (GiftCoreImpl sends it as 3/31; MainActivity reads the server's 14/14): what one side writes the other reads. */
@RunWith(RobolectricTestRunner::class)
class GiftAttachmentTest {

    @Test
    fun aSentGiftIsReadBackByTheReceiver() {
        // Every field gets a distinct value, so a swapped field would show in the comparison.
        val sent = GiftAttachment(3, 31).apply {
            experLevel = 12
            giftRecieveInfo = GiftReceiveInfo().apply {
                uid = 7; nick = "Ann"; giftId = 11; giftNum = 3
                targetUid = 9; targetNick = "Bo"; roomId = "880"
                allMicroMember = 1; comboId = 5; comboCount = 2; sendTime = 1_700_000_000_000
            }
        }
        // Parses the sent text as the receiver would.
        val message = JSON.parseObject(sent.toJson(true))
        assertEquals(3, message.getIntValue("first"))
        assertEquals(31, message.getIntValue("second"))

        // A fresh attachment built from the codes that were read back.
        val received = GiftAttachment(message.getIntValue("first"), message.getIntValue("second"))
        received.fromJson(message.getJSONObject("data"))
        val info = received.giftRecieveInfo!!
        // The attachment's uid reads 7 although only the gift info's uid was set on the sending
        // side.
        assertEquals(7L, received.uid)
        assertEquals(12, received.experLevel)
        // The values are boxed, so the list fails on a type change (7L against 7) as well as on a
        // value change.
        assertEquals(listOf<Any?>(7L, "Ann", 11, 3, 9L, "Bo", "880", 1, 5L, 2L, 1_700_000_000_000),
            listOf<Any?>(info.uid, info.nick, info.giftId, info.giftNum, info.targetUid, info.targetNick, info.roomId,
                info.allMicroMember, info.comboId, info.comboCount, info.sendTime))
        // isAdvanced follows whether advancedLevel was given, not its value: unset here gives
        // false, while the third test's 0 gives true.
        assertFalse(info.isAdvanced)
    }

    @Test
    fun anAdvancedGiftReachesTheReceiverAtItsLevel() {
        val sent = GiftAttachment(3, 31).apply {
            giftRecieveInfo = GiftReceiveInfo().apply { uid = 7; giftId = 11; giftNum = 1; advancedLevel = 2 }
        }
        val message = JSON.parseObject(sent.toJson(true))

        val received = GiftAttachment(3, 31)
        received.fromJson(message.getJSONObject("data"))
        // The sender's level 2 survives the round trip and marks the gift advanced.
        assertTrue(received.giftRecieveInfo!!.isAdvanced)
        assertEquals(2, received.giftRecieveInfo!!.advancedLevel)
    }

    @Test
    fun theServersOptionalKeysAndAMissingBody() {
        val received = GiftAttachment(14, 14)
        // The body is passed straight to fromJson as the data object.
        received.fromJson(JSON.parseObject("""{"uid":1,"giftId":4,"newGiftNum":99,"advancedLevel":0,"isNamer":true}"""))
        val info = received.giftRecieveInfo!!
        assertEquals(99, info.newGiftNum)
        // advancedLevel 0 still counts as advanced because the key is present.
        assertTrue(info.isAdvanced)
        assertEquals(true, info.isNamer())

        val empty = GiftAttachment(14, 14)
        // A null body is accepted and leaves no gift info.
        empty.fromJson(null)
        assertNull(empty.giftRecieveInfo)
    }
}
