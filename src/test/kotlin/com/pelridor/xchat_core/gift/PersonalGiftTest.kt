/*
 * Checks that sending a 1:1 chat gift through IGiftCore.sendPersonalGiftToNim makes the pay core
 * fetch the balance again. The purse answer reads a gold counter that the send handler lowers by
 * 10, and the send answer carries no balance. So only a fresh purse query after the send can move
 * currentWalletInfo from 50000 to 49990. The IM client logs in as 42 first and is logged out in
 * teardown before the server and the process are stopped.
 */
package com.pelridor.xchat_core.gift

import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A gift sent in a 1:1 chat: once the server took it, the balance is asked again, so the chat's gift sheet shows what is left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class PersonalGiftTest {
    private val server = LocalServer()

    @After
    fun stop() {
        NIMClient.getService(AuthService::class.java).logout()
        server.stop()
        endAppProcess()
    }

    @Test
    fun aChatGiftSentAsksTheBalanceAgain() {
        // Captured by both handlers; each purse query reads its current value.
        var gold = 50000
        server.answer("/purse/query") { """{"code":200,"message":"ok","data":{"uid":42,"goldNum":$gold}}""" }
        server.answer("/gift/sendV10") {
            // 50000 - 10 = 49990, the value the wallet must show next.
            gold -= 10
            """{"code":200,"message":"ok","data":{"uid":42,"targetUid":9,"giftId":11,"giftNum":1,"giftUrl":"http://x/rose.png"}}"""
        }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        CommonParamUtil.getDefaultParam()
        NIMClient.getService(AuthService::class.java).login(LoginInfo("42", "t42"))
        val pay = CoreManager.getCore(IPayCore::class.java)
        // The first fetch must cache 50000, so the later drop can only come from a second query.
        pay.getWalletInfo(42)
        until { pay.currentWalletInfo?.goldNum == 50000.0 }

        // Sends gift 11 to uid 9.
        CoreManager.getCore(IGiftCore::class.java).sendPersonalGiftToNim("http://x/rose.png", 11, 9, 1, 1, 10, null, null)
        until { pay.currentWalletInfo?.goldNum == 49990.0 }
        // A delta of 0.0 requires the double to match exactly.
        assertEquals(49990.0, pay.currentWalletInfo!!.goldNum, 0.0)
    }
}
