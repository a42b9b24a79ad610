package com.pelridor.selnerex.launcher

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import com.fenrovio.mobile.XChatApplication
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.server.ImServer
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.manager.AvRoomDataManager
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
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
 *   click:ID                    click the view with that id name; after it, /N picks the N-th row of a list or
 *                               child of a group, and /ID2 the view ID2 inside (e.g. rv_list/0/iv_avatar); a view
 *                               that takes no click (a switch that reacts to touch) gets a finger's tap
 *   touch:X,Y                   a finger's tap at that point of the window in front (pixels, as in the shot)
 *   longpress:ID                press the view long (ID as in click)
 *   swipe:ID=left|right         swipe the pager ID with a finger, towards that side (left shows the next page)
 *   tap:TEXT                    click the first shown view that shows TEXT, spaces around it aside (or the nearest clickable
 *                               view holding it): a list row, a tab
 *   type:ID=TEXT                put the text into that field
 *   key:ID=ACTION               press the keyboard's action key on that field (search, done, go, send, next)
 *   sms:ID                      put the last SMS code that the phone received (the Firebase stand-in logs it) into that field
 *   back                        press back
 *   wait:MS                     let that much time pass (the main looper runs meanwhile)
 *   dump                        print the view tree of the window in front (a web view with the address it loaded,
 *                               and the last toast, and the IM log-in)
 *   shot:FILE                   write a PNG of it
 *   push:JSON                   a push from the app's server ({server} stands for its address): the phone's push
 *                               service hands the data (notify_extra) to the app's messaging service, and the
 *                               notification it shows is printed
 *   push:tap                    tap the notification shown last
 *   pick:FILE                   hand FILE back to what the screen asked for last (a picker), as the user picked it
 *   photo:FILE                  put FILE into the phone's media store as a photo, so that a gallery lists it
 *   login-elsewhere             the account logged in on the IM logs in on another phone (the IM kicks this one out)
 *   enter-elsewhere:UID         user UID enters the room in front from his own phone (the room's chat room announces him)
 * Activities that the app starts are followed, so the screen in front is the one a person would see; a dialog,
 * bottom sheet or popup shown over it is the window in front while it shows. After each step the main looper runs
 * and the window in front draws a frame's scrolling (a pager turned to a page settles on it).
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
        // Frames come as the clock passes, as on a phone. Robolectric's choreographer otherwise runs each frame asked for
        // at once and moves the clock on by itself, so an animation runs out at once and a chain of them never lets a step end.
        ShadowChoreographer.setPaused(true)
        val host = AppHost()
        println("Application: ${host.app.javaClass.name}")
        val server = System.getProperty(RxNet.BASE_URL_PROPERTY) ?: AppServer.start().also { System.setProperty(RxNet.BASE_URL_PROPERTY, it) }
        println("Server: $server")
        UriProvider.JAVA_WEB_URL = server
        UriProvider.GAME_WEB_URL = server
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

    /** What the app asked another app for last (a picker, a share), and the screen that asked. */
    private var asked: Pair<Activity, Intent>? = null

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
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        start(intent.setClassName(app.packageName, info.name))
        return true
    }

    fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // Started on top of itself with SINGLE_TOP, the screen in front gets the intent (onNewIntent), as on a phone.
        val top = stack.lastOrNull()
        if (top != null && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 && top.get().javaClass == cls) return top.newIntent(intent).let { settle() }
        stack.lastOrNull()?.pause()?.stop()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        settle()
    }

    /** Runs the main looper for a while and follows the activities started or finished meanwhile. */
    fun settle(millis: Long = 1000) {
        // The clock passes a frame (16 ms) at a time, and the frame that the screen asked for comes with it.
        for (t in 0 until millis step 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(16, millis - t)))
        // Two frames: a scroll that the first brings to its end is settled by the next.
        repeat(2) { front()?.let(::drawFrame); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        while (true) {
            val next = shadowOf(app as android.app.Application).nextStartedActivity
                ?: stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity }
            if (next != null && next.component != null) {
                println("Started: ${next.component!!.className}")
                dropFinished()
                start(next)
                return
            }
            if (next != null) {
                println("Asked another app: $next")
                asked = current!! to next
                continue
            }
            if (!dropFinished()) return
        }
    }

    /** What drawing a frame of the window does besides painting: the views' scroll animations move on (a pager settles on its page). */
    private fun drawFrame(v: View) {
        v.computeScroll()
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { drawFrame(g.getChildAt(it)) } }
    }

    /** Removes finished activities from the top; true if the one in front changed. */
    private fun dropFinished(): Boolean {
        var changed = false
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            val done = stack.removeAt(stack.size - 1).pause().stop().destroy().get()
            changed = true
            // A screen started for a result hands it back to the one below, as on a phone.
            stack.lastOrNull()?.get()?.let { below ->
                runCatching { shadowOf(below).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
            }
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
            "click" -> { target(arg).let { if (it.hasOnClickListeners()) it.performClick() else tap(it) }; settle() }
            "touch" -> { front()?.let { touch(it, arg.substringBefore(',').toFloat(), arg.substringAfter(',').toFloat()) }; settle() }
            "longpress" -> { target(arg).performLongClick(); settle() }
            "swipe" -> { val to = arg.substringAfter('='); val v = view(arg.substringBefore('='))
                if (to == "down" || to == "up") pull(v, to == "down") else swipe(v, to == "left"); settle() }
            "tap" -> { tapText(arg); settle() }
            "key" -> { keyboardAction(arg); settle() }
            "type" -> { (view(arg.substringBefore('=')) as EditText).setText(arg.substringAfter('=')); settle() }
            "sms" -> { (view(arg) as EditText).setText(ShadowLog.getLogsForTag("FirebaseAuthSms").last().msg.takeLast(6)); settle() }
            // A dialog, sheet or popup in front takes the back key itself, as on a phone; else the screen's onBackPressed.
            "back" -> { front()?.takeIf { it != current?.window?.decorView }?.let { w -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { w.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
                ?: current?.onBackPressed(); settle() }
            // Real time passes too, so that the app's requests and other threads get on meanwhile.
            "wait" -> { val end = System.currentTimeMillis() + arg.toLong(); while (System.currentTimeMillis() < end) { settle(50); Thread.sleep(20) } }
            "dump" -> dump()
            "shot" -> shot(arg.ifEmpty { "target/run-app-step.png" })
            "push" -> { push(arg); settle() }
            "pick" -> { asked?.let { (screen, intent) -> shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(arg).absoluteFile))) }
                ?: println("Nothing asks for a file"); asked = null; settle() }
            "photo" -> MediaStoreProvider.addPhoto(app.contentResolver, File(arg).absoluteFile)
            "login-elsewhere" -> { ImServer.get().currentAccount()?.let { ImServer.get().loginFromOtherDevice(it, 1) }
                ?: println("Nobody is logged in on the IM"); settle() }
            "enter-elsewhere" -> { val user = appserver.State.user(arg.toLong()); val room = AvRoomDataManager.get().currentRoomInfo
                if (user == null || room == null) println("No such user, or no room in front")
                else ImServer.get().serverEnter("${room.roomId}", arg, user["nick"].asString, user["avatar"].asString); settle() }
            else -> println("Unknown step: $step")
        }
    }

    private fun push(data: String) {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        if (data == "tap") return notifications.allNotifications.lastOrNull()?.contentIntent?.send() ?: println("No notification")
        val info = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .firstOrNull()?.serviceInfo ?: return println("No messaging service")
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(info.name) as Class<FirebaseMessagingService>).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").addData("notify_extra", data.replace("{server}", UriProvider.JAVA_WEB_URL)).build())
        notifications.allNotifications.lastOrNull()?.extras?.let {
            println("Notification: \"${it.getCharSequence(Notification.EXTRA_TITLE)}\" \"${it.getCharSequence(Notification.EXTRA_TEXT)}\"")
        } ?: println("No notification")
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
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
            .takeIf { it != 0 } ?: app.resources.getIdentifier(idName, "id", "android")
        return shown(root, id) { it.getGlobalVisibleRect(Rect()) } ?: shown(root, id) { true } ?: root.findViewById(id)
            ?: error("No view id/$idName on ${current?.javaClass?.simpleName}")
    }

    /** The first view [id] that shows and passes [where] (pages of other tabs, or beside the one in view, hold the same ids). */
    private fun shown(v: View, id: Int, where: (View) -> Boolean): View? = if (v.id == id && v.isShown && where(v)) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id, where) } }

    /** ID, then any number of /N (the N-th row of a list, or child of a group) and /ID2 (the view ID2 inside). */
    private fun target(arg: String): View {
        val parts = arg.split('/')
        return parts.drop(1).fold(view(parts[0])) { v, part ->
            val n = part.toIntOrNull() ?: return@fold view(part, v)
            if (v is RecyclerView) {
                v.scrollToPosition(n)
                settle(100)
                v.findViewHolderForAdapterPosition(n)?.itemView ?: error("No row $n in $arg")
            } else (v as ViewGroup).getChildAt(n) ?: error("No child $n in $arg")
        }
    }

    /** A finger's tap on the centre of [v], handed to it (so that it reaches it even at 0 px, as click does). */
    private fun tap(v: View) = touch(v, v.width / 2f, v.height / 2f)

    /** A finger's tap at ([x], [y]) of [root] (a window's root, or the view tapped): down, then up. */
    private fun touch(root: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), it, x, y, 0).apply { root.dispatchTouchEvent(this); recycle() }
        }
    }

    /** A finger's swipe across [v] from one side to the other, in a tenth of a second; [left] moves towards the left. */
    private fun swipe(v: View, left: Boolean) {
        val (from, to) = if (left) v.width * 0.8f to v.width * 0.2f else v.width * 0.2f to v.width * 0.8f
        val down = SystemClock.uptimeMillis()
        val y = v.height / 2f
        fun send(action: Int, x: Float, at: Long) = MotionEvent.obtain(down, at, action, x, y, 0).apply { v.dispatchTouchEvent(this); recycle() }
        send(MotionEvent.ACTION_DOWN, from, down)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, down + i * 10L)
        send(MotionEvent.ACTION_UP, to, down + 100)
    }

    /** A finger's pull down (or up) across [v] from near one edge to near the other, in a tenth of a second: a list's refresh (or load-more) pull. */
    private fun pull(v: View, down: Boolean) {
        val (from, to) = if (down) v.height * 0.2f to v.height * 0.8f else v.height * 0.8f to v.height * 0.2f
        val start = SystemClock.uptimeMillis()
        val x = v.width / 2f
        fun send(action: Int, y: Float, at: Long) = MotionEvent.obtain(start, at, action, x, y, 0).apply { v.dispatchTouchEvent(this); recycle() }
        send(MotionEvent.ACTION_DOWN, from, start)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, start + i * 10L)
        send(MotionEvent.ACTION_UP, to, start + 100)
    }

    /** The keyboard's action key on the field [arg] ("ID=ACTION"), as the field's editor action. */
    private fun keyboardAction(arg: String) {
        val actions = mapOf("search" to EditorInfo.IME_ACTION_SEARCH, "done" to EditorInfo.IME_ACTION_DONE, "go" to EditorInfo.IME_ACTION_GO,
            "send" to EditorInfo.IME_ACTION_SEND, "next" to EditorInfo.IME_ACTION_NEXT)
        (view(arg.substringBefore('=')) as TextView).onEditorAction(actions[arg.substringAfter('=')] ?: error("No key action ${arg.substringAfter('=')}"))
    }

    /** Clicks the first shown view whose text is [text], or its nearest ancestor that takes clicks (a row, a tab). */
    private fun tapText(text: String) {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString().trim() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(front() ?: error("No activity in front")) ?: error("No view shows \"$text\" on ${current?.javaClass?.simpleName}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: error("Nothing takes a click around \"$text\"")).performClick()
    }

    fun dump() {
        val root = front() ?: return println("No activity in front")
        println("Screen: ${current?.javaClass?.name}" + if (root != current?.window?.decorView) " (window in front: ${root.javaClass.name})" else "")
        dump(root, 0)
        ShadowToast.getTextOfLatestToast()?.let { println("Last toast: \"$it\"") }
        println("IM: ${NIMClient.getStatus()} ${ImServer.get().currentAccount() ?: ""}")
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
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: (v as? WebView)?.url?.let { " address: $it" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (if (id.isNotEmpty()) " id/$id" else "") +
            " [${v.left},${v.top} ${v.width}x${v.height}]" + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}

/**
 * What a phone does when the app's process starts: it creates the manifest's content providers, where the
 * host makes the application only. utilcode's gives its Utils the app, which the common request params
 * (CommonParamUtil) read on whichever thread first asks; without it they fail for the rest of the process.
 * Its Wi-Fi reaches the internet (Robolectric's network has only its transport), as the lists' checks ask.
 */
fun startAppProcess() {
    val app = ApplicationProvider.getApplicationContext<Context>()
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    connectivity.activeNetwork?.let { network ->
        val capabilities = NetworkCapabilities(connectivity.getNetworkCapabilities(network))
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    }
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
