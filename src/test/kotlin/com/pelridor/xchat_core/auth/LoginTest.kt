/*
 * Tests IAuthCore.login with a password against a LocalServer stub for the token and ticket
 * endpoints, each of which saves its raw request body in forms. The test registers as a
 * CoreManager client so that onLogin and onLoginFail record events, then waits for the first
 * event. It then checks the stored account uid, the ticket tk1, the username sent, the password
 * decrypted with the DES key the test sets, and the access token carried into the ticket request.
 * Teardown removes the client and logs out before stopping the server and ending the process.
 */
package com.pelridor.xchat_core.auth

import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logOut
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.pelridor.xchat_core.utils.DESUtils

/** The password login against a local server: the account is kept and the ticket fetched. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class LoginTest {
    private val server = LocalServer()
    /**
     * Raw body per path; a later request to the same path replaces the earlier one.
     */
    private val forms = mutableMapOf<String, String>()
    /**
     * Login outcomes in order, one entry per callback.
     */
    private val events = mutableListOf<String>()

    @Before
    fun startServer() {
        // Set before any login, so the app's encryption and the test's decryption use the same
        // key.
        System.setProperty("xchat.des.key", DES_KEY)
        answer("/oauth/token", """{"code":200,"message":"ok","data":{"uid":42,"access_token":"tok"}}""")
        answer("/oauth/ticket", """{"code":200,"message":"ok","data":{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}}""")
        server.start()
    }

    @After
    fun stopServer() {
        CoreManager.removeClient(this)
        logOut()
        server.stop()
        endAppProcess()
    }

    /**
     * A fixed answer that also keeps the request body.
     */
    private fun answer(path: String, body: String) = server.answer(path) { exchange ->
        forms[path] = exchange.text()
        body
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo) {
        events += "login ${accountInfo.uid}"
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onLoginFail(code: Int, error: String?) {
        events += "fail $code"
    }

    @Test
    fun passwordLoginKeepsTheAccountAndFetchesTheTicket() {
        CoreManager.addClient(this)
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // Waits for the first event of either kind; if login fails, the assertion below shows the
        // fail code.
        until { events.isNotEmpty() }
        assertEquals(listOf("login 42"), events)
        assertEquals(42L, DemoCache.readCurrentAccountInfo().uid)
        // tk1 is the only ticket in the ticket answer, its multi entry.
        assertEquals("tk1", CoreManager.getCore(IAuthCore::class.java).ticket)
        val form = formOf(forms["/oauth/token"]!!)
        assertEquals("5550100", form["username"])
        // The password is sent DES-encrypted and Base64-encoded; decrypting it with the shared key
        // must give back the plain text.
        assertEquals("secret", DESUtils.DESAndBase64Decrypt(form["password"], DES_KEY))
        // The token from the token answer must be passed on to the ticket request.
        assert(forms["/oauth/ticket"]!!.contains("access_token=tok"))
    }

    private companion object {
        const val DES_KEY = "test-key"
    }
}
