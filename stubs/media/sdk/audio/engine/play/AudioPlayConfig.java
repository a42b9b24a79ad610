// Stand-in for the bigo media SDK's audio play settings (vendor SDK internals, renamed package; not
// served): the stream, stream type, sample rate, channels and playing state set on it.
package media.sdk.audio.engine.play;

import android.media.AudioManager;

public class AudioPlayConfig {
    private int mPlayStream = AudioManager.STREAM_VOICE_CALL;
    private int mPlayStreamType = AudioManager.STREAM_VOICE_CALL;
    private int mPlaySampleRate = 16000;
    private int mPlayChannelCount = 1;
    private boolean mPlaying;
    private boolean mTempState;

    public int getPlayStream() {
        return mPlayStream;
    }

    public void setPlayStream(int stream) {
        mPlayStream = stream;
    }

    public void setPlayStreamType(int type) {
        mPlayStreamType = type;
    }

    public void setPlaySampleRate(int rate) {
        mPlaySampleRate = rate;
    }

    public int getPlayChannelCount() {
        return mPlayChannelCount;
    }

    public void setPlaying(boolean playing) {
        mPlaying = playing;
    }

    /** Marks the play state as changed for the next start. */
    public void setTempPlayState() {
        mTempState = true;
    }
}
