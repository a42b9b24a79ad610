// Stand-in for the bigo SDK's statistics event of type 3, a device change (vendor SDK internals, not served).
package kit.av.core.stat.event;

public class DevEvent extends Event {
    public DevEvent(int eventCode) {
        super(3, eventCode);
    }
}
