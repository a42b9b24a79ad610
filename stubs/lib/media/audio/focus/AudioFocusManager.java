// Stand-in for the bigo media SDK's audio focus manager (vendor SDK internals, not served): one per
// process; the focus changes it is told of go to the listeners added.
package lib.media.audio.focus;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioFocusManager {
    public interface Listener {
        void onAudioFocusCahanged(int streamType, int focusChange);
    }

    private static volatile AudioFocusManager sInstance;

    private final Context mContext;
    private final CopyOnWriteArrayList<Listener> mListeners = new CopyOnWriteArrayList<>();

    private AudioFocusManager(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    public static AudioFocusManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AudioFocusManager.class) {
                if (sInstance == null) sInstance = new AudioFocusManager(context);
            }
        }
        return sInstance;
    }

    public void addListener(Listener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    /** Passes a focus change of the given stream to every listener. */
    public void onAudioFocusChange(int streamType, int focusChange) {
        for (Listener l : mListeners) l.onAudioFocusCahanged(streamType, focusChange);
    }
}
