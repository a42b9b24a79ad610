/*
 * Drives the create-banner screen against a local server. The server prices the durations, and the
 * label opens a dialog where the test picks the second duration. An upload result is pushed to the
 * file-core clients, and the submit sends a form that the establish handler captures. The login
 * and the property are set before the activity starts, and the server keeps running until the
 * activity has finished and been torn down.
 */
package com.pelridor.selnerex.ui.createactivitybanner

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.file.IFileCoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/** Explore → activity banners → create: the durations come priced from the server; the uploaded picture, the theme and the chosen duration are sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class CreateActivityBannerTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun aBannerIsSentWithItsPictureThemeAndDuration() {
        System.setProperty("xchat.des.key", "test-key")
        // Holds each establish request body. The server handler appends while the test reads, so a
        // copy-on-write list keeps those uses apart.
        val created = CopyOnWriteArrayList<String>()
        server.answerLogin()
        // Four durations are served. The first (type 1, 100 gold) is what the label shows before
        // any choice, as the wait below checks.
        server.answerData("/banner/act/conf", """[{"type":1,"name":"12 hours","gold":100},{"type":2,"name":"2 days","gold":300},
            {"type":3,"name":"3 days","gold":400},{"type":4,"name":"7 days","gold":800}]""")
        server.answer("/banner/act/establish") { created += it.text(); """{"code":200,"message":"ok","data":null}""" }
        server.answerData("/", "null")
        server.start()
        logInAs(42)

        val controller = Robolectric.buildActivity(CreateActivityBannerActivity::class.java).setup()
        val screen = controller.get()
        val duration = screen.findViewById<TextView>(R.id.tv_activity_duration)
        // The label is the name plus the gold as "(-N coins)", so type 1 gives "12 hours (-100
        // coins)".
        until { duration.text.toString() == "12 hours (-100 coins)" }
        duration.performClick()
        // The sheet is searched depth-first for the "2 days (-300 coins)" text. The search then
        // climbs its parents to the first view with a click listener, because the row, not the
        // text view, may take the tap.
        ShadowDialog.getLatestDialog().window!!.decorView.let { sheet ->
            fun find(v: View): View? = if (v is TextView && v.text.toString() == "2 days (-300 coins)") v
                else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            generateSequence(find(sheet)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        // The screen receives the picture URL through the onUploadPhoto notification to
        // IFileCoreClient listeners, with no upload request made.
        CoreManager.notifyClients(IFileCoreClient::class.java, "onUploadPhoto", "http://localhost/banner.png")
        screen.findViewById<EditText>(R.id.et_activity_theme).setText("Quiz night")
        screen.findViewById<View>(R.id.btn_activity_submit).performClick()

        // The screen finishing marks a completed submit. single() then fails if no establish
        // request came or if more than one did.
        until { screen.isFinishing }
        val form = formOf(created.single())
        // type is the chosen duration's type code, so picking "2 days" sends "2".
        assertEquals(listOf("http://localhost/banner.png", "Quiz night", "2"), listOf(form["bannerUrl"], form["theme"], form["type"]))
        controller.pause().stop().destroy()
    }
}
