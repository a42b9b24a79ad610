package com.pelridor.xchat_core.manager

import android.content.Context

/**
 * 音频引擎接口。
 */
interface IBaseRtcEngine {
    /**
     * 引擎的初始化。
     */
    fun initRtcEngine(rid: Long, uid: Long, role: Int, audioQuality: Int, audioScenario: String, context: Context, localVideoRenderer: String, remoteVideoRenderer: String?)

    /**
     * Starts the rtc engine.
     * @param channel: The channel to join.
     * @param uid: the uid of the joining user
     * @param iRoomInfo: the room information
     */
    fun startRtcEngine(
            agoraId: Long,
            channel: String,
            uid: String,
            iRoomInfo: IRoomInfo,
            context: Context
    )

    /**
     * Joins the channel
     */
    fun joinChannel(agoraId: Long, uid: Long, channel: String, context: Context, accessToken: String)

    /**
     * Same parameters as joinChannel, plus the high flag.
     */
    fun joinHighQualityChannel(agoraId: Long, uid: Long, high: Boolean, channel: String, context: Context, accessToken: String)

    /**
     * Leave the room.
     */
    fun leaveChannel()

    /**
     * Tencent roles share the value 0, so pass the Role object to tell them apart.
     */
    fun setRole(role: Role)

    /**
     * 設定是否開麥
     */
    fun setMute(mute: Boolean)


    fun setRemoteMute(mute: Boolean)

    /**
     * 播放音乐
     */
    fun startAudioMixing(filePath: String, loopBack: Boolean, replace: Int)

    fun stopAudioMixing()

    fun pauseAudioMixing()

    fun resumeAudioMixing()

    fun adjustAudioMixingVolume(volume: Int)

    /**
     * The same soundId is what stopEffects takes to stop this effect.
     */
    fun playEffect(filePath: String, soundId: Int, loopBack: Boolean)

    fun stopEffects(soundId: Int)

    fun adjustRecordingSignalVolume(volume: Int)

    /**
     * Takes an Int uid, unlike the Long uids used when joining a channel.
     */
    fun muteRemoteAudioStream(rtcUid: Int, mute: Boolean)

    fun uploadLog()

    /**
     * Returns a String, so implementations must always supply a path.
     */
    fun getLogFilePath(): String
}
