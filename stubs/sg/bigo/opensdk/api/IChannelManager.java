// Stand-in for the bigo open SDK's channel manager (vendor SDK, not served): members the in-tree code calls.
package sg.bigo.opensdk.api;

public interface IChannelManager {
    void addChannelCallback(IChannelCallback callback);

    void leaveChannel();
}
