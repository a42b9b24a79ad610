/*
 * Sends a periodic presence heartbeat. A coroutine loop on Dispatchers.Default reads the current
 * uid and, when it is positive, sends the uid, room identifiers, the room key for signed rooms, an
 * onMic flag and the auth ticket through infoSync, then waits 30 seconds; with no uid it checks
 * again every 5 seconds. start() launches the loop only while isRunning is false, and
 * stopHeartbeat() cancels and replaces the scope so the same instance can be started again.
 */
package com.pelridor.xchat_core.utils

import androidx.collection.ArrayMap
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.coremanager.CoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rankinglayout.AppConfig

class UserHttpHeartbeat private constructor() {
    var isRunning = false

    private var coroutineScope = CoroutineScope(Job() + Dispatchers.Default)

    fun start() {
        LogUtil.d(TAG, "start")
        if (isRunning.not()) {
            isRunning = true
            coroutineScope.launch {
                // The loop has no exit condition; it ends only when stopHeartbeat cancels the
                // scope, which stops it at the next delay.
                while (true) {
                    isRunning = true
                    val currentUid = AppConfig.currentUid
                    CoreManager.getCore(IAuthCore::class.java).currentUid
                    LogUtil.d(TAG, "currentUid: $currentUid")
                    if (currentUid > 0) {
                        val httpParamMap = ArrayMap<String, String>()
                        httpParamMap.put("uid", currentUid.toString())
                        val roomInfo = AvRoomDataManager.get().currentRoomInfo
                        if (roomInfo != null) {
                            if (roomInfo.isSign) {
                                httpParamMap.put("key", roomInfo.key)
                            }
                            httpParamMap.put("roomUid", roomInfo.uid.toString())
                            httpParamMap.put("roomId", roomInfo.roomId.toString())
                        }
                        // 音球 指用户是否在麦上
                        val onMic = roomInfo != null && if (roomInfo.isVideoRoom)
                            AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isMicConnected else
                            AvRoomDataManager.get().isMyselfOnMic
                        httpParamMap.put("onMic", if (onMic) "1" else "0")
                        LogUtil.d(TAG, "onMic--------->: ${httpParamMap["onMic"]}")
                        httpParamMap.put(
                            "ticket",
                            CoreManager.getCore(IAuthCore::class.java).getTicket()
                        )
                        try {
                            val heartbeat =
                                RxNet.get().serverApi.infoSync("V2", httpParamMap)
                            LogUtil.i(TAG, heartbeat.toString())
                        } catch (e: Exception) {
                            LogUtil.w(TAG, e.localizedMessage)
                        }
                    } else {
                        delay(1000 * 5)
                        continue
                    }
                    delay(1000 * 30)
                }
            }
        }
    }

    fun stopHeartbeat() {
        isRunning = false
        // Cancels the scope's job and replaces the scope so a later start() on this instance runs again.
        coroutineScope.cancel()
        coroutineScope = CoroutineScope(Job() + Dispatchers.Default)
        LogUtil.w(TAG, "stopHeartbeat")
    }

    companion object {

        const val TAG = "UserHttpHeartbeat"

        val shared: UserHttpHeartbeat
        private var httpHeartbeat: UserHttpHeartbeat? = null
        @JvmStatic
        fun getHttpHeartbeat(): UserHttpHeartbeat? {
            if (httpHeartbeat != null) {
                httpHeartbeat!!.stopHeartbeat()
            }
            httpHeartbeat = UserHttpHeartbeat()
            return httpHeartbeat
        }

        init {
            shared = UserHttpHeartbeat()
        }
    }
}
