// Stand-in for the bigo media SDK's beautifier base (vendor SDK internals, renamed package; not served).
package lib.media.core.beauty;

public class BeautifyBase {
    /** Told of processed frames by the beautifier. */
    public interface Listener {
    }
}
