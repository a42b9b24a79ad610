/*
 * Checks that the phone bind input screen, opened with no country chosen, shows Saudi Arabia as
 * its country and +966 as the area code. The server answers only the root path, with null data,
 * and it is started before the activity so that any calls made on start find it.
 */
package com.pelridor.selnerex.ui.setting

import android.widget.TextView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.endAppProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The phone bind page with no country chosen yet shows the default country that it selects, beside "Select country". */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class BindPhoneInputCountryTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theDefaultCountryIsShown() {
        server.answerData("/", "null")
        server.start()
        val controller = Robolectric.buildActivity(BindPhoneInputActivity::class.java).setup()
        // The name and the area code are read from separate views, and both must come from the
        // same default country.
        assertEquals("Saudi Arabia", controller.get().findViewById<TextView>(R.id.country_text_view).text.toString())
        assertEquals("+966", controller.get().findViewById<TextView>(R.id.phone_area_code_text_view).text.toString())
        // Destroys the activity before stop() ends the app process.
        controller.pause().stop().destroy()
    }
}
