package com.pelridor.selnerex.ui.customimage

import android.os.Looper
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.xchat_core.UriProvider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The custom room background page: the server's upload price and days. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class CustomImageTest {
    private lateinit var server: HttpServer
    private val shown = CountDownLatch(1)

    @Before
    fun startServer() {
        // utilcode's own manifest provider does this at process start on a phone (the kept manifest lacks it).
        com.blankj.utilcode.util.Utils.init(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        serve("/room/bg/custom/information", """{"sign":true,"price":500,"day":7}""")
        serve("/room/bg/get/free", """{"freeNum":2}""")
        server.start()
        val base = "http://localhost:${server.address.port}"
        UriProvider.JAVA_WEB_URL = base
        XChatApplication.initRxNet(base)
    }

    private fun serve(path: String, data: String) = server.createContext(path) { exchange ->
        // On a phone the answer reaches the screen on the main thread, after it has resumed; here the
        // HTTP thread hands it over at once, so the server answers once the screen is up.
        shown.await(10, TimeUnit.SECONDS)
        val bytes = """{"code":200,"message":"ok","data":$data}""".toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @After
    fun stopServer() {
        server.stop(0)
        endAppProcess()
    }

    @Test
    fun thePriceAndDaysAreShown() {
        // As the room background page starts it.
        val activity = Robolectric.buildActivity(CustomImageActivity::class.java).setup().get()
        shown.countDown()
        val price = activity.getString(R.string.upload_price_day, "500", "7")
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.binding.tvText7.text.toString() != price && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(price, activity.binding.tvText7.text.toString())
    }
}
