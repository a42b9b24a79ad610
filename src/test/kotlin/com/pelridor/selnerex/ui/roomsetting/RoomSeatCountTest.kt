package com.pelridor.selnerex.ui.roomsetting

import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.textsOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rankinglayout.AppConfig

/** The room's seats: when the client config turns the room's own seat count on (micNum "1"), Room setting shows the room's count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomSeatCountTest {
    private val setup = RoomSetup()

    @After
    fun stop() {
        AppConfig.micNumEnabled = false // a static of the process, which the next test's app shares
        setup.close()
    }

    @Test
    fun roomSettingShowsTheRoomsOwnSeatCount() {
        setup.answer("/client/configure", """{"micNum":"1"}""")
        setup.enter(room = """"title":"Night Owls","micNum":13""")
        CoreManager.getCore(VersionsCore::class.java).getConfig() // as the main screen does
        until { AppConfig.micNumEnabled }

        val activity = setup.open(RoomSettingActivity::class.java) { RoomSettingActivity.start(it) }
        val texts = activity.window.decorView.textsOf()
        assertTrue(texts.toString(), activity.getString(R.string.s_1740_13_seats) in texts)
    }
}
