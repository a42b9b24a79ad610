// Stand-in for the bigo SDK's LBS client type (vendor SDK internals, minified name; not served).
package k.a.b.h.b;

public interface f_2 {
}
