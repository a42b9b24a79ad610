/*
 * Tests the country picker against a local server that returns two countries out of name order,
 * with Zambia before Albania. The first test checks that both are listed and that position 0 shows
 * Albania, which shows the screen sorts by name. Clicking that row must finish with RESULT_OK and
 * return the country with id 3 under selectedCountry. The second test stores text that is not a
 * list under the prefs key and checks that both countries still appear, so an unreadable stored
 * copy falls back to the server.
 */
package com.pelridor.selnerex.ui.selectcountry

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The country picker: the server's countries listed by name, and the one tapped handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class SelectCountryTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        // Zambia is listed first, so Albania at position 0 shows that the screen sorted the
        // countries.
        server.answer("/client/countryV3") {
            """{"code":200,"message":"ok","data":[${country(7, "Zambia", "ZM")},${country(3, "Albania", "AL")}]}"""
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    /**
     * Builds one country's JSON, using the name for all three name fields and the short code for
     * both the code and short fields.
     */
    private fun country(id: Long, name: String, short: String) =
        """{"continent":1,"countryCode":"$short","countryIcon":"","countryId":$id,"countryLanguage":0,"countryName":"$name",""" +
            """"countryNameAr":"$name","countryNameCn":"$name","countryShort":"$short","isHot":false,"region":0,"smsChannel":0}"""

    @Test
    fun countriesAreSortedByNameAndTheTappedOneIsReturned() {
        val controller = Robolectric.buildActivity(SelectCountryActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Albania", first.findViewById<TextView>(R.id.tv_country_area).text.toString())

        first.performClick()
        // Runs the work the click posted, so the result is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val picked = result.resultIntent.getParcelableExtra<ClientCountryV2Item>("selectedCountry")!!
        // 3 is Albania's id, the row that was tapped.
        assertEquals(3L, picked.countryId)
    }

    @Test
    fun aStoredListThatCannotBeReadIsFetchedFromTheServer() {
        // Stores a value that is not a list under the key the screen reads its stored countries
        // from.
        MmkvPrefs.putSafely("fetchCountryListByRegionV3", "not a list")
        val activity = Robolectric.buildActivity(SelectCountryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // Both server countries are listed, so the bad stored value was replaced by a fetch.
        assertEquals(2, list.adapter!!.itemCount)
    }
}
