// Stand-in for the bigo open SDK's audio service (vendor SDK internals, not served): the calls the
// in-tree AudioManager and AudioMixManager forward to it.
package internal.sdk.core.media;

import java.util.Map;

import sg.bigo.opensdk.api.IAudioFrameObserver;

public interface AudioService {
    /** Sets the uids whose audio is not played. */
    void a(long[] uids);

    /** Starts recording. */
    void h();

    /** Stops recording. */
    void v();

    void adjustPlaybackSignalVolume(int volume);

    void adjustRecordingSignalVolume(int volume);

    void enableAudioVolumeIndication(int interval, int smooth, boolean report2ch);

    void enableInEarMonitoring(boolean enabled);

    void enableLocalAudio(boolean enabled);

    void enableLocalAudioPlayer(boolean enabled);

    boolean isSpeakerphoneEnabled();

    boolean isUseCommunicationMode();

    void muteAllRemoteAudioStreams(boolean mute);

    void muteLocalAudioStream(boolean mute);

    void muteRemoteAudioStream(long uid, boolean mute);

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

    void adjustAudioMixingPlayoutVolume(int volume);

    void adjustAudioMixingPublishVolume(int volume);

    void adjustAudioMixingVolume(int volume);

    int getAudioMixingCurrentPosition();

    int getAudioMixingDuration();

    int getAudioMixingPlayoutVolume();

    void pauseAudioMixing();

    void resumeAudioMixing();

    int setAudioMixingPitch(int pitch);

    int setAudioMixingPosition(int pos);

    void startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle);

    void stopAudioMixing();

    /** The audio statistics of one report period, packed; null when there are none. */
    byte[] exportStat(int index, long now);
}
