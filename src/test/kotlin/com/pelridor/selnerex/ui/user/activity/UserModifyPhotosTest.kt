/*
 * Opens the album editor through PageNavigator for the current uid and checks it against a server
 * whose photo list depends on whether a delete has been recorded. Before any delete,
 * /user/getUserPhoto answers pids 5 and 6; afterwards it answers only 6, so a reload after the
 * delete shows the smaller album. The album's data puts an add cell with pid -1 ahead of the
 * server's photos.
 */
package com.pelridor.selnerex.ui.user.activity

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.PageNavigator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.user.widget.BGASortableNinePhotoLayout
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The album editor: the server's photos shown after the add cell; one deleted in edit mode goes at the server and from the album. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class UserModifyPhotosTest {
    private val server = LocalServer()
    /**
     * Raw bodies of /photo/delPhoto requests; whether it is empty also picks the photo-list
     * answer.
     */
    private val deleteForms = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        answer("/user/getUserPhoto") { if (deleteForms.isEmpty()) """[${photo(5)},${photo(6)}]""" else "[${photo(6)}]" }
        // Records the body and answers with data "", a JSON empty string.
        answer("/photo/delPhoto") { deleteForms += it; "\"\"" }
        server.start()
    }

    /**
     * The URL is built on UriProvider.JAVA_WEB_URL with the pid in the file name; pid 5, for
     * example, ends in /p5.jpg.
     */
    private fun photo(pid: Long) = """{"pid":$pid,"photoUrl":"${UriProvider.JAVA_WEB_URL}/p$pid.jpg"}"""

    /**
     * Hands the request body to data and wraps the returned JSON in the success envelope.
     */
    private fun answer(path: String, data: (String) -> String) = server.answer(path) { exchange ->
        """{"code":200,"message":"ok","data":${data(exchange.text())}}"""
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun myPhotosAreShownAndOneIsDeleted() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The Me tab opens the current user's own album.
        PageNavigator.openModifyPhotos(app, CoreManager.getCore(IAuthCore::class.java).currentUid)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(UserModifyPhotosActivity::class.java, intent).setup().get()
        val album = activity.findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos)
        // Three cells: the add cell plus the two server photos.
        until { album.data.size == 3 }
        assertEquals(listOf(-1L, 5L, 6L), album.data.map { it.pid })

        // Edit mode brings up the delete buttons. The album is then laid out so that the holder at
        // position 1, pid 5, exists.
        activity.findViewById<View>(R.id.tv_edit).performClick()
        album.measure(0, 0)
        album.layout(0, 0, 1080, 1920)
        album.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_photo_delete).performClick()
        until { album.data.size == 2 }
        assertEquals(listOf(-1L, 6L), album.data.map { it.pid })
        // single() fails unless exactly one delete was sent, and that body names pid 5.
        assertTrue(deleteForms.single().contains("pid=5"))
    }
}
