// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.media.player.AudioPlayer): plays one audio file or URL with
// android.media.MediaPlayer and reports to an OnPlayListener.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayer {
    private static final long PROGRESS_INTERVAL = 500;

    private final Context context;
    private String path;
    private OnPlayListener listener;
    private MediaPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (listener != null) listener.onPlaying(player.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudioPlayer(Context context, String path, OnPlayListener listener) {
        this.context = context.getApplicationContext();
        this.path = path;
        this.listener = listener;
    }

    public void setDataSource(String path) {
        if (path != null && !path.equals(this.path)) {
            stop();
            this.path = path;
        }
    }

    /** Plays on the given stream type (AudioManager.STREAM_*). */
    public void start(int audioStreamType) {
        stop();
        if (path == null) return;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(audioStreamType).build());
            mp.setDataSource(path);
            mp.setOnPreparedListener(p -> {
                if (player != p) return;
                p.start();
                if (listener != null) listener.onPrepared();
                handler.post(progress);
            });
            mp.setOnCompletionListener(p -> {
                if (player != p) return;
                release();
                if (listener != null) listener.onCompletion();
            });
            mp.setOnErrorListener((p, what, extra) -> {
                if (player != p) return true;
                release();
                if (listener != null) listener.onError("MediaPlayer error " + what + "/" + extra);
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            if (listener != null) listener.onError(e.toString());
        }
    }

    public void stop() {
        if (player != null) {
            release();
            if (listener != null) listener.onInterrupt();
        }
    }

    public boolean isPlaying() {
        return player != null;
    }

    private void release() {
        handler.removeCallbacks(progress);
        MediaPlayer mp = player;
        player = null;
        if (mp != null) {
            try {
                mp.stop();
            } catch (IllegalStateException ignored) {
            }
            mp.release();
        }
    }
}
