/*
 * Checks that BaseMvpModel.executeNIMClient, given a failed IM result with code 1000, logs the
 * account back in to the IM. Account 4105 logs in through stubbed token and ticket answers that
 * carry the IM token im-tok. The test then registers as a CoreManager client, and onImLoginSuccess
 * records account and token only for logins flagged as re-logins. Teardown removes the client and
 * logs out before stopping the server.
 */
package com.pelridor.xchat_core.im.login

import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.util.api.RequestResult
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.logOut
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.BaseMvpModel
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** An IM request refused with code 1000 (not logged in) logs the account back in to the IM with its IM token, as a re-login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class IMReLoginTest {
    private val server = LocalServer()
    /**
     * Account and token pairs, one per re-login.
     */
    private val logins = CopyOnWriteArrayList<String>()

    @After
    fun stopServer() {
        CoreManager.removeClient(this)
        logOut()
        server.stop()
        endAppProcess()
    }

    @CoreEvent(coreClientClass = IIMLoginClient::class)
    fun onImLoginSuccess(loginInfo: LoginInfo?, isImReLogin: Boolean) {
        // A first login comes with the flag false and is not recorded.
        if (isImReLogin) logins += "${loginInfo?.account} ${loginInfo?.token}"
    }

    @Test
    fun code1000LogsTheAccountBackIn() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerData("/oauth/token", """{"uid":4105,"access_token":"tok","netEaseToken":"im-tok"}""")
        server.answerData("/oauth/ticket", """{"uid":4105,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        server.answerData("/", "null")
        server.start()
        // Logged in before the client is registered, and the flag check above also keeps ordinary
        // logins out.
        logInAs(4105)
        CoreManager.addClient(this)
        // Feeds a result with code 1000 and no data or exception through the model; subscribe runs
        // the create block on this thread.
        Observable.create<Any> { BaseMvpModel().executeNIMClient(RequestResult<Any>(1000, null, null), it) }.subscribe()
        until { logins.isNotEmpty() }
        // The re-login used account 4105 and the IM token from the token answer.
        assertEquals(listOf("4105 im-tok"), logins)
    }
}
