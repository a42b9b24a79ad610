// Stand-in for the bigo SDK's protocol message with a sequence number (vendor SDK internals, minified name).
package k.a.b.e;

public interface c extends a {
    int seq();

    void setSeq(int seq);

    /** Protocol message type id. */
    int uri();
}
