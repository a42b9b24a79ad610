// Stand-in for the bigo open SDK's LBS client type (vendor SDK internals, not served). The in-tree impl
// files name it both Lbs and k.a.b.h.b.f_2.
package internal.sdk.core.net.lbs;

public interface Lbs extends k.a.b.h.b.f_2 {
}
