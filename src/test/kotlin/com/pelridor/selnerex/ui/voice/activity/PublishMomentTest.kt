/*
 * Checks posting a moment from the Moments tab. The tab's add button starts the publish screen,
 * which lists the server's topics, counts typed characters against 280 and takes a picked picture.
 * On send, it posts the text, topic id and picture address, then finishes. The test hosts the tab
 * in a bare FragmentActivity, builds the publish screen from the intent the tab recorded, and
 * reads the posted body from pushForms.
 */
package com.pelridor.selnerex.ui.voice.activity

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenrovio.mobile.XChatApplication
import com.luck.picture.lib.entity.LocalMedia
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.voice.fragment.FindVoiceGroupFragment
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.widget.tag.RtlTagFlowLayout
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

/** Posting a moment from the Moments tab's add button: its text, picture and chosen topic reach the server, and the screen closes once posted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class PublishMomentTest {
    private val server = LocalServer()
    private val pushForms = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // Answered so that the cached login user info, which the wait below checks for, can be
        // filled.
        answer("/user/v4/get", """{"uid":42,"erbanNo":4242,"nick":"Ada","avatar":"","country":"SA","gender":1,"userRoles":[]}""")
        // There are two topics, ids 7 and 8, so the topic layout is expected to hold two chips,
        // with topic 7 first.
        answer("/user/moment/listMomenTopic", """[{"id":7,"title":"Travel","description":"Trips","picUrl":""},{"id":8,"title":"Food","description":"","picUrl":""}]""")
        server.answer("/user/moment/push") { pushForms += it.text(); """{"code":200,"message":"ok","data":{}}""" }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun aMomentWithAPictureAndATopicIsPostedAndTheScreenCloses() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L && CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo != null }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val tab = FindVoiceGroupFragment()
        // commitNow adds the tab synchronously, so requireView works on the next line.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.requireView().findViewById<android.view.View>(R.id.iv_add_moment).performClick()
        // The add button's start is recorded on the host's shadow, and nextStartedActivity takes
        // it.
        val intent = shadowOf(host.get()).nextStartedActivity
        assertEquals(PublishVoiceGroupActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(PublishVoiceGroupActivity::class.java, intent).setup()
        val screen = controller.get()
        val topics = screen.findViewById<RtlTagFlowLayout>(R.id.publish_voice_group_label)
        until { topics.childCount == 2 }
        // Choosing the first chip selects topic 7, which the form check below expects as topicId.
        topics.getChildAt(0).performClick()
        val words = "A long walk by the sea at dawn, with the gulls."
        screen.findViewById<EditText>(R.id.content_edit_text).setText(words)
        // The counter reads "length/280"; these words are 47 characters long, so it must read
        // "47/280" right after setText.
        assertEquals("${words.length}/280", screen.findViewById<TextView>(R.id.hall_tv_voice_text_count).text.toString())
        // The picture the gallery picker hands back.
        val photo = java.io.File(screen.cacheDir, "sea.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Calls the screen's picker callback directly with one LocalMedia whose realPath is that
        // file.
        screen.onResult(arrayListOf(LocalMedia().apply { realPath = photo.path }))
        screen.findViewById<TextView>(R.id.dt_push_moment).performClick()

        // Waits for both the posted body and the screen finishing.
        until { pushForms.isNotEmpty() && screen.isFinishing }
        val form = formOf(pushForms.first())
        assertEquals(words, form["content"])
        assertEquals("7", form["topicId"])
        // The picture, once uploaded, goes as its stored address.
        assertTrue(form["picUrls"]!!.startsWith("http") && !form["picUrls"]!!.contains(","))
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
        // The publish screen is torn down before its host.
        host.pause().stop().destroy()
    }
}
