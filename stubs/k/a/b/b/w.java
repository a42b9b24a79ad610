// Stand-in for the bigo SDK's media state (vendor SDK internals, minified name; not served): the fields the
// in-tree impl files read.
package k.a.b.b;

public class w {
    /** token */
    public String c = "";
    /** sid */
    public long d;
    /** own uid */
    public long e;
    /** media server type */
    public int f;
    /** client role, 0 = audience */
    public int h;
    /** channel name */
    public String j = "";
}
