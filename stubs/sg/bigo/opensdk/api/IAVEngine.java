// Stand-in for the bigo open SDK's engine entry point (vendor SDK, not served): the calls the app makes.
// create() returns a plain local engine (sg.bigo.opensdk.api.impl.AVEngine) with no media server behind it.
package sg.bigo.opensdk.api;

import android.content.Context;

import sg.bigo.opensdk.api.callback.JoinChannelCallback;
import sg.bigo.opensdk.api.impl.AVEngine;

public interface IAVEngine {

    static IAVEngine create(Context context, String appId, IAVEngineCallback callback) {
        return new AVEngine(context, appId, callback);
    }

    String getSdkVersion();

    void setChannelProfile(int profile);

    int setAudioProfile(int profile, int scenario);

    void enableDebug(boolean enable);

    void enableUploadLog(boolean enable);

    void uploadLog(IUpLoadLogCallBack callback);

    void joinChannel(String token, String channelName, long uid, String extraInfo, JoinChannelCallback callback);

    void leaveChannel();

    void setClientRole(int role);

    void muteLocalAudioStream(boolean mute);

    void muteAllRemoteAudioStreams(boolean mute);

    void muteRemoteAudioStream(long uid, boolean mute);

    void enableAudioVolumeIndication(int interval, int smooth, boolean report2ch);

    void setEnableSpeakerphone(boolean enabled);

    void enableLocalVideo(boolean enabled);

    void adjustRecordingSignalVolume(int volume);

    void adjustAudioMixingVolume(int volume);

    void startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle);

    void pauseAudioMixing();

    void resumeAudioMixing();

    void stopAudioMixing();

    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain,
                   boolean loop, boolean publish);

    int stopEffect(int soundId);
}
