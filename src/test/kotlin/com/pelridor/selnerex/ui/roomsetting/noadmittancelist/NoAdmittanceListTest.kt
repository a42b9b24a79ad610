/*
 * Checks the no-admittance list reached from room settings. Both endpoints are answered by
 * handlers that record each request's query string in one shared list, so the test can check the
 * order and content of the two requests. The first request, the list fetch, must carry the room
 * id. The second, sent after the remove button and its confirmation, must carry the kicked
 * member's uid.
 */
package com.pelridor.selnerex.ui.roomsetting.noadmittancelist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.roomsetting.RoomSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/** The room's no-admittance list, opened from the owner's room settings: it lists who was kicked out for a while, and lets one in again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class NoAdmittanceListTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun aKickedMemberIsListedAndLetInAgain() {
        // A thread-safe list, because the server's handlers write to it while the test's polls
        // read it.
        val asked = CopyOnWriteArrayList<String>() // the queries of the list's and the removal's requests
        setup.server.answer("/room/kick/members") { asked += it.requestURI.query
            """{"code":200,"message":"ok","data":[{"uid":7,"nick":"Ada","avatar":"","selnerexNo":700,"countdown":900000}]}""" }
        setup.server.answer("/room/kick/remove") { asked += it.requestURI.query; """{"code":200,"message":"ok"}""" }
        setup.enter(room = """"title":"Jazz"""")

        val settings = setup.open(RoomSettingActivity::class.java) { RoomSettingActivity.start(it) }
        settings.findViewById<View>(R.id.no_admittance_list_text_view).performClick()
        // A lambda, so the list is looked up afresh on each poll; it is searched for inside the
        // settings activity itself and may be null until it is shown.
        val list = { settings.findViewById<RecyclerView>(R.id.common_id_recycler_view) }
        until { (list()?.adapter?.itemCount ?: 0) > 0 }
        // single() also shows that the remove endpoint has not been called yet.
        assertEquals("900", formOf(asked.single())["roomId"])

        list().laidOutRow(0).findViewById<View>(R.id.dt_remove).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        // Two queries are expected: the list fetch first, then the removal.
        until { asked.size == 2 }
        // uid 7 comes from the kick list answer.
        assertEquals("7", formOf(asked[1])["removeUid"])
    }
}
