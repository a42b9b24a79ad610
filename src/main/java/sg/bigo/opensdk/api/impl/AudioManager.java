/*
 * Forwards audio controls to the context's audio service and keeps its own mute records for the
 * current session. It tracks uids muted by the caller, the server-reported mute map for each sid,
 * and a mute-all-remote flag. Every mute call and every server update rebuilds a uid array from
 * these records in updateMicSeat and hands it to the audio service's a method. A channel callback,
 * registered in the constructor, clears all three records when the channel is left, so the next
 * channel starts unmuted.
 */
package sg.bigo.opensdk.api.impl;

import com.ralbevan.mobile.mediasdk.YYMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import k.a.b.b.e0;

import sg.bigo.opensdk.api.IAudioFrameObserver;
import sg.bigo.opensdk.api.IAudioManagerEx;
import sg.bigo.opensdk.api.IChannelCallback;
import sg.bigo.opensdk.utils.Log;

public class AudioManager implements IAudioManagerEx {

    public static final String TAG = Constants.getLogTag(AudioManager.class);

    /**
     * Holds uids muted through muteLocalAudioStream (stored under the media state's e field) or
     * muteRemoteAudioStream; unmuting a uid that was never added does nothing.
     */
    public final Set<Long> mLocalMutedUids = new HashSet<>();
    /**
     * Outer key is the sid and inner key is the uid, mapped to the server's muted flag; each
     * server update replaces a sid's whole inner map, which then serves as the baseline for the
     * next update's change check.
     */
    public final Map<Long, Map<Long, Boolean>> mServerMutedStatus = new HashMap<>();
    public AVContext mAVContext;
    /**
     * Chooses which branch updateMicSeat takes.
     */
    public boolean mMuteAllRemote;

    public AudioManager(AVContext ctx) {
        mAVContext = ctx;
        // Registering here means the leave-channel reset is active for the whole life of this
        // manager.
        ctx.getChannelManager().addChannelCallback(mChannelCallback);
    }

    public IChannelCallback mChannelCallback = new IChannelCallback.Simple() {
        @Override
        public void onJoinChannel(long sid, long pkSid) {
            super.onJoinChannel(sid, pkSid);
        }

        @Override
        public void onLeaveChannel() {
            // Dropping the flag and both collections keeps one channel's mute state from carrying
            // into the next channel.
            AudioManager.this.reset();
        }
    };

    private void reset() {
        mMuteAllRemote = false;
        mServerMutedStatus.clear();
        mLocalMutedUids.clear();
    }

    /**
     * With mute-all on, the array holds only the media state's e value. Otherwise it holds every
     * uid key from every sid's server map, whatever its Boolean value. For example, {100: {7:
     * true, 8: false}, 200: {9: true}} yields 7, 8 and 9 in HashMap order.
     */
    private void updateMicSeat() {
        if (mMuteAllRemote) {
            long[] uids = {mAVContext.getMediaSdkState().e};
            mAVContext.getAudioService().a(uids);
        } else {
            ArrayList<Long> locallyMute = new ArrayList<>();
            for (Map<Long, Boolean> statuses: mServerMutedStatus.values()) {
                for (Map.Entry<Long, Boolean> entry: statuses.entrySet()) {
                    locallyMute.add(entry.getKey());
                }
            }
            // The boxed list is copied into a primitive long[] because the service call takes one.
            int len = locallyMute.size();
            long[] uids = new long[len];
            for (int i = 0; i < len; i++) {
                uids[i] = locallyMute.get(i);
            }
            mAVContext.getAudioService().a(uids);
        }
    }

    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        mAVContext.getAudioService().adjustPlaybackSignalVolume(volume);
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        mAVContext.getAudioService().adjustRecordingSignalVolume(volume);
    }

    @Override
    public void enableAudioVolumeIndication(
        int interval, int smooth, boolean report_2ch) {
        mAVContext.getAudioService().enableAudioVolumeIndication(interval, smooth, report_2ch);
    }

    @Override
    public void enableInEarMonitoring(boolean enabled) {
        mAVContext.getAudioService().enableInEarMonitoring(enabled);
    }

    @Override
    public void enableLocalAudio(boolean enabled) {
        mAVContext.getAudioService().enableLocalAudio(enabled);
        // The engine callback is told only after the service call, and it gets the same flag.
        mAVContext.getAVEngineCallback().onMicrophoneEnabled(enabled);
    }

    @Override
    public void enableLocalAudioPlayer(boolean enabled) {
        mAVContext.getAudioService().enableLocalAudioPlayer(enabled);
    }

    @Override
    public YYMedia getYYMedia() {
        // Reaching the media object depends on the audio service being an e0 at runtime; any other
        // implementation throws ClassCastException here.
        return ((e0) (mAVContext.getAudioService())).b.e_3;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        return mAVContext.getAudioService().isSpeakerphoneEnabled();
    }

    @Override
    public boolean isUseCommunicationMode() {
        return mAVContext.getAudioService().isUseCommunicationMode();
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean mute) {
        // The flag is stored before updateMicSeat runs so that the rebuilt array follows the new
        // setting.
        mMuteAllRemote = mute;
        mAVContext.getAudioService().muteAllRemoteAudioStreams(mute);
        updateMicSeat();
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        if (mute) {
            mLocalMutedUids.add(mAVContext.getMediaSdkState().e);
        } else {
            mLocalMutedUids.remove(mAVContext.getMediaSdkState().e);
        }
        mAVContext.getAudioService().muteLocalAudioStream(mute);
        updateMicSeat();
    }

    @Override
    public void muteRemoteAudioStream(long uid, boolean mute) {
        if (mute) {
            mLocalMutedUids.add(uid);
        } else {
            mLocalMutedUids.remove(uid);
        }
        mAVContext.getAudioService().muteRemoteAudioStream(uid, mute);
        updateMicSeat();
    }

    /**
     * The engine's onUserMuteAudio fires only for uids that are new or whose flag changed from the
     * stored map. For example, stored {7: true} and incoming {7: true, 8: false} report only uid
     * 8. Uids missing from the incoming map get no callback.
     */
    @Override
    public void onServerMutedStatusUpdate(long sid, Map<Long, Boolean> remoteMuteStatus) {
        Log.i(TAG, "onServerMutedStatusUpdate, sid: " + sid
            + ", remoteMuteStatus: " + remoteMuteStatus);
        final Map<Long, Boolean> currentServerMuteInfo = mServerMutedStatus.get(sid);

        for (Map.Entry<Long, Boolean> entry: remoteMuteStatus.entrySet()) {
            Boolean oldStatus = null;
            if (currentServerMuteInfo != null) {
                oldStatus = currentServerMuteInfo.get(entry.getKey());
            }
            Boolean newStatus = entry.getValue();

            if (oldStatus != null && oldStatus.equals(newStatus)) {
                continue;
            }
            mAVContext.getAVEngineCallback().onUserMuteAudio(entry.getKey(), newStatus);
        }

        // The caller's map object is stored as it is, so the caller changing it later also changes
        // this record.
        mServerMutedStatus.put(sid, remoteMuteStatus);
        updateMicSeat();
    }

    @Override
    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        return mAVContext.getAudioService().registerAudioFrameObserver(observer);
    }

    @Override
    public int registerNativeAudioFrameObserver(long recordCtx) {
        return mAVContext.getAudioService().registerNativeAudioFrameObserver(recordCtx);
    }

    @Override
    public void setAudioConfigs(Map<Integer, Integer> map) {
        mAVContext.getAudioService().setAudioConfigs(map);
    }

    @Override
    public int setAudioProfile(int profle, int scenario) {
        return mAVContext.getAudioService().setAudioProfile(profle, scenario);
    }

    @Override
    public void setAudioQuality(int quality) {
        mAVContext.getAudioService().setAudioQuality(quality);
    }

    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return mAVContext.getAudioService().setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker);
    }

    @Override
    public void setDefaultMuteAllRemoteAudioStreams(boolean mute) {
        mAVContext.getAudioService().setDefaultMuteAllRemoteAudioStreams(mute);
    }

    @Override
    public void setEnableSpeakerphone(boolean enabled) {
        mAVContext.getAudioService().setEnableSpeakerphone(enabled);
    }

    @Override
    public void setInEarMonitoringVolume(int volume) {
        mAVContext.getAudioService().setInEarMonitoringVolume(volume);
    }

    @Override
    public void setInEarMonitoringVolumeRange(int minVolume, int maxVolume) {
        mAVContext.getAudioService().setInEarMonitoringVolumeRange(minVolume, maxVolume);
    }

    @Override
    public int setLocalVoiceChanger(int mode) {
        return mAVContext.getAudioService().setLocalVoiceChanger(mode);
    }

    @Override
    public int setLocalVoiceEqualization(
        int bandFrequency, int bandGain) {
        return mAVContext.getAudioService().setLocalVoiceEqualization(bandFrequency, bandGain);
    }

    @Override
    public int setLocalVoiceEqualizerPreset(int mode) {
        return mAVContext.getAudioService().setLocalVoiceEqualizerPreset(mode);
    }

    @Override
    public int setLocalVoicePitch(double pitch) {
        return mAVContext.getAudioService().setLocalVoicePitch(pitch);
    }

    @Override
    public int setLocalVoiceReverb(int reverbKey, int value) {
        return mAVContext.getAudioService().setLocalVoiceReverb(reverbKey, value);
    }

    @Override
    public int setLocalVoiceReverbPreset(int mode) {
        return mAVContext.getAudioService().setLocalVoiceReverbPreset(mode);
    }

    @Override
    public void setUserCallMode(boolean enabled) {
        mAVContext.getAudioService().setUserCallMode(enabled);
    }

    @Override
    public void startAudioRecording() {
        mAVContext.getAudioService().h();
    }

    @Override
    public void stopAudioRecording() {
        mAVContext.getAudioService().v();
    }
}
