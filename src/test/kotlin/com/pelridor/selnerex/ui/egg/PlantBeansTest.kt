package com.pelridor.selnerex.ui.egg

import android.os.Looper
import android.view.View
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
import com.pelridor.selnerex.ui.egg.dialog.PlantCommonListDialog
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The game centre's plant beans: ten beans are planted through the server and the gifts won are listed, with the animation off or on; one bean's gift animation lets the next draw go. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class PlantBeansTest {
    private val server = LocalServer()
    private val draws = CopyOnWriteArrayList<Map<String, String>>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/user/v4/get", """{"uid":42,"selnerexNo":4242,"nick":"Ada","avatar":"","country":"SA","gender":1,"userRoles":[]}""")
        server.answerData("/purse/query", """{"uid":42,"goldNum":500}""")
        server.answerData("/user/giftPurse/v4/getDrawConf", """{"price":20,"freeDrawTimes":0,"freeDrawEnable":0,"drawConfList":[{"drawType":1,"drawCount":1},{"drawType":2,"drawCount":10}]}""")
        server.answer("/user/giftPurse/v4/draw") {
            draws += formOf(it.text() + "&" + (it.requestURI.rawQuery ?: ""))
            """{"code":200,"message":"ok","data":[{"giftId":1,"giftName":"Rose","giftNum":7,"goldPrice":10,"picUrl":""},{"giftId":2,"giftName":"Ring","giftNum":3,"goldPrice":50,"picUrl":""}]}"""
        }
        server.answerData("/", "null")
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun tenBeansArePlantedAndTheirGiftsListed() {
        val (controller, view) = openDialog()
        // The animation setting off, the result comes at once.
        view.findViewById<View>(R.id.tv_anim_setting).performClick()
        view.findViewById<View>(R.id.iv_nutrition_10_times).performClick()
        until { (gifts()?.adapter?.itemCount ?: 0) == 2 }
        assertEquals("2", draws.single()["type"])
        controller.pause().stop().destroy()
    }

    @Test
    fun withTheAnimationTenBeansListTheirGiftsAndOneBeanTakesTheNextDraw() {
        val (controller, view) = openDialog()
        // The animation setting on (the default): the seed's animation plays and its end lists the gifts.
        view.findViewById<View>(R.id.iv_nutrition_10_times).performClick()
        until { (gifts()?.adapter?.itemCount ?: 0) == 2 }
        // One bean: the seed's animation, then the gift's, whose end lets the next draw go (until then a tap is refused).
        repeat(2) { n ->
            until {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
                view.findViewById<View>(R.id.iv_nutrition_once).performClick()
                // A tap taken reaches the server in a moment; a refused one sends nothing.
                val deadline = System.currentTimeMillis() + 1000
                while (draws.size < n + 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
                draws.size >= n + 2
            }
        }
        assertEquals(listOf("2", "1", "1"), draws.map { it["type"] })
        controller.pause().stop().destroy()
    }

    @Test
    fun theRankListClosesByItsCloseButton() {
        val (controller, view) = openDialog()
        view.findViewById<View>(R.id.iv_rank).performClick()
        val lists = { controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PlantCommonListDialog>() }
        until { lists().singleOrNull()?.view != null }
        // Its close removes the list page as the sheet goes (that commit came after the sheet had stopped, and ended the app).
        lists().single().requireView().findViewById<View>(R.id.iv_close).performClick()
        until { lists().isEmpty() }
        assertEquals(0, lists().size)
        controller.pause().stop().destroy()
    }

    private val gifts = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.rv_reward) }

    private fun openDialog(): Pair<ActivityController<FragmentActivity>, View> {
        logInAs()
        until { CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo != null }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = PlantBeansDialog.create()
        dialog.show(controller.get().supportFragmentManager, "beans")
        until { dialog.view != null }
        return controller to dialog.requireView()
    }
}
