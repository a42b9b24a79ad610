// Stand-in for the bigo open SDK's engine event handler (vendor SDK, not served): every event does
// nothing unless a subclass overrides it.
package sg.bigo.opensdk.api;

import sg.bigo.opensdk.api.struct.ChannelMicUser;

public abstract class IAVEngineCallback {
    public void onUserMuteAudio(long uid, boolean muted) {}

    public void onMicrophoneEnabled(boolean enabled) {}

    public void onUserJoined(ChannelMicUser user, long elapsed) {}

    public void onUserOffline(ChannelMicUser user, int reason) {}

    public void onTokenPrivilegeWillExpire(String token) {}

    public void onRequestToken() {}
}
