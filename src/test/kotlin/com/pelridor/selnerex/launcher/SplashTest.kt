/*
 * Drives the app's start-up under Robolectric with the real application class. The first two tests
 * drop any saved account through the auth core, grant four runtime permissions on the
 * application's shadow, build the splash screen, run the main looper's queued work and then read
 * which screen it started; they differ only in the launching intent and in whether the splash is
 * the task's root. The third builds a domain manager on an OkHttp client whose interceptor records
 * each request's scheme and answers the request itself, so no request leaves the process.
 */
package com.pelridor.selnerex.launcher

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.lanvovo.domain.manager.DynamicDomainManager
import com.lanvovo.domain.manager.ILogProxy
import com.pelridor.selnerex.ui.login.LoginActivity
import com.pelridor.selnerex.ui.splash.SplashActivity
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The start-up chain: with the permissions granted and no account saved, the splash hands on to the login screen; the domain config that it asks for comes over https. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class SplashTest {
    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    fun end() = endAppProcess()

    @Test
    fun withNoAccountTheSplashOpensTheLoginScreen() {
        // The cores outlive a test in this host, so an account that another test logged in is dropped first.
        CoreManager.getCore(IAuthCore::class.java).logout()
        // The grant is made before the splash is built, so the permissions already hold at its
        // first lifecycle call.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO
        )
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        // idle() runs all work queued on the main looper, so whatever the splash posted during
        // setup has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the intent off the shadow's queue; with nothing started it is
        // null, the class name is null and the assertion fails naming LoginActivity.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
        controller.pause().stop().destroy() // it finished: it stops taking the login answers of the tests after this one
    }

    @Test
    fun aPushTappedIntoARunningTaskAlsoOpensTheLoginScreen() {
        CoreManager.getCore(IAuthCore::class.java).logout()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO
        )
        // What the push service's notification opens; the app's task already has a screen under it.
        val controller = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java).setAction("com.fenrovio.mobile.PUSH"))
        // The task-root flag is set on the shadow before setup(), so the splash already sees
        // itself above another screen during its own onCreate.
        shadowOf(controller.get()).setIsTaskRoot(false)
        val splash = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertTrue(splash.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun theDomainConfigThatTheSplashAsksForComesOverHttps() {
        val schemes = LinkedBlockingQueue<String>()
        // The interceptor never calls proceed(): every request gets a canned 200 with the body
        // "{}", and its scheme is queued for the check below.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            schemes += chain.request().url.scheme
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("{}".toResponseBody()).build()
        }.build()
        val manager = DynamicDomainManager.Builder().setOkHttpClient(client).setPassword("pw").setVersion("1")
            .setLogProxy(object : ILogProxy {
                override fun println(priority: Int, tag: String, msg: String?, tr: Throwable?) {}
                override fun logLevel() = Log.ERROR
            }).build(ApplicationProvider.getApplicationContext())
        // The queue is thread-safe and polled with a ten-second timeout, so a request sent from
        // another thread is still seen; if none arrives, poll returns null and the check fails.
        manager.refreshDomain()
        assertEquals("https", schemes.poll(10, TimeUnit.SECONDS))
        manager.destroy()
    }
}
