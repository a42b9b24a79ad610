/*
 * Starts the custom background activity against a local server that answers the information and
 * free-count endpoints, then waits for the price line. The expected text is built from the same
 * string resource, with "500" and "7" as its two arguments, so the check follows the resource's
 * wording.
 */
package com.pelridor.selnerex.ui.customimage

import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The custom room background page: the server's upload price and days. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class CustomImageTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        serve("/room/bg/custom/information", """{"sign":true,"price":500,"day":7}""")
        serve("/room/bg/get/free", """{"freeNum":2}""")
        server.start()
    }

    /**
     * Wraps data in the code-200 envelope that every other answer in these tests uses.
     */
    private fun serve(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun thePriceAndDaysAreShown() {
        // As the room background page starts it.
        val activity = Robolectric.buildActivity(CustomImageActivity::class.java).setup().get()
        val price = activity.getString(R.string.upload_price_day, "500", "7")
        // The line fills in only after the server answers, so it is polled before the assert.
        until { activity.binding.tvText7.text.toString() == price }
        assertEquals(price, activity.binding.tvText7.text.toString())
    }
}
