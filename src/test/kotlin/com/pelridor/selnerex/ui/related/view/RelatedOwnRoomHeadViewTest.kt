package com.pelridor.selnerex.ui.related.view

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.endAppProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Related tab's own-room head: its card holds one set of its views, however often it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RelatedOwnRoomHeadViewTest {

    @After
    fun end() = endAppProcess()

    @Test
    fun aHeadShownAgainHoldsItsViewsOnce() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()
        val parent = FrameLayout(screen).also { screen.setContentView(it) }
        val head = RelatedOwnRoomHeadView(screen, null)
        parent.addView(head)
        val once = head.childCount

        // The head leaves the window and comes back, as a page does when it is scrolled away and back.
        parent.removeView(head)
        parent.addView(head)

        assertEquals(once, head.childCount)
        controller.pause().stop().destroy()
    }
}
