// Stand-in for the bigo open SDK's media state object (vendor SDK internals, not served). The in-tree
// impl files name it both SdkState and k.a.b.b.w; this is the same object.
package internal.sdk.core.media;

public class SdkState extends k.a.b.b.w {
}
