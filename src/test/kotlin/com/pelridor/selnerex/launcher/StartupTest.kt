package com.pelridor.selnerex.launcher

import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.pelridor.xchat_core.auth.AuthCoreImpl
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class StartupTest {
    @After
    fun end() = endAppProcess()

    @Test
    fun theApplicationStartsWithItsCoresRegistered() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertTrue(app is XChatApplication)
        assertTrue(CoreManager.getCore(IAuthCore::class.java) is AuthCoreImpl)
    }
}
