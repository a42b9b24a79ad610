/*
 * Wraps one lazily created Agora RTC engine for voice and video rooms, turning calls from the room
 * layer into SDK calls and SDK callbacks into room and player events. A join goes through
 * initRtcEngine, which resets the shared RtcEngineComponent flags, sets video and client role from
 * AvRoomDataManager, and then joins with the options built by configOptions. SDK callbacks reach
 * EngineEventHandler, which posts numbered messages to RtcEngineHandler on the main looper. That
 * handler finishes the join, runs the off-mic speaker check in audioVolumeInfo and forwards
 * audio-mixing state to IPlayerCore. leaveChannel resets the shared flags and drops any queued
 * messages.
 */
package com.pelridor.xchat_core.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.im.avroom.IAVRoomCoreClient
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.player.IPlayerCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * As a Kotlin object, this holds a single engine and a single message handler that every caller in
 * the process shares, so flags set by one room carry into the next until leaveChannel or
 * initRtcEngine resets them.
 */
object AgoraRtcEngine : BaseRtcEngine() {

    // Const
    private const val TAG = "room_log ---> AGORA"

    /**
     * Joined to the app cache directory by getLogFilePath, so the SDK log sits under cacheDir and
     * can be removed along with other cache files.
     */
    private const val LOG_FILE_NAME = "agora_rtc_log"

    // Value
    val mRtcEngine: RtcEngine by lazy {
        // Runs only once, on the first read of mRtcEngine, because the lazy delegate caches the
        // engine for every later call.
        LogUtil.d(TAG, "RtcEngine.create")
        RtcEngine.create(
            BasicConfig.INSTANCE.appContext,
            "YOUR_AGORA_APP_ID",
            engineEventHandler
        ).apply {
            setChannelProfile(1)
            setAudioProfile(0, 3)
            // Asks for volume reports every 500 ms, including the local user; each report reaches
            // audioVolumeInfo through message 1.
            enableAudioVolumeIndication(500, 2, true)
            setDefaultAudioRoutetoSpeakerphone(true)
            setLogFile(getLogFilePath())
        }
    }

    /**
     * Read inside the lazy block of mRtcEngine, so creating the engine first creates this handler;
     * it holds the manager only through a WeakReference.
     */
    private val engineEventHandler: EngineEventHandler by lazy {
        EngineEventHandler(this)
    }

    /**
     * Callbacks are posted here so that room, mic and player updates run on the main looper rather
     * than on the thread that delivers them.
     */
    private val rtcEngineHandler: Handler by lazy {
        RtcEngineHandler()
    }

    override fun adjustAudioMixingVolume(volume: Int) {
        LogUtil.d(TAG, "adjustAudioMixingVolume >> volume : $volume")
        mRtcEngine.adjustAudioMixingVolume(volume)
    }

    override fun adjustRecordingSignalVolume(volume: Int) {
        LogUtil.d(TAG, "adjustRecordingSignalVolume >> volume : $volume")
        mRtcEngine.adjustRecordingSignalVolume(volume)
    }

    /**
     * Example: with cacheDir /data/x/cache this returns /data/x/cache/agora_rtc_log.
     */
    override fun getLogFilePath(): String {
        return BasicConfig.INSTANCE.appContext.cacheDir.absolutePath + File.separator + LOG_FILE_NAME
    }

    override fun getMusicPlayProgress(): Long {
        // The SDK returns an Int position, which is widened to Long for the interface.
        return mRtcEngine.audioMixingCurrentPosition.toLong()
    }

    override fun initRtcEngine(
        channelId: Long,
        userId: Long,
        profile: Int,
        scenario: Int,
        channelTicket: String,
        context: Context,
        appId: String,
        encryptSecret: String?
    ) {
        // Stored as a decimal string; audioVolumeInfo parses it back when the SDK reports the
        // local speaker as uid 0.
        uid = userId.toString()
        // Flags go back to the defaults of a fresh session (mic open, audience, remote audio
        // heard) before the role is set below, because setRole and setMute read them.
        RtcEngineComponent.muteAudio = false
        RtcEngineComponent.audienceRole = true
        RtcEngineComponent.remoteAudioMute = false
        val rtcEngine = mRtcEngine
        rtcEngine.setAudioProfile(profile, scenario)
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        val isVideoRoom = if (currentRoomInfo != null) currentRoomInfo.isVideoRoom else false;
        val isRoomOwner = AvRoomDataManager.get().isRoomOwner;
        // Must run before joinChannel so that video and client role are already set when the join
        // starts.
        configRtcEngine(isVideoRoom, isRoomOwner)
        // A userId above Int.MAX_VALUE is cut to its low 32 bits by toInt, so the join and the
        // stored uid string can disagree for such ids.
        LogUtil.i(
            TAG,
            "joinChannel ---> joinChannel = " + rtcEngine.joinChannel(
                channelTicket,
                channelId.toString(),
                userId.toInt(),
                configOptions()
            )
        );
        LogUtil.i(TAG, "RtcEngine ---> VERSION = " + RtcEngine.getSdkVersion());
    }

    override fun joinChannel(
        roomId: Long,
        userId: Long,
        channelToken: String,
        context: Context,
        appId: String
    ) {
        // Plain voice join with audio profile 0; appId and context are only passed through.
        initRtcEngine(
            roomId,
            userId,
            0,
            3,
            channelToken,
            context,
            appId,
            null
        )
    }

    override fun joinHighQualityChannel(
        roomId: Long,
        userId: Long,
        open: Boolean,
        channelToken: String,
        context: Context,
        appId: String
    ) {
        // Set before the join so that joinAvRoom, which runs after the join succeeds, knows
        // whether to start a local recording.
        RtcEngineComponent.needRecord = open
        // Differs from joinChannel only in audio profile 5 and the needRecord flag.
        initRtcEngine(
            roomId,
            userId,
            5,
            3,
            channelToken,
            context,
            appId,
            null
        )
    }

    override fun leaveChannel() {
        //退出语音房间时停止伴奏
        mRtcEngine.stopAudioMixing()
        // The return code of leaveChannel is only logged; the flags below are reset whatever it
        // is.
        LogUtil.i(TAG, "leaveChannel ---> call end. result: " + mRtcEngine.leaveChannel())
        // Drops queued join, volume and mixing messages so none of them is handled after the room
        // is left.
        rtcEngineHandler.removeCallbacksAndMessages(null)
        RtcEngineComponent.muteAudio = false
        RtcEngineComponent.audienceRole = true
        RtcEngineComponent.needRecord = false
        RtcEngineComponent.remoteAudioMute = false
    }

    override fun loadRtcEngine() {
        // The string template reads mRtcEngine, which forces the lazy engine to be created early.
        LogUtil.d(TAG, "loadRtcEngine:$mRtcEngine")
    }

    override fun muteRemoteAudioStream(uid: Int, mute: Boolean) {
        val rtcEngine = mRtcEngine
        val authCore = CoreManager.getCore(IAuthCore::class.java)
        // Commands for the signed-in user's own uid are skipped, and nothing happens while no
        // IAuthCore is registered.
        if (authCore != null && uid.toLong() != authCore.currentUid) {
            rtcEngine.muteRemoteAudioStream(uid, mute)
        }
    }

    override fun pauseAudioMixing() {
        mRtcEngine.pauseAudioMixing()
    }

    override fun playEffect(filePath: String, soundId: Int, loop: Boolean) {
        val rtcEngine = mRtcEngine
        // SDK exceptions are logged and swallowed, so a bad file path never reaches the caller.
        try {
            val result = rtcEngine.audioEffectManager.playEffect(
                soundId, filePath, 0, 1.0,
                0.0, 60.0, loop
            )
            LogUtil.i(TAG, "playEffect >> result : $result")
        } catch (e: Exception) {
            Log.e("playEffect", "playEffect >> " + e.message)
        }
    }

    fun renewToken(token: String) {
        // Only passes the token on; no flag or channel state changes here.
        mRtcEngine.renewToken(token)
    }

    override fun resumeAudioMixing() {
        mRtcEngine.resumeAudioMixing()
    }

    override fun setMusicPlayProgress(progress: Int) {
        mRtcEngine.setAudioMixingPosition(progress)
    }

    /**
     * Unmuting needs both ismute false and a connected IM session; any other case, including an
     * unmute request while IM is down, sets the recording volume to 0.
     */
    override fun setMute(ismute: Boolean) {
        // 如果关麦 或者 云信IM未连接
        if (!ismute && IMNetEaseManager.get().isConnected) {
            val mute = mRtcEngine.adjustRecordingSignalVolume(100);
            // muteAudio changes only when the SDK returns 0. Example: setMute(false) with IM
            // connected and result 0 gives muteAudio = false; a non-zero result keeps the old
            // value.
            if (mute == 0) {
                RtcEngineComponent.muteAudio = false
            }
            LogUtil.i(TAG, "mute = false result = $mute")
        } else {
            val mute = mRtcEngine.adjustRecordingSignalVolume(0);
            if (mute == 0) {
                RtcEngineComponent.muteAudio = true
            }
            LogUtil.i(TAG, "mute = $ismute result = $mute");
        }
    }

    override fun setRemoteMute(isRemoteMute: Boolean) {
        val res = mRtcEngine.muteAllRemoteAudioStreams(isRemoteMute);
        // On a non-zero result the flag keeps its old value, and the log line below shows that old
        // value.
        if (res == 0) {
            RtcEngineComponent.remoteAudioMute = isRemoteMute
        }
        LogUtil.i(TAG, "setRemoteMute ---> isRemoteMute = ${RtcEngineComponent.remoteAudioMute}")
    }

    override fun setRole(role: Role) {
        val rtcEngine = mRtcEngine
        LogUtil.i(TAG, "audienceRole = ${RtcEngineComponent.audienceRole}");
        // A broadcaster request while IM is disconnected falls through to the audience branch, so
        // the user is never put on the mic without IM.
        if (role == Role.AgoraBroadCaster && IMNetEaseManager.get().isConnected) {
            LogUtil.i(TAG, "muteAudio = ${RtcEngineComponent.muteAudio}")
            val result = rtcEngine.setClientRole(Role.AgoraBroadCaster.value);
            // Re-applies the stored mute state after becoming broadcaster, so a user who had muted
            // stays muted on the new mic.
            if (result == 0) {
                setMute(RtcEngineComponent.muteAudio)
            }
            LogUtil.i(TAG, "role = ${role.value} result = $result");
            // Set to false even when setClientRole returned an error.
            RtcEngineComponent.audienceRole = false
        } else {
            val result = rtcEngine.setClientRole(Role.AgoraAudience.value);
            LogUtil.i(TAG, "role = ${role.value} result = $result");
            RtcEngineComponent.audienceRole = true
        }
        LogUtil.i(TAG, "role = ${role.value} audienceRole = ${RtcEngineComponent.audienceRole}");
    }

    override fun setupLocalVideo(view: View?) {
        if (view == null) {
            mRtcEngine.setupLocalVideo(null)
        } else {
            // Uid 0 in the canvas stands for the local user; a null view detaches local rendering.
            mRtcEngine.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0))
        }
    }

    fun setupRemoteVideo(view: View?, uid: Int, mirrorMode: Int = 0) {
        if (view == null) {
            mRtcEngine.setupRemoteVideo(null);
        } else {
            // The canvas is bound to the given remote uid; mirrorMode defaults to 0 when the
            // caller passes none.
            val videoCanvas = VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid);
            videoCanvas.mirrorMode = mirrorMode;
            mRtcEngine.setupRemoteVideo(videoCanvas);
        }
    }

    override fun startAudioMixing(filePath: String, loop: Boolean, delayTime: Int) {
        val rtcEngine = mRtcEngine
        try {
            // Errors thrown by the SDK are only logged; callers learn about playback through the
            // state messages 3 to 7.
            rtcEngine.startAudioMixing(filePath, loop, 1, delayTime)
        } catch (e: Exception) {
            LogUtil.i(TAG, "startAudioMixing " + e.message)
        }
    }

    override fun startPreview() {
        mRtcEngine.startPreview()
    }

    override fun startRtcEngine(
        userId: Long,
        appId: String,
        channelToken: String,
        curRoomInfo: IRoomInfo,
        context: Context
    ) {
        // Only the room id of curRoomInfo is used; the rest of the room info is read again from
        // AvRoomDataManager during the join.
        joinChannel(curRoomInfo.roomId(), userId, channelToken, context, appId);
    }

    override fun stopAudioMixing() {
        mRtcEngine.stopAudioMixing()
    }

    override fun stopEffects(soundId: Int) {
        val rtcEngine = mRtcEngine
        try {
            // As in playEffect, exceptions are logged and not rethrown.
            val result = rtcEngine.audioEffectManager.stopEffect(soundId);
            LogUtil.i(TAG, "stopEffect >> result : $result");
        } catch (e: Exception) {
            LogUtil.i(TAG, "stopEffect >> " + e.message)
        }
    }

    fun switchCamera() {
        mRtcEngine.switchCamera()
    }

    override fun uploadLog() {}

    /**
     * Reads the same room facts as initRtcEngine, so options and the role chosen in
     * configRtcEngine agree for the same room state.
     */
    private fun configOptions(): ChannelMediaOptions {
        val isRoomOwner = AvRoomDataManager.get().isRoomOwner;
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        val isVideoRoom = if (currentRoomInfo != null) currentRoomInfo.isVideoRoom else false;

        val channelMediaOption = ChannelMediaOptions()
        // 视频房房主为主播（1），其余为观众（2）
        channelMediaOption.clientRoleType = if (isRoomOwner && isVideoRoom) 1 else 2
        // Matches the channel profile set when the engine is created.
        channelMediaOption.channelProfile = 1;
        // microphone
        channelMediaOption.publishMicrophoneTrack = true;
        // 视频取决于房主身份
        channelMediaOption.publishCameraTrack = isRoomOwner;
        // 自动订阅音频流
        channelMediaOption.autoSubscribeAudio = true;
        // 视频房间才订阅视频流
        channelMediaOption.autoSubscribeVideo = isVideoRoom;
        return channelMediaOption
    }

    /**
     * Runs on the main looper after message 0, meaning the SDK join has already succeeded.
     */
    private fun joinAvRoom() {
        LogUtil.i(TAG, "joinAvRoom ---> joinAvRoom")
        IMNetEaseManager.get().joinAvRoom();
        if (RtcEngineComponent.needRecord) {
            // Example: package com.app at millis 1700 gives cacheDir/com.app/audio/1700.aac, a new
            // file on each join.
            mRtcEngine.startAudioRecording(BasicConfig.INSTANCE.appContext.getCacheDir()
                    .toString() + File.separator + BasicConfig.INSTANCE.appContext
                    .getPackageName() + "/audio/" + System.currentTimeMillis() + ".aac", 0);
        }
    }

    private fun joinAvRoomFail() {
        IMNetEaseManager.get().joinAvRoomFail();
    }

    /**
     * Video rooms: the owner becomes broadcaster with the local camera on and everyone else an
     * audience with it off. Voice rooms: video off and audience role, and broadcaster comes later
     * through setRole.
     */
    fun configRtcEngine(isVideoRoom: Boolean, isRoomOwner: Boolean) {
        if (isVideoRoom) {
            mRtcEngine.enableVideo()
            if (isRoomOwner) {
                setRole(Role.AgoraBroadCaster)
                mRtcEngine.enableLocalVideo(true);
            } else {
                setRole(Role.AgoraAudience)
                mRtcEngine.enableLocalVideo(false);
            }
        } else {
            mRtcEngine.disableVideo();
            mRtcEngine.enableLocalVideo(false);
            setRole(Role.AgoraAudience)
        }
    }

    /**
     * Runs on the main looper for message 1 and sorts every reported speaker into either the mic
     * volume list or the off-mic speaker check.
     */
    override fun audioVolumeInfo(msg: Message) {
        // A safe cast, so a missing or wrong-typed obj leaves speakers null and an empty list is
        // still emitted below.
        val speakers = msg.obj as? Array<IRtcEngineEventHandler.AudioVolumeInfo>
        // With no current room nothing is emitted at all, unlike the null-speakers case.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return

        val chatList = arrayListOf<Triple<Int, Int, Int>>()
        // Collects the uids of off-mic speakers as a comma-separated string, for example
        // "1001,1002".
        var exceptionUserId = ""
        if (speakers != null && speakers.isNotEmpty()) {
            for (speaker in speakers) {
                if (!AvRoomDataManager.get().isVideoRoom) {
                    interceptGhostRoomUser(speaker.uid.toLong(), speaker.volume)
                }
                var uid = speaker.uid
                // The SDK reports the local user as uid 0, so it is mapped back to the uid stored
                // at join time.
                if (uid == 0) {
                    uid = Integer.parseInt(AgoraRtcEngine.uid)
                }
                val position = AvRoomDataManager.get().getMicPosition(uid)
                // Int.MIN_VALUE from getMicPosition means the uid holds no mic seat; in video
                // rooms such speakers skip the check and go into chatList with that position.
                if (position == Int.MIN_VALUE
                    && !AvRoomDataManager.get().isVideoRoom
                ) {
                    if (roomInfo.isAlarmEnable()) { //开启语音检测
                        // Silent off-mic users are neither muted nor listed, and with the alarm
                        // off they are dropped entirely.
                        if (speaker.volume > 0) {
                            //不在麦上却在说话，拦截这个用户的音频流
                            RtcEngineComponent.muteRemoteAudioStream(uid, true)
                            // Example: down-mic at 10000 ms, now 15000 ms and interval 3000 give
                            // 5000 > 3000, so the uid is reported; a user who just left the mic is
                            // muted but not reported.
                            val isOverTime =
                                (System.currentTimeMillis()
                                    - AvRoomDataManager.get()
                                    .getUserDownMicTime(uid)) > roomInfo.timeInterval()
                            if (isOverTime) {
                                // The first uid is added without a separator and later ones with a
                                // leading comma.
                                if (!TextUtils.isEmpty(exceptionUserId)) {
                                    exceptionUserId = "$exceptionUserId,$uid"
                                } else {
                                    exceptionUserId = exceptionUserId + uid
                                }
                            }
                        }
                    }
                } else {
                    chatList.add(Triple(position, speaker.volume, uid))
                }
            }
        }
        if (!TextUtils.isEmpty(exceptionUserId)) { // 发现外挂
            // Checks the uid field of this object, meaning the local user's seat, not the uid of
            // any speaker from the loop.
            if (AvRoomDataManager.get().isOnMic(uid)) { //在座位上的人通知后台
                LogUtil.e("speaker", "exceptionUserId = $exceptionUserId");
                CoreManager.notifyClients(
                    IAVRoomCoreClient::class.java,
                    "onSpeakerException",
                    exceptionUserId,
                    roomInfo.uid
                );
            }
        }
        // emit suspends, so it runs in a coroutine; if microVolumeEventFlow is null the list is
        // dropped.
        coroutineScope.launch {
            IMNetEaseManager.get().microVolumeEventFlow?.emit(
                RoomEvent().setEvent(13).setMicPositionList(chatList)
            )
        }
    }

    /**
     * Each callback checks the weak reference, then posts a message: 0 join, 1 volume, 2 remote
     * mute, 3 to 7 mixing state, 8 user offline.
     */
    private class EngineEventHandler(manager: AgoraRtcEngine) : IRtcEngineEventHandler() {

        private val mReference = WeakReference(manager)

        /**
         * Occurs when the local user leaves the channel.
         @param stats `RtcStats` object that contains the statistics of the call.
         */
        override fun onLeaveChannel(stats: RtcStats) {
            super.onLeaveChannel(stats)
        }

        /**
         * Occurs when the local user joins a specified channel.
         * The channel name assignment is based on channelName
         * specified in the joinChannel method.
         * If the uid is not specified when joinChannel is called, the server automatically
         * assigns a uid.
         *
         * @param channel Channel name
         * @param uid   User ID
         * @param elapsed Time elapsed (ms) from the user calling the joinChannel
         * method until the SDK triggers this callback.
         */
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            LogUtil.i(
                TAG,
                "onJoinChannelSuccess >> channel : $channel ; uid : $uid ; elapsed : $elapsed"
            )
            // get() is called twice; the manager is a Kotlin object, so the second call finds the
            // same instance.
            if (mReference.get() != null) {
                val handler = mReference.get()!!.rtcEngineHandler
                handler?.sendEmptyMessage(0)
            }
        }

        override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onRejoinChannelSuccess(channel, uid, elapsed)
            LogUtil.i(
                TAG,
                "onRejoinChannelSuccess >> channel : $channel ; uid : $uid ; elapsed : $elapsed"
            )
        }

        /**
         * Posted as message 5, which IPlayerCore receives as play state 3.
         */
        override fun onAudioMixingFinished() {
            super.onAudioMixingFinished()
            if (mReference.get() != null) {
                val handler = mReference.get()!!.rtcEngineHandler
                handler?.sendMessage(handler.obtainMessage(5))
            }
        }

        /**
         * 添加了音效播放完毕的回调
         */
        override fun onAudioEffectFinished(soundId: Int) {
            super.onAudioEffectFinished(soundId)
            // Sent straight to the observable on the callback's thread instead of through the
            // main-looper handler.
            IMNetEaseManager.get().chatRoomEventObservable.onNext(
                RoomEvent().setEvent(48).setSoundId(soundId)
            )
        }

        /**
         * 混音状态发生改变回调
         */
        override fun onAudioMixingStateChanged(state: Int, reasonCode: Int) {
            super.onAudioMixingStateChanged(state, reasonCode)
            // Per the log text, 710 is play, 711 paused, 713 stopped and 714 error; other states
            // are ignored.
            when (state) {
                710 -> {
                    if (mReference.get() != null) {
                        val handler = mReference.get()!!.rtcEngineHandler
                        handler?.sendMessage(handler.obtainMessage(3))
                    }
                    LogUtil.i(
                        TAG,
                        "onAudioMixingStateChanged >> state (MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY): $state ; errorCode: $reasonCode"
                    )
                }
                711 -> {
                    if (mReference.get() != null) {
                        val handler = mReference.get()!!.rtcEngineHandler
                        handler?.sendMessage(handler.obtainMessage(4))
                    }
                    LogUtil.i(
                        TAG,
                        "onAudioMixingStateChanged >> state (MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED): $state ; errorCode: $reasonCode"
                    )
                }
                713 -> {
                    if (mReference.get() != null) {
                        val handler = mReference.get()!!.rtcEngineHandler
                        handler?.sendMessage(handler.obtainMessage(6))
                    }
                    LogUtil.i(
                        TAG,
                        "onAudioMixingStateChanged >> state (MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED): $state ; reasonCode: $reasonCode"
                    )
                }
                714 -> {
                    LogUtil.i(
                        TAG,
                        "onAudioMixingStateChanged >> state (MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR): $state ; reasonCode: $reasonCode"
                    )
                    // The text travels as msg.obj, but RtcEngineHandler only reports play state 4
                    // and does not read it.
                    val result: String = when (reasonCode) {
                        701 -> "音乐文件打开出错"
                        702 -> "音乐文件打开太频繁"
                        703 -> "音乐文件播放异常中断"
                        else -> "未知错误"
                    }
                    if (mReference.get() != null) {
                        val handler = mReference.get()!!.rtcEngineHandler
                        handler?.sendMessage(handler.obtainMessage(7, result))
                    }
                }
                else -> {}
            }
        }

        /**
         * Reports the last mile network quality of the local user once every two seconds before the
         * user joins the channel.
         *
         * @param quality Last mile network quality.
         */
        override fun onLastmileQuality(quality: Int) {
            super.onLastmileQuality(quality)
            // Quality values of 3 and above are counted as a bad-network statistic; lower values
            // send nothing.
            if (quality >= 3) StatisticManager.get().onEvent(";agora_network_bad")
        }

        /**
         * Occurs when the SDK loses its connection to the server.
         */
        override fun onConnectionLost() {
            super.onConnectionLost()
            StatisticManager.get().onEvent(";agora_network_close")
        }

        /**
         * Occurs when the connection state between the SDK and the server changes.
         *
         * @param state  See {@link io.agora.rtc2.Constants#CONNECTION_STATE_DISCONNECTED CONNECTION_STATE_DISCONNECTED(1)}
         * @param reason See {@link io.agora.rtc2.Constants#CONNECTION_CHANGED_INTERRUPTED CONNECTION_CHANGED_INTERRUPTED(2)}
         */
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            // Either condition alone counts as a network close, so one state change can log it
            // once even when both match.
            if (state == 1 || reason == 2) {
                StatisticManager.get().onEvent(";agora_network_close")
            }
        }

        /**
         * Reports which user is the active speaker as well as the speakers
         * volume.
         *
         * @param speakers Volume info of the speakers.
         * @param totalVolume Total volume after audio mixing.
         */
        override fun onAudioVolumeIndication(
            speakers: Array<AudioVolumeInfo>,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            if (mReference.get() != null) {
                val handler = mReference.get()!!.rtcEngineHandler
                // The speakers array itself goes in the message and is read in audioVolumeInfo.
                handler?.sendMessage(handler.obtainMessage(1, speakers))
            }
        }

        /**
         * Occurs when the remote audio state changes.
         *
         * @param uid   ID of the remote user whose audio state changes.
         * @param muted Whether the remote user's audio stream is muted/unmuted:
         *              true: Muted.
         *              false: Unmuted.
         */
        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            super.onUserMuteAudio(uid, muted)
            if (mReference.get() != null) {
                val handler = mReference.get()!!.rtcEngineHandler
                handler?.sendMessage(handler.obtainMessage(2, uid))
            }
        }

        /**
         * 远端用户（通信场景）/主播（互动场景）离开当前频道回调。
         *
         * @param uid 离线用户/主播的 ID
         * @param reason 离线原因
         */
        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            if (mReference.get() != null) {
                val handler = mReference.get()!!.rtcEngineHandler
                // The uid is sent as a String because message 8 reads obj as a String before
                // turning it into a Long.
                handler?.sendMessage(handler.obtainMessage(8, uid.toString()))
            }
        }

    }

    /**
     * Bound to the main looper, so every message is handled on the UI thread in posting order.
     */
    private class RtcEngineHandler : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 2 and any other code without a branch fall into else and are ignored.
            when (msg.what) {
                // joined channel
                0 -> joinAvRoom()
                // volume indication
                1 -> audioVolumeInfo(msg)
                // mixing play / paused / finished / stopped / error
                3 -> CoreManager.getCore(
                    IPlayerCore::class.java
                )?.playStateChanged(1)
                4 -> CoreManager.getCore(
                    IPlayerCore::class.java
                )?.playStateChanged(2)
                5 -> CoreManager.getCore(
                    IPlayerCore::class.java
                )?.playStateChanged(3)
                6 -> CoreManager.getCore(
                    IPlayerCore::class.java
                )?.playStateChanged(0)
                7 -> CoreManager.getCore(
                    IPlayerCore::class.java
                )?.playStateChanged(4)
                // remote user left
                8 -> {
                    val uid: String = msg.obj as String
                    LogUtil.d(TAG, "HANDLE_EVENT_USER_DID_LEAVE_ROOM-> " + uid.toLong())
                    val roomGhostUserList = AvRoomDataManager.get().roomGhostUserList
                    // Removes the departed uid from the room's ghost-user list; a uid not in the
                    // list leaves it unchanged.
                    roomGhostUserList.remove(uid.toLong())
                }
                // join channel failed
                10 -> joinAvRoomFail()
                else -> {}
            }
            // Skips logging join, volume and mute messages; volume alone arrives every 500 ms.
            if (msg.what != 0 && msg.what != 1 && msg.what != 2) {
                LogUtil.i("playStateChanged", msg.what)
            }
        }
    }
}
