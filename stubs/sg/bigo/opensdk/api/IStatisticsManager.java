// Stand-in for the bigo open SDK's statistics manager (vendor SDK, not served): members the in-tree code calls.
package sg.bigo.opensdk.api;

public interface IStatisticsManager {
    void notifyEvent(k.a.b.c.a.d event);

    long getElapsedTsFromJoinChannel();
}
