/*
 * Provides a process-wide BaseRtcEngine singleton in which every lifecycle, channel, mute, role,
 * audio-mixing, effect and logging override except two getters has an empty body, so any call
 * order is accepted and no call changes state.
 */
package com.pelridor.xchat_core.manager.tencent

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.pelridor.xchat_core.manager.BaseRtcEngine
import com.pelridor.xchat_core.manager.IRoomInfo
import com.pelridor.xchat_core.manager.Role

/**
 * Being an object, one instance is shared; its lazy handler is built on first access and bound to
 * the main looper, so messages posted to it run on the main thread.
 */
object TencentRtcEngine : BaseRtcEngine() {

    /** Where TencentRtcEngineListener forwards the SDK callbacks; this engine acts on none of them. */
    val rtcEngineHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun loadRtcEngine() {

    }

    override fun initRtcEngine(uid: Long, roomId: Long, audioProfile: Int, audioScenario: Int, channelToken: String, context: Context, appid: String, extra: String?) {

    }

    override fun joinHighQualityChannel(uid: Long, roomId: Long, isBroadcaster: Boolean, channelToken: String, context: Context, appid: String) {

    }

    override fun joinChannel(uid: Long, roomId: Long, channelToken: String, context: Context, appid: String) {

    }


    override fun leaveChannel() {
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean) {

    }

    override fun setMute(muted: Boolean) {

    }

    override fun setRemoteMute(mute: Boolean) {

    }

    override fun setRole(role: Role) {

    }

    /**
     * Reports zero regardless of startAudioMixing or setMusicPlayProgress calls, since neither of
     * them stores anything.
     */
    override fun getMusicPlayProgress(): Long {


        return 0
    }

    override fun adjustAudioMixingVolume(volume: Int) {

    }

    override fun adjustRecordingSignalVolume(volume: Int) {

    }

    override fun setMusicPlayProgress(mProgress: Int) {

    }

    override fun audioVolumeInfo(msg: Message) {

    }

    override fun uploadLog() {

    }

    override fun getLogFilePath(): String {
        return ""

    }

    override fun resumeAudioMixing() {

    }

    override fun pauseAudioMixing() {

    }

    override fun stopAudioMixing() {

    }

    override fun startAudioMixing(filePath: String, loopback: Boolean, replace: Int) {

    }

    override fun playEffect(filePath: String, id: Int, publish: Boolean) {

    }

    override fun stopEffects(soundId: Int) {

    }

    /**
     * Takes the full room info but, like initRtcEngine and joinChannel, stores none of it, so
     * later calls such as leaveChannel have no channel state to act on.
     */
    override fun startRtcEngine(uid: Long, appid: String, channelToken: String, curRoomInfo: IRoomInfo, context: Context) {

    }
}
