// Stand-in for the bigo media SDK's codec settings (vendor SDK internals, renamed package; not served):
// entries of named codec settings (the app only passes them on).
package lib.media.core.codec;

public final class CodecConfig {
    private CodecConfig() {}

    public static final class Entry {
    }
}
