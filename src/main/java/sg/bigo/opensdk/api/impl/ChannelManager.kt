/*
 * Runs a channel session: it joins and leaves regular and PK channels through the LBS API, then
 * drives the audio and video services, the room operator and the channel user manager from the
 * server replies. Each join takes a new session id in the shared SDK state, and each asynchronous
 * reply compares the id it captured with the current one, so replies from an earlier session are
 * dropped. The state field goes from 0 to 1 when a join starts and to 2 once the server accepts
 * it. leaveChannel sets it and the other session fields back to their starting values. Media
 * engines start on demand through ensurePrepared and stop in release, and both use the same
 * monitor and the prepared flag.
 */
package sg.bigo.opensdk.api.impl

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils

import com.ralbevan.mobile.mediasdk.BigoImage
import com.ralbevan.mobile.mediasdk.MediaCrossPlatformApi
import com.ralbevan.mobile.mediasdk.TranscodingUser

import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

import sdk.internal.core.engine.MediaSdkState
import sdk.internal.core.engine.PkChannelInfo
import sdk.internal.core.stat.event.StatEvent
import sdk.internal.core.stat.event.ProxyStatEvent
import sdk.internal.core.tracelog.stat.TraceLogEntry
import sdk.internal.core.tracelog.stat.TraceLogStatHelper
import sdk.internal.core.tracelog.TraceLogConfig
import sdk.internal.core.lbs.proto.JoinChannelRes
import sdk.internal.core.lbs.proto.TokenCheckReq
import sdk.internal.core.lbs.proto.TokenCheckRes
import sdk.internal.core.lbs.proto.MediaServerRes
import sdk.internal.core.lbs.proto.SetPriorityRes
import sdk.internal.core.lbs.client.PkJoinInfo
import sdk.internal.core.lbs.client.ChannelJoinInfo
import sdk.internal.core.lbs.client.LbsServiceImpl
import sdk.internal.core.lbs.client.LbsCallback
import sdk.internal.core.util.ThreadHelper
import sdk.internal.core.util.TimeUtil
import sdk.internal.log.SdkLog

import sg.bigo.opensdk.api.IAVContext
import sg.bigo.opensdk.api.IChannelCallback
import sg.bigo.opensdk.api.IChannelLbsApi
import sg.bigo.opensdk.api.IChannelManagerEx
import sg.bigo.opensdk.api.IRoomSessionOperater
import sg.bigo.opensdk.api.callback.JoinChannelCallback
import sg.bigo.opensdk.api.callback.OnChannelUsersCallback
import sg.bigo.opensdk.api.callback.OnSetPriorityUidListCallback
import sg.bigo.opensdk.api.callback.OnUserInfoNotifyCallback
import sg.bigo.opensdk.api.callback.RoomOperateCallback
import sg.bigo.opensdk.api.impl.callback.CommonLbsCallback
import sg.bigo.opensdk.api.struct.ChannelMicUser
import sg.bigo.opensdk.api.struct.LiveTranscoding
import sg.bigo.opensdk.api.struct.UserInfo
import sg.bigo.opensdk.lbs.proto.room.SdkType
import sg.bigo.opensdk.log.TraceLogUploader
import sg.bigo.opensdk.log.stat.getJoinUuidCallBack
import sg.bigo.opensdk.utils.Log

/**
 * Builds its helpers in init from one IAVContext and passes most room operations on to them. It
 * reads and writes the SDK state object taken from the context at construction, while renewToken
 * reads the context's state directly.
 */
class ChannelManager(@JvmField var mAvContext: IAVContext) : IChannelManagerEx {
    @JvmField
    val mChannelUserManager: ChannelUserManager
    @JvmField
    val mIChannelLbsApi: IChannelLbsApi
    /**
     * Elapsed-realtime milliseconds of the last regetChannelReq that was sent, or 0 if none has
     * been sent. leaveChannel resets it to 0, so the first reget of a new session is never
     * throttled.
     */
    @JvmField
    var mLastRegetTs: Long = 0
    /**
     * Set to true once doPrepare has started both engines and cleared by release. ensurePrepared,
     * release and setChannelProfile read or write it under this object's monitor.
     */
    @JvmField
    var mMediaSdkPrepared = false
    /**
     * Posted on the main handler with a delay of 120000 ms when the connection state becomes 3
     * while in a channel. If it runs before being removed, it reports connection state 4 with
     * reason 1 to the app callback. It is removed on state 2, whenever a change arrives outside a
     * channel, and in leaveChannel.
     */
    @JvmField
    val mMsReconnectTimeoutRunable = Runnable {
        SdkLog.i(ChannelManager.TAG, "mMsReconnectTimeoutRunable executed")
        mAvContext.avEngineCallback.onConnectionStateChanged(4, 1)
    }
    @JvmField
    var mRoomOperateManager: IRoomSessionOperater
    @JvmField
    var mSdkState: MediaSdkState
    /**
     * Receives this manager as well as the context. Query results reach it through
     * onQueryChannelUserListResult and onQueryChannelUserListTimeout.
     */
    @JvmField
    val mUserQuery: ChannelUserQueryImpl

    /**
     * Creates every helper before any call can arrive and initializes both media services.
     * doPrepare calls init on them again right before starting the engines.
     */
    init {
        mSdkState = mAvContext.mediaSdkState
        mChannelUserManager = ChannelUserManager(mAvContext)
        mIChannelLbsApi = ChannelLbsApi(mAvContext)
        mRoomOperateManager = RoomSessionOperater(mAvContext)
        mUserQuery = ChannelUserQueryImpl(this, mAvContext)
        mAvContext.videoService.init()
        mAvContext.audioService.init()
    }

    /**
     * Returns the check code at once, and no request is sent unless it is 0. The server reply
     * comes later and goes to the media API with true marking an add, together with its result
     * code and reason. For example, in channel profile 0 the call returns -17 and nothing is sent.
     */
    override fun addPublishStreamUrl(url: String?): Int {
        val checkCurStreamState = checkCurStreamState(url)
        if (checkCurStreamState == 0) {
            mIChannelLbsApi.addPublishStreamUrl(url) { res, _ -> MediaCrossPlatformApi.instance().setRtmpUrlRes(true, url, res.resCode, res.reason) }
        } else {
            SdkLog.i(TAG, "addPublishStreamUrl  url = [$url] sth wrong $checkCurStreamState")
        }
        return checkCurStreamState
    }

    /**
     * Checks run in this order: profile 0 gives -17, a null or empty url gives -18, not being in a
     * channel gives -4, and anything else gives 0. The profile comes first, so a null url in
     * profile 0 yields -17, not -18.
     */
    private fun checkCurStreamState(url: String?): Int {
        if (mSdkState.channelProfile == 0) {
            return -17
        }
        return if (TextUtils.isEmpty(url)) {
            -18
        } else if (!mSdkState.isInChannel) -4 else 0
    }

    /**
     * Unlike setClientRole, this stores the role and pushes it to the room operator and both media
     * services whenever the SDK is in a channel, even if the role is unchanged. It does not check
     * the prepared flag and does not notify the mic connector.
     */
    override fun correctClientRole(role: Int) {
        SdkLog.i(TAG, "correctClientRole -> clientRole:" + getClientRoleDesc(role))
        mAvContext.statisticsManager.notifyEvent(StatEvent(20).add("role", role).add("isInChannel", (if (mSdkState.isInChannel) 1 else 0).toByte()))
        mSdkState.clientRole = role
        if (mSdkState.isInChannel) {
            mRoomOperateManager.switchRole(role)
            mAvContext.audioService.setClientRole(role)
            mAvContext.videoService.setClientRole(role)
            return
        }
        SdkLog.i(TAG, "correctClientRole but not in channel")
    }

    override fun addChannelCallback(iChannelCallback: IChannelCallback) {
        mChannelUserManager.addChannelCallback(iChannelCallback)
    }

    /**
     * Shares a monitor with release, so starting and stopping the engines cannot interleave.
     * Repeated calls start the engines only once until release clears the flag.
     */
    @Synchronized
    override fun ensurePrepared() {
        if (!mMediaSdkPrepared) {
            doPrepare()
            mMediaSdkPrepared = true
        }
    }

    override fun getChannelUser(): Map<Long, ChannelMicUser> {
        return mChannelUserManager.micUsers
    }

    override fun getConnectionState(): Int {
        return mAvContext.audioService.connectionState
    }

    /**
     * Fails with -10 unless the state is 0, the value leaveChannel resets it to. Once accepted,
     * the state becomes 1 and a new session id is taken from the shared counter. These are set
     * together with the channel name under the state lock.
     */
    override fun joinChannel(token: String?, channelName: String?, uid: Long, extraInfo: String?, callback: JoinChannelCallback) {
        if (synchronized(mSdkState) { mSdkState.state }.toInt() != 0) {
            callback.onFailed(-10)
            return
        }
        synchronized(mSdkState) {
            mSdkState.state = 1
            mSdkState.sessionId = MediaSdkState.sessionCounter.addAndGet(1)
            mSdkState.channelName = channelName
        }
        mAvContext.statisticsManager.notifyEvent(StatEvent(52).add("uid", uid).add("channelName", channelName).add("extraInfo", extraInfo))
        SdkLog.i(TAG, "joinChannelWithUserAccount: has uid $uid we can markJoinChannel directly")
        // The uid is already known, so the LBS join is sent directly. The upload loop starts as
        // soon as the request is issued, not after the join succeeds.
        joinChannelWithUid(token, uid, channelName, extraInfo, callback)
        (mAvContext.logUpLoader as TraceLogUploader).startQueryUploadLoop()
    }

    /**
     * Uses the same state guard and session setup as joinChannel. The uid is not known yet, so the
     * account is first registered to obtain one before the LBS join.
     */
    override fun joinChannelWithUserAccount(token: String?, channelName: String?, userAccount: String?, extraInfo: String?, callback: JoinChannelCallback) {
        if (synchronized(mSdkState) { mSdkState.state }.toInt() != 0) {
            callback.onFailed(-10)
            return
        }
        synchronized(mSdkState) {
            mSdkState.state = 1
            mSdkState.sessionId = MediaSdkState.sessionCounter.addAndGet(1)
            mSdkState.channelName = channelName
        }
        // The account goes into the state's user info. leaveChannel replaces that user info with a
        // new empty one, so the account lasts only for this session.
        mSdkState.userInfo.userAccount = userAccount
        mAvContext.statisticsManager.notifyEvent(StatEvent(53).add("userAccount", userAccount).add("channelName", channelName).add("extraInfo", extraInfo))
        SdkLog.i(TAG, "joinChannelWithUserAccount: no uid we should get uid first before markJoinChannel")
        registerUserAccountThenJoinChannel(token, channelName, userAccount, extraInfo, callback)
        (mAvContext.logUpLoader as TraceLogUploader).startQueryUploadLoop()
    }

    override fun setChannelExtraData(token: String?, channelName: String?, extraData: String?) {}
    /**
     * Joins a PK channel on top of the current session. It does not change the state or the
     * session id, but it captures the current id so that a reply arriving after leaveChannel or
     * after a new join is ignored. On code 200 the PK channel is recorded and handed to the media
     * services before onSuccess is called.
     */
    override fun joinPKChannel(token: String?, channelName: String?, optionalInfo: String?, uid: Long, callback: JoinChannelCallback?) {
        if (callback == null) {
            throw IllegalArgumentException("JoinChannelCallback callback is null")
        }
        var sessionId = mSdkState.sessionId
        SystemClock.elapsedRealtime()
        mAvContext.statisticsManager.notifyEvent(StatEvent(54).add("uid", uid).add("channelName", channelName).add("optionalInfo", optionalInfo))
        mAvContext.statisticsManager.notifyEvent(StatEvent(23).add("uid", uid).add("channelName", channelName).add("isPk", true))
        mIChannelLbsApi.joinChannel(token, uid, channelName, true, object : CommonLbsCallback<JoinChannelRes>() {
            override fun onRes(res: JoinChannelRes, elapsed: Long) {
                if (sessionId != mSdkState.sessionId) {
                    Log.w(TAG, "ignore last join pk channel response")
                    return
                }
                mAvContext.statisticsManager.notifyEvent(StatEvent.factory.create(res, elapsed, true))
                val resCode = res.resCode
                if (200 == resCode) {
                    internalJoinPkChannel(res)
                    callback!!.onSuccess(ChannelInfo(res.channelName, res.uid, res.sid, elapsed.toInt(), res.memberUids()))
                    if (TraceLogConfig.instance().isLogEnable) {
                        TraceLogStatHelper(TraceLogEntry(mAvContext.developerInfo.appIdStr, channelName, res.sid.toString(), mSdkState.uid, getJoinUuidCallBack(mAvContext, res.uid))).start()
                    } else {
                        SdkLog.i(ChannelManager.TAG, "try joinuuid but log enable is false, so return")
                    }
                } else {
                    // A failure with resCode 10, or any failure with a token TTL of 0, goes to
                    // onTokenVerifyError, and every other failure goes to onFailed with
                    // failCode(). Unlike a failed regular join, no leave is triggered here.
                    val isTokenVerifyError = resCode == 10 || res.tokenTtl == 0
                    if (isTokenVerifyError) {
                        callback!!.onTokenVerifyError(token)
                    } else {
                        callback!!.onFailed(res.failCode())
                    }
                }
            }
        })
        (mAvContext.logUpLoader as TraceLogUploader).startQueryUploadLoop()
    }

    override fun kickAll(type: Int, reason: String?, duration: Int, roomOptionCallback: RoomOperateCallback?) {
        mRoomOperateManager.kickAll(type, reason, duration, roomOptionCallback)
    }

    override fun kickUser(type: Int, reason: String?, uids: Set<Long>, duration: Int, roomOptionCallback: RoomOperateCallback?) {
        mRoomOperateManager.kickUser(type, reason, uids, duration, roomOptionCallback)
    }

    /**
     * Tears down in this order: it cancels the reconnect timeout, clears the users, leaves the
     * room and both media services, then reports the stats. The join response handler also calls
     * it when a join fails.
     */
    override fun leaveChannel() {
        SdkLog.i(TAG, "leaveChannel")
        ThreadHelper.mainHandler().removeCallbacks(mMsReconnectTimeoutRunable)
        mChannelUserManager.handleLeaveChannel()
        mRoomOperateManager.leaveRoom()
        mAvContext.audioService.leaveChannel()
        mAvContext.videoService.leaveChannel()
        mAvContext.statisticsManager.notifyEvent(StatEvent(25))
        (mAvContext.logUpLoader as TraceLogUploader).queryUploadXlog()
        (mAvContext.logUpLoader as TraceLogUploader).stopQueryWeatherUploadLoop()
        // Copies the role, the error and the first packet, decode and play timestamps from the
        // stat manager into a LinkedHashMap, which keeps them in insertion order. That map is
        // reported as report type 2.
        val statManager = mAvContext.statisticsManager.statManager
        val linkedHashMap: MutableMap<String, String> = LinkedHashMap()
        linkedHashMap["role"] = statManager.role.toString()
        linkedHashMap["error"] = statManager.error.toString()
        linkedHashMap["connectTs"] = statManager.connectTs.toString()
        linkedHashMap["firstAudioPkgTs"] = statManager.firstAudioPkgTs.toString()
        linkedHashMap["firstVideoPkgTs"] = statManager.firstVideoPkgTs.toString()
        linkedHashMap["firstAudioDecodeTs"] = statManager.firstAudioDecodeTs.toString()
        linkedHashMap["firstVideoDecodeTs"] = statManager.firstVideoDecodeTs.toString()
        linkedHashMap["firstAudioPlayTs"] = statManager.firstAudioPlayTs.toString()
        linkedHashMap["firstVideoPlayTs"] = statManager.firstVideoPlayTs.toString()
        mAvContext.avEngineCallback.onReport(2, linkedHashMap)
        mAvContext.tokenManager.stopCheckTask()
        // Resets the session fields to the values the join guards expect. The channel profile
        // returns to 1 and the client role to 0, so a profile or role chosen earlier must be set
        // again before the next join.
        mLastRegetTs = 0
        mSdkState.sessionId = 0
        mSdkState.state = 0
        mSdkState.channelName = ""
        mSdkState.sid = 0
        mSdkState.uid = 0
        mSdkState.mediaType = 0
        mSdkState.channelProfile = 1
        mSdkState.clientRole = 0
        mSdkState.autoSubscribe = true
        mSdkState.userInfo = UserInfo(0, "")
        mSdkState.token = ""
        mSdkState.pkChannel = null
        // The map is keyed by sid and lives in the companion, so clearing it removes the entries
        // of every instance.
        sChannelExtraInfos.clear()
        // The engines stop last. The next successful join starts them again through
        // ensurePrepared.
        release()
    }

    /**
     * Undoes only the PK link. The main channel, its session id and its state stay as they are.
     */
    override fun leavePKChannel() {
        mAvContext.audioService.leavePkChannel()
        mAvContext.videoService.leavePkChannel()
        mChannelUserManager.handleLeavePKChannel()
        synchronized(mSdkState) { mSdkState.pkChannel = null }
        mAvContext.statisticsManager.notifyEvent(StatEvent(47))
    }

    /**
     * Always forwards the change to the app first. Inside a channel, state 3 re-arms the 120 s
     * timeout after removing any pending copy, so at most one is queued, and state 2 cancels it.
     * Other states leave a pending timeout in place. Outside a channel, any pending timeout is
     * removed.
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {
        mAvContext.avEngineCallback.onConnectionStateChanged(state, reason)
        if (!mSdkState.isInChannel) {
            ThreadHelper.mainHandler().removeCallbacks(mMsReconnectTimeoutRunable)
            return
        }
        val shouldStartTimeout = 3 == state
        val shouldCancelTimeout = 2 == state
        if (shouldStartTimeout) {
            SdkLog.i(TAG, "start reconnect timeout task")
            ThreadHelper.mainHandler().removeCallbacks(mMsReconnectTimeoutRunable)
            ThreadHelper.mainHandler().postDelayed(mMsReconnectTimeoutRunable, 120000L)
        } else if (shouldCancelTimeout) {
            ThreadHelper.mainHandler().removeCallbacks(mMsReconnectTimeoutRunable)
        }
    }

    override fun onMicUserUpdate(sid: Long, map: Map<Long?, ChannelMicUser?>?) {
        mChannelUserManager.onMicUserUpdate(sid, map)
    }

    /**
     * Results and timeouts of a user-list query are both passed to mUserQuery, which started the
     * query in queryChannelUsers.
     */
    override fun onQueryChannelUserListResult(uids: LongArray?) {
        mUserQuery.handleResult(uids)
    }

    override fun onQueryChannelUserListTimeout(uids: LongArray?) {
        mUserQuery.handleTimeout(uids)
    }

    override fun preConnectLbs() {
        mIChannelLbsApi.preConnectLbs()
    }

    override fun queryChannelUsers(count: Int, onChannelUsersCallback: OnChannelUsersCallback?) {
        mUserQuery.query(count, onChannelUsersCallback)
    }

    /**
     * Sends at most one request every 5000 ms of elapsed realtime, and the absolute value makes a
     * timestamp earlier than the last send count as recent too. For example, after a send at 10000
     * ms, a call at 13000 ms is dropped and a call at 15000 ms goes out. The session id is
     * captured before sending so the reply can be compared against it.
     */
    override fun regetChannelReq(sid: Long, uid: Long) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (mLastRegetTs != 0L && Math.abs(elapsedRealtime - mLastRegetTs) < 5000) {
            return
        }
        mLastRegetTs = elapsedRealtime
        var oldSessionId = mSdkState.sessionId
        val before = TimeUtil.now()
        mIChannelLbsApi.regetMediaServer(sid, uid, object : CommonLbsCallback<MediaServerRes>() {
            override fun onRes(res: MediaServerRes, elapsed: Long) {
                // The group check runs first. Proxy info is applied only when the reply's sid
                // equals the current sid and is not 0, so after leaveChannel resets the sid to 0,
                // a late reply changes nothing.
                val newSessionId = mSdkState.sessionId
                val longValue = TimeUtil.now().toLong()
                checkAndProcGroupNotExist(oldSessionId, newSessionId, res)
                val oldSid = mSdkState.sid
                val newSid = res.sid
                if (oldSid == newSid && newSid != 0L) {
                    mAvContext.statisticsManager.notifyEvent(ProxyStatEvent(29).add("resCode", res.resCode).add("useTime", longValue - before).add("msIp", res.mMediaProxyInfo).add("vsIp", res.mVideoProxyInfo))
                    mAvContext.audioService.updateProxyInfo(res.sid, res.mMediaProxyInfo)
                    mAvContext.videoService.updateProxyInfo(res.sid, res.mVideoProxyInfo)
                }
            }

            // Both parameters receive session ids. Error -15 is raised only when the session has
            // not changed since the request, the SDK is still in a channel, the result code is 408
            // and the reply's sid equals the current sid.
            fun checkAndProcGroupNotExist(oldSid: Long, newSid: Long, res: MediaServerRes) {
                var groupNoExist = false
                if (oldSid == newSid && mSdkState.isInChannel) {
                    val sid = mSdkState.sid
                    if (res.resCode.toInt() == 408 && sid == res.sid) {
                        groupNoExist = true
                    }
                }
                if (groupNoExist) {
                    mAvContext.avEngineCallback.onError(-15)
                }
            }
        })
    }

    /**
     * Stops both engines only if they were started, then clears the flag so ensurePrepared will
     * start them again. A second call in a row does nothing.
     */
    @Synchronized
    override fun release() {
        if (mMediaSdkPrepared) {
            mAvContext.audioService.releaseEngine()
            mAvContext.videoService.releaseEngine()
            mMediaSdkPrepared = false
        }
    }

    override fun removeChannelCallback(iChannelCallback: IChannelCallback) {
        mChannelUserManager.removeChannelCallback(iChannelCallback)
    }

    /**
     * Works like addPublishStreamUrl with the same checks and return codes, but passes false to
     * the media API to mark a removal.
     */
    override fun removePublishStreamUrl(url: String?): Int {
        val checkCurStreamState = checkCurStreamState(url)
        if (checkCurStreamState == 0) {
            mIChannelLbsApi.removePublishStreamUrl(url) { res, _ -> MediaCrossPlatformApi.instance().setRtmpUrlRes(false, url, res.resCode, res.reason) }
        } else {
            SdkLog.i(TAG, "removePublishStreamUrl  url = [$url] sth wrong $checkCurStreamState")
        }
        return checkCurStreamState
    }

    /**
     * Takes one of two paths. With isFromHello true, the given tokenLeftTs is used as is and the
     * expiry task is rescheduled at once. Otherwise the token is first checked with the LBS
     * service using the current uid, sid, app id and channel name, and only a successful check
     * stores it with the server's expireTs. A failed check leaves the stored token unchanged and
     * raises error -16.
     */
    override fun renewToken(token: String?, isFromHello: Boolean, tokenLeftTs: Int) {
        mAvContext.statisticsManager.notifyEvent(StatEvent(26).add("token", token).add("tokenType", (if (isFromHello) 0 else 1).toShort()).add("tokenLeftTs", tokenLeftTs))
        if (!isFromHello) {
            val tokenCheckReq = TokenCheckReq()
            tokenCheckReq.uid = mAvContext.mediaSdkState.uid.toInt()
            tokenCheckReq.sid = mAvContext.mediaSdkState.sid
            tokenCheckReq.appId = mAvContext.developerInfo.appIdStr
            tokenCheckReq.channelName = mAvContext.mediaSdkState.channelName
            tokenCheckReq.token = token
            tokenCheckReq.sdkType = SdkType.AV_SDK.`val`()
            SdkLog.i(TAG, "getTokenInner PCS_CheckToken $tokenCheckReq")
            (mAvContext.lbs as LbsServiceImpl).checkToken(tokenCheckReq, object : LbsCallback<TokenCheckRes>() {
                override fun onRes(tokenCheckRes: TokenCheckRes) {
                    if (tokenCheckRes.isSuccess) {
                        SdkLog.i(TAG, "getTokenInner PCS_CheckTokenRes $tokenCheckRes")
                        updateTokenExpireTask(token, tokenCheckRes.expireTs)
                        return
                    }
                    Log.e(TAG, "getTokenInner failed: " + tokenCheckRes.resCode)
                    mAvContext.avEngineCallback.onError(-16)
                }
            })
            return
        }
        updateTokenExpireTask(token, tokenLeftTs)
    }

    /**
     * The server reply decides the outcome: onSuccess when the reply reports success, otherwise
     * onFailed with the server result code.
     */
    override fun setChannelPriorityUids(token: String?, channelName: String?, uid: Long, list: List<Long>?, onSetPriorityUidListCallback: OnSetPriorityUidListCallback?) {
        mIChannelLbsApi.setChannelPriorityUserList(token, channelName, uid, list, object : CommonLbsCallback<SetPriorityRes>() {
            override fun onRes(setPriorityRes: SetPriorityRes, elapsed: Long) {
                if (setPriorityRes.isSuccess) {
                    onSetPriorityUidListCallback!!.onSuccess()
                } else {
                    onSetPriorityUidListCallback!!.onFailed(setPriorityRes.resCode)
                }
            }
        })
    }

    /**
     * A changed profile stops running engines, so they start again on the next ensurePrepared,
     * while the same profile keeps them running. In both cases the role is set to 1 without force,
     * so if it was already 1 nothing reaches the services.
     */
    override fun setChannelProfile(profile: Int) {
        if (profile != mSdkState.channelProfile) {
            var prepared = false
            // Reads the flag under the same monitor that ensurePrepared and release use.
            synchronized(this) { prepared = mMediaSdkPrepared }
            if (prepared) {
                release()
            }
        }
        mSdkState.channelProfile = profile
        setClientRole(1, false)
        mAvContext.statisticsManager.notifyEvent(StatEvent(29).add("mode", profile))
        SdkLog.i(TAG, "setChannelMode $profile")
    }

    /**
     * Not forced: an unchanged role is only stored, logged and counted.
     */
    override fun setClientRole(role: Int) {
        setClientRole(role, false)
        SdkLog.i(TAG, "setClientRole $role")
    }

    /**
     * Returns -19 outside a channel. Otherwise it copies the SDK transcoding description field by
     * field into the media library's own types, builds one TranscodingUser per map entry under the
     * same key, and returns the library's result.
     */
    override fun setLiveTranscoding(liveTranscoding: LiveTranscoding): Int {
        if (!mSdkState.isInChannel) {
            return -19
        }
        val width = liveTranscoding.width
        val height = liveTranscoding.height
        val videoBitrate = liveTranscoding.videoBitrate
        val videoFramerate = liveTranscoding.videoFramerate
        val lowLatency = liveTranscoding.lowLatency
        val videoGop = liveTranscoding.videoGop
        val image = BigoImage(liveTranscoding.watermark.mUrl, liveTranscoding.watermark.mX, liveTranscoding.watermark.mY, liveTranscoding.watermark.mWidth, liveTranscoding.watermark.mHeight)
        val image2 = BigoImage(liveTranscoding.backgroundImage.mUrl, liveTranscoding.backgroundImage.mX, liveTranscoding.backgroundImage.mY, liveTranscoding.backgroundImage.mWidth, liveTranscoding.backgroundImage.mHeight)
        val audioSampleRate = liveTranscoding.audioSampleRateType
        val audioBitrate = liveTranscoding.audioBitrate
        val audioChannels = liveTranscoding.audioChannels
        val audioCodecProfile = liveTranscoding.audioCodecProfile
        val videoCodecProfile = liveTranscoding.videoCodecProfile
        val backgroundColor = liveTranscoding.backgroundColor
        val transcodingUsers = liveTranscoding.transcodingUsers
        val hashMap = HashMap<Long, TranscodingUser>()
        for ((key, value) in transcodingUsers) {
            hashMap[key] = TranscodingUser(value.uid, value.x, value.y, value.width, value.height, value.zOrder, value.alpha, value.audioChannel)
        }
        val transcoding = com.ralbevan.mobile.mediasdk.LiveTranscoding(width, height, videoBitrate, videoFramerate, lowLatency, videoGop, image, image2, audioSampleRate, audioBitrate, audioChannels, audioCodecProfile, videoCodecProfile, backgroundColor, "", hashMap)
        // Read under the state lock, which is also the lock joinPKChannel and leavePKChannel use
        // when they write this field. The media server id is the PK sid while a PK channel is
        // active and 0 otherwise.
        val pkChannel = synchronized(mSdkState) { mSdkState.pkChannel }
        var mediaServerId: Long = 0
        if (pkChannel != null) {
            mediaServerId = pkChannel.sid
        }
        var result = MediaCrossPlatformApi.instance().setLiveTranscoding(mSdkState.mediaType, mediaServerId, transcoding)
        SdkLog.i(TAG, "setLiveTranscoding result is $result")
        return result
    }

    /**
     * Calls the media API even outside a channel; there is no state check.
     */
    override fun stopLiveTranscoding() {
        MediaCrossPlatformApi.instance().stopLiveTranscoding()
    }

    override fun switchToPrivacyRoom(type: Int, reason: String?, uids: Set<Long>, roomOptionCallback: RoomOperateCallback?) {
        mRoomOperateManager.switchToPrivateRoom(type, reason, uids, roomOptionCallback)
    }

    override fun switchToPublicRoom(addUids: Set<Long>, type: Int, removeUids: Set<Long>, roomOptionCallback: RoomOperateCallback?) {
        mRoomOperateManager.switchToPublicRoom(addUids, type, removeUids, roomOptionCallback)
    }

    override fun updateBlackUids(type: Int, reason: String?, addUids: Set<Long>, removeUids: Set<Long>, roomOptionCallback: RoomOperateCallback?) {
        mRoomOperateManager.updateBlackList(type, reason, addUids, removeUids, roomOptionCallback)
    }

    override fun updateWhiteList(type: Int, reason: String?, addUids: Set<Long>, removeUids: Set<Long>, roomOptionCallback: RoomOperateCallback?) {
        mRoomOperateManager.updateWhiteUids(type, reason, addUids, removeUids, roomOptionCallback)
    }

    /**
     * Initializes each service before starting its engine. It is called only from ensurePrepared,
     * under that method's lock.
     */
    private fun doPrepare() {
        val audioService = mAvContext.audioService
        val videoService = mAvContext.videoService
        audioService.init()
        videoService.init()
        audioService.startEngine()
        videoService.startEngine()
    }

    /**
     * Any role other than 1 is described as audience, including 0, the value leaveChannel resets
     * it to.
     */
    private fun getClientRoleDesc(role: Int): String {
        return if (role == 1) "broadcast" else "audience"
    }

    /**
     * Runs after a successful join. The engines are prepared before the services receive the join
     * info. The user manager then records the sid and uid, and the stored role is pushed with
     * force, so it reaches the services even though it did not change. The token is sent as UTF-8
     * bytes.
     */
    private fun internalJoinChannel(joinChannelRes: JoinChannelRes, token: String?, extraInfo: String?, elapsed: Int) {
        ensurePrepared()
        val audioService = mAvContext.audioService
        val videoService = mAvContext.videoService
        val channelJoinInfo = ChannelJoinInfo(joinChannelRes.sid, joinChannelRes, token!!.toByteArray(), elapsed, joinChannelRes.serverTs)
        audioService.joinChannel(channelJoinInfo)
        videoService.joinChannel(channelJoinInfo)
        Log.d(TAG, "channelInfo $channelJoinInfo")
        mChannelUserManager.handleJoinChannel(joinChannelRes.sid, joinChannelRes.uid)
        setClientRole(mSdkState.clientRole, true)
    }

    /**
     * Stores the PK channel and its sid under the state lock before the media services join it, so
     * setLiveTranscoding can target that sid. More than one mic user in the reply is only logged,
     * and all of them are still passed to the mic connector.
     */
    private fun internalJoinPkChannel(joinChannelRes: JoinChannelRes) {
        val pkChannelInfo = PkChannelInfo(joinChannelRes.channelName)
        pkChannelInfo.sid = joinChannelRes.sid
        synchronized(mSdkState) { mSdkState.pkChannel = pkChannelInfo }
        val pkJoinInfo = PkJoinInfo(joinChannelRes.sid, joinChannelRes.uid, joinChannelRes, null)
        mAvContext.audioService.joinPk(pkJoinInfo)
        mAvContext.videoService.joinPk(pkJoinInfo)
        if (joinChannelRes.micUsers.size > 1) {
            Log.e(TAG, "PK channel can only has one mic user")
        }
        mChannelUserManager.handleJoinPKChannel(joinChannelRes.sid)
        mAvContext.userMicConnector.onMicStatusFromLbs(joinChannelRes.channelName, joinChannelRes.sid, joinChannelRes.ownerUid, joinChannelRes.micUsers)
    }

    /**
     * Captures the calling thread's looper in a Handler, so the LBS reply is handled on that
     * thread. currentAtMs marks the start of the round trip whose length is reported as delta.
     */
    private fun joinChannelWithUid(token: String?, uid: Long, channelName: String?, extraInfo: String?, joinChannelCallback: JoinChannelCallback?) {
        val currentAtMs = SystemClock.elapsedRealtime()
        val sessionId = mSdkState.sessionId
        SdkLog.i(TAG, "joinChannel with role " + if (mSdkState.isBroadcaster) " broadcaster " else " audience ")
        val callHandler = Handler(Looper.myLooper())
        mAvContext.statisticsManager.notifyEvent(StatEvent(23).add("uid", uid).add("channelName", channelName).add("isPk", false))
        mIChannelLbsApi.joinChannel(token, uid, channelName, false, object : CommonLbsCallback<JoinChannelRes?>() {
            private fun handleJoinResponse(sessionId: Long, joinChannelCallback: JoinChannelCallback?, currentAtMs: Long, joinChannelRes: JoinChannelRes?, extraInfo: String?, token: String?, channelName: String?) {
                android.util.Log.e(TAG, "onRes: looper" + Looper.myLooper())
                // There are two guards. A reply for an older session id is dropped without calling
                // back, and a reply for the current session fails with -11 if the state is no
                // longer 1.
                if (sessionId != mSdkState.sessionId) {
                    Log.w(TAG, "ignore last join channel response")
                    return
                }
                if (synchronized(mSdkState) { mSdkState.state }.toInt() != 1) {
                    val tag = TAG
                    val sb = StringBuilder()
                    sb.append("state invalid: ").append(synchronized(mSdkState) { mSdkState.state }.toInt())
                    Log.w(tag, sb.toString())
                    joinChannelCallback!!.onFailed(-11)
                    return
                }
                val delta = (SystemClock.elapsedRealtime() - currentAtMs).toInt()
                mAvContext.statisticsManager.notifyEvent(StatEvent.factory.create(joinChannelRes, delta.toLong(), false))
                // On success, the extra info is stored under the sid and the state moves to 2. The
                // token TTL from the reply starts the expiry task, and the sid and uid are saved
                // before the media services join. The app's onSuccess runs only after the
                // services, room operator and developer info are set up.
                if (joinChannelRes!!.isSuccess) {
                    if (extraInfo != null) {
                        sChannelExtraInfos.put(joinChannelRes.sid, extraInfo)
                    }
                    synchronized(mSdkState) { mSdkState.state = 2 }
                    renewToken(token, true, joinChannelRes.tokenTtl)
                    mSdkState.sid = joinChannelRes.sid
                    mSdkState.uid = joinChannelRes.uid
                    internalJoinChannel(joinChannelRes, token, extraInfo, delta)
                    mAvContext.videoService.setAppId(joinChannelRes.appId)
                    mAvContext.audioService.setAppId(joinChannelRes.appId)
                    mSdkState.mediaType = joinChannelRes.mediaServerType
                    mAvContext.videoService.setMediaServerType(joinChannelRes.mediaServerType)
                    mAvContext.audioService.setMediaServerType(joinChannelRes.mediaServerType)
                    mRoomOperateManager.initRoom(mSdkState.clientRole, joinChannelRes.uid, joinChannelRes.sid, joinChannelRes.channelName)
                    mAvContext.developerInfo.setAppid(joinChannelRes.appId)
                    val channelInfo = ChannelInfo(joinChannelRes.channelName, joinChannelRes.uid, joinChannelRes.sid, delta, joinChannelRes.memberUids())
                    joinChannelCallback!!.onSuccess(channelInfo)
                    mAvContext.userMicConnector.onMicStatusFromLbs(joinChannelRes.channelName, joinChannelRes.sid, joinChannelRes.ownerUid, joinChannelRes.micUsers)
                    if (TraceLogConfig.instance().isLogEnable) {
                        TraceLogStatHelper(TraceLogEntry(mAvContext.developerInfo.appIdStr, channelName, joinChannelRes.sid.toString(), mSdkState.uid, getJoinUuidCallBack(mAvContext, joinChannelRes.uid))).start()
                    } else {
                        SdkLog.i(TAG, "try joinuuid but log enable is false, so return")
                    }
                } else {
                    // A code of 10, or a TTL of 0, counts as a token error and is also reported to
                    // the token manager. Both failure paths call leaveChannel, which resets the
                    // state to 0 so a new join is accepted.
                    val isTokenVerifyError = joinChannelRes.resCode == 10 || joinChannelRes.tokenTtl == 0
                    if (isTokenVerifyError) {
                        Log.e(TAG, "PCS_SDKJoinChannelRes:Failed " + joinChannelRes.resCode)
                        mAvContext.tokenManager.onTokenVerifyError(token)
                        joinChannelCallback!!.onTokenVerifyError(token)
                        leaveChannel()
                    } else {
                        Log.e(TAG, "PCS_SDKJoinChannelRes:Failed " + joinChannelRes.resCode)
                        joinChannelCallback!!.onFailed(joinChannelRes.failCode())
                        leaveChannel()
                    }
                }
            }

            // Moves the handling to the caller's handler instead of running it on the thread that
            // delivers the LBS callback.
            override fun onRes(joinChannelRes: JoinChannelRes?, elapsed: Long) {
                ThreadHelper.post(callHandler) { handleJoinResponse(sessionId, joinChannelCallback, currentAtMs, joinChannelRes, extraInfo, token, channelName) }
            }
        })
    }

    /**
     * Turns the account into a uid first, then continues with joinChannelWithUid on the caller's
     * looper under the same session id. The failure path calls the callback directly, so a null
     * callback is rejected up front.
     */
    private fun registerUserAccountThenJoinChannel(token: String?, channelName: String?, userAccount: String?, extraInfo: String?, finalJoinChannelCallback: JoinChannelCallback?) {
        if (finalJoinChannelCallback == null) {
            throw IllegalArgumentException("registerUserAccountThenJoinChannel JoinChannelCallback is null")
        }
        SdkLog.i(TAG, "queryUserInfoByAccount userAccount $userAccount")
        val sessionId = mSdkState.sessionId
        val callHandler = Handler(Looper.myLooper())
        mAvContext.userAccountManager.registerLocalUserAccount(userAccount, object : OnUserInfoNotifyCallback {
            private fun handleAccountResponse(sessionId: Long, token: String?, userInfo: UserInfo, channelName: String?, extraInfo: String?, joinChannelCallback: JoinChannelCallback?) {
                if (sessionId != mSdkState.sessionId) {
                    Log.w(TAG, "ignore last register user account response")
                    return
                }
                joinChannelWithUid(token, userInfo.uid, channelName, extraInfo, joinChannelCallback)
            }

            override fun onNotifyUserInfo(userInfo: UserInfo) {
                ThreadHelper.post(callHandler) { handleAccountResponse(sessionId, token, userInfo, channelName, extraInfo, finalJoinChannelCallback) }
            }

            // Runs on the thread that delivers the failure, not on the caller's looper. The state
            // returns to 0 only if this attempt is still the current session and still at 1, so a
            // newer or completed join is left alone. The callback hears of the failure in every
            // case.
            override fun onFailed(i: Int) {
                Log.e(TAG, "queryUserInfoByAccount userAccount onFailed:$i")
                synchronized(mSdkState) {
                    if (sessionId == mSdkState.sessionId && mSdkState.state.toInt() == 1) {
                        mSdkState.state = 0
                    }
                }
                finalJoinChannelCallback.onFailed(i)
            }
        })
    }

    /**
     * Always stores and counts the new role, even when it is unchanged, and without force an
     * unchanged role stops there. Otherwise the role goes to the room operator, the media services
     * and the mic connector, but only while in a channel with the engines prepared. For example, 1
     * to 1 without force does nothing more, while internalJoinChannel forces a push after joining.
     */
    private fun setClientRole(role: Int, force: Boolean) {
        val oldRole = mSdkState.clientRole
        SdkLog.i(TAG, "markClientRole -> role:" + getClientRoleDesc(role) + ", oldRole:" + getClientRoleDesc(oldRole) + ", force:" + force)
        mAvContext.statisticsManager.notifyEvent(StatEvent(20).add("role", role).add("isInChannel", (if (mSdkState.isInChannel) 1 else 0).toByte()))
        mSdkState.clientRole = role
        if (oldRole == role && !force) {
            SdkLog.i(TAG, "setClientRole role not changed role is $oldRole")
            return
        }
        if (mSdkState.isInChannel && mMediaSdkPrepared) {
            mRoomOperateManager.switchRole(role)
            mAvContext.audioService.setClientRole(role)
            mAvContext.videoService.setClientRole(role)
            mAvContext.userMicConnector.sendClientRoleToServer(role)
        } else {
            SdkLog.i(TAG, "setClientRole but no in channel")
        }
    }

    /**
     * Keeps the token in the SDK state, which leaveChannel later clears, and passes the TTL to the
     * token manager to reschedule expiry.
     */
    private fun updateTokenExpireTask(token: String?, tokenTtl: Int) {
        mSdkState.token = token
        mAvContext.tokenManager.updateTokenExpireTask(token, tokenTtl)
    }

    /**
     * MS_RECONNECT_TIMEOUT_TIME holds the same 120000 value that onConnectionStateChanged uses as
     * its delay. sChannelExtraInfos is a ConcurrentHashMap, which rejects null values, so the join
     * path stores extra info only when it is not null.
     */
    companion object {
        @JvmField
        val TAG: String = Constants.getLogTag(ChannelManager::class.java)
        const val MS_RECONNECT_TIMEOUT_TIME = 120000
        @JvmField
        var sChannelExtraInfos: MutableMap<Long, String?> = ConcurrentHashMap()
    }
}
