// Stand-in for the bigo SDK's statistics event of type 2, a engine's report (vendor SDK internals, not served).
package kit.av.core.stat.event;

public class SdkEvent extends Event {
    public SdkEvent(int eventCode) {
        super(2, eventCode);
    }
}
