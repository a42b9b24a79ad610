// Stand-in for the bigo open SDK's channel event callback (vendor SDK, not served): members the in-tree code calls.
package sg.bigo.opensdk.api;

import sg.bigo.opensdk.api.struct.ChannelMicUser;

public interface IChannelCallback {
    void onJoinChannel(long sid, long pkSid);

    void onJoinPkChannel(long pkSid);

    void onLeaveChannel();

    void onLeavePkChannel();

    void onMicUserJoin(ChannelMicUser user);

    void onMicUserLeave(ChannelMicUser user);

    /** Does nothing on every event; subclasses override the ones they need. */
    class Simple implements IChannelCallback {
        @Override
        public void onJoinChannel(long sid, long pkSid) {}

        @Override
        public void onJoinPkChannel(long pkSid) {}

        @Override
        public void onLeaveChannel() {}

        @Override
        public void onLeavePkChannel() {}

        @Override
        public void onMicUserJoin(ChannelMicUser user) {}

        @Override
        public void onMicUserLeave(ChannelMicUser user) {}
    }
}
