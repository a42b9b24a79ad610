/*
 * Runs the whole application under Robolectric against a LocalServer. The server answers the
 * log-in for uid 4104, records each /info/sync body and answers every other path with null data.
 * Each test logs in, waits until the auth core holds the ticket "tk1", starts the heartbeat, waits
 * for a beat and then decodes its form fields. Teardown logs out, stops the server and ends the
 * app process.
 */
package com.pelridor.xchat_core.utils

import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.logOut
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The heartbeat that the main screen starts: the logged-in user beats with its uid and ticket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class UserHttpHeartbeatTest {
    private val server = LocalServer()

    @After
    fun stopServer() {
        logOut()
        server.stop()
        endAppProcess()
    }

    @Test
    fun theLoggedInUserBeatsWithItsUid() {
        System.setProperty("xchat.des.key", "test-key")
        // Appended by the server's handler and polled by the test through until, so the list must
        // be thread-safe.
        val beats = CopyOnWriteArrayList<String>()
        server.answerLogin(uid = 4104)
        // Stores each beat's raw body and answers with an empty list of online users.
        server.answer("/info/sync") { beats += it.text(); """{"code":200,"message":"ok","data":[]}""" }
        server.answerData("/", "null")
        server.start()
        logInAs(4104)
        // The heartbeat is started only after the ticket is in the auth core, because the beat's
        // ticket field is asserted to equal it.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        // getHttpHeartbeat is nullable; !! fails the test if there is no heartbeat.
        val heartbeat = UserHttpHeartbeat.getHttpHeartbeat()!!
        heartbeat.start()
        until { beats.isNotEmpty() }
        heartbeat.stopHeartbeat()
        // Only the first beat is checked; later beats, if any arrived before the stop, are
        // ignored.
        val form = formOf(beats.first())
        assertEquals("4104", form["uid"])
        assertEquals("tk1", form["ticket"])
    }

    @Test
    fun theHeartbeatBeatsAgainAfterAStopAndAStart() {
        System.setProperty("xchat.des.key", "test-key")
        val beats = CopyOnWriteArrayList<String>()
        server.answerLogin(uid = 4104)
        server.answer("/info/sync") { beats += it.text(); """{"code":200,"message":"ok","data":[]}""" }
        server.answerData("/", "null")
        server.start()
        logInAs(4104)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        val heartbeat = UserHttpHeartbeat.getHttpHeartbeat()!!
        heartbeat.start()
        until { beats.isNotEmpty() }
        heartbeat.stopHeartbeat()
        // Cleared so that the wait below needs a beat sent after the restart, proving a stopped
        // heartbeat can start again.
        beats.clear()
        heartbeat.start()
        until { beats.isNotEmpty() }
        heartbeat.stopHeartbeat()
        assertEquals("4104", formOf(beats.first())["uid"])
    }
}
