/*
 * Opens the likes page after logging in as user 42 through the shared launcher helpers; the like
 * record answer names one liker, uid 73. The /user/like/add handler counts requests. The first
 * gets success, and every later one gets code 400 with a message that the page is expected to show
 * as a toast. Rows are read through laidOutRow, so each lookup sees a laid-out holder.
 */
package com.pelridor.selnerex.ui.user.activity

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/** The likes page of the Me tab: who liked me and how often, a like back, and the server's answer to a second one today. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class LikeDetailListTest {
    private val server = LocalServer()
    /**
     * Bodies of /user/like/add requests; the handler both appends to it and reads its size to pick
     * the answer.
     */
    private val likes = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theLikersShowAndALikeBackIsSentOnceADay() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/user/like/me/record", """{"totalLike":3,"rankList":[{"uid":73,"nick":"Cy","likeTotal":3,"recordDate":1700000000000,"todayIsLiked":false}]}""")
        server.answer("/user/like/add") {
            likes += it.text()
            // Counting after appending makes the size 1 on the first request and 2 or more on
            // every later one.
            if (likes.size == 1) """{"code":200,"message":"ok","data":null}""" else """{"code":400,"message":"You have liked this user today"}"""
        }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        logInAs(42)
        // What the Me tab's like count opens.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LikeDetailListActivity.start(host)
        val controller = Robolectric.buildActivity(LikeDetailListActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val page = controller.get()
        val list = page.findViewById<RecyclerView>(R.id.rv_base_list)
        // The list fills asynchronously, so the test waits until the adapter has at least one
        // item.
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // totalLike 3 from the record answer.
        assertEquals("3", page.findViewById<TextView>(R.id.tv_total_count).text.toString())
        assertEquals("Cy", list.laidOutRow(0).findViewById<TextView>(R.id.nick_text_view).text.toString())

        list.laidOutRow(0).findViewById<android.view.View>(R.id.lottie_attention).performClick()
        until { likes.size == 1 }
        // likedUid is the liker's uid, 73, taken from the rank list.
        assertEquals("73", formOf(likes.first())["likedUid"])
        // The second tap meets the 400 answer, whose message is expected to reach the toast
        // unchanged.
        list.laidOutRow(0).findViewById<android.view.View>(R.id.lottie_attention).performClick()
        until { ShadowToast.getTextOfLatestToast() == "You have liked this user today" }
        assertEquals("You have liked this user today", ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
    }
}
