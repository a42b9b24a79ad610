// Stand-in for Agora RTC 4's engine (io.agora.rtc2; the served aar holds natives only). No media server,
// microphone or camera stands behind it: it keeps the settings it is given and answers through the event
// handler the app registered (a join succeeds for the channel and uid given, leave, mixing and effect
// state are reported back), so the room flow goes on. Methods return 0 for success.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;

import io.agora.rtc2.video.VideoCanvas;

public class RtcEngine {
    public static final int MIXING_PLAYING = 710;
    public static final int MIXING_PAUSED = 711;
    public static final int MIXING_STOPPED = 713;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int ERR_REFUSED = -5;
    public static final int ERR_NOT_READY = -3;

    private final Context mContext;
    private final String mAppId;
    private final IRtcEngineEventHandler mHandler;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Set<Integer> mMutedRemote = new HashSet<>();
    private final Set<Integer> mLoopingEffects = new HashSet<>();

    private String mChannel;
    private int mUid;
    private long mJoinedAt;
    private int mRole = 2;
    private int mChannelProfile;
    private int mAudioProfile;
    private int mAudioScenario;
    private int mRecordingVolume = 100;
    private int mMixingVolume = 100;
    private boolean mAllRemoteMuted;
    private boolean mSpeakerphone;
    private String mLogFile;
    private boolean mVideoEnabled;
    private boolean mLocalVideoEnabled;
    private boolean mPreviewing;
    private VideoCanvas mLocalCanvas;
    private VideoCanvas mRemoteCanvas;
    private String mToken;
    private String mMixingFile;
    private boolean mMixingPaused;
    private int mMixingPosition;
    private String mRecordingFile;

    private final IAudioEffectManager mEffects = new IAudioEffectManager() {
        @Override
        public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain,
                              boolean publish) {
            if (loopCount == -1) {
                // plays until stopEffect
                mLoopingEffects.add(soundId);
            } else {
                // nothing is played out, so the given runs are over at once
                post(() -> mHandler.onAudioEffectFinished(soundId));
            }
            return 0;
        }

        @Override
        public int stopEffect(int soundId) {
            if (mLoopingEffects.remove(soundId)) {
                post(() -> mHandler.onAudioEffectFinished(soundId));
            }
            return 0;
        }
    };

    private RtcEngine(Context context, String appId, IRtcEngineEventHandler handler) {
        mContext = context;
        mAppId = appId;
        mHandler = handler != null ? handler : new IRtcEngineEventHandler() {};
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(context, appId, handler);
    }

    /**
     * Returns a fixed text, whereas Agora returns the version of the SDK in use.
     */
    public static String getSdkVersion() {
        return "stand-in";
    }

    private void post(Runnable r) {
        mMain.post(r);
    }

    public int setChannelProfile(int profile) {
        mChannelProfile = profile;
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        mAudioProfile = profile;
        mAudioScenario = scenario;
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        // no audio is captured, so no volume is ever indicated
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        mSpeakerphone = defaultToSpeaker;
        return 0;
    }

    /**
     * Only the path is kept and no log is ever written to it, whereas Agora writes its log to this
     * file.
     */
    public int setLogFile(String filePath) {
        mLogFile = filePath;
        return 0;
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (mChannel != null) {
            return ERR_REFUSED;
        }
        mToken = token;
        mChannel = channelId;
        mUid = uid;
        if (options != null && options.clientRoleType != null) {
            mRole = options.clientRoleType;
        }
        mJoinedAt = SystemClock.elapsedRealtime();
        final String channel = channelId;
        post(() -> {
            mHandler.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, 0);
            mHandler.onJoinChannelSuccess(channel, uid, (int) (SystemClock.elapsedRealtime() - mJoinedAt));
        });
        return 0;
    }

    public int leaveChannel() {
        if (mChannel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - mJoinedAt) / 1000);
        mChannel = null;
        mMutedRemote.clear();
        mLoopingEffects.clear();
        post(() -> mHandler.onLeaveChannel(stats));
        return 0;
    }

    public int renewToken(String token) {
        mToken = token;
        return 0;
    }

    public int setClientRole(int role) {
        final int old = mRole;
        mRole = role;
        if (mChannel != null && old != role) {
            post(() -> mHandler.onClientRoleChanged(old, role));
        }
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        mRecordingVolume = volume;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean mute) {
        if (mute) {
            mMutedRemote.add(uid);
        } else {
            mMutedRemote.remove(uid);
        }
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean mute) {
        mAllRemoteMuted = mute;
        return 0;
    }

    /**
     * Only the path is kept and no file is recorded, unlike Agora, which writes the recording to
     * it.
     */
    public int startAudioRecording(String filePath, int quality) {
        mRecordingFile = filePath;
        return 0;
    }

    /**
     * The file is never opened, so playing is reported even for a missing file. The position stays
     * where it was set and mixing never ends by itself, whereas Agora reads the file, advances the
     * position while playing and reports when mixing ends or fails.
     */
    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        mMixingFile = filePath;
        mMixingPaused = false;
        mMixingPosition = startPos;
        post(() -> mHandler.onAudioMixingStateChanged(MIXING_PLAYING, 0));
        return 0;
    }

    public int pauseAudioMixing() {
        if (mMixingFile == null || mMixingPaused) return ERR_NOT_READY;
        mMixingPaused = true;
        post(() -> mHandler.onAudioMixingStateChanged(MIXING_PAUSED, 0));
        return 0;
    }

    public int resumeAudioMixing() {
        if (mMixingFile == null || !mMixingPaused) return ERR_NOT_READY;
        mMixingPaused = false;
        post(() -> mHandler.onAudioMixingStateChanged(MIXING_PLAYING, 0));
        return 0;
    }

    public int stopAudioMixing() {
        if (mMixingFile == null) return 0;
        mMixingFile = null;
        mMixingPaused = false;
        mMixingPosition = 0;
        post(() -> mHandler.onAudioMixingStateChanged(MIXING_STOPPED, 0));
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mMixingVolume = volume;
        return 0;
    }

    public int getAudioMixingCurrentPosition() {
        return mMixingFile == null ? 0 : mMixingPosition;
    }

    public int setAudioMixingPosition(int pos) {
        if (mMixingFile == null) return ERR_NOT_READY;
        mMixingPosition = pos;
        return 0;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return mEffects;
    }

    public int enableVideo() {
        mVideoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        mVideoEnabled = false;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        mLocalVideoEnabled = enabled;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        mLocalCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        mRemoteCanvas = canvas;
        return 0;
    }

    /**
     * Only a flag is set and nothing is drawn into the canvas views, unlike Agora, which renders
     * the camera preview there.
     */
    public int startPreview() {
        mPreviewing = true;
        return 0;
    }

    public int switchCamera() {
        // there is no camera to switch
        return 0;
    }
}
