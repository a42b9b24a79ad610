/*
 * Runs QuaviVioDialog for user 42 against a LocalServer stub. The stub answers login, the user
 * profile, a 500-coin purse and a draw that returns gift 7, and it records each draw's form
 * fields. openDialog logs in, waits for the user core to cache the profile, then shows the dialog
 * in a bare activity; the second and third tests add their own answers before calling it. The
 * tests check that the coin label drops from 500 to 460 after a one-egg draw, that the winners'
 * banner shows its two wins in turn on a paused choreographer, and that each sheet loads its list
 * when it opens.
 */
package com.pelridor.selnerex.ui.widget.quavivio

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import com.pelridor.selnerex.ui.reusable.list.GenericListAdapter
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import quavivio.reward.ItemUIModel

/** The game centre's egg lottery: a draw of one silver egg is asked of the server, paid from the coins shown, and its gift is shown; the winners' banner shows each win in turn; the records and rewards sheets list what the server keeps as they open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class EggLotteryTest {
    private val server = LocalServer()
    /**
     * Parsed form of each draw request; it is appended from the handler and read by the polling
     * tests.
     */
    private val draws = CopyOnWriteArrayList<Map<String, String>>()

    @Before
    fun startServer() {
        // The DES key the login encrypts the password with, as LoginTest checks; it is set before
        // any login request.
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        // Profile for uid 42; openDialog waits until it is cached.
        server.answerData("/user/v4/get", """{"uid":42,"selnerexNo":4242,"nick":"Ada","avatar":"","country":"SA","gender":1,"userRoles":[]}""")
        // The purse stub always answers 500 coins.
        server.answerData("/purse/query", """{"uid":42,"goldNum":500}""")
        // Records the draw's form and answers with one unit of gift 7.
        server.answer("/user/giftPurse/drawV2") { draws += formOf(it.text()); """{"code":200,"message":"ok","data":[{"giftId":7,"giftUrl":"","number":1}]}""" }
        // Null data for any other path.
        server.answerData("/", "null")
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun aSilverEggDrawIsPaidFromTheCoinsShown() {
        val (controller, dialog) = openDialog()
        // Reads the coin label, giving an empty string instead of throwing while the dialog or its
        // view does not exist yet.
        val coins = { dialog.dialog?.window?.decorView?.findViewById<TextView>(R.id.tv_lottery_box_recharge)?.text?.toString().orEmpty() }
        // The balance follows a space at the end of the label, so the check ignores any prefix.
        until { coins().endsWith(" 500") }
        dialog.dialog!!.window!!.decorView.findViewById<View>(R.id.one_times_button).performClick()
        // The purse stub still answers 500, so 460 (500 minus 40) must come from the dialog
        // deducting the draw's cost itself.
        until { coins().endsWith(" 460") }
        // single() throws unless exactly one draw was posted; it must carry type 1 and eggType 1.
        assertEquals("1" to "1", draws.single().let { it["type"] to it["eggType"] })
        controller.pause().stop().destroy()
    }

    @Test
    fun theWinnersBannerShowsEachWinInTurnAndAnotherDrawIsTaken() {
        // Frames come as the clock passes, as with the launcher's host: each win shows for its animation's 4.5 s.
        ShadowChoreographer.setPaused(true)
        // Two wins from earlier draws (the egg lottery opened again after ten eggs).
        server.answerData("/user/giftPurse/egg/screen", """[{"uid":7,"nick":"Omar","giftId":1,"giftName":"Rose","giftPrice":10,"time":2},{"uid":8,"nick":"Lina","giftId":2,"giftName":"Ring","giftPrice":50,"time":1}]""")
        val (controller, dialog) = openDialog()
        // Reads the banner's amount text; it is null until that view exists.
        val win = { dialog.dialog?.window?.decorView?.findViewById<TextView>(R.id.coin_num_text_view)?.text?.toString() }
        // The wins shown, in turn, over 15 s of the clock.
        val shown = mutableListOf<String>()
        // 150 steps of 100 ms cover 15 s of the clock. Each step records the text only when it
        // differs from the last recorded one, so each win is recorded once, in the order it
        // appears.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A real pause between steps gives work on other threads time to post its results.
            Thread.sleep(20)
            win()?.takeIf { it != shown.lastOrNull() }?.let(shown::add)
        }
        // Only the first two entries are checked: giftPrice 10, then 50, in the server's order.
        assertEquals(listOf("10", "50"), shown.take(2))
        // After the banner has run, a draw must still reach the server.
        dialog.dialog!!.window!!.decorView.findViewById<View>(R.id.one_times_button).performClick()
        until { draws.size == 1 }
        controller.pause().stop().destroy()
    }

    @Test
    fun theRecordsAndRewardsSheetsLoadAsTheyOpen() {
        // One record and one award, so each sheet's first item identifies it.
        server.answerData("/user/giftPurse/egg/record", """[{"icon":"","name":"Rose","nameAr":"Rose","time":1}]""")
        server.answerData("/user/giftPurse/egg/award", """[{"icon":"","name":"Ring","price":50}]""")
        val (controller, dialog) = openDialog()
        // The dialog's window must exist before its buttons can be clicked.
        until { dialog.dialog?.window != null }
        // First item of the latest dialog's list, or null while that dialog, its list or an item
        // is missing.
        val first = { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.common_id_recycler_view)?.adapter as? GenericListAdapter<*>)?.items?.firstOrNull() as? ItemUIModel }
        // Each sheet asks for its list as it opens; nothing else loads it.
        val names = listOf(R.id.record_list_image_view, R.id.reward_list_image_view).map { button ->
            dialog.dialog!!.window!!.decorView.findViewById<View>(button).performClick()
            until { first() != null }
            first()!!.name
        }
        // The records sheet comes first, then the rewards sheet, in button order.
        assertEquals(listOf("Rose", "Ring"), names)
        controller.pause().stop().destroy()
    }

    /**
     * Logs in, waits for the cached profile, shows the dialog for 42 in a new activity, and
     * returns both so the test can tear the activity down.
     */
    private fun openDialog(): Pair<ActivityController<FragmentActivity>, QuaviVioDialog> {
        logInAs()
        until { CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo != null }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = QuaviVioDialog.newInstance(42)
        dialog.show(controller.get().supportFragmentManager, "egg")
        return controller to dialog
    }
}
