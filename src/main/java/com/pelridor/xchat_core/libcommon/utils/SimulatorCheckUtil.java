/*
 * Classifies the device as one of several known emulator environments or as a real device, and
 * keeps the result in a static field. checkSimulatorEnv tests a fixed sequence of package names
 * and one build fingerprint token, and the first test that matches sets the value.
 * getCurrSimulatorEnv and getSimulatorEnvCrashReportValue read that field, so they return an empty
 * string or the default label until the check has run. Separately, getNumberOfCPUCores counts the
 * CPU entries under sysfs.
 */
package com.pelridor.xchat_core.libcommon.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qualerix.library_utils.log.LogUtil;

import java.io.File;
import java.io.FileFilter;

public class SimulatorCheckUtil {
  private static final String TAG = SimulatorCheckUtil.class.getSimpleName();
  private static final int DEVICEINFO_UNKNOWN = 0;
  public static final String SIMULATOR_XIAOYAO = "xiaoyao";
  public static final String SIMULATOR_TENCENT = "tencent";
  public static final String SIMULATOR_LEIDIAN = "leidian";
  public static final String SIMULATOR_MUMU = "mumu";
  public static final String SIMULATOR_TIANTIAN = "tiantian";
  public static final String SIMULATOR_BLUESTACKS = "bluestacks";
  public static final String SIMULATOR_ZHENJI = "zhenji";
  public static final String SIMULATOR_YESHEN = "yeshen";
  public static final String SIMULATOR_HAIMA = "haima";
  /**
   * Empty until checkSimulatorEnv runs; the label method treats empty as the default.
   */
  private static String currSimulatorEnv = "";

  /**
   * Logs several Build fields, classifies the device, and logs the elapsed milliseconds.
   */
  public static void checkSimulatorEnv(Context act) {
    LogUtil.d(TAG, "checkSimulatorEnv-----------start------>");
    long startTime = System.currentTimeMillis();
    LogUtil.d(TAG, "checkSimulatorEnv-Build.BRAND:" + Build.BRAND);
    String FINGERPRINT = Build.FINGERPRINT;
    LogUtil.d(TAG, "checkSimulatorEnv-Build.FINGERPRINT:" + FINGERPRINT);
    LogUtil.d(TAG, "checkSimulatorEnv-Build.DEVICE:" + Build.DEVICE);
    LogUtil.d(TAG, "checkSimulatorEnv-Build.MODEL :" + Build.MODEL);
    LogUtil.d(TAG, "checkSimulatorEnv-Build.PRODUCT:" + Build.PRODUCT);
    LogUtil.d(TAG, "checkSimulatorEnv-Build.MANUFACTURER:" + Build.MANUFACTURER);
    LogUtil.d(TAG, "checkSimulatorEnv-Build.HARDWARE:" + Build.HARDWARE);
    // The order of the branches matters: a device that has packages from two groups is tagged with
    // the earlier group.
    if (InstallUtil.isAppInstalled(act, "com.microvirt.launcher")
        || InstallUtil.isAppInstalled(act, "com.microvirt.market")) {
      currSimulatorEnv = SIMULATOR_XIAOYAO;
    } else if (InstallUtil.isAppInstalled(act, "com.vphone.helper")
        || InstallUtil.isAppInstalled(act, "com.vphone.launcher")) {
      currSimulatorEnv = SIMULATOR_YESHEN;
    } else if (InstallUtil.isAppInstalled(act, "com.tencent.tinput")) {
      currSimulatorEnv = SIMULATOR_TENCENT;
    } else if (InstallUtil.isAppInstalled(act, "com.android.flysilkworm")) {
      currSimulatorEnv = SIMULATOR_LEIDIAN;
    } else if (InstallUtil.isAppInstalled(act, "com.mumu.launcher")
        || InstallUtil.isAppInstalled(act, "com.mumu.store")) {
      currSimulatorEnv = SIMULATOR_MUMU;
    } else if (InstallUtil.isAppInstalled(act, "com.tiantian.ime")
        || InstallUtil.isAppInstalled(act, "com.kop.zkop")) {
      currSimulatorEnv = SIMULATOR_TIANTIAN;
    } else if (!TextUtils.isEmpty(FINGERPRINT)
        && FINGERPRINT.toUpperCase().contains("KOT49H")) {
      currSimulatorEnv = SIMULATOR_BLUESTACKS;
    } else if (InstallUtil.isAppInstalled(act, "me.haima.androidassist")
        || InstallUtil.isAppInstalled(act, "com.example.android.softkeyboard")) {
      currSimulatorEnv = SIMULATOR_HAIMA;
    } else {
      // Reached only when no package or fingerprint test matched.
      currSimulatorEnv = SIMULATOR_ZHENJI;
    }
    LogUtil.d(TAG, "checkSimulatorEnv-currSimulatorEnv:" + currSimulatorEnv);
    LogUtil.d(TAG, "checkSimulatorEnv-----------end ,总耗时:" + (System.currentTimeMillis() - startTime));
  }

  public static String getCurrSimulatorEnv() {
    return currSimulatorEnv;
  }

  /**
   * Gets the number of cores available in this device, across all processors. Requires: Ability to peruse the filesystem
   * at "/sys/devices/system/cpu"
   *
   * @return The number of cores, or 0 if failed to get result
   */
  public static int getNumberOfCPUCores() {
    // With cpu0 to cpu7 plus cpufreq and cpuidle present, the filter keeps 8; a null result from
    // listFiles, for a missing or unreadable directory, gives 0.
    try {
      // Get directory containing CPU info
      File dir = new File("/sys/devices/system/cpu/");
      //Filter to only list the devices we care about
      File[] files = dir.listFiles(CPU_FILTER);
      // Return the number of cores (virtual CPU devices)
      return files == null ? 0 : files.length;
    } catch (Exception e) {
      e.printStackTrace();
      return 0;
    }
  }

  /**
   * Accepts names that are "cpu" followed only by digits; plain "cpu" also passes, because the
   * loop does not run, and "cpufreq" fails at 'f'.
   */
  private static final FileFilter CPU_FILTER = new FileFilter() {
    @Override
    public boolean accept(File pathname) {
      //Check if filename is "cpu", followed only by digits
      String path = pathname.getName();
      if (path.startsWith("cpu")) {
        for (int i = 3; i < path.length(); i++) {
          if (path.charAt(i) < '0' || path.charAt(i) > '9') {
            return false;
          }
        }
        return true;
      }
      return false;
    }
  };

  /**
   * 返回当前模拟器环境的中文描述
   *
   * @return
   */
  public static String getSimulatorEnvCrashReportValue() {
    // The default label is used for an empty value and for any value without a case, including
    // SIMULATOR_ZHENJI.
    String env = "真机|其他模拟器";
    if (TextUtils.isEmpty(SimulatorCheckUtil.currSimulatorEnv)) {
      return env;
    }
    // Each case maps one constant to its display label; with no default branch, any other value
    // keeps the default.
    switch (SimulatorCheckUtil.currSimulatorEnv) {
      case SimulatorCheckUtil.SIMULATOR_BLUESTACKS:
        env = "蓝叠BS模拟器";
        break;
      case SimulatorCheckUtil.SIMULATOR_LEIDIAN:
        env = "雷电模拟器";
        break;
      case SimulatorCheckUtil.SIMULATOR_MUMU:
        env = "木木模拟器";
        break;
      case SimulatorCheckUtil.SIMULATOR_TENCENT:
        env = "腾讯手游助手";
        break;
      case SimulatorCheckUtil.SIMULATOR_TIANTIAN:
        env = "天天模拟器";
        break;
      case SimulatorCheckUtil.SIMULATOR_XIAOYAO:
        env = "逍遥模拟器";
        break;
      case SimulatorCheckUtil.SIMULATOR_YESHEN:
        env = "夜神模拟器";
        break;
      case SimulatorCheckUtil.SIMULATOR_HAIMA:
        env = "海马模拟器";
        break;
    }
    return env;
  }
}
