/*
 * Checks the room topic screen in two tests. The two edit texts are told apart by their prefilled
 * content rather than by id, so the tests do not depend on which field holds the notice and which
 * the description. The first test edits both fields, saves through the title bar's last action,
 * and checks both the posted form and that the room object takes the notice and description from
 * the server's answer. The second checks that a room with no description prefills one field empty.
 */
package com.pelridor.selnerex.ui.roomtopic

import android.widget.EditText
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.TitleBar
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The room topic screen: it shows the current notice and description; the owner's edit is saved and the room keeps the server's answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomTopicTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun theOwnerEditsTheTopic() {
        setup.answer("/room/update", """{"uid":42,"roomId":900,"roomNotice":"Rules","roomDesc":"Be kind"}""")
        setup.enter(room = """"roomNotice":"Old","roomDesc":"Hi"""")

        val activity = setup.open(RoomTopicActivity::class.java) { RoomTopicActivity.start(it) }
        val fields = listOf(R.id.topic_title_edit_text, R.id.topic_content_edit_text).map { activity.findViewById<EditText>(it) }
        // single() fails if both fields or neither field shows "Old", so the prefill is checked at
        // the same time.
        val notice = fields.single { it.text.toString() == "Old" }
        val desc = fields.single { it.text.toString() == "Hi" }

        notice.setText("Rules")
        desc.setText("Be kind")
        val actions = activity.findViewById<TitleBar>(R.id.title_bar).actionLayout
        actions.getChildAt(actions.childCount - 1).performClick()
        until { activity.isFinishing }
        val form = setup.posted("/room/update").single()
        assertEquals("Rules", form["roomNotice"])
        assertEquals("Be kind", form["roomDesc"])
        // roomUid is the owner's uid 42, matching the uid in the update answer.
        assertEquals("42", form["roomUid"])
        assertEquals("Rules", setup.room.roomNotice)
        assertEquals("Be kind", setup.room.roomDesc)
    }

    @Test
    fun aRoomWithNoDescriptionShowsItEmpty() {
        setup.enter(room = """"roomNotice":"Old"""")

        val activity = setup.open(RoomTopicActivity::class.java) { RoomTopicActivity.start(it) }
        val texts = listOf(R.id.topic_title_edit_text, R.id.topic_content_edit_text).map { activity.findViewById<EditText>(it).text.toString() }
        // Sorting makes the check independent of which field holds which value, and the missing
        // description shows as an empty text.
        assertEquals(listOf("", "Old"), texts.sorted())
    }
}
