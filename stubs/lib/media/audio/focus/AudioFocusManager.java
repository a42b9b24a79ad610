// Stand-in for the bigo media SDK's audio focus manager (vendor SDK internals, not served): one per
// process; it keeps the listeners added, and no focus change is ever reported to it.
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
}
