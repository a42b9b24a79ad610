/*
 * Receives TRTC SDK callbacks for a TencentRtcEngine, logs most of them under one tag, and turns
 * four of them into Handler messages on the engine's rtcEngineHandler. The engine is held only
 * through a weak reference, so each forwarding callback first checks that the engine still exists;
 * if it has been collected, the message is skipped without notice. The forwarded cases are an
 * audio effect finishing (what 5), a successful room entry (what 0), a remote user leaving (what 8
 * with the user id) and volume reports (what 1 with the volume list). Every other callback only
 * logs, or does nothing, and calls the base implementation. Because the messages go through the
 * Handler, the engine handles them on that handler's Looper thread, whatever thread the SDK calls
 * back on.
 */
package com.pelridor.xchat_core.manager.tencent

import android.os.Bundle
import android.os.Message
import com.qualerix.library_utils.log.LogUtil
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tencent.trtc.TRTCStatistics
import java.lang.ref.WeakReference

/**
 * Has effect only once registered as the TRTC listener, and keeps no state besides the engine
 * reference.
 */
class TencentRtcEngineListener(tencentRtcEngine: TencentRtcEngine) : TRTCCloudListener() {

    /**
     * Weak, so that the SDK holding this listener does not keep the engine alive; every access
     * goes through get(), which returns null after collection.
     */
    private val mReference: WeakReference<TencentRtcEngine> = WeakReference<TencentRtcEngine>(tencentRtcEngine)

    override fun onAudioEffectFinished(effectId: Int, code: Int) {
        super.onAudioEffectFinished(effectId, code)
        // Message.obtain(handler, 5) sets the target and the what code but no obj, so effectId and
        // code are dropped and the handler only learns that some effect ended.
        mReference.get()?.rtcEngineHandler?.apply {
            sendMessage(Message.obtain(this, 5))
        }
        LogUtil.d("room_log ---> Tencent", "onAudioEffectFinished($effectId: Int, $code: Int)")
    }

    override fun onAudioRouteChanged(newRoute: Int, oldRoute: Int) {
        LogUtil.d("room_log ---> Tencent", "onAudioRouteChanged($newRoute: Int, $oldRoute: Int)")
        super.onAudioRouteChanged(newRoute, oldRoute)
    }

    override fun onCameraDidReady() {
        LogUtil.i("room_log ---> Tencent", "onCameraDidReady()")
        super.onCameraDidReady()
    }

    override fun onConnectOtherRoom(userId: String?, errCode: Int, errMsg: String?) {
        LogUtil.i("room_log ---> Tencent", "onConnectOtherRoom($userId: String?, $errCode: Int, $errMsg: String?)")
        super.onConnectOtherRoom(userId, errCode, errMsg)
    }

    override fun onConnectionLost() {
        // Connection loss, retry and recovery are logged at info level only; the engine learns
        // nothing of them through this listener.
        LogUtil.i("room_log ---> Tencent", "onConnectionLost()")
        super.onConnectionLost()
    }

    override fun onConnectionRecovery() {
        LogUtil.i("room_log ---> Tencent", "onConnectionRecovery()")
        super.onConnectionRecovery()
    }

    override fun onDisConnectOtherRoom(errCode: Int, errMsg: String?) {
        LogUtil.i("room_log ---> Tencent", "onDisConnectOtherRoom($errCode: Int,$errMsg: String?)")
        super.onDisConnectOtherRoom(errCode, errMsg)
    }

    override fun onEnterRoom(result: Long) {
        LogUtil.i("room_log ---> Tencent", "onEnterRoom($result: Long) ")
        super.onEnterRoom(result)
        // TRTC reports a positive elapsed time in milliseconds on success and a negative error
        // code on failure. For example, 350 sends empty message 0, while -1 sends nothing, so a
        // failed entry shows only in the log line above.
        if (result > 0L) {
            mReference.get()?.apply {
                // sendEmptyMessage carries only what 0, so the elapsed time in result is not
                // passed on.
                rtcEngineHandler.sendEmptyMessage(0)
            }
        }
    }

    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        // Errors are logged only; nothing is sent to the engine handler for them.
        LogUtil.e("room_log ---> Tencent", "onError($errCode: Int, $errMsg: String?, $extraInfo: Bundle?)")
        super.onError(errCode, errMsg, extraInfo)
    }

    override fun onExitRoom(reason: Int) {
        // Room exit is not forwarded, so the engine handler gets no message when the local user
        // leaves; only remote departures produce what 8.
        LogUtil.i("room_log ---> Tencent", "onExitRoom($reason: Int)")
        super.onExitRoom(reason)
    }

    override fun onFirstAudioFrame(userId: String?) {
        LogUtil.d("room_log ---> Tencent", "onFirstAudioFrame($userId: String?)")
        super.onFirstAudioFrame(userId)
    }

    override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
        LogUtil.d("room_log ---> Tencent", "onFirstVideoFrame($userId: String?, $streamType: Int, $width: Int, $height: Int)")
        super.onFirstVideoFrame(userId, streamType, width, height)
    }

    override fun onLocalRecordBegin(errCode: Int, storagePath: String?) {
        LogUtil.d("room_log ---> Tencent", "onLocalRecordBegin($errCode: Int, $storagePath: String?)")
        super.onLocalRecordBegin(errCode, storagePath)
    }

    override fun onLocalRecordComplete(errCode: Int, storagePath: String?) {
        LogUtil.d("room_log ---> Tencent", "onLocalRecordComplete($errCode: Int, $storagePath: String?)")
        super.onLocalRecordComplete(errCode, storagePath)
    }

    override fun onLocalRecording(duration: Long, storagePath: String?) {
        LogUtil.d("room_log ---> Tencent", "")
        super.onLocalRecording(duration, storagePath)
    }

    override fun onMicDidReady() {
        LogUtil.d("room_log ---> Tencent", "onMicDidReady()")
        super.onMicDidReady()
    }

    override fun onMissCustomCmdMsg(userId: String?, cmdID: Int, errCode: Int, missed: Int) {
        LogUtil.d("room_log ---> Tencent", "")
        super.onMissCustomCmdMsg(userId, cmdID, errCode, missed)
    }

    override fun onNetworkQuality(
            localQuality: TRTCCloudDef.TRTCQuality?,
            remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?
    ) {

        // No logging here, only the base call, so network quality reports are neither recorded nor
        // forwarded.
        super.onNetworkQuality(localQuality, remoteQuality)
    }

    override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
        LogUtil.d("room_log ---> Tencent", "")
        super.onRecvCustomCmdMsg(userId, cmdID, seq, message)
    }

    override fun onRecvSEIMsg(userId: String?, data: ByteArray?) {
        LogUtil.d("room_log ---> Tencent", "")
        super.onRecvSEIMsg(userId, data)
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        LogUtil.d("room_log ---> Tencent", "onRemoteUserEnterRoom($userId: String?)")
        super.onRemoteUserEnterRoom(userId)
    }

    override fun onRemoteUserLeaveRoom(userId: String, reason: Int) {
        LogUtil.d("room_log ---> Tencent", "onRemoteUserLeaveRoom($userId: String?, $reason: Int)")
        super.onRemoteUserLeaveRoom(userId, reason)
        mReference.get()?.rtcEngineHandler?.apply {
            // obj carries the departed user's id so the handler can tell which user left; if the
            // engine has been collected, the departure is only logged.
            val m = this.obtainMessage(8, userId)
            this.sendMessage(m)
        }
    }

    override fun onRemoteVideoStatusUpdated(userId: String?, streamType: Int, status: Int, reason: Int, extraInfo: Bundle?) {
        LogUtil.d("room_log ---> Tencent", "onRemoteVideoStatusUpdated($userId: String?, $streamType: Int, $status: Int, $reason: Int, $extraInfo: Bundle?)")
        super.onRemoteVideoStatusUpdated(userId, streamType, status, reason, extraInfo)
    }

    override fun onScreenCapturePaused() {
        LogUtil.d("room_log ---> Tencent", "")
        super.onScreenCapturePaused()
    }

    override fun onScreenCaptureResumed() {
        LogUtil.d("room_log ---> Tencent", "")
        super.onScreenCaptureResumed()
    }

    override fun onScreenCaptureStarted() {
        LogUtil.d("room_log ---> Tencent", "")
        super.onScreenCaptureStarted()
    }

    override fun onScreenCaptureStopped(reason: Int) {
        LogUtil.d("room_log ---> Tencent", "")
        super.onScreenCaptureStopped(reason)
    }

    override fun onSendFirstLocalAudioFrame() {
        LogUtil.d("room_log ---> Tencent", "onSendFirstLocalAudioFrame()")
        super.onSendFirstLocalAudioFrame()
    }

    override fun onSendFirstLocalVideoFrame(streamType: Int) {
        LogUtil.d("room_log ---> Tencent", "onSendFirstLocalVideoFrame($streamType: Int)")
        super.onSendFirstLocalVideoFrame(streamType)
    }

    override fun onSetMixTranscodingConfig(err: Int, errMsg: String?) {
        LogUtil.d("room_log ---> Tencent", "")
        super.onSetMixTranscodingConfig(err, errMsg)
    }

    override fun onSpeedTest(currentResult: TRTCCloudDef.TRTCSpeedTestResult?, finishedCount: Int, totalCount: Int) {
        LogUtil.i("room_log ---> Tencent", "")
        super.onSpeedTest(currentResult, finishedCount, totalCount)
    }

    override fun onStartPublishCDNStream(err: Int, errMsg: String?) {
        LogUtil.d("room_log ---> Tencent", "")
        super.onStartPublishCDNStream(err, errMsg)
    }

    override fun onStartPublishing(err: Int, errMsg: String?) {
        LogUtil.d("room_log ---> Tencent", "")
        super.onStartPublishing(err, errMsg)
    }

    override fun onStatistics(statistics: TRTCStatistics?) {

        // Statistics go straight to the base class without logging, as network quality does.
        super.onStatistics(statistics)
    }

    override fun onStopPublishCDNStream(err: Int, errMsg: String?) {
        LogUtil.d("room_log ---> Tencent", "")
        super.onStopPublishCDNStream(err, errMsg)
    }

    override fun onStopPublishing(err: Int, errMsg: String?) {
        LogUtil.d("room_log ---> Tencent", "")
        super.onStopPublishing(err, errMsg)
    }

    override fun onSwitchRole(errCode: Int, errMsg: String?) {
        LogUtil.d("room_log ---> Tencent", "onSwitchRole($errCode: Int, $errMsg: String?)")
        super.onSwitchRole(errCode, errMsg)
    }

    override fun onSwitchRoom(errCode: Int, errMsg: String?) {
        LogUtil.i("room_log ---> Tencent", "onSwitchRoom($errCode: Int, $errMsg: String?)")
        super.onSwitchRoom(errCode, errMsg)
    }

    override fun onTryToReconnect() {
        LogUtil.i("room_log ---> Tencent", "onTryToReconnect()")
        super.onTryToReconnect()
    }

    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        LogUtil.d("room_log ---> Tencent", "onUserAudioAvailable($userId: String?, $available: Boolean)")
        super.onUserAudioAvailable(userId, available)
    }

    override fun onUserEnter(userId: String?) {
        LogUtil.d("room_log ---> Tencent", "onUserEnter($userId: String?)")
        super.onUserEnter(userId)
    }

    override fun onUserExit(userId: String?, reason: Int) {
        LogUtil.d("room_log ---> Tencent", "onUserExit($userId: String?, $reason: Int)")
        super.onUserExit(userId, reason)
    }

    override fun onUserSubStreamAvailable(userId: String?, available: Boolean) {
        LogUtil.d("room_log ---> Tencent", "onUserSubStreamAvailable($userId: String?, $available: Boolean)")
        super.onUserSubStreamAvailable(userId, available)
    }

    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        LogUtil.d("room_log ---> Tencent", "onUserVideoAvailable($userId: String?, $available: Boolean)")
        super.onUserVideoAvailable(userId, available)
    }

    override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
        // Unlike most callbacks here, this one is not logged. TRTC calls it at the interval set
        // for volume evaluation, so it fires repeatedly.
        super.onUserVoiceVolume(userVolumes, totalVolume)
        mReference.get()?.rtcEngineHandler?.apply {
            // The SDK's list instance itself becomes obj with what 1, so the handler reads it
            // later on its own thread; a null list is forwarded as null.
            val message: Message = this.obtainMessage(1, userVolumes)
            this.sendMessage(message)
        }
    }

    override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
        // Logged at warning level with the extra Bundle printed through its toString; the engine
        // is not notified.
        LogUtil.w("room_log ---> Tencent", "onWarning($warningCode: Int, $warningMsg: String?, $extraInfo: Bundle?)")
        super.onWarning(warningCode, warningMsg, extraInfo)
    }

}
