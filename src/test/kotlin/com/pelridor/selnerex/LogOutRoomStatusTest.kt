package com.pelridor.selnerex

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.rank.RoomRepository
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.logOut
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.net.service.RoomStatusType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Log-out: the own-room status of the user who had a room goes with him, so the next user's own-room head asks for no room he hasn't got. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class LogOutRoomStatusTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun aLogOutClearsTheOwnRoomStatus() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/", "null")
        server.start()
        logInAs(42)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).setup()
        // What the room history marks for a user with a room of his own (HomeHistoryPresenter).
        RoomRepository.instance.roomStatusRelay.accept(RoomStatusType.REFRESH)

        logOut()
        until { RoomRepository.instance.roomStatusRelay.value == RoomStatusType.NONE }
        assertEquals(RoomStatusType.NONE, RoomRepository.instance.roomStatusRelay.value)
        controller.pause().stop().destroy()
    }
}
