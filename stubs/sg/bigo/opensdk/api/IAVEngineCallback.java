// Stand-in for the bigo open SDK's engine event handler (vendor SDK, not served): every event does
// nothing unless a subclass overrides it.
package sg.bigo.opensdk.api;

import java.util.Map;

import sg.bigo.opensdk.api.struct.ChannelMicUser;

public abstract class IAVEngineCallback {
    public void onError(int err) {}

    public void onAudioVolumeIndication(long[] uids, int[] volumes, int[] extra, String[] accounts, int total) {}

    public void onConnectionStateChanged(int state, int reason) {}

    public void onClientRoleChanged(int oldRole, int newRole, ChannelMicUser user) {}

    public void onUserMuteAudio(long uid, boolean muted) {}

    public void onAudioMixingStateChanged(int state, int reasonCode) {}

    public void onAudioEffectStateChange(int state, int soundId, int reasonCode) {}

    public void onNetworkTypeChanged(int type) {}

    public void onMicrophoneEnabled(boolean enabled) {}

    public void onUserJoined(ChannelMicUser user, long elapsed) {}

    public void onUserOffline(ChannelMicUser user, int reason) {}

    public void onTokenPrivilegeWillExpire(String token) {}

    public void onRequestToken() {}

    public void onReport(int type, Map<String, String> info) {}
}
