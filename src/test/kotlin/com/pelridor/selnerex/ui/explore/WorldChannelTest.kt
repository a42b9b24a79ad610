/*
 * Hosts the square page with a local server that lists one broadcast. It finds the band in the
 * explore page's fifth row and draws it frame by frame into a canvas that records text. Native
 * graphics mode allows real bitmaps to be created and compressed. The avatar is a blank PNG
 * written to the cache directory and passed by file URI, so no network image is fetched. The test
 * ends once one drawn frame holds the nick and the message joined by " : ".
 */
package com.pelridor.selnerex.ui.explore

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.hostPage
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.fragment.SquareFragment
import com.pelridor.selnerex.ui.hot.view.hotbarrage.HotHeadBarrageView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Explore's world channel: the broadcasts that the server lists scroll across its band. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorldChannelTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        val avatar = File(RuntimeEnvironment.getApplication().cacheDir, "omar.png")
        // A 36x36 bitmap, fully transparent as created, is compressed at quality 100. Its content
        // is never checked.
        avatar.outputStream().use { Bitmap.createBitmap(36, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.answerLogin()
        server.answerData("/room/broadcast/list", """[{"id":1,"roomId":7002,"roomUid":1002,"sendUid":1002,"nick":"Omar",
            "msg":"Singing night in Cairo nights","avatar":"${Uri.fromFile(avatar)}"}]""")
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    /** A canvas the size of [bitmap] that keeps the texts drawn on it. */
    private class TextCanvas(bitmap: Bitmap, val texts: StringBuilder) : Canvas(bitmap) {
        /**
         * Each override here appends only the given range of text and draws nothing, so the frame
         * bitmap stays blank while the text is kept.
         */
        override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) { texts.append(text, start, end) }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts.append(text) }
        override fun drawTextRun(text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) { texts.append(text, index, count) }
        override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) { texts.append(text, start, end) }
    }

    @Test
    fun theBandDrawsTheBroadcastAsTheClockPasses() {
        logInAs(42)
        val square = SquareFragment()
        val controller = hostPage(square)
        // The explore page is a child fragment of the square page, so it is looked up there once
        // its view exists.
        until { square.childFragmentManager.fragments.any { it is ExploreFragment && it.view != null } }
        val list = square.childFragmentManager.fragments.first { it is ExploreFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // At least five items means index 4 is bound and can be laid out.
        until { (list.adapter?.itemCount ?: 0) >= 5 }
        val band = list.laidOutRow(4).findViewById<HotHeadBarrageView>(R.id.hot_head_barrage_view)
        val drawn = StringBuilder()
        // The frame takes the band's laid-out size. A zero width or height would make createBitmap
        // throw.
        val frame = Bitmap.createBitmap(band.width, band.height, Bitmap.Config.ARGB_8888)
        // The clock passes as on a phone, and each frame the band is drawn afresh.
        until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The builder is cleared for each frame, so the check sees only the latest frame's
            // text and not a join of earlier frames.
            drawn.setLength(0)
            band.draw(TextCanvas(frame, drawn))
            drawn.contains("Omar : Singing night in Cairo nights")
        }
        assertTrue(drawn.toString(), drawn.contains("Omar : Singing night in Cairo nights"))
        controller.pause().stop().destroy()
    }
}
