// Stand-in for the bigo media SDK's decoder callback type (vendor SDK internals, renamed package; not
// served); the in-tree decoder only passes it on.
package lib.media.core.codec;

public interface DecoderCallback {
}
