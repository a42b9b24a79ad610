/*
 * Opens the room details from the header's room level view after RoomSetup enters a room owned by
 * 42, and works inside the RoomDetailsFragment that appears. The tests claim a done task, read the
 * members page and check a refused claim. Each polls with until for views that appear after the
 * answers arrive. Three view-tree helpers serve them: find gives the clickable row around a text,
 * pageOf gives the members page, and shows tells whether a shown TextView holds a text.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.view.View
import android.widget.TextView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomDetailsFragment
import androidx.recyclerview.widget.RecyclerView
import roommember.RoomOnlineMemberView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The room's level and tasks: the header's room level opens the room's details on their tasks, where a done task's reward is claimed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomLevelTaskTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun theOwnerClaimsADoneTasksReward() {
        setup.answer("/room/getInfo", """{"roomInfo":{"uid":42,"roomId":900,"type":3,"title":"Jazz"},
            "roomLevel":{"currentLevel":2,"currentLevelGoldFrom":2000,"currentLevelGoldTo":10000,"nextLevelDiffGoldValue":7000,"currentGoldValue":3000},
            "roomUser":{"uid":42,"selnerexNo":4200,"fansNum":3,"followNum":0,"hasRegPacket":false},"userRole":{"isManager":false}}""")
        // Only send3Gift is 1; the claim below is expected to carry missionId 1.
        setup.answer("/room/level/mission", """{"send3Gift":1,"send5Gift":0,"send30Gift":0}""")
        val claims = CopyOnWriteArrayList<String>()
        // Keeps the query string of each claim request.
        setup.server.answer("/room/level/mission/receive") { claims += it.requestURI.query; """{"code":200,"message":"Received"}""" }
        setup.enter(room = """"title":"Jazz","roomSelnerexNo":"4200"""")

        setup.page!!.requireView().findViewById<View>(R.id.room_level_view).performClick()
        // Null until the details fragment has a view holding Receive; find then returns that
        // text's clickable row.
        val receive = {
            setup.screen.supportFragmentManager.fragments.filterIsInstance<RoomDetailsFragment>().firstOrNull()?.view?.let { find(it, "Receive") }
        }
        until { receive() != null }
        receive()!!.performClick()
        until { claims.isNotEmpty() }
        // The query is split on '&' and each pair on its first '=', so for example
        // "missionId=1&uid=42" maps missionId to "1"; single() fails if a second claim was made.
        assertEquals("1", claims.single().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }["missionId"])
    }

    /** The room details' members page: the owner, then the admins and the joined members, with how many joined of how many may. */
    @Test
    fun theMembersPageListsTheOwnerTheAdminsAndTheMembers() {
        setup.answer("/room/getInfo", """{"roomInfo":{"uid":42,"roomId":900,"type":3,"title":"Jazz"},
            "roomLevel":{"currentLevel":1,"currentLevelGoldFrom":0,"currentLevelGoldTo":2000,"nextLevelDiffGoldValue":2000,"currentGoldValue":0},
            "roomUser":{"uid":42,"selnerexNo":4200,"fansNum":0,"followNum":0,"hasRegPacket":false},"userRole":{"isManager":false}}""")
        val asked = CopyOnWriteArrayList<String>()
        // Keeps the query of each members request; the answer gives one owner, one admin, one
        // member, and newMember 1 of maxMember 50.
        setup.server.answer("/room/myRoomMember") {
            asked += it.requestURI.query
            """{"code":200,"message":"ok","data":{"myRoom":{"uid":42,"nick":"Me"},"adminRoom":[{"uid":7,"nick":"Ada"}],"vipRoom":[{"uid":8,"nick":"Bo"}],"newMember":1,"maxMember":50}}"""
        }
        setup.enter(room = """"title":"Jazz"""")

        setup.page!!.requireView().findViewById<View>(R.id.room_level_view).performClick()
        val members = {
            setup.screen.supportFragmentManager.fragments.filterIsInstance<RoomDetailsFragment>().firstOrNull()?.view?.let { pageOf(it) }
        }
        // Three rows: the owner, the admin and the member, in that order.
        until { members()?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 3 }
        val list = members()!!.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Me", "Ada", "Bo"), (0 until 3).map { list.laidOutRow(it).findViewById<TextView>(R.id.title_text_view).text.toString() })
        // The count text ends with newMember and maxMember, so 1 and 50 give "1 / 50".
        assertEquals(true, members()!!.findViewById<TextView>(R.id.tv_room_member_num).text.endsWith("1 / 50"))
        // The first members request must ask with uid 42, the room's owner.
        assertEquals("42", asked.first().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }["uid"])
    }

    @Test
    fun aRefusedClaimLeavesTheTaskUnclaimed() {
        setup.answer("/room/getInfo", """{"roomInfo":{"uid":42,"roomId":900,"type":3,"title":"Jazz"},
            "roomLevel":{"currentLevel":2,"currentLevelGoldFrom":2000,"currentLevelGoldTo":10000,"nextLevelDiffGoldValue":7000,"currentGoldValue":3000},
            "roomUser":{"uid":42,"selnerexNo":4200,"fansNum":3,"followNum":0,"hasRegPacket":false},"userRole":{"isManager":false}}""")
        setup.answer("/room/level/mission", """{"send3Gift":1,"send5Gift":0,"send30Gift":0}""")
        // A 1400 code refuses the claim, and the test expects its message to appear as a toast.
        setup.server.answer("/room/level/mission/receive") { """{"code":1400,"message":"This task isn't done yet"}""" }
        setup.enter(room = """"title":"Jazz","roomSelnerexNo":"4200"""")

        setup.page!!.requireView().findViewById<View>(R.id.room_level_view).performClick()
        val details = { setup.screen.supportFragmentManager.fragments.filterIsInstance<RoomDetailsFragment>().firstOrNull()?.view }
        until { details()?.let { find(it, "Receive") } != null }
        find(details()!!, "Receive")!!.performClick()
        until { ShadowToast.getTextOfLatestToast() == "This task isn't done yet" }
        // Idling the main looper for 500 ms lets delayed changes land before the check that no
        // Received text is shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(shows(details()!!, "Received"))
    }

    /**
     * Walks the tree depth-first; a TextView counts only while isShown, which also needs its
     * ancestors to be visible and attached.
     */
    private fun shows(v: View, text: String): Boolean = v.isShown && v is TextView && v.text.toString() == text ||
        v is android.view.ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), text) }

    /**
     * The first RoomOnlineMemberView in a depth-first walk, v included, or null.
     */
    private fun pageOf(v: View): RoomOnlineMemberView? = v as? RoomOnlineMemberView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pageOf(g.getChildAt(it)) } }

    /** The shown view with [text], or the row that holds it. */
    private fun find(v: View, text: String): View? = when {
        // From the matching TextView up through its parents, the first view with a click listener;
        // null if none has one, so the walk moves on to the next sibling.
        v is TextView && v.text.toString() == text -> generateSequence(v as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
