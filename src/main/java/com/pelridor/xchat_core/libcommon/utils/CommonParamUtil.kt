/*
 * Gathers the common query parameters for HTTP requests: device, app, network and locale values.
 * Version, device id, channel and simulator values are read once, when the object is first used.
 * SIM country and carrier are read lazily on the first defaultParam access, while network type,
 * region and language are read again on every access. defaultParam builds a fresh map whose values
 * may be null, and getDefaultParam copies it without the nulls for callers that add their own
 * entries.
 */
package com.pelridor.xchat_core.libcommon.utils

import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.AppUtil
import com.pelridor.xchat_framework.util.util.ChannelUtil
import com.pelridor.xchat_framework.util.util.NetworkUtils2
import rankinglayout.AppConfig

object CommonParamUtil {

    /** sim卡国家 */
    private val simCountry by lazy(LazyThreadSafetyMode.PUBLICATION) {
        NetworkUtils2.getSimCountryIso(BasicConfig.INSTANCE.appContext)
    }

    /** app 版本名 */
    val appVersion = AppUtil.getLocalName(BasicConfig.INSTANCE.appContext)

    /** app 版本号 */
    private val appCode = AppUtil.getVersionCode(BasicConfig.INSTANCE.appContext).toString()

    /** 设备id */
    val deviceId = DeviceUtils.getUniqueDeviceId()

    /** 渠道 */
    private val channel = ChannelUtil.getChannelID(BasicConfig.INSTANCE.appContext)

    /** 模拟器环境 */
    private val simulator: String? = SimulatorCheckUtil.getCurrSimulatorEnv()

    /** 运营商类型: 1,cmcc,2,unicom,3,ctl,4,others */
    private val ispType by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // For example, an operator name of "UNICOM" gives 2, and an unknown or empty name gives 4.
        when (NetworkUtils2.getOperatorName(BasicConfig.INSTANCE.appContext)) {
            "CMCC" -> 1
            "UNICOM" -> 2
            "CTL" -> 3
            else -> 4
        }
    }

    /** http默认公共头 */
    @JvmStatic
    val defaultHeaders: MutableMap<String, String>
        get() {
            // A new, empty map on each call, so callers can fill it without affecting other
            // requests.
            return HashMap<String, String>(10)
        }

    /**
     * defaultParam as a new mutable map, for Kotlin callers that add their own parameters and pass
     * the whole map to a request; parameters without a value are left out.
     */
    @JvmName("defaultParamMap")
    fun getDefaultParam(): MutableMap<String, String> {
        // Needs its own JVM name because the defaultParam getter already compiles to a no-argument
        // getDefaultParam.
        val param = HashMap<String, String>(16)
        for ((key, value) in defaultParam) {
            // Drops null entries, such as simCountry or simulator when they are unavailable.
            if (value != null) param[key] = value
        }
        return param
    }

    /** http默认公共参数 */
    @JvmStatic
    val defaultParam: Map<String, String?>
        get() {
            LogUtil.d("CommonParamUtil", "defaultParam call get()")
            val param: MutableMap<String, String?> = HashMap(10)
            param[keyOfOs] = "android"
            param[keyOfOsVersion] = Build.VERSION.RELEASE ?: ""
            param[keyOfApp] = "xchat"
            param[keyOfIspType] = ispType.toString()
            // Recomputed on each access: a NetworkUtils2 type of 1 is sent as 2, and any other
            // value as 1.
            param[keyNetType] = networkType.toString()
            param[keyOfModel] = Build.MODEL
            param[keyOfRegion] = AppConfig.region
            param[keyOfSimCountry] = simCountry
            param[keyOfLanguage] = AppConfig.language
            param[keyOfAppVersion] = appVersion
            param[keyOfAppCode] = appCode
            param[keyOfDeviceId] = deviceId
            param[keyOfChannel] = channel
            param[keyOfSimulator] = simulator

            return param
        }

    /** http网络类型 */
    val networkType get() = if (NetworkUtils2.getNetworkType(BasicConfig.INSTANCE.appContext) == 1) 2 else 1
}
