/*
 * Opens CoupleSpaceActivity for uid 42 and partner 77 against a LocalServer whose couple answer
 * sets the level. serve registers the couple and level answers, starts the server and waits for
 * the level config, so tests that need extra answers register them before calling it. The tests
 * then check the days shown, the profile the avatar starts and the turn-away at level 0. They also
 * end a couple through the list and confirm dialogs, and check that pulling up a full couple list
 * asks the server for nothing more.
 */
package com.pelridor.selnerex.ui.couplespace

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import app.couple.CoupleListBottomSheetDialog
import app.rank.CoupleService
import dialogs.TerminateCpDialog
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** The couple space, opened from a chat's couple-space invite: the pair's days together as the server gives them; a pair with no space yet
 * closes it; a couple removed from the couple list and confirmed is ended. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class CoupleSpaceTest {
    private val server = LocalServer()
    /**
     * The raw queries of /cp/getOne in arrival order; a null query is logged as empty.
     */
    private val queries = CopyOnWriteArrayList<String>()

    private fun serve(level: Int) {
        // The couple answer carries the given level; points 150 and togetherDay 12 are the values
        // the tests look for.
        server.answer("/cp/getOne") { exchange ->
            queries += exchange.requestURI.rawQuery ?: ""
            """{"code":200,"message":"ok","data":{"cpInfo":{"uid":42,"nick":"Ada","avatar":"","cpUid":77,"cpNick":"Bob","cpAvatar":"","level":$level,"points":150,"star":1,"togetherDay":12},
                "ifClear":false,"likeNum":1,"togetherOnMicTime":0,"weekExe":0,"ifLike":false}}"""
        }
        // The couple levels, which the splash fetches at start-up: one star range a level.
        val levels = (1..7).joinToString(",") { """{"level":$it,"points":${(it - 1) * 100},"maxPoints":${it * 100},"maxStar":1,"star":1,"taskScore":10}""" }
        // Levels 1 to 7, with level n spanning (n - 1) * 100 to n * 100 points: level 2 covers 100
        // to 200 and so holds points 150. Level 0 has no entry.
        server.answer("/cp/level/config") { """{"code":200,"message":"ok","data":{"cpAward":[],"cpLevel":[$levels]}}""" }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        // Started after all answers are registered, including any the test added before calling
        // serve.
        server.start()
        var fetched = false
        // Loads the level config before the space opens; an error is only printed, and until waits
        // for success.
        CoupleService.getInstance().fetchCpLevelConfig().subscribe({ fetched = true }, { it.printStackTrace() })
        until { fetched }
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    /**
     * setup() takes the activity through create, start and resume.
     */
    private fun open() = Robolectric.buildActivity(
        CoupleSpaceActivity::class.java,
        // What the main screen starts for an accepted couple-space invite of the signed-in user.
        CoupleSpaceActivity.newIntent(ApplicationProvider.getApplicationContext<Application>(), CoupleSpaceParams.create(42, 77, true))
    ).setup()

    @Test
    fun theSpaceShowsTheDaysTogether() {
        serve(level = 2)
        val controller = open()
        val space = controller.get()
        until { queries.isNotEmpty() }
        // The query carries both uids from the params, and the query itself is the failure
        // message.
        assertTrue(queries.first(), queries.first().contains("cpUid=77") && queries.first().contains("uid=42"))
        val days = space.findViewById<TextView>(R.id.day_count_text_view)
        until { days.text.isNotEmpty() }
        // Two more seconds of main-looper time let delayed work run before the final checks, so a
        // later finish would still be caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("12", days.text.toString())
        assertFalse(space.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun theStartAvatarOpensTheUsersOwnProfile() {
        serve(level = 2)
        val controller = open()
        val avatar = controller.get().findViewById<View>(R.id.start_avatar_rounded_image_view)
        // The avatar gets its click listener only later, so the test waits for it.
        until { avatar.hasOnClickListeners() }
        avatar.performClick()
        // The started profile carries userId 42, the first uid of the params.
        assertEquals(42L, shadowOf(controller.get()).nextStartedActivity.getLongExtra("userId", 0))
        controller.pause().stop().destroy()
    }

    @Test
    fun aPairWithoutASpaceIsTurnedAway() {
        // Level 0 is outside the level config, and with it the activity finishes and shows the
        // no-space toast.
        serve(level = 0)
        val controller = open()
        val space = controller.get()
        until { space.isFinishing }
        assertTrue(space.isFinishing)
        assertEquals(space.getString(R.string.s_1910_current_cp_does_not_have_cp_space_yet), ShadowToast.getTextOfLatestToast())
        // Only destroy is called, since the activity is already finishing.
        controller.destroy()
    }

    @Test
    fun aCoupleRemovedFromTheListAndConfirmedIsEnded() {
        val ended = CopyOnWriteArrayList<String>()
        server.answer("/cp/getAll") {
            """{"code":200,"message":"ok","data":[{"uid":42,"nick":"Ada","avatar":"","cpUid":77,"cpNick":"Bob","cpAvatar":"","level":2,"points":150,"star":1,"togetherDay":12}]}"""
        }
        // Logs the query of the end request.
        server.answer("/activity/cp/del") { ended += it.requestURI.rawQuery ?: ""; """{"code":200,"message":"ok","data":null}""" }
        serve(level = 2)
        val controller = open()
        until { queries.isNotEmpty() }
        controller.get().findViewById<View>(R.id.more_couple_button).performClick()
        // Finds the showing couple list dialog anew on each call.
        val list = { ShadowDialog.getShownDialogs().filterIsInstance<CoupleListBottomSheetDialog>().lastOrNull { it.isShowing } }
        until { list()?.findViewById<RecyclerView>(R.id.common_id_recycler_view)?.findViewHolderForAdapterPosition(0) != null }
        // The menu of row 0 opens the end confirmation.
        list()!!.findViewById<RecyclerView>(R.id.common_id_recycler_view)!!.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.menu_text_view).performClick()
        val confirm = { ShadowDialog.getShownDialogs().filterIsInstance<TerminateCpDialog>().lastOrNull { it.isShowing } }
        until { confirm() != null }
        confirm()!!.findViewById<View>(R.id.confirm_view)!!.performClick()
        until { ended.isNotEmpty() }
        // Exactly one end request is made, and it names partner 77.
        assertEquals("passiveUid=77", ended.single())
        // After ending, the confirm dialog no longer shows.
        assertTrue(confirm() == null)
        controller.pause().stop().destroy()
    }

    @Test
    fun aFullCoupleListPulledUpAtItsEndIsNotListedAgain() {
        val asked = AtomicInteger()
        // 20 couples, with cpUid from 101 to 120.
        val couples = (1..20).joinToString(",") {
            """{"uid":42,"nick":"Ada","avatar":"","cpUid":${100 + it},"cpNick":"Cp$it","cpAvatar":"","level":2,"points":150,"star":1,"togetherDay":12}"""
        }
        server.answer("/cp/getAll") { asked.incrementAndGet(); """{"code":200,"message":"ok","data":[$couples]}""" }
        serve(level = 2)
        val controller = open()
        until { queries.isNotEmpty() }
        controller.get().findViewById<View>(R.id.more_couple_button).performClick()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<CoupleListBottomSheetDialog>().last { it.isShowing }
        val list = dialog.findViewById<RecyclerView>(R.id.common_id_recycler_view)!!
        until { list.adapter?.itemCount == 20 }
        // Scrolled to its last item, so the pull below starts at the list's end.
        list.scrollToPosition(19)
        shadowOf(Looper.getMainLooper()).idle()

        // The finger pulls the list up at its end, within its refresh layout.
        val refresh = dialog.findViewById<View>(R.id.common_id_swipe_refresh_layout)!!
        val start = SystemClock.uptimeMillis()
        // Every event of the gesture shares the down time start, and each one is recycled after
        // dispatch.
        fun send(action: Int, y: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, refresh.width / 2f, y, 0)
            .apply { refresh.dispatchTouchEvent(this); recycle() }
        send(MotionEvent.ACTION_DOWN, refresh.height * 0.9f)
        // Ten moves go from 0.82 to 0.10 of the height, so the finger travels upward.
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, refresh.height * (0.9f - 0.08f * i))
        send(MotionEvent.ACTION_UP, refresh.height * 0.1f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Still 20 items and only one /cp/getAll request: the pull loaded nothing more.
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals(1, asked.get())
        controller.pause().stop().destroy()
    }
}
