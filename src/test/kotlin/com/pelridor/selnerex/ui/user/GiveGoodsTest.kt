package com.pelridor.selnerex.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/** The shop's "send to TA": a followed user is picked, and after the confirmation the headwear is given to them on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class GiveGoodsTest {
    private val server = LocalServer()
    private val gives = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    private fun followedList(view: View): RecyclerView? = when {
        view is RecyclerView && (view.adapter as? GiveGoodsAdapter)?.data?.isNotEmpty() == true -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { followedList(it) }
        else -> null
    }

    @Test
    fun aHeadwearIsGivenToAFollowedUser() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        answer("/fans/following", """[{"uid":77,"nick":"Bea","avatar":"","experLevel":3}]""")
        server.answer("/headwear/give") { gives += it.text(); """{"code":200,"message":"ok","data":null}""" }
        answer("/", "null")
        server.start()
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }

        // As the shop's headwear page starts it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startActivity(Intent(host, GiveGoodsActivity::class.java).putExtra("carName", "Crown").putExtra("goodsId", "11").putExtra("type", 1))
        val controller = Robolectric.buildActivity(GiveGoodsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val screen = controller.get()
        var list: RecyclerView? = null
        until { list = followedList(screen.window.decorView); list != null }
        list!!.measure(0, 0)
        list!!.layout(0, 0, 1080, 1920)
        val row = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bea", row.findViewById<TextView>(R.id.tv_item_name).text.toString())

        row.findViewById<View>(R.id.bu_invite).performClick()
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(confirm.findViewById<TextView>(R.id.message).text.contains("Crown"))
        confirm.findViewById<View>(R.id.btn_ok).performClick()
        until { gives.isNotEmpty() && screen.isFinishing }
        val form = formOf(gives.first())
        assertEquals("77", form["targetUid"])
        assertEquals("11", form["headwearId"])
        assertEquals("42", form["uid"])
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
    }
}
