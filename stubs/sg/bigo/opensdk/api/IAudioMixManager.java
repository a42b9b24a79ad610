// Stand-in for the bigo open SDK's audio mixing manager (vendor SDK, not served): members the in-tree code calls.
package sg.bigo.opensdk.api;

public interface IAudioMixManager {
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
}
