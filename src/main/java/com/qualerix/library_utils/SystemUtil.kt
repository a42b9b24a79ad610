/*
 * Answers questions about the running app: whether a package owns the top task or any listed task,
 * and what the current process is called. The process name comes from three lookups tried in
 * order: the platform API on Android P and newer, a reflective call into the framework's activity
 * thread, then a polling scan of running processes that falls back to the package name. The
 * main-process checks compare that name with the context's package name.
 */
package com.qualerix.library_utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

object SystemUtil {
  /**
   * 获取app运行状态：1 位于栈顶，2 在任务列表中，0 未找到
   */
  @JvmStatic
  fun getAppAliveStatus(context: Context, packageName: String): Int {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Only up to 20 tasks are inspected, so a package further down the list yields 0.
    val taskList = activityManager.getRunningTasks(20)
    if (taskList.isNullOrEmpty()) {
      return 0
    }
    if (taskList[0].topActivity?.packageName == packageName) {
      return 1
    }
    for (taskInfo in taskList) {
      if (taskInfo.topActivity?.packageName == packageName) {
        return 2
      }
    }
    return 0
  }

  /**
   * Returns name of the current process, falling back to the package name
   * if it could not be found after several attempts.
   */
  private fun getCurrentProcessNameByActivityManager(context: Context): String {
    val pid = android.os.Process.myPid()
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // Makes up to four passes with a 100 ms sleep after each miss, even when the manager is null,
    // so a failed lookup blocks the caller for about 400 ms before the package name is returned.
    for (i in 1..4) {
      if (manager != null) {
        val processes = manager.runningAppProcesses
        if (!processes.isNullOrEmpty()) {
          for (process in processes) {
            if (process.pid == pid) {
              return process.processName
            }
          }
        }
      }
      try {
        Thread.sleep(100L)
      } catch (e: InterruptedException) {
        e.printStackTrace()
      }
    }
    return context.packageName
  }

  @SuppressLint("PrivateApi")
  private fun getCurrentProcessNameByActivityThread(): String? {
    var processName: String? = null
    try {
      val declaredMethod = Class.forName(
        "android.app.ActivityThread", false, Application::class.java.classLoader
      )
        .getDeclaredMethod("currentProcessName")
      declaredMethod.isAccessible = true
      // The method is called as static with a null receiver; a non-String result or any thrown
      // error leaves the name null.
      val result = declaredMethod.invoke(null)
      if (result is String) {
        processName = result
      }
    } catch (e: Throwable) {
      e.printStackTrace()
    }
    return processName
  }

  private fun getCurrentProcessNameByApplication(): String? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Application.getProcessName()
    } else null
  }

  @JvmStatic
  fun getProcessName(context: Context): String {
    // Empty names are treated like null, so the next lookup is tried.
    getCurrentProcessNameByApplication()?.takeIf { it.isNotEmpty() }?.let { return it }
    getCurrentProcessNameByActivityThread()?.takeIf { it.isNotEmpty() }?.let { return it }
    return getCurrentProcessNameByActivityManager(context)
  }

  @JvmStatic
  fun inMainProcess(context: Context): Boolean {
    getCurrentProcessNameByApplication()?.takeIf { it.isNotEmpty() }?.let { return context.packageName == it }
    getCurrentProcessNameByActivityThread()?.takeIf { it.isNotEmpty() }?.let { return context.packageName == it }
    val packageName = getCurrentProcessNameByActivityManager(context)
    return context.packageName == packageName
  }

  @JvmStatic
  fun isMainProcess(context: Context, processName: String): Boolean {
    val pkgName = context.packageName
    return pkgName == processName
  }
}
