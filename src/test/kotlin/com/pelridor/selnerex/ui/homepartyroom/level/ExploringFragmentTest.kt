package com.pelridor.selnerex.ui.homepartyroom.level

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The room level's exploring dialog: after its three-second search it closes and the result opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class ExploringFragmentTest {

    @After
    fun end() = endAppProcess()

    @Test
    fun theResultOpensWhenTheSearchEndsWhileTheAppIsInTheBackground() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()
        val exploring = ExploringFragment()
        exploring.show(screen.supportFragmentManager, "ExploringFragment")
        screen.supportFragmentManager.executePendingTransactions()
        // This tree lacks the search animation's file; its load is not what this case is about.
        exploring.binding.exploringView.setFailureListener { }

        // The user sends the app to the background during the search, and comes back after it.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ExploreResultFragment::class.java), screen.supportFragmentManager.fragments.map { it.javaClass })
        controller.pause().stop().destroy()
    }
}
