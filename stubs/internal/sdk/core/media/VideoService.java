// Stand-in for the bigo open SDK's video service (vendor SDK internals, not served): the calls the
// in-tree statistics make on it.
package internal.sdk.core.media;

public interface VideoService {
    /** Share of black frames rendered since the last call, 0..1. */
    float getBlackFrameRatio();

    /** The video statistics of one report period, packed; null when there are none. */
    byte[] exportStat(int index, long now);
}
