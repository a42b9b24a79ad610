package com.pelridor.xchat_core.auth

import android.os.Looper
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import com.pelridor.xchat_core.utils.DESUtils
import java.net.InetSocketAddress
import java.net.URLDecoder

/** The password login against a local server: the account is kept and the ticket fetched. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class LoginTest {
    private lateinit var server: HttpServer
    private val forms = mutableMapOf<String, String>()
    private val events = mutableListOf<String>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", DES_KEY)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        answer("/oauth/token", """{"code":200,"message":"ok","data":{"uid":42,"access_token":"tok"}}""")
        answer("/oauth/ticket", """{"code":200,"message":"ok","data":{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}}""")
        server.start()
        val base = "http://localhost:${server.address.port}"
        UriProvider.JAVA_WEB_URL = base
        XChatApplication.initRxNet(base)
    }

    @After
    fun stopServer() {
        server.stop(0)
        endAppProcess()
    }

    private fun answer(path: String, body: String) = server.createContext(path) { exchange ->
        forms[path] = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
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
        val deadline = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("login 42"), events)
        assertEquals(42L, DemoCache.readCurrentAccountInfo().uid)
        assertEquals("tk1", CoreManager.getCore(IAuthCore::class.java).ticket)
        val form = forms["/oauth/token"]!!.split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        assertEquals("5550100", form["username"])
        assertEquals("secret", DESUtils.DESAndBase64Decrypt(form["password"], DES_KEY))
        assert(forms["/oauth/ticket"]!!.contains("access_token=tok"))
    }

    private companion object {
        const val DES_KEY = "test-key"
    }
}
