// Stand-in for the bigo open SDK's extended channel manager (vendor SDK, not served): members the in-tree code calls.
package sg.bigo.opensdk.api;

public interface IChannelManagerEx extends IChannelManager {
    void release();
}
