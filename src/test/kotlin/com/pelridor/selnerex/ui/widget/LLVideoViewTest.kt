/*
 * Checks that LLVideoView, set up as on the login screen, measures to exactly the EXACTLY specs it
 * is given. The view is built in a bare activity, put in full-screen mode with setOvo(true) and
 * measured at 1350 by 2400. Its measured width and height, state bits included, are then compared
 * with the specs, and the app process is ended after the test.
 */
package com.pelridor.selnerex.ui.widget

import android.view.View.MeasureSpec
import androidx.fragment.app.FragmentActivity
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.endAppProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The login screen's video: full screen, it takes the size that its parent gives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class LLVideoViewTest {
    @After
    fun end() = endAppProcess()

    @Test
    fun aFullScreenVideoTakesTheExactSizeItsParentGives() {
        // The bare activity only supplies a context for the view.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val video = LLVideoView(controller.get(), null)
        // As the login screen sets it up.
        video.setFullScreen(true)
        video.setOvo(true)
        video.measure(MeasureSpec.makeMeasureSpec(1350, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2400, MeasureSpec.EXACTLY))
        // The AndState values carry the state bits, so a MEASURED_STATE_TOO_SMALL flag would also
        // fail this check.
        assertEquals(listOf(1350, 2400), listOf(video.measuredWidthAndState, video.measuredHeightAndState))
        controller.pause().stop().destroy()
    }
}
