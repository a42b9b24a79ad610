// Stand-in for the bigo SDK's statistics event of type 1, a user's call (vendor SDK internals, not served).
package kit.av.core.stat.event;

public class UserEvent extends Event {
    public UserEvent(int eventCode) {
        super(1, eventCode);
    }
}
