/*
 * Gives callers one playback object that forwards each call to a single Player, always a
 * MediaPlayerImpl created when the wrapper is built. The nested Player interface lists the
 * playback operations. The five listener interfaces carry callbacks that receive that Player as
 * their source, not the wrapper. Listener setters pass straight through, so passing null clears a
 * callback here just as it does on Player. Calls must follow the platform player's order: data
 * source, prepareAsync, the prepared callback, then start.
 */
package mediaplayer;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

public class MediaPlayerWrapper {
    /**
     * Created when the field is initialized and final, so each wrapper owns exactly one player for
     * its whole life.
     */
    private final Player player = new MediaPlayerImpl();

    public MediaPlayerWrapper(final boolean useBilateral) {
    }

    /**
     * Playback operations an implementation must provide; a declared IllegalStateException marks a
     * call that is valid only in certain player states.
     */
    public interface Player {
        void setAudioStreamType(final int streamType);

        void setSurface(final Surface surface);

        void setScreenOnWhilePlaying(final boolean screenOn) throws IllegalStateException;

        int getVideoHeight();

        void setLooping(final boolean looping);

        void setOnErrorListener(final OnErrorListener listener);

        void setOnPreparedListener(final OnPreparedListener listener);

        int getCurrentPosition();

        int getDuration();

        void prepareAsync() throws IllegalStateException;

        void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener);

        boolean isPlaying();

        void setOnCompletionListener(final OnCompletionListener listener);

        int getVideoWidth();

        void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener);

        void setDataSource(final Context context, final Uri uri, final Map<String, String> headers) throws IllegalStateException, IOException, IllegalArgumentException, SecurityException;

        void release();

        void reset();

        void seekTo(final int msec) throws IllegalStateException;

        void start() throws IllegalStateException;
    }

    public interface OnPreparedListener {
        void onPrepared(final Player player);
    }

    public interface OnCompletionListener {
        void onCompletion(final Player player);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(final Player player, final int width, final int height);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(final Player player, final int percent);
    }

    /**
     * Returns whether the listener handled the error; the platform-backed implementation passes
     * this result straight through.
     */
    public interface OnErrorListener {
        boolean onError(final Player player, final int what, final int extra);
    }

    /**
     * Exposes the same Player that every forwarding method uses, so calls made on it directly
     * change the state this wrapper reports.
     */
    public Player getPlayer() {
        return this.player;
    }

    public void start() {
        this.player.start();
    }

    /**
     * A released player cannot be used again, and because the field is final this wrapper cannot
     * obtain a new one.
     */
    public void release() {
        this.player.release();
    }

    public void setOnErrorListener(final OnErrorListener onErrorListener) {
        this.player.setOnErrorListener(onErrorListener);
    }

    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener onVideoSizeChangedListener) {
        this.player.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
    }

    /**
     * Runs asynchronously, so callers should wait for the OnPreparedListener set through this
     * wrapper to fire before calling start.
     */
    public void prepareAsync() throws IllegalStateException {
        this.player.prepareAsync();
    }

    public void setOnCompletionListener(final OnCompletionListener onCompletionListener) {
        this.player.setOnCompletionListener(onCompletionListener);
    }

    public void setOnPreparedListener(final OnPreparedListener onPreparedListener) {
        this.player.setOnPreparedListener(onPreparedListener);
    }

    public void setSurface(final Surface surface) {
        this.player.setSurface(surface);
    }

    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener onBufferingUpdateListener) {
        this.player.setOnBufferingUpdateListener(onBufferingUpdateListener);
    }

    public void seekTo(final int msec) throws IllegalStateException {
        this.player.seekTo(msec);
    }

    public int getDuration() {
        return this.player.getDuration();
    }

    public void reset() {
        this.player.reset();
    }

    public boolean isPlaying() {
        return this.player.isPlaying();
    }

    /**
     * Declares the same four exceptions as Player, because the call is forwarded without catching
     * any of them.
     */
    public void setDataSource(final Context context, final Uri uri, final Map<String, String> map) throws IllegalStateException, IOException, IllegalArgumentException, SecurityException {
        this.player.setDataSource(context, uri, map);
    }

    public void setLooping(final boolean looping) {
        this.player.setLooping(looping);
    }

    public int getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    public void setScreenOnWhilePlaying(final boolean screenOn) {
        this.player.setScreenOnWhilePlaying(screenOn);
    }

    public void setAudioStreamType(final int streamType) {
        this.player.setAudioStreamType(streamType);
    }
}
