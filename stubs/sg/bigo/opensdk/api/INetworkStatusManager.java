// Stand-in for the bigo open SDK's network status manager (vendor SDK, not served): members the in-tree code calls.
package sg.bigo.opensdk.api;

public interface INetworkStatusManager {
    void unRegisterNetworkReceiver();
}
