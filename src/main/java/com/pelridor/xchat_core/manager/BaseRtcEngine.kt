/*
 * Abstract base for IBaseRtcEngine implementations. It declares hooks for volume callbacks, music
 * progress and preview, and gives subclasses a coroutine scope on the Default dispatcher. Its
 * shared ghost-user check reads seat state from the AvRoomDataManager singleton and writes a
 * counter for each uid into that singleton's roomGhostUserList.
 */
package com.pelridor.xchat_core.manager

import android.os.Message
import android.view.View
import com.qualerix.library_utils.log.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class BaseRtcEngine : IBaseRtcEngine {

    val coroutineScope = CoroutineScope(Dispatchers.Default)

    protected var uid: String = ""

    /**
     * 오디오 볼륨 콜백 메세지를 처리한다.
     * @param msg 콜백메세지 객체
     */
    abstract fun audioVolumeInfo(msg: Message)

    open fun loadRtcEngine() {}

    abstract fun setMusicPlayProgress(progress: Int)

    /**
     * 获取当前播放进度
     */
    abstract fun getMusicPlayProgress(): Long

    open fun setupLocalVideo(view: View?) {}

    /**
     * 统计不在麦上却在说话的用户
     * @param uid
     * @param volume
     */
    fun interceptGhostRoomUser(uid: Long, volume: Int) {
        // Only speakers who are off the mic are counted. The counter stops rising once it passes
        // 5: a stored 5 becomes 6, while a stored 6 is left unchanged and no warning is logged.
        if (!AvRoomDataManager.get().isOnMic(uid)) {
            // check shadow users
            // 检测是否有幽灵用户
            var count = AvRoomDataManager.get().roomGhostUserList.get(uid, 0)
            if (count <= 5) {
                AvRoomDataManager.get().roomGhostUserList.put(uid, count + 1)
                LogUtil.w(
                    TAG,
                    "userid: $uid outside speaking, volume: $volume count increase: ${AvRoomDataManager.get().roomGhostUserList.get(
                        uid
                    )}"
                )
            }
        }
    }

    open fun startPreview() {
        // 기본 동작 없음
    }

    companion object {
        private const val TAG = "BaseRtcEngine"
    }
}
