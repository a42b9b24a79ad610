// Stand-in for the bigo SDK's statistics event of type 4, a statistic (vendor SDK internals, not served).
package kit.av.core.stat.event;

public class StatisticEvent extends Event {
    public StatisticEvent(int eventCode) {
        super(4, eventCode);
    }
}
