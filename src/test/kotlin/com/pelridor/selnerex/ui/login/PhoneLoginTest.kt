package com.pelridor.selnerex.ui.login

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

/** The phone login screen's forgot-password button opens the forgot-password screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class PhoneLoginTest {
    @After
    fun end() = endAppProcess()

    @Test
    fun forgetOpensTheForgotPasswordScreen() {
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.btn_forget).performClick()
        assertEquals(ForgetPswActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
