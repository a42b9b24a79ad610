// Stand-in for the bigo open SDK's engine (vendor SDK, not served). No media server or audio device
// stands behind it: it keeps the channel, role and mute state it is given and answers through the
// callbacks the app waits for (a join succeeds for the channel given, role, mute, mixing and effect
// changes are reported back), so the room flow goes on.
package sg.bigo.opensdk.api.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import sg.bigo.opensdk.api.IAVEngine;
import sg.bigo.opensdk.api.IAVEngineCallback;
import sg.bigo.opensdk.api.IUpLoadLogCallBack;
import sg.bigo.opensdk.api.callback.JoinChannelCallback;
import sg.bigo.opensdk.api.struct.ChannelMicUser;

public class AVEngine implements IAVEngine {
    // event codes the callbacks carry (as the app reads them)
    public static final int CONNECTION_CONNECTED = 2;
    public static final int MIXING_PLAYING = 710;
    public static final int MIXING_PAUSED = 711;
    public static final int MIXING_STOPPED = 713;
    public static final int MIXING_REASON_FINISHED = 704;
    public static final int MIXING_REASON_STOPPED = 705;
    public static final int EFFECT_FINISHED = 713;
    public static final int ERR_ALREADY_IN_CHANNEL = -10;
    public static final int ERR_NO_LOG_SERVER = -1;

    private static final AtomicLong sSidCounter = new AtomicLong();

    private final Context mContext;
    private final String mAppId;
    private final IAVEngineCallback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Set<Long> mMutedRemoteUids = new HashSet<>();
    private final Set<Integer> mPlayingEffects = new HashSet<>();

    private String mChannelName;
    private long mUid;
    private long mSid;
    private boolean mJoined;
    private int mRole = -1;
    private boolean mLocalMuted;
    private boolean mAllRemoteMuted;
    private boolean mSpeakerphone;
    private boolean mLocalVideo;
    private int mChannelProfile;
    private int mAudioProfile;
    private int mAudioScenario;
    private int mRecordingVolume = 100;
    private int mMixingVolume = 100;
    private boolean mDebug;
    private boolean mUploadLog;
    private String mMixingFile;
    private boolean mMixingPaused;

    public AVEngine(Context context, String appId, IAVEngineCallback callback) {
        mContext = context;
        mAppId = appId;
        mCallback = callback != null ? callback : new IAVEngineCallback() {};
    }

    private void post(Runnable r) {
        mHandler.post(r);
    }

    @Override
    public String getSdkVersion() {
        return "stand-in";
    }

    @Override
    public void setChannelProfile(int profile) {
        mChannelProfile = profile;
    }

    @Override
    public int setAudioProfile(int profile, int scenario) {
        mAudioProfile = profile;
        mAudioScenario = scenario;
        return 0;
    }

    @Override
    public void enableDebug(boolean enable) {
        mDebug = enable;
    }

    @Override
    public void enableUploadLog(boolean enable) {
        mUploadLog = enable;
    }

    @Override
    public void uploadLog(IUpLoadLogCallBack callback) {
        // there is no log server to take the upload
        if (callback != null) {
            post(() -> callback.onCompletion(ERR_NO_LOG_SERVER));
        }
    }

    @Override
    public void joinChannel(String token, String channelName, long uid, String extraInfo, JoinChannelCallback callback) {
        if (mJoined) {
            if (callback != null) post(() -> callback.onFailed(ERR_ALREADY_IN_CHANNEL));
            return;
        }
        final long start = SystemClock.elapsedRealtime();
        mJoined = true;
        mChannelName = channelName;
        mUid = uid;
        mSid = sSidCounter.incrementAndGet();
        final ChannelInfo info = new ChannelInfo(channelName, uid, mSid, 0, new long[]{uid});
        post(() -> {
            if (callback != null) {
                callback.onSuccess(new ChannelInfo(info.channelName, info.uid, info.sid,
                        (int) (SystemClock.elapsedRealtime() - start), info.members));
            }
            mCallback.onConnectionStateChanged(CONNECTION_CONNECTED, 0);
        });
    }

    @Override
    public void leaveChannel() {
        if (mMixingFile != null) {
            stopAudioMixing();
        }
        mJoined = false;
        mChannelName = null;
        mSid = 0;
        mRole = -1;
        mMutedRemoteUids.clear();
        mPlayingEffects.clear();
    }

    @Override
    public void setClientRole(int role) {
        final int old = mRole;
        mRole = role;
        if (mJoined && old != role) {
            final ChannelMicUser me = new ChannelMicUser(mUid);
            post(() -> mCallback.onClientRoleChanged(old, role, me));
        }
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        mLocalMuted = mute;
        if (mJoined) {
            final long uid = mUid;
            post(() -> mCallback.onUserMuteAudio(uid, mute));
        }
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean mute) {
        mAllRemoteMuted = mute;
    }

    @Override
    public void muteRemoteAudioStream(long uid, boolean mute) {
        if (mute) {
            mMutedRemoteUids.add(uid);
        } else {
            mMutedRemoteUids.remove(uid);
        }
    }

    @Override
    public void enableAudioVolumeIndication(int interval, int smooth, boolean report2ch) {
        // no audio is captured, so no volume is ever indicated
    }

    @Override
    public void setEnableSpeakerphone(boolean enabled) {
        mSpeakerphone = enabled;
    }

    @Override
    public void enableLocalVideo(boolean enabled) {
        mLocalVideo = enabled;
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        mRecordingVolume = volume;
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        mMixingVolume = volume;
    }

    @Override
    public void startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mMixingFile = filePath;
        mMixingPaused = false;
        post(() -> mCallback.onAudioMixingStateChanged(MIXING_PLAYING, 0));
    }

    @Override
    public void pauseAudioMixing() {
        if (mMixingFile == null || mMixingPaused) return;
        mMixingPaused = true;
        post(() -> mCallback.onAudioMixingStateChanged(MIXING_PAUSED, 0));
    }

    @Override
    public void resumeAudioMixing() {
        if (mMixingFile == null || !mMixingPaused) return;
        mMixingPaused = false;
        post(() -> mCallback.onAudioMixingStateChanged(MIXING_PLAYING, 0));
    }

    @Override
    public void stopAudioMixing() {
        if (mMixingFile == null) return;
        mMixingFile = null;
        mMixingPaused = false;
        post(() -> mCallback.onAudioMixingStateChanged(MIXING_STOPPED, MIXING_REASON_STOPPED));
    }

    @Override
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain,
                          boolean loop, boolean publish) {
        if (loop) {
            // plays until stopEffect
            mPlayingEffects.add(soundId);
        } else {
            // nothing is played out, so a single run is over at once
            post(() -> mCallback.onAudioEffectStateChange(EFFECT_FINISHED, soundId, 0));
        }
        return 0;
    }

    @Override
    public int stopEffect(int soundId) {
        if (mPlayingEffects.remove(soundId)) {
            post(() -> mCallback.onAudioEffectStateChange(EFFECT_FINISHED, soundId, 0));
        }
        return 0;
    }
}
