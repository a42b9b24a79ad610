/*
 * Implements ITuringEvent on top of an external SDK. init sets the SDK up once with the
 * application context, a channel number and a host, and getDeviceToken then asks it for a token.
 * Status codes from both calls are only logged and never change the flow.
 */
package com.pelridor.xchat_core.tld

import android.content.Context
import android.util.Log
import com.pelridor.xchat_core.libcommon.utils.DeviceUuidFactory
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.obdarel.sdk.pri_mini.j3_2
import com.obdarel.sdk.pri_mini.k3_2
import com.obdarel.sdk.pri_mini.p2_2

class TuringImpl : ITuringEvent {

    override fun getDeviceToken(context: Context): String {
        // The string from result.a() is returned whether errorCode is 0 or not; the device id is
        // read only for the success log line.
        val result: p2_2 = j3_2.b(true)
        if (result.errorCode == 0L) { // 请求成功
            Log.d(TAG, " getDeviceToken success" + " ${result.a()}" + ", deviceId: ${DeviceUuidFactory.getDeviceId(BasicConfig.getAppContext())}")
        } else { // 请求失败
            Log.d(TAG, " getDeviceToken fail ${result.errorCode}")
        }
        return result.a()
    }

    override fun init(context: Context) {
        // Hands over context.applicationContext rather than the caller's context; a return of 0
        // counts as success and any other value is logged as the failure code.
        val initRes: Int = k3_2.d(context.applicationContext, { true })
                .g(CHANNEL) // 侦测通道
                .m(HOST) // 服务器接入地址
                .e()
                .e()
        if (initRes == 0) { // 初始化成功
            Log.d(TAG, " init success")
        } else { // 初始化失败
            Log.d(TAG, " init fail $initRes")
        }
    }


    companion object {

        private const val CHANNEL = 400014
        private const val HOST = "https://www.turingfraud.net:30013"
        private const val TAG = "TuringImpl"

    }
}
