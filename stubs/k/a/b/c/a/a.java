// Stand-in for the bigo SDK's plain statistics event (vendor SDK internals, minified name; not served).
package k.a.b.c.a;

public class a extends d {
    public a(int eventId) {
        super(eventId);
    }
}
