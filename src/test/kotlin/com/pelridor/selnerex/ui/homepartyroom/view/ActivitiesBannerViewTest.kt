/*
 * Robolectric test that opens a video room as user 7 against answers for `/activity/query` and
 * `/room/enterWithOpenRoom`. It then polls the `ActivitiesBannerView` inside `VideoRoomFragment`
 * until the banner's adapter holds the listed activities. It checks the one activity's link, the
 * banner's visibility, and that the banner was laid out with some height.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.view.View
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.homepartyroom.VideoRoomFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The room's activities banner: entering a room shows the activities running now, which the server lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class ActivitiesBannerViewTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun theBannerShowsTheActivitiesOnEntry() {
        setup.answer("/activity/query", """[{"alertWinPic":"http://localhost/act.png","skipUrl":"http://localhost/act.html","tagUrl":null}]""")
        setup.answer("/room/enterWithOpenRoom", """{"key":"t","appId":"app","liveStatus":1,
            "roomInfo":{"uid":7,"roomId":${RoomSetup.ROOM_ID},"type":6,"title":"Guitar live"}}""")
        setup.open(7, video = true)
        // Looks up the fragment and the banner again on every call, since neither exists right
        // after `open`.
        val banner = { setup.screen.supportFragmentManager.fragments.filterIsInstance<VideoRoomFragment>().firstOrNull()?.view?.findViewById<ActivitiesBannerView>(R.id.activitiesBannerView) }
        // Null until the banner's pager has an `ActivitiesBannerImageAdapter` with its list set.
        val shown = { (banner()?.banner?.adapter as ActivitiesBannerImageAdapter?)?.activitiesDialogInfos }
        until { shown() != null }
        assertEquals("http://localhost/act.html", shown()!!.single().skipUrl)
        assertEquals(View.VISIBLE, banner()!!.visibility)
        // A positive height shows the banner was laid out with room, not just made visible at zero
        // size.
        assertTrue(banner()!!.height > 0)
    }
}
