/*
 * Wraps a Bigo RTC engine as a process-wide singleton for voice rooms. The engine is created
 * lazily by initRtcEngine, which also picks a role from room ownership and joins a channel named
 * after the room id. Only after that join succeeds does it start the IM AV room join. The nullable
 * avEngine is the shared state: every control method does nothing while it is null. leaveChannel
 * nulls it and resets the RtcEngineComponent flags, so the next join builds a fresh engine. The
 * nested EngineEventHandler turns SDK callbacks into RoomEvents on chatRoomEventObservable,
 * player-core state changes and RtcEngineComponent flag updates.
 */
package com.pelridor.xchat_core.manager

import android.content.Context
import android.util.Log
import com.qualerix.library_utils.log.LogUtil
import com.qualerix.library_utils.storage.StorageType
import com.qualerix.library_utils.storage.StorageUtil
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.im.avroom.IAVRoomCoreClient
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.player.IPlayerCore
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils
import sg.bigo.opensdk.api.IAVEngine
import sg.bigo.opensdk.api.IAVEngineCallback
import sg.bigo.opensdk.api.callback.JoinChannelCallback
import sg.bigo.opensdk.api.IUpLoadLogCallBack
import sg.bigo.opensdk.api.impl.ChannelInfo
import sg.bigo.opensdk.api.struct.ChannelMicUser

/**
 * As an object, one engine and one handler are shared by every caller in the process; the base
 * class supplies shared members such as getUid and speakQueueMembersPosition.
 */
object BigoRtcEngine : BaseRtcEngine() {

    private const val TAG = "room_log ---> BIGO"

    /**
     * Null until configRtcEngine fully succeeds and again after leaveChannel; each override checks
     * it, so calls made while it is null have no effect.
     */
    private var avEngine: IAVEngine? = null


    /**
     * Concatenated directly onto the log directory string in getLogFilePath, with no separator
     * added here.
     */
    private val LOG_FILE_NAME = "bigo_rtc_log"

    /**
     * Built on first use and passed to every engine configRtcEngine creates, so a recreated engine
     * reports to the same handler.
     */
    private val engineEventHandler: EngineEventHandler by lazy { EngineEventHandler() }

    /**
     * If create or any setter throws, the exception is only printed and avEngine keeps its
     * previous null value, because the assignment comes last; initRtcEngine then returns without
     * joining.
     */
    private fun configRtcEngine(profile: Int, scenario: Int) {
        try {
            val engine: IAVEngine = IAVEngine.create(BasicConfig.getAppContext(), "YOUR_BIGO_APP_ID", engineEventHandler)
            // 1: live broadcasting channel profile
            engine.setChannelProfile(1)
            engine.setAudioProfile(profile, scenario)
            engine.enableDebug(false)
            engine.enableUploadLog(true)
            LogUtil.d(TAG, "joinChannel ---> BigoVersion = ${engine.sdkVersion}")
            avEngine = engine

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun joinAvRoom() {
        IMNetEaseManager.get().joinAvRoom()
    }


    override fun getLogFilePath(): String {

        // The path is the log directory string followed by LOG_FILE_NAME.
        return (StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG) + LOG_FILE_NAME)
    }

    override fun adjustAudioMixingVolume(volume: Int) {
        avEngine?.adjustAudioMixingVolume(volume)
    }

    override fun adjustRecordingSignalVolume(volume: Int) {
        avEngine?.adjustRecordingSignalVolume(volume)
    }

    /**
     * Before every join it resets local mute, remote mute and audience flags, so each session
     * starts as an unmuted audience member. profile and scenario matter only when no engine exists
     * yet; an existing engine keeps the audio profile it was created with.
     */
    override fun initRtcEngine(roomId: Long, uid: Long, profile: Int, scenario: Int, channelToken: String, context: Context) {
        setUid("$uid")
        RtcEngineComponent.setMuteAudio(false)
        RtcEngineComponent.setAudienceRole(true)
        RtcEngineComponent.setRemoteAudioMute(false)
        if (avEngine == null) {
            configRtcEngine(profile, scenario)
        }
        // The block binds the nullable engine as this; return@with leaves only the block, so a
        // failed configRtcEngine ends initRtcEngine silently.
        with(avEngine) {
            if (this == null) {
                return@with
            }

            // The room owner joins as broadcaster, everyone else as audience
            val avRoomDataManager = AvRoomDataManager.get()
            // setRole runs before joinChannel and grants broadcaster only while IM is connected,
            // so an owner joining while IM is disconnected is still set to audience.
            if (avRoomDataManager.isRoomOwner) {
                BigoRtcEngine.setRole(Role.BigoBroadCaster)
            } else {
                BigoRtcEngine.setRole(Role.BigoAudience)
            }

            // The channel name is the room id as a decimal string, for example room 1024 joins
            // channel "1024"; the uid is passed as a number.
            joinChannel(channelToken, "$roomId", uid, "", object : JoinChannelCallback {
                override fun onSuccess(info: ChannelInfo?) {
                    LogUtil.d(TAG, "joinChannel ---> onSuccess = $info")
                    // These readings arrive in EngineEventHandler.onAudioVolumeIndication, which
                    // drives speaking-position events and off-mic speaker detection.
                    enableAudioVolumeIndication(600, 3, false)
                    setEnableSpeakerphone(true)
                    enableLocalVideo(false)
                    // The IM AV room join happens only here, so a failed or rejected RTC join
                    // never reaches the IM side.
                    joinAvRoom()
                }

                override fun onFailed(code: Int) {
                    LogUtil.d(TAG, "joinChannel ---> onFailed = $code")
                    // 87: join channel failed
                    IMNetEaseManager.get().chatRoomEventObservable.onNext(RoomEvent().setEvent(87).setCode(code))
                }

                override fun onTokenVerifyError(message: String?) {
                    LogUtil.d(TAG, "joinChannel ---> onTokenVerifyError = $message")
                    // 86: token verification failed
                    IMNetEaseManager.get().chatRoomEventObservable.onNext(RoomEvent().setEvent(86))
                }
            })
        }
    }

    override fun joinChannel(roomId: Long, uid: Long, channelToken: String, context: Context) {
        // Standard quality: profile 0 and scenario 1, applied only if the engine is created by
        // this call.
        initRtcEngine(roomId, uid, 0, 1, channelToken, context)
    }

    override fun joinHighQualityChannel(roomId: Long, uid: Long, needRecord: Boolean, channelToken: String, context: Context) {
        RtcEngineComponent.setNeedRecord(needRecord)
        // The record flag is stored before joining and stays set until leaveChannel resets it to
        // false; profile 5 applies only to a newly created engine.
        initRtcEngine(roomId, uid, 5, 1, channelToken, context)
    }

    /**
     * Broadcaster is granted only when requested and IM is connected; any other case, including a
     * broadcaster request while disconnected, falls back to audience. RtcEngineComponent's
     * audience flag is kept in step with the role sent to the engine. The log prints the requested
     * role, not the applied one.
     */
    override fun setRole(role: Role) {
        with(avEngine) {
            if (this == null) {
                return@with
            }

            if (role == Role.BigoBroadCaster && IMNetEaseManager.get().isConnected()) {
                RtcEngineComponent.setAudienceRole(false)
                setClientRole(Role.BigoBroadCaster.value)
            } else {
                RtcEngineComponent.setAudienceRole(true)
                setClientRole(Role.BigoAudience.value)
            }
            LogUtil.i(TAG, "role = " + role.value)
        }
    }

    override fun setMute(mute: Boolean) {
        with(avEngine) {
            if (this == null) {
                return@with
            }

            // Unmutes only when asked and IM is connected; otherwise it mutes, so setMute(false)
            // while IM is disconnected still mutes the local stream.
            muteLocalAudioStream(if (!mute && IMNetEaseManager.get().isConnected()) {
                false.also {
                    LogUtil.i(TAG, "mute = false")
                }
            } else {
                true.also {
                    LogUtil.i(TAG, "mute = true")
                }
            })
        }
    }

    override fun setRemoteMute(mute: Boolean) {
        with(avEngine) {
            if (this == null) {
                return@with
            }

            // The remote-mute flag is stored only when an engine exists, so it never records a
            // mute the engine did not receive.
            muteAllRemoteAudioStreams(mute)
            RtcEngineComponent.setRemoteAudioMute(mute)
            LogUtil.d(TAG, "setRemoteMute ---> mute = $mute")
        }
    }

    override fun stopEffects(soundId: Int) {
        with(avEngine) {
            if (this == null) {
                return@with
            }

            // SDK exceptions for a bad soundId are caught and logged, so callers never see them.
            try {
                val stopEffect = stopEffect(soundId)
                LogUtil.d(TAG, "stopEffect >> result : $stopEffect")
            } catch (e: Exception) {
                LogUtil.i(TAG, "stopEffect >> " + e.message)
            }
        }
    }

    override fun muteRemoteAudioStream(uid: Int, mute: Boolean) {
        with(avEngine) {
            val uidLong = uid.toLong()

            // Forwards only when uid differs from the current user's uid; for the current user, or
            // with no engine, nothing happens.
            this.takeIf { uidLong != CoreManager.getCore(IAuthCore::class.java)?.currentUid }?.muteRemoteAudioStream(uidLong, mute)
        }
    }

    /**
     * Only roomId is read from curRoomInfo; routing through joinChannel means standard-quality
     * settings.
     */
    override fun startRtcEngine(uid: Long, channelToken: String, curRoomInfo: RoomInfo, context: Context) {
        joinChannel(curRoomInfo.roomId, uid, channelToken, context)
    }

    /**
     * Audio mixing is stopped before leaving. The engine is then dropped so the next initRtcEngine
     * creates a new one. The flag resets below run even when there was no engine.
     */
    override fun leaveChannel() {
        with(avEngine) {
            if (this == null) {
                return@with
            }
            avEngine?.stopAudioMixing()
            avEngine?.leaveChannel()
            avEngine = null

        }
        RtcEngineComponent.setMuteAudio(false)
        RtcEngineComponent.setAudienceRole(true)
        RtcEngineComponent.setRemoteAudioMute(false)
        RtcEngineComponent.setNeedRecord(false)
    }

    override fun uploadLog() {
        // Does nothing without an engine; the result is only logged, with code 0 treated as
        // success.
        avEngine?.uploadLog(object : IUpLoadLogCallBack {
            override fun onCompletion(code: Int) {
                if (code == 0) {
                    LogUtil.d("bigo log upload success: $code")
                } else {
                    LogUtil.d("bigo log upload error: $code")
                }
            }

        })
    }

    override fun playEffect(filePath: String, soundId: Int, loop: Boolean) {
        with(avEngine) {
            if (this == null) {
                return@with
            }
            try {
                // soundId, filePath and loop come from the caller and the other arguments are
                // fixed; exceptions are caught and logged as errors.
                val playEffect = playEffect(soundId, filePath, 0, 1.0, 0.0, 70.0, loop, false)
                LogUtil.d(TAG, "playEffect >> result : $playEffect")
            } catch (e: Exception) {
                Log.e(TAG, "playEffect >> " + e.message)
            }
        }
    }

    override fun startAudioMixing(filePath: String, loop: Boolean, cycle: Int) {
        // Both loop and cycle pass through unchanged; the third argument is always false.
        avEngine?.startAudioMixing(filePath, loop, false, cycle)
    }

    override fun stopAudioMixing() {
        avEngine?.stopAudioMixing()
    }

    override fun pauseAudioMixing() {
        avEngine?.pauseAudioMixing()
    }

    override fun resumeAudioMixing() {
        avEngine?.resumeAudioMixing()
    }

    /**
     * Receives callbacks from every engine built by configRtcEngine; it reads and writes the same
     * AvRoomDataManager and RtcEngineComponent state that the outer object uses.
     */
    private class EngineEventHandler : IAVEngineCallback() {

        override fun onError(err: Int) {
            LogUtil.d(TAG, "onError ---> err = $err")
        }

        /**
         * Runs only while a current room exists, and rebuilds the speaking-position list from
         * scratch on each call. Example: uids [0, 42], volumes [5, 0], local user on position 2,
         * user 42 off mic. Uid 0 becomes getUid and position 2 is added; 42 is skipped because its
         * volume is 0; event 13 carries [2].
         */
        override fun onAudioVolumeIndication(uids: LongArray?, volumes: IntArray?, extra: IntArray?, accounts: Array<out String>?, total: Int) {
            super.onAudioVolumeIndication(uids, volumes, extra, accounts, total)
            AvRoomDataManager.get().getCurrentRoomInfo()?.let { it ->
                speakQueueMembersPosition.clear()
                val builder = StringBuilder()
                if (uids != null && uids.isNotEmpty()) {
                    if (volumes?.isNotEmpty() == true) {
                        for (i in uids.indices) {
                            // uid 0 stands for the local user
                            var uid = uids[i]
                            if (uid == 0L) {
                                uid = getUid().toLong()
                            }
                            val speakerPosition = AvRoomDataManager.get().getMicroPosition(uid)
                            if (speakerPosition == Int.MIN_VALUE) {
                                // Speaking while not on a mic
                                if (it.isAlarmEnable && volumes[i] > 0) {
                                    muteRemoteAudioStream(uids[i].toInt(), true)
                                    if ((System.currentTimeMillis() - AvRoomDataManager.get().getUserDownMicTime(uids[i].toInt())) > it.timeInterval) {
                                        builder.append(uids[i]).append(",")
                                    }
                                }
                            } else {
                                if (volumes[i] > 0) {
                                    speakQueueMembersPosition.add(speakerPosition)
                                }
                            }
                        }
                    }
                }
                // A report is sent only if some id was collected and the local user is on a mic;
                // the trailing comma is cut, so "42,57," becomes "42,57".
                if (StringUtils.isNotEmpty(builder) && AvRoomDataManager.get().isOnMic(getUid())) {
                    val exceptionId = builder.deleteCharAt(builder.length - 1).toString()
                    LogUtil.e("speaker", "exceptionUserId = $exceptionId")
                    CoreManager.notifyClients(IAVRoomCoreClient::class.java, "onSpeakerException", exceptionId, it.uid)
                }
                // No event is posted when no on-mic user made sound, so listeners never get an
                // empty list.
                if (speakQueueMembersPosition.size <= 0) {
                    return
                }
                // 13: speaking mic positions
                IMNetEaseManager.get().chatRoomEventObservable.onNext(RoomEvent().setEvent(13).setMicPositionList(speakQueueMembersPosition))
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            // On either of these two states a network-close statistic is recorded and the role is
            // forced to audience through RtcEngineComponent.
            if (state == 0 || state == 4) {
                StatisticManager.get().onEvent(";bigo_network_close")
                RtcEngineComponent.setRole(Role.BigoAudience)
            }
            LogUtil.d(TAG, "onConnectionStateChanged ---> state = $state ; reason = $reason")
        }

        override fun onClientRoleChanged(oldRole: Int, newRole: Int, user: ChannelMicUser?) {
            super.onClientRoleChanged(oldRole, newRole, user)
            with(user) {
                // Returns early when there is no user or the change belongs to someone else.
                user?.takeIf { AvRoomDataManager.get().isMySelf(user.uid) } ?: return@with
                LogUtil.d(TAG, "onClientRoleChanged >> oldRole : $oldRole")
                LogUtil.d(TAG, "onClientRoleChanged >> newRole : $newRole")
                LogUtil.d(TAG, "onClientRoleChanged >> clientRoleInfo : $user")
                // The audience flag follows the new role, then event 88 is posted, the same event
                // onUserMuteAudio posts.
                RtcEngineComponent.setAudienceRole(newRole == Role.BigoAudience.value)
                IMNetEaseManager.get().chatRoomEventObservable.onNext(RoomEvent().setEvent(88))
                if (!AvRoomDataManager.get().mIsNeedOpenMic) {
                    // First role change: keep the mic muted
                    AvRoomDataManager.get().mIsNeedOpenMic = true
                    setMute(true)
                } else if (AvRoomDataManager.get().isOnMic(user.uid)) {
                    // Re-applies the stored local mute state; setMute still keeps the stream muted
                    // unless IM is connected.
                    setMute(RtcEngineComponent.getMuteAudio())
                }
            }
        }

        override fun onUserMuteAudio(uid: Long, muted: Boolean) {
            // Only the local user's mute state is mirrored; onClientRoleChanged later reads it
            // through getMuteAudio.
            if (AvRoomDataManager.get().isMySelf(uid)) {
                RtcEngineComponent.setMuteAudio(muted)
                IMNetEaseManager.get().chatRoomEventObservable.onNext(RoomEvent().setEvent(88))
                LogUtil.d(TAG, "onUserMuteAudio >> uid : $uid ; muted : $muted")
            }
        }

        override fun onAudioMixingStateChanged(state: Int, reasonCode: Int) {
            super.onAudioMixingStateChanged(state, reasonCode)
            // Mapping: playing gives player state 1, paused gives 2, stopped with reason 704 gives
            // 5 and with 705 gives 0. Errors with reasons 701–703 give 4. Any other state or
            // reason is only logged or ignored.
            when (state) {
                // mixing playing
                710 -> {
                    LogUtil.d(TAG, "onAudioMixingStateChanged >> state (MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY): $state ; reasonCode: $reasonCode")

                    CoreManager.getCore(IPlayerCore::class.java)?.playStateChanged(1)
                }
                // mixing paused
                711 -> {
                    LogUtil.d(TAG, "onAudioMixingStateChanged >> state (MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED): $state ; reasonCode: $reasonCode")
                    CoreManager.getCore(IPlayerCore::class.java)?.playStateChanged(2)
                }
                // mixing stopped
                713 -> {
                    when (reasonCode) {
                        704 -> {
                            CoreManager.getCore(IPlayerCore::class.java)?.playStateChanged(5)
                        }
                        705 -> {
                            CoreManager.getCore(IPlayerCore::class.java)?.playStateChanged(0)
                        }
                    }
                    LogUtil.d(TAG, "onAudioMixingStateChanged >> state (MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED): $state ; reasonCode: $reasonCode")
                }
                // mixing error
                714 -> {
                    LogUtil.d(TAG, "onAudioMixingStateChanged >> state (MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR): $state ; reasonCode: $reasonCode")
                    when (reasonCode) {
                        701 -> {
                            CoreManager.getCore(IPlayerCore::class.java)?.playStateChanged(4)
                            LogUtil.d(TAG, "onAudioMixingStateChanged >> state (MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR): \u97f3\u4e50\u6587\u4ef6\u6253\u5f00\u51fa\u9519")
                            CoreManager.getCore(IPlayerCore::class.java)?.playStateChanged(4)
                        }
                        702 -> {
                            LogUtil.d(TAG, "onAudioMixingStateChanged >> state (MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR): \u97f3\u4e50\u6587\u4ef6\u6253\u5f00\u592a\u9891\u7e41")
                            CoreManager.getCore(IPlayerCore::class.java)?.playStateChanged(4)
                        }
                        703 -> {
                            LogUtil.d(TAG, "onAudioMixingStateChanged >> state (MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR): \u97f3\u4e50\u6587\u4ef6\u64ad\u653e\u5f02\u5e38\u4e2d\u65ad")
                            CoreManager.getCore(IPlayerCore::class.java)?.playStateChanged(4)
                        }
                    }
                }
            }
        }

        override fun onAudioEffectStateChange(state: Int, soundId: Int, reasonCode: Int) {
            super.onAudioEffectStateChange(state, soundId, reasonCode)
            // 713: effect finished, 48: sound play finished event
            if (state == 713) {
                // Only state 713 emits event 48 with the soundId; every other state is only
                // logged.
                IMNetEaseManager.get().chatRoomEventObservable.onNext(RoomEvent().setEvent(48).setSoundId(soundId))
            }
            LogUtil.d(TAG, "onAudioEffectStateChange >> state: $state ; soundId: $soundId ; reasonCode: $reasonCode")
        }

        override fun onNetworkTypeChanged(type: Int) {
            super.onNetworkTypeChanged(type)
            // Network type changes are only logged.
            LogUtil.d(TAG, "onNetworkTypeChanged ---> type = $type")
        }
    }

}
