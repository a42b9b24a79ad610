// Stand-in for the bigo media SDK's audio engine (vendor SDK internals, renamed package; not served). No
// engine stands behind it: the one instance holds the play settings the audio parameters read and set.
package media.sdk.audio.engine;

import media.sdk.audio.engine.play.AudioPlayConfig;

public final class AudioEngine {
    private static final AudioEngine sInstance = new AudioEngine();

    private final AudioPlayConfig mPlayConfig = new AudioPlayConfig();

    private AudioEngine() {}

    public static AudioEngine getInstance() {
        return sInstance;
    }

    public AudioPlayConfig getPlayConfig() {
        return mPlayConfig;
    }
}
