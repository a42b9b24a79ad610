package com.pelridor.xchat_framework.util.config

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import java.io.File

/**
 * Process-wide basics set once by the Application: its context, the debug flag and the app's
 * root folder.
 */
object BasicConfig {

    /** Lets callers write BasicConfig.INSTANCE.appContext from Kotlin as well. */
    val INSTANCE: BasicConfig
        get() = this

    private var context: Context? = null

    @get:JvmName("appContextProperty")
    @set:JvmName("setAppContextProperty")
    var appContext: Context
        get() = context ?: throw IllegalStateException("BasicConfig.appContext is not set yet")
        set(value) {
            context = value.applicationContext ?: value
        }

    fun getAppContext(): Context = appContext

    fun setAppContext(context: Context) {
        appContext = context
    }

    /** True in a debug build; the Application sets it, else it follows the app's debuggable flag. */
    var isDebug: Boolean = false
        get() = field || isDebuggable()

    /** Whether the followed-rooms tab shows its red point when the tab list is first built. */
    var showFollowRedPointWhenInited: Boolean = false

    fun isShowFollowRedPointWhenInited(): Boolean = showFollowRedPointWhenInited

    fun isDebuggable(): Boolean {
        val ctx = context ?: return false
        return ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /** The app's own folder on external storage, or its internal files folder. */
    fun getRootDir(): File {
        val ctx = appContext
        return ctx.getExternalFilesDir(null) ?: ctx.filesDir
    }

    @JvmStatic
    fun getLocalVersionName(context: Context): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
}
