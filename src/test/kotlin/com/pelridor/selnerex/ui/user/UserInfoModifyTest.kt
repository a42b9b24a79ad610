/*
 * Checks the profile editor end to end against a LocalServer: login, loading my user info, opening
 * the editor from my own profile, changing the nick in ModifyInfoActivity, and sending the update.
 * The server is set up before each test and stopped after it. The /user/update handler records
 * each request body and answers with the renamed user. Robolectric does not run started
 * activities, so each screen is built from its captured intent, and the nick screen's result is
 * handed back to the editor by hand.
 */
package com.pelridor.selnerex.ui.user

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.login.ModifyInfoActivity
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** Editing my profile: its cells show my nick, gender and about-me; a new nick, checked free on the server, is sent as the update and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class UserInfoModifyTest {
    private val server = LocalServer()
    /**
     * Bodies of /user/update requests, written on the server's thread and polled on the test
     * thread.
     */
    private val updateForms = CopyOnWriteArrayList<String>()

    /**
     * Builds user 42's JSON with the given nick. Gender 2 is expected to show as the female
     * string, and userDesc is the about-me text. Both the user fetch (nick Ada) and the update
     * answer (nick Zed) use it.
     */
    private fun me(nick: String) = """{"uid":42,"selnerexNo":4242,"nick":"$nick","avatar":"a.png","country":"SA","gender":2,"carUrl":"","videoUrl":"","userDesc":"About Ada","birth":946728000000,"userRoles":[]}"""

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        answer("/user/v4/get", me("Ada"))
        answer("/acc/check/nick", """{"usable":true}""")
        // The update answer carries nick Zed, the value the nick cell is later awaited to show.
        server.answer("/user/update") { updateForms += it.text(); """{"code":200,"message":"ok","data":${me("Zed")}}""" }
        answer("/", "null")
        server.start()
    }

    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun aNewNickIsSentAndShown() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        // Earlier tests in this process may have left another user 42 in the cache: fetch this one.
        CoreManager.getCore(IUserCore::class.java).requestUserInfo(42)
        // Waiting on userDesc confirms that the cached login user came from this server's answer.
        until { CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.userDesc == "About Ada" }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // My own profile's edit button.
        val profileController = Robolectric.buildActivity(UserInfoActivity::class.java, UserInfoActivity.createIntent(app, 42)).setup()
        // On my own profile, the toolbar's right icon starts the editor; its intent is taken from
        // the activity's shadow.
        profileController.get().binding.toolBar.ivRight.performClick()
        val editIntent = shadowOf(profileController.get()).nextStartedActivity
        val controller = Robolectric.buildActivity(UserInfoModifyActivity::class.java, editIntent).setup()
        val edit = controller.get()
        assertEquals("Ada", edit.findViewById<TextView>(R.id.nick_text_view).text.toString())
        assertEquals(edit.getString(R.string.female), edit.findViewById<TextView>(R.id.gender_text_view).text.toString())
        assertEquals("About Ada", edit.findViewById<TextView>(R.id.signature_text_view).text.toString())

        edit.findViewById<View>(R.id.nick_name_cell).performClick()
        // Taken as a for-result start, so its request can be paired with the result delivered
        // below.
        val nickRequest = shadowOf(edit).nextStartedActivityForResult
        val nickController = Robolectric.buildActivity(ModifyInfoActivity::class.java, nickRequest.intent).setup()
        nickController.get().findViewById<EditText>(R.id.et_content_nick).setText("Zed")
        nickController.get().findViewById<View>(R.id.save).performClick()
        // /acc/check/nick answers usable true, so saving is expected to finish the nick screen
        // with a result.
        until { nickController.get().isFinishing }
        // Delivers the nick screen's result intent to the editor with RESULT_OK; the update
        // request is awaited only after this.
        shadowOf(edit).receiveResult(nickRequest.intent, Activity.RESULT_OK, shadowOf(nickController.get()).resultIntent)

        until { updateForms.isNotEmpty() }
        val form = formOf(updateForms.first())
        // The nick comes from the edit, the uid from the token answer, and the ticket tk1 from the
        // ticket answer.
        assertEquals("Zed", form["nick"])
        assertEquals("42", form["uid"])
        assertEquals("tk1", form["ticket"])
        // The nick cell changes only after the update is answered, so it is polled before the
        // final assertion.
        until { edit.findViewById<TextView>(R.id.nick_text_view).text == "Zed" }
        assertEquals("Zed", edit.findViewById<TextView>(R.id.nick_text_view).text.toString())
        nickController.destroy()
        controller.pause().stop().destroy()
        profileController.pause().stop().destroy()
    }
}
