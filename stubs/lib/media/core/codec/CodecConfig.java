// Stand-in for the bigo media SDK's codec settings (vendor SDK internals, renamed package; not served):
// entries of named codec settings.
package lib.media.core.codec;

public final class CodecConfig {
    private CodecConfig() {}

    public static final class Entry {
        public final String key;
        public final String value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
