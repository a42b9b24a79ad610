/*
 * Passes every audio-mixing call straight to the audio service of the context given at
 * construction, with the same arguments and return values. It keeps no state of its own beyond
 * that context reference. Positions, durations and volumes come back exactly as the service
 * reports them.
 */
package sg.bigo.opensdk.api.impl;

import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IAudioMixManager;

public class AudioMixManager implements IAudioMixManager {

    /**
     * Read on every call, so replacing it sends all later mixing calls to the new context's audio
     * service.
     */
    public IAVContext mAvContext;

    public AudioMixManager(IAVContext avContext) {
        mAvContext = avContext;
    }

    @Override
    public void adjustAudioMixingPlayoutVolume(int volume) {
        mAvContext.getAudioService().adjustAudioMixingPlayoutVolume(volume);
    }

    @Override
    public void adjustAudioMixingPublishVolume(int volume) {
        mAvContext.getAudioService().adjustAudioMixingPublishVolume(volume);
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        mAvContext.getAudioService().adjustAudioMixingVolume(volume);
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        return mAvContext.getAudioService().getAudioMixingCurrentPosition();
    }

    @Override
    public int getAudioMixingDuration() {
        return mAvContext.getAudioService().getAudioMixingDuration();
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        return mAvContext.getAudioService().getAudioMixingPlayoutVolume();
    }

    @Override
    public void pauseAudioMixing() {
        mAvContext.getAudioService().pauseAudioMixing();
    }

    @Override
    public void resumeAudioMixing() {
        mAvContext.getAudioService().resumeAudioMixing();
    }

    @Override
    public int setAudioMixingPitch(int pitch) {
        return mAvContext.getAudioService().setAudioMixingPitch(pitch);
    }

    @Override
    public int setAudioMixingPosition(int pos) {
        return mAvContext.getAudioService().setAudioMixingPosition(pos);
    }

    @Override
    public void startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mAvContext.getAudioService().startAudioMixing(filePath, loopback, replace, cycle);
    }

    @Override
    public void stopAudioMixing() {
        mAvContext.getAudioService().stopAudioMixing();
    }
}
