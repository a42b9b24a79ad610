// Stand-in for the bigo open SDK's audio manager (vendor SDK, not served): members the in-tree code calls.
package sg.bigo.opensdk.api;

import java.util.Map;

import com.ralbevan.mobile.mediasdk.YYMedia;

public interface IAudioManagerEx {
    void adjustPlaybackSignalVolume(int volume);

    void adjustRecordingSignalVolume(int volume);

    void enableAudioVolumeIndication(int interval, int smooth, boolean report2ch);

    void enableInEarMonitoring(boolean enabled);

    void enableLocalAudio(boolean enabled);

    void enableLocalAudioPlayer(boolean enabled);

    YYMedia getYYMedia();

    boolean isSpeakerphoneEnabled();

    boolean isUseCommunicationMode();

    void muteAllRemoteAudioStreams(boolean mute);

    void muteLocalAudioStream(boolean mute);

    void muteRemoteAudioStream(long uid, boolean mute);

    void onServerMutedStatusUpdate(long sid, Map<Long, Boolean> remoteMuteStatus);

    int registerAudioFrameObserver(IAudioFrameObserver observer);

    int registerNativeAudioFrameObserver(long recordCtx);

    void setAudioConfigs(Map<Integer, Integer> map);

    int setAudioProfile(int profile, int scenario);

    void setAudioQuality(int quality);

    int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);

    void setDefaultMuteAllRemoteAudioStreams(boolean mute);

    void setEnableSpeakerphone(boolean enabled);

    void setInEarMonitoringVolume(int volume);

    void setInEarMonitoringVolumeRange(int minVolume, int maxVolume);

    int setLocalVoiceChanger(int mode);

    int setLocalVoiceEqualization(int bandFrequency, int bandGain);

    int setLocalVoiceEqualizerPreset(int mode);

    int setLocalVoicePitch(double pitch);

    int setLocalVoiceReverb(int reverbKey, int value);

    int setLocalVoiceReverbPreset(int mode);

    void setUserCallMode(boolean enabled);

    void startAudioRecording();

    void stopAudioRecording();
}
