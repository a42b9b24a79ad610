/*
 * Robolectric tests of FacebookBindListActivity against a local server that answers /acc/fb/list.
 * The first test checks that a row's Login button starts PhoneLoginActivity with the row's phone,
 * which that screen then shows with the country's dialling code. It also checks that the Bind
 * phone button starts PhoneBindActivity with optMode "2" and the row's uid. The second test counts
 * list requests to check that a pull down after a pull up at the list's end makes exactly one new
 * request.
 */
package com.pelridor.selnerex.ui.login

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.textsOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.setting.PhoneBindActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** The Facebook bind list: it lists the phone's Facebook accounts; Login opens the phone login with the row's phone and country, Bind phone the bind page for the row's account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class FacebookBindListTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theRowsButtonsOpenTheirScreens() {
        // Row 0 has a phone and the country SA, which the login screen shows as "+966". Row 1 has
        // no phone and is the row whose Bind phone button is tapped.
        server.answerData("/acc/fb/list", """[{"uid":1003,"nick":"Lina","avatar":"","gender":2,"selnerexNo":"1003","phone":"5550103","country":"SA","bindPhone":true},
            {"uid":1005,"nick":"Noor","avatar":"","gender":2,"selnerexNo":"1005","country":"AE","bindPhone":false}]""")
        server.answerData("/", "null")
        server.start()
        val controller = Robolectric.buildActivity(FacebookBindListActivity::class.java).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.common_id_recycler_view)
        until { (list.adapter?.itemCount ?: 0) == 2 }
        // The row's texts are passed as the message, so a failure shows what the row held.
        assertTrue(list.laidOutRow(0).textsOf().toString(), list.laidOutRow(0).textsOf().contains("Lina"))

        list.laidOutRow(0).findViewById<View>(R.id.login_text_view).performClick()
        // nextStartedActivity takes the recorded intent off the queue, so the later call on the
        // bind button returns only the bind page's intent.
        val login = shadowOf(screen).nextStartedActivity
        assertEquals(PhoneLoginActivity::class.java.name, login.component!!.className)
        assertEquals("5550103", login.getStringExtra("keyOfDefaultAccount"))
        // The login screen is built from the intent it was started with, which checks that the
        // extras reach its phone and country fields.
        val loginScreen = Robolectric.buildActivity(PhoneLoginActivity::class.java, login).setup()
        assertEquals("5550103", loginScreen.get().findViewById<TextView>(R.id.et_phone).text.toString())
        assertEquals("+966", loginScreen.get().findViewById<TextView>(R.id.tv_phone_county_code).text.toString())
        loginScreen.pause().stop().destroy()

        list.laidOutRow(1).findViewById<View>(R.id.bind_phone_text_view).performClick()
        val bind = shadowOf(screen).nextStartedActivity
        assertEquals(PhoneBindActivity::class.java.name, bind.component!!.className)
        // The optMode travels as the string "2", and the uid as a long: 1005 from row 1.
        assertEquals("2", bind.getStringExtra("optMode"))
        assertEquals(1005L, bind.getLongExtra("uid", 0))
        controller.pause().stop().destroy()
    }

    @Test
    fun aListPulledUpAtItsEndIsStillPulledDownToRefresh() {
        // The counter is atomic because the server's handler runs off the test thread, while the
        // test reads the count.
        val asked = AtomicInteger()
        server.answer("/acc/fb/list") {
            asked.incrementAndGet()
            """{"code":200,"message":"ok","data":[{"uid":1003,"nick":"Lina","avatar":"","gender":2,"selnerexNo":"1003","phone":"5550103","country":"SA","bindPhone":true}]}"""
        }
        server.answerData("/", "null")
        server.start()
        val controller = Robolectric.buildActivity(FacebookBindListActivity::class.java).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.common_id_recycler_view)
        until { (list.adapter?.itemCount ?: 0) == 1 }
        // The count is taken after the first load, so only requests made by the pulls are
        // compared.
        val asksBefore = asked.get()

        // The finger pulls the one-page list up at its end, then down to refresh it.
        val refresh = screen.findViewById<View>(R.id.common_id_swipe_refresh_layout)
        fun pull(from: Float, to: Float) {
            val start = SystemClock.uptimeMillis()
            // Every event of one gesture shares the same down time. Each event is dispatched at
            // the layout's horizontal centre and then recycled.
            fun send(action: Int, y: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, refresh.width / 2f, y, 0)
                .apply { refresh.dispatchTouchEvent(this); recycle() }
            send(MotionEvent.ACTION_DOWN, refresh.height * from)
            // There are ten evenly spaced moves. For example, from 0.9 to 0.1, step 5 sits at 0.9
            // + (−0.8)·5/10 = 0.5 of the height.
            for (i in 1..10) send(MotionEvent.ACTION_MOVE, refresh.height * (from + (to - from) * i / 10))
            send(MotionEvent.ACTION_UP, refresh.height * to)
            // Advancing the main looper by one second lets the work posted by the gesture run
            // before the next pull.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // The first pull goes up, from 90% to 10% of the height, at the end of the one-row list.
        // The second pull goes down, which is the refresh.
        pull(0.9f, 0.1f)
        pull(0.1f, 0.9f)

        until { asked.get() > asksBefore }
        // Exactly one more request means the two pulls together led to a single reload.
        assertEquals(asksBefore + 1, asked.get())
        controller.pause().stop().destroy()
    }
}
