package com.pelridor.selnerex.launcher

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import com.fenrovio.mobile.XChatApplication
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.squareup.picasso.Picasso
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app as a user would (the launcher activity of the manifest) with Robolectric as the host,
 * outside the test suite (the name matches no surefire pattern). Run:
 *   mvn -q test-compile exec:exec@run-app
 * then, after the launch, it takes the steps given as arguments, or in the system property app.steps
 * (or the environment variable APP_STEPS), separated by ';':
 *   start:CLASS[,key=value...]  start an activity (a value "123L" is a long, "7i" an int, true/false a boolean)
 *   click:ID                    click the view with that id name (ID/N: the N-th row of that list or child of that
 *                               group; ID/N/ID2: the view ID2 in that row; @TEXT: the view that shows TEXT or has it as
 *                               its description)
 *   type:ID=TEXT                put the text into that field
 *   back                        press back
 *   wait:MS                     let the main looper run that long, in real time
 *   dump                        print the view tree of the window in front (and the last toast)
 *   shot:FILE                   write a PNG of it
 * Activities that the app starts are followed, so the screen in front is the one a person would see; a dialog,
 * bottom sheet or popup shown over it is the window in front while it shows.
 * The app's server is the stand-in in stubs/appserver, started here, unless the system property xchat.api.url
 * names another server.
 */
object AppLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        if (args.isNotEmpty()) System.setProperty("app.steps", args.joinToString(";"))
        val result = JUnitCore().run(LaunchApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = XChatApplication::class)
class LaunchApp {
    @Test
    fun launch() {
        val host = AppHost()
        println("Application: ${host.app.javaClass.name}")
        val server = System.getProperty(RxNet.BASE_URL_PROPERTY) ?: AppServer.start().also { System.setProperty(RxNet.BASE_URL_PROPERTY, it) }
        println("Server: $server")
        UriProvider.JAVA_WEB_URL = server
        XChatApplication.initRxNet(server)
        if (host.launchLauncher()) {
            host.dump()
            host.shot(System.getProperty("app.screenshot", "target/run-app.png"))
        } else {
            println("No launcher activity: the manifest declares none that is built yet (see README, files left out).")
        }
        val steps = System.getProperty("app.steps") ?: System.getenv("APP_STEPS") ?: ""
        steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { host.step(it) }
    }
}

/** The host's part: starts activities, follows the ones the app starts, and acts on the screen in front. */
class AppHost {
    val app: Context = ApplicationProvider.getApplicationContext()
    private val stack = ArrayList<ActivityController<out Activity>>()

    val current: Activity? get() = stack.lastOrNull()?.get()

    /** Starts the manifest's launcher activity; false if there is none. */
    fun launchLauncher(): Boolean {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo ?: return false
        println("Launcher activity: ${info.name}")
        // Installed with its permissions granted, as `adb install -g` does.
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app as android.app.Application).grantPermissions(*(requested ?: emptyArray()))
        startAppProcess()
        start(intent.setClassName(app.packageName, info.name))
        return true
    }

    fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        stack.lastOrNull()?.pause()?.stop()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        settle()
    }

    /** Runs the main looper for a while and follows the activities started or finished meanwhile. */
    fun settle(millis: Long = 1000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        while (true) {
            val next = shadowOf(app as android.app.Application).nextStartedActivity
                ?: stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity }
            if (next != null && next.component != null) {
                println("Started: ${next.component!!.className}")
                dropFinished()
                start(next)
                return
            }
            if (!dropFinished()) return
        }
    }

    /** Removes finished activities from the top; true if the one in front changed. */
    private fun dropFinished(): Boolean {
        var changed = false
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            stack.removeAt(stack.size - 1).pause().stop().destroy()
            changed = true
            stack.lastOrNull()?.restart()?.resume()
        }
        return changed
    }

    fun step(step: String) {
        println("> $step")
        val name = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (name) {
            "start" -> start(intentOf(arg))
            "click" -> { target(arg).performClick(); settle() }
            "type" -> { (view(arg.substringBefore('=')) as EditText).setText(arg.substringAfter('=')); settle() }
            "back" -> { current?.let { if (it is ComponentActivity) it.onBackPressedDispatcher.onBackPressed() else it.onBackPressed() }; settle() }
            // The looper's clock and the real one run together, so that answers from the network arrive meanwhile.
            "wait" -> { val end = System.currentTimeMillis() + arg.toLong(); do { settle(20); Thread.sleep(20) } while (System.currentTimeMillis() < end) }
            "dump" -> dump()
            "shot" -> shot(arg.ifEmpty { "target/run-app-step.png" })
            else -> println("Unknown step: $step")
        }
    }

    private fun intentOf(arg: String): Intent {
        val parts = arg.split(',')
        val intent = Intent().setClassName(app.packageName, parts[0])
        for (extra in parts.drop(1)) {
            val key = extra.substringBefore('=')
            val value = extra.substringAfter('=')
            when {
                value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                value.matches(Regex("-?\\d+L")) -> intent.putExtra(key, value.dropLast(1).toLong())
                value.matches(Regex("-?\\d+i")) -> intent.putExtra(key, value.dropLast(1).toInt())
                else -> intent.putExtra(key, value)
            }
        }
        return intent
    }

    /** The window in front: a dialog, sheet or popup that shows, else the screen in front. */
    private fun front(): View? {
        val screens = stack.map { it.get().window.decorView }
        return WindowManagerGlobal.getInstance().windowViews.lastOrNull { it !in screens && it.isShown } ?: current?.window?.decorView
    }

    private fun view(idName: String, root: View = front() ?: error("No activity in front")): View {
        if (idName.startsWith("@")) return ArrayList<View>().also {
            root.findViewsWithText(it, idName.drop(1), View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.firstOrNull { it.isShown } ?: error("No view shows \"${idName.drop(1)}\" on ${current?.javaClass?.simpleName}")
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
            .takeIf { it != 0 } ?: app.resources.getIdentifier(idName, "id", "android")
        return shown(root, id) ?: root.findViewById(id) ?: error("No view id/$idName on ${current?.javaClass?.simpleName}")
    }

    /** The first view [id] that shows (pages of other tabs may hold the same ids). */
    private fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }

    /** ID, ID/N (the N-th row of a list, or child of a group) or ID/N/ID2 (the view ID2 in that row). */
    private fun target(arg: String): View {
        val parts = arg.split('/')
        var v = view(parts[0])
        val n = parts.getOrNull(1)?.toInt() ?: return v
        v = if (v is RecyclerView) {
            v.scrollToPosition(n)
            settle(100)
            v.findViewHolderForAdapterPosition(n)?.itemView ?: error("No row $n in id/${parts[0]}")
        } else (v as ViewGroup).getChildAt(n)
        return parts.getOrNull(2)?.let { view(it, v) } ?: v
    }

    fun dump() {
        val root = front() ?: return println("No activity in front")
        println("Screen: ${current?.javaClass?.name}" + if (root != current?.window?.decorView) " (window in front: ${root.javaClass.name})" else "")
        dump(root, 0)
        ShadowToast.getTextOfLatestToast()?.let { println("Last toast: \"$it\"") }
    }

    fun shot(path: String) {
        val root = front() ?: return
        val out = File(path)
        out.absoluteFile.parentFile?.mkdirs()
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath} (${bmp.width}x${bmp.height})")
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "#" + Integer.toHexString(v.id) } else ""
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (if (id.isNotEmpty()) " id/$id" else "") +
            " [${v.left},${v.top} ${v.width}x${v.height}]" + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}

/**
 * What a phone does when the app's process starts: it creates the manifest's content providers, where the
 * host makes the application only. utilcode's gives its Utils the app, which the common request params
 * (CommonParamUtil) read on whichever thread first asks; without it they fail for the rest of the process.
 */
fun startAppProcess() {
    val app = ApplicationProvider.getApplicationContext<Context>()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/**
 * The host makes a new application for each test in one class loader, where a phone starts one per
 * process: this clears what XChatApplication.onCreate sets only once per process (Picasso's singleton).
 */
fun endAppProcess() {
    Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
}
