/*
 * Robolectric tests of the chat's picture and gift actions, run with user 42 logged in to both the
 * app core and the IM backend. A `LocalServer` answers login, ticket and `/gift/sendV10`, and
 * records every gift form. Depending on `coinsShort`, the gift send answers a paid gift or code
 * 10062. `openChat` opens the main screen first, because the chat's actions come from `NimUIKit`'s
 * common session customization. Each test then drives an action directly and checks the request,
 * the chat row or the wallet offer.
 */
package com.pelridor.selnerex.ui.im.actions

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.pay.purchasegiftlist.GiftPurchaseBottomSheetDialog
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The chat's actions: the gift button opens the gift sheet for the chat's user; a gift sent from it is paid at the server and
 * shows in the chat as a gift row, and a server "not enough coins" offers the wallet; a picked picture is sent and shows as the
 * picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class GiftActionTest {
    private val server = LocalServer()
    /**
     * The server's handler adds to this and the test reads it, so a thread-safe list is used.
     */
    private val giftForms = CopyOnWriteArrayList<String>()
    /**
     * Read by the gift answer on each request, so it must be set before any gift is sent.
     */
    private var coinsShort = false

    @Before
    fun setUp() {
        System.setProperty("xchat.des.key", "test-key")
        // Login answers uid 42. The ticket answer gives `tk1`, which `openChat` waits for.
        server.answer("/oauth/token") { """{"code":200,"message":"ok","data":{"uid":42,"access_token":"tok"}}""" }
        server.answer("/oauth/ticket") { """{"code":200,"message":"ok","data":{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}}""" }
        // Every send's body is recorded before the answer is chosen, so the form can be checked
        // even when the send fails.
        server.answer("/gift/sendV10") { exchange ->
            giftForms += exchange.text()
            if (coinsShort) """{"code":10062,"message":"not enough coins","data":null}""" else """{"code":200,"message":"ok","data":{"uid":42,"giftId":5,"targetUid":71,"giftNum":3,"giftUrl":"http://localhost/g.png"}}"""
        }
        // Any other request gets code 200 with null data.
        server.answer("/") { """{"code":200,"data":null}""" }
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    private fun <T : View> View.first(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    /** The main screen, which gives every chat its actions (picture, gift), and a chat with 71 opened from it. */
    private fun openChat(): Pair<ActivityController<MainActivity>, ActivityController<P2PMessageActivity>> {
        // Robolectric reports permissions as denied unless they are granted, so the ones the
        // screens may ask for are granted up front.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // Login finishes off the test thread; the chat is opened only once the core holds the
        // ticket.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        NIMClient.getService(AuthService::class.java).login(LoginInfo("42", "t42"))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        NimUIKit.startP2PSession(main.get(), "71")
        // The chat is built from the intent the main screen started for 71, so it opens as
        // `startP2PSession` set it up.
        return main to Robolectric.buildActivity(P2PMessageActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
    }

    @Test
    fun aGiftFromTheChatIsPaidAndShownAsAGiftRow() {
        val (main, chat) = openChat()
        val root = chat.get().window.decorView

        // The gift button is found by its content description; `single()` fails if none or more
        // than one view matches.
        val giftButton = (root as ViewGroup).let { decor ->
            val found = ArrayList<View>()
            decor.findViewsWithText(found, chat.get().getText(R.string.gift_action), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            found.single() as ImageButton
        }
        giftButton.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is GiftPurchaseBottomSheetDialog)

        // What the sheet's send button hands the action for the picked gift.
        val action = NimUIKit.getCommonP2PSessionCustomization().actions.filterIsInstance<GiftActionBottomSheet>().single()
        val gift = GiftInfo().apply { giftId = 5; giftType = 2; goldPrice = 10; giftUrl = "http://localhost/g.png" }
        // Sends three of gift 5 to user 71, as the sheet's send button would.
        action.onSendGiftBtnClick(gift, 71L, 3, 0L, 0L, 0L)
        val list = root.first(RecyclerView::class.java)!!
        // Waits for both the recorded form and the gift row, since either may come first.
        until { giftForms.isNotEmpty() && list.adapter?.itemCount == 1 }
        // The body is a form; the test checks the target, the gift, the count and `useGold`.
        val form = formOf(giftForms.first())
        assertEquals("71", form["targetUid"])
        assertEquals("5", form["giftId"])
        assertEquals("3", form["giftNum"])
        assertEquals("1", form["useGold"])
        // The row only exists once the list is measured and laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows the count 3 as "X3".
        assertEquals("X3", row.findViewById<TextView>(com.netease.nim.uikit.R.id.gift_number).text.toString())
        chat.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    /**
     * Native graphics mode encodes and decodes the PNG for real, so the size of the shown bitmap
     * can be compared.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedPictureIsSentAndShownAsThePicture() {
        val (main, chat) = openChat()
        val action = NimUIKit.getCommonP2PSessionCustomization().actions.filterIsInstance<ImageAction>().single()
        action.onClick()
        // `onClick` started the picker for a result; its intent is needed to send the answer back.
        val asked = shadowOf(chat.get()).nextStartedActivityForResult
        val file = File(chat.get().cacheDir, "beach.png")
        // A 64×48 PNG is written to the chat's cache folder so the picked Uri points to a real
        // file.
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The phone's picker answers with the picked file.
        shadowOf(chat.get()).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val list = chat.get().window.decorView.first(RecyclerView::class.java)!!
        until { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The row's second child holds the message content, and its first `ImageView` shows the
        // picture.
        val content = (list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(1)
        val picture = content.first(ImageView::class.java)!!.drawable as BitmapDrawable
        // A 64×48 bitmap shows the picture file itself was loaded.
        assertEquals(64 to 48, picture.bitmap.width to picture.bitmap.height)
        chat.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    @Test
    fun withTooFewCoinsTheChatOffersTheWallet() {
        // Set before any send, so the gift send gets code 10062.
        coinsShort = true
        val (main, chat) = openChat()
        val action = NimUIKit.getCommonP2PSessionCustomization().actions.filterIsInstance<GiftActionBottomSheet>().single()
        action.onSendGiftBtnClick(GiftInfo().apply { giftId = 5; giftType = 2; goldPrice = 10 }, 71L, 1, 0L, 0L, 0L)
        val charge = { chat.get().supportFragmentManager.findFragmentByTag("charge") }
        // Waits until the fragment tagged "charge" has its view, since it appears only after the
        // server's answer.
        until { charge()?.view != null }
        assertEquals(chat.get().getString(R.string.no_money_tip), charge()!!.requireView().findViewById<TextView>(R.id.message).text.toString())
        charge()!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // The OK button must start the wallet screen.
        assertEquals(MyWalletNewActivity::class.java.name, shadowOf(chat.get()).nextStartedActivity.component!!.className)
        chat.pause().stop().destroy()
        main.pause().stop().destroy()
    }
}
