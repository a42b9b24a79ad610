/*
 * Acts as a single entry point for real-time audio and video that forwards each engine call to
 * either the Agora or the Tencent engine, picked from audioOrganization at the moment of the call,
 * so changing that value redirects every later call. It also requests an RTC key from the server
 * on an IO coroutine and hands the result back on the main thread. While music mixing plays, a
 * repeating coroutine publishes playback progress through eventFlow. Starting or resuming mixing
 * starts that loop, and pausing, stopping or leaving the channel cancels it. The log helpers at
 * the end reach both engines whichever one is selected.
 */
package com.pelridor.xchat_core.manager

import android.content.Context
import android.os.Message
import android.view.View
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.tencent.TencentRtcEngine
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.file.FileUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object RtcEngineComponent : BaseRtcEngine() {

    private const val TAG = "RtcEngineComponent"

    /**
     * Event codes for the first element of eventFlow pairs; of these, only
     * HANDLE_EVENT_MUSIC_PROGRESS_UPDATED is emitted inside this object.
     */
    const val HANDLE_EVENT_JOIN_ROOM = 0
    const val HANDLE_EVENT_VOLUME_INFO = 1
    const val HANDLE_EVENT_USER_MUTE = 2
    const val HANDLE_EVENT_MIXING_PLAY = 3
    const val HANDLE_EVENT_MIXING_PAUSE = 4
    const val HANDLE_EVENT_MIXING_FINISHED = 5
    const val HANDLE_EVENT_MIXING_STOP = 6
    const val HANDLE_EVENT_MIXING_ERROR = 7
    const val HANDLE_EVENT_USER_DID_LEAVE_ROOM = 8
    const val HANDLE_EVENT_MUSIC_PROGRESS_UPDATED = 9
    const val HANDLE_EVENT_JOIN_ROOM_FAIL = 10

    /**
     * With no replay, a collector only sees events emitted after it subscribes. The one-slot
     * buffer with DROP_OLDEST means emit never suspends, and when a collector lags only the newest
     * pending pair is kept.
     */
    val eventFlow = MutableSharedFlow<Pair<Int, Any?>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * 是否是观众角色
     */
    var audienceRole: Boolean = false

    /**
     * 是否是正在自己闭麦
     */
    var muteAudio: Boolean = false

    /**
     * 是否正在被麦
     */
    var remoteAudioMute: Boolean = false

    var needRecord = false

    /**
     * Starts as UnknownRtc, which factory routes to Agora; setAudioOrganization never stores
     * UnknownRtc, so isAgoraAudioOrganization returns false only until that setter first runs.
     */
    internal var audioOrganization: AudioOrganization = AudioOrganization.UnknownRtc

    /**
     * Evaluated again on every call and never cached; for example, after
     * setAudioOrganization(AudioOrganization.TencentRtc.value) the next setMute goes to
     * TencentRtcEngine.
     */
    private fun factory(): BaseRtcEngine {
        return when (audioOrganization) {
            AudioOrganization.UnknownRtc, AudioOrganization.AgoraRtc -> AgoraRtcEngine
            AudioOrganization.TencentRtc -> TencentRtcEngine
        }
    }

    // Unknown or unrecognised values fall back to Agora
    fun setAudioOrganization(orgValue: Int) {
        // The UnknownRtc value is mapped to AgoraRtc as well, so after this call audioOrganization
        // is always AgoraRtc or TencentRtc.
        audioOrganization = when (orgValue) {
            AudioOrganization.UnknownRtc.value -> AudioOrganization.AgoraRtc
            AudioOrganization.AgoraRtc.value -> AudioOrganization.AgoraRtc
            AudioOrganization.TencentRtc.value -> AudioOrganization.TencentRtc
            else -> AudioOrganization.AgoraRtc
        }
    }

    fun isAgoraAudioOrganization(): Boolean {
        return audioOrganization == AudioOrganization.AgoraRtc
    }

    fun isTencentAudioOrganization(): Boolean {
        return audioOrganization == AudioOrganization.TencentRtc
    }

    fun getRtcEngineRoleAudience(): Role {
        return when (audioOrganization) {
            AudioOrganization.UnknownRtc, AudioOrganization.AgoraRtc -> Role.AgoraAudience
            AudioOrganization.TencentRtc -> Role.TencentAudience
        }
    }

    fun getRtcEngineRoleBroadCaster(): Role {
        return when (audioOrganization) {
            AudioOrganization.UnknownRtc, AudioOrganization.AgoraRtc -> Role.AgoraBroadCaster
            AudioOrganization.TencentRtc -> Role.TencentBroadCaster
        }
    }

    /**
     * Converts the flag to the Role variant of the selected engine, then goes through setRole,
     * which forwards to that same engine.
     */
    fun setRtcEngineRole(isAudience: Boolean) {
        setRole(if (isAudience) getRtcEngineRoleAudience() else getRtcEngineRoleBroadCaster())
    }

    /**
     * Holds the latest key request so that a new call can cancel the one still running.
     */
    private var getTokenJob: Job? = null

    fun getRtcToken(
        pubRole: String,
        onSuccess: (RtcKey) -> Unit,
        onFail: (String) -> Unit
    ) {
        // Cancelling first keeps at most one request running, so a superseded request normally
        // delivers neither callback.
        getTokenJob?.cancel()
        getTokenJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                // With no current room the coroutine ends here without calling onSuccess or
                // onFail.
                val roomId = AvRoomDataManager.get().currentRoomInfo?.roomId?.toString() ?: return@launch
                // The shared default parameters are copied with null values turned into strings
                // via orEmpty, and the key-specific entries are added on top.
                val params = CommonParamUtil.defaultParam.mapValues { it.value.orEmpty() }.toMutableMap()
                    .apply {
                        put("roomId", roomId)
                        put("uid", CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid.toString())
                        // Sends the numeric value of the selected provider, so the key matches the
                        // engine that factory will use.
                        put("channel", audioOrganization.value.toString())
                        put("pubRole", pubRole)
                    }

                // Runs on Dispatchers.IO; the call counts as a success only when isSuccess is true
                // and data is non-null, otherwise onFail receives the code and message.
                val result = RxNet.get().serverApi.getRtcKey(params)
                if (result.isSuccess && result.data != null) {
                    withContext(Dispatchers.Main) {
                        onSuccess.invoke(result.data)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        onFail("code: ${result.code} msg: ${result.message}")
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onFail(e.message.toString())
                }
            }
        }
    }

    override fun loadRtcEngine() {
        factory().loadRtcEngine()
    }

    override fun initRtcEngine(
        uid: Long,
        localToken: Long,
        role: Int,
        videoProfile: Int,
        channelToken: String,
        context: Context,
        appid: String,
        extra: String?
    ) {
        factory().initRtcEngine(uid, localToken, role, videoProfile, channelToken, context, appid, extra)
    }

    override fun joinHighQualityChannel(
        uid: Long,
        localToken: Long,
        highQuality: Boolean,
        channelToken: String,
        context: Context,
        appid: String
    ) {
        factory().joinHighQualityChannel(uid, localToken, highQuality, channelToken, context, appid)
    }

    override fun startRtcEngine(
        uid: Long,
        appid: String,
        channelToken: String,
        curRoomInfo: IRoomInfo,
        context: Context
    ) {
        factory().startRtcEngine(uid, appid, channelToken, curRoomInfo, context)
    }

    override fun joinChannel(
        uid: Long,
        localToken: Long,
        channelToken: String,
        context: Context,
        appid: String
    ) {
        factory().joinChannel(uid, localToken, channelToken, context, appid)
    }

    override fun leaveChannel() {
        // The progress loop is cancelled before the engine leaves, so no progress events follow a
        // leave.
        stopMusicProgressUpdates()
        factory().leaveChannel()
    }

    override fun uploadLog() {
        // Uses the same choice as factory, written out again, with UnknownRtc going to Agora
        // through the else branch.
        when (audioOrganization) {
            AudioOrganization.AgoraRtc -> AgoraRtcEngine
            AudioOrganization.TencentRtc -> TencentRtcEngine
            else -> AgoraRtcEngine
        }.uploadLog()
    }

    /**
     * Collects log paths from both engines whichever is selected, skipping any path FileUtil
     * cannot resolve, so the list holds zero to two entries.
     */
    fun getAllLastModifiedLogFiles(): ArrayList<String> {
        val result = arrayListOf<String>()

        val agoraLogFile = FileUtil.getFileByPath(AgoraRtcEngine.getLogFilePath())
        if (agoraLogFile != null) {
            result.add(agoraLogFile.absolutePath)
        }

        val tencentLogFile = FileUtil.getFileByPath(TencentRtcEngine.getLogFilePath())
        if (tencentLogFile != null) {
            result.add(tencentLogFile.absolutePath)
        }

        return result
    }

    override fun getLogFilePath(): String {
        return factory().getLogFilePath()
    }

    override fun setMute(isMute: Boolean) {
        factory().setMute(isMute)
    }

    override fun setRemoteMute(isMute: Boolean) {
        factory().setRemoteMute(isMute)
    }

    override fun setMusicPlayProgress(progress: Int) {
        factory().setMusicPlayProgress(progress)
    }

    override fun getMusicPlayProgress(): Long {
        return factory().getMusicPlayProgress()
    }

    override fun muteRemoteAudioStream(anchorId: Int, requestDown: Boolean) {
        factory().muteRemoteAudioStream(anchorId, requestDown)
    }

    override fun adjustAudioMixingVolume(volume: Int) {
        factory().adjustAudioMixingVolume(volume)
    }

    override fun adjustRecordingSignalVolume(volume: Int) {
        factory().adjustRecordingSignalVolume(volume)
    }

    override fun resumeAudioMixing() {
        // The loop starts before the engine resumes; startAudioMixing starts it after the engine
        // call instead.
        startMusicProgressUpdates()
        factory().resumeAudioMixing()
    }

    override fun stopEffects(soundId: Int) {
        factory().stopEffects(soundId)
    }

    override fun startAudioMixing(filePath: String, loop: Boolean, replace: Int) {
        factory().startAudioMixing(filePath, loop, replace)

        startMusicProgressUpdates()
    }

    /**
     * Non-null only while a progress loop has been started and not yet stopped.
     */
    private var musicProgressJob : Job? = null

    fun startMusicProgressUpdates() {
        // An active job is kept so that repeated start or resume calls do not create a second
        // loop, while a cancelled or completed job is replaced.
        if (musicProgressJob != null && musicProgressJob!!.isActive) {
            LogUtil.d(TAG, "musicProgressJob is already active")
            return
        }
        musicProgressJob = CoroutineScope(Dispatchers.IO).launch {
            // Runs until cancelled, which takes effect at delay or emit, reading progress from the
            // currently selected engine; at 1200 ms per tick, a 60-second track yields about 50
            // events.
            while (true) {
                val currentProgress = getMusicPlayProgress()
                // The payload is the Long returned by getMusicPlayProgress.
                eventFlow.emit(HANDLE_EVENT_MUSIC_PROGRESS_UPDATED to currentProgress)
                LogUtil.d(TAG, "audioProgress: $currentProgress")
                delay(1200)
            }
        }
        LogUtil.d(TAG, "startMusicProgressUpdates")
    }

    fun stopMusicProgressUpdates() {
        // Safe to call repeatedly; with no job it only clears the field and logs.
        musicProgressJob?.cancel()
        musicProgressJob = null
        LogUtil.d(TAG, "stopMusicProgressUpdates")
    }

    override fun pauseAudioMixing() {
        // Stopping the loop before pausing keeps progress events from being sent while the engine
        // is paused.
        stopMusicProgressUpdates()
        factory().pauseAudioMixing()
    }

    override fun stopAudioMixing() {
        factory().stopAudioMixing()

        stopMusicProgressUpdates()
    }

    override fun playEffect(filePath: String, soundId: Int, publish: Boolean) {
        factory().playEffect(filePath, soundId, publish)
    }

    override fun setRole(role: Role) {
        factory().setRole(role)
    }

    override fun setupLocalVideo(view: View?) {
        factory().setupLocalVideo(view)
    }

    override fun startPreview() {
        factory().startPreview()
    }

    override fun audioVolumeInfo(msg: Message) {
        factory().audioVolumeInfo(msg)
    }

    fun uploadAllRtcLogs() {
        // Unlike uploadLog, this uploads from both engines regardless of audioOrganization.
        AgoraRtcEngine.uploadLog()
        TencentRtcEngine.uploadLog()
    }
}
