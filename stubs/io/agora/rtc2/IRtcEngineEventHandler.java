// Stand-in for Agora RTC 4's engine event handler (io.agora.rtc2; not served): every event does nothing
// unless a subclass overrides it.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onLeaveChannel(RtcStats stats) {}

    public void onClientRoleChanged(int oldRole, int newRole) {}

    public void onAudioMixingFinished() {}

    public void onAudioMixingStateChanged(int state, int reasonCode) {}

    public void onAudioEffectFinished(int soundId) {}

    public void onLastmileQuality(int quality) {}

    public void onConnectionLost() {}

    public void onConnectionStateChanged(int state, int reason) {}

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}

    public void onUserMuteAudio(int uid, boolean muted) {}

    public void onUserOffline(int uid, int reason) {}
}
