// Stand-in for the bigo media SDK's audio statistics (vendor SDK internals, renamed package; not served):
// the play and record buffer jitter and the play buffer level counters, filled by whoever plays audio.
package media.sdk.audio.engine.stats;

import android.content.Context;

public class AudioStatistics {
    /** Largest jitter seen since the last reset (ms). */
    public static class Jitter {
        private int mMax;

        public synchronized int get() {
            return mMax;
        }

        public synchronized void reset() {
            mMax = 0;
        }
    }

    /** How often the play buffer held nothing (left0) or under 20 ms (left20). */
    public static class BufferStatic {
        public int left0;
        public int left20;
    }

    public final Context context;
    public final Jitter playJitter = new Jitter();
    public final Jitter recordJitter = new Jitter();
    public final BufferStatic bufferStatic = new BufferStatic();

    public AudioStatistics(Context context) {
        this.context = context;
    }
}
