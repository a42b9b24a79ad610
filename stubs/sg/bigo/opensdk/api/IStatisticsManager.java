// Stand-in for the bigo open SDK's statistics manager (vendor SDK, not served): members the in-tree code calls.
package sg.bigo.opensdk.api;

import kit.av.core.stat.StatManager;
import kit.av.core.stat.event.Event;

public interface IStatisticsManager {
    void notifyEvent(Event event);

    int getElapsedTsFromJoinChannel();

    StatManager getStatManager();

    void dump(StringBuilder sb);

    void setReportUrl(String url);
}
