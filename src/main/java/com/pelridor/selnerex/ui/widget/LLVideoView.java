/*
 * Plays one video on this TextureView through a MediaPlayerWrapper, tracking a current state and a
 * requested target state as small integers. Setting a URI and the surface texture becoming
 * available both call openVideo, which needs both before it does anything. openVideo sets the data
 * source on an RxJava io thread, then attaches the surface and calls prepareAsync. The prepared
 * callback applies any seek stored by seekTo and starts playback if start was asked for earlier; a
 * texture size change can also start it. Destroying the texture releases the player, and onMeasure
 * keeps the video's aspect ratio unless full screen and ovo are both set.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import mediaplayer.MediaPlayerWrapper;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LLVideoView extends TextureView {
    private String tag = "VideoView";
    private Uri uri;
    private Map<String, String> headers;
    private boolean useResource;
    /**
     * State codes as set below: 0 after init or release, 1 once the surface is attached, 2 when
     * prepared, 3 after start, 5 on completion, -1 on error; targetState keeps what the caller
     * asked for so it can be applied when preparation ends.
     */
    private int currentState = 0;
    private int targetState = 0;

    private SurfaceTexture surfaceTexture = null;

    private int videoWidth;
    private int videoHeight;

    private int surfaceWidth;
    private int surfaceHeight;

    private MediaPlayerWrapper mediaPlayer = null;

    private int duration;
    private int bufferPercentage;

    /**
     * Milliseconds to seek to once the player can seek; seekTo stores it while not ready, and 0
     * means no pending seek.
     */
    private int seekWhenPrepared;
    private boolean canPause;
    private boolean canSeekBack;
    private boolean canSeekForward;

    private boolean fullScreen = false;
    private boolean looping = false;
    private boolean ovo = false;

    public interface OnPreparedListener {
        void onPrepared(MediaPlayerWrapper player);
    }

    public interface OnCompletionListener {
    }

    public interface OnErrorListener {
    }

    private OnPreparedListener userPreparedListener;

    /**
     * Keeps the stored video size in step with the player and asks for a new layout only when both
     * sides are known, since onMeasure uses them for the aspect ratio.
     */
    MediaPlayerWrapper.OnVideoSizeChangedListener videoSizeListener = new MediaPlayerWrapper.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayerWrapper.Player player, int width, int height) {
            videoWidth = player.getVideoWidth();
            videoHeight = player.getVideoHeight();
            if (videoWidth != 0 && videoHeight != 0) {
                requestLayout();
            }
        }
    };

    MediaPlayerWrapper.OnPreparedListener mediaPreparedListener = new MediaPlayerWrapper.OnPreparedListener() {

        // When the video size is known, start runs here only if the texture already matches that
        // size; otherwise onSurfaceTextureSizeChanged can start playback later.
        public void onPrepared(MediaPlayerWrapper.Player player) {
            currentState = 2;
            canPause = true;
            canSeekBack = true;
            canSeekForward = true;
            if (userPreparedListener != null) {
                userPreparedListener.onPrepared(mediaPlayer);
            }
            videoWidth = player.getVideoWidth();
            videoHeight = player.getVideoHeight();
            // Copied first because seekTo resets seekWhenPrepared to 0 once the player is in
            // playback state.
            int seekToPosition = seekWhenPrepared;
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            if (videoWidth != 0 && videoHeight != 0) {
                if (surfaceWidth == videoWidth && surfaceHeight == videoHeight) {
                    if (targetState == 3) {
                        start();
                    } else if (!isPlaying() &&
                        (seekToPosition != 0 || getCurrentPosition() > 0)) {
                    }
                }
            } else if (targetState == 3) {
                start();
            }
        }
    };

    private MediaPlayerWrapper.OnCompletionListener completionListener = new MediaPlayerWrapper.OnCompletionListener() {
        public void onCompletion(MediaPlayerWrapper.Player player) {
            currentState = 5;
            targetState = 5;
        }
    };

    private MediaPlayerWrapper.OnErrorListener errorListener = new MediaPlayerWrapper.OnErrorListener() {
        public boolean onError(MediaPlayerWrapper.Player player, int what, int extra) {
            // Both states go to -1, which keeps isInPlaybackState false until a new player is
            // opened.
            currentState = -1;
            targetState = -1;
            return true;
        }
    };

    private MediaPlayerWrapper.OnBufferingUpdateListener bufferingListener = new MediaPlayerWrapper.OnBufferingUpdateListener() {
        public void onBufferingUpdate(MediaPlayerWrapper.Player player, int percent) {
            bufferPercentage = percent;
        }
    };

    private SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {

        // A URI set before the texture existed is opened here, because openVideo returns early
        // without a surface.
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            surfaceTexture = surface;
            openVideo();
        }

        // surfaceWidth and surfaceHeight are set only here; e.g. with start requested and a
        // 640x360 video, a texture resized to 640x360 starts playback, while 640x480 does not.
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            surfaceWidth = width;
            surfaceHeight = height;
            boolean isValidState = (targetState == 3);
            boolean hasValidSize = (videoWidth == width && videoHeight == height);
            if (mediaPlayer != null && isValidState && hasValidSize) {
                if (seekWhenPrepared != 0) {
                    seekTo(seekWhenPrepared);
                }
                start();
            }
        }

        // Returning true lets the TextureView release the texture itself; the player is released
        // with targetState cleared, so playback does not resume on its own.
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            surfaceTexture = null;
            release(true);
            return true;
        }

        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    public LLVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LLVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoView();
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private void initVideoView() {
        videoWidth = 0;
        videoHeight = 0;
        setSurfaceTextureListener(surfaceTextureListener);

        setFocusable(true);
        setFocusableInTouchMode(true);

        currentState = 0;
        targetState = 0;
    }

    /**
     * 是否能够播放
     */
    private boolean isInPlaybackState() {
        // Playback calls are allowed only with a player whose state is not -1, 0 or 1, that is
        // after the prepared callback has run.
        return (mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 1);
    }

    /**
     * Open the video
     */
    private void openVideo() {
        if (uri == null || surfaceTexture == null) {
            return;
        }
        // Sends the music service command broadcast with command pause, asking a listening music
        // app to stop before this video opens.
        Intent i = new Intent("com.android.music.musicservicecommand");
        i.putExtra("command", "pause");
        getContext().sendBroadcast(i);

        // Drops any earlier player and pending subscription but keeps targetState, so a start
        // asked for before the surface existed still applies.
        release(false);
        try {
            mediaPlayer = new MediaPlayerWrapper(useResource);
            mediaPlayer.setLooping(looping);
            mediaPlayer.setOnPreparedListener(mediaPreparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            // -1 makes getDuration query the new player instead of returning a stale value.
            duration = -1;
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            bufferPercentage = 0;

            // setDataSource runs on an io thread, and onNext then attaches the surface and starts
            // async preparation on an io scheduler thread; the subscription is kept so release can
            // dispose it.
            subscription = Observable.create(new ObservableOnSubscribe<MediaPlayerWrapper>() {
                @Override
                public void subscribe(ObservableEmitter<MediaPlayerWrapper> emitter) {
                    try {
                        mediaPlayer.setDataSource(getContext(), uri, headers);
                    } catch (IOException e) {
                        emitter.onError(e);
                    }
                    emitter.onNext(mediaPlayer);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<MediaPlayerWrapper>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        currentState = -1;
                        targetState = -1;
                        errorListener.onError(mediaPlayer.getPlayer(), 1, 0);
                    }

                    @Override
                    public void onNext(MediaPlayerWrapper mediaPlayerWrapper) {
                        try {
                            // A new Surface wraps whichever texture is current when the player is
                            // opened.
                            mediaPlayer.setSurface(new Surface(surfaceTexture));
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setScreenOnWhilePlaying(true);
                            // State 1 is set before prepareAsync, so a prepared callback that comes
                            // first on the main thread is not overwritten; isInPlaybackState stays
                            // false until that callback sets 2.
                            currentState = 1;
                            mediaPlayer.prepareAsync();
                        } catch (NullPointerException | IllegalArgumentException e) {
                            onError(e);
                        }
                    }
                });
        } catch (Exception ex) {
            currentState = -1;
            targetState = -1;
            errorListener.onError(mediaPlayer.getPlayer(), 1, 0);
        }
    }

    private Disposable subscription;

    /**
     * Disposing first stops a pending data source result from reaching onNext; states are reset
     * only when a player existed, and targetState only when clearTargetState is true.
     */
    private void release(boolean clearTargetState) {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnVideoSizeChangedListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.setOnBufferingUpdateListener(null);
            mediaPlayer = null;
            currentState = 0;
            if (clearTargetState) {
                targetState = 0;
            }
        }
    }

    public boolean isPlaying() {
        // Also true when a URI is set but no texture exists yet, so the view reports playing while
        // it waits for its surface.
        return (uri != null && surfaceTexture == null) || (isInPlaybackState() && mediaPlayer.isPlaying());
    }

    public int getBufferPercentage() {
        // Without a player the last buffer percent is not reported and 0 is returned.
        if (mediaPlayer != null) {
            return bufferPercentage;
        }
        return 0;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Caches the player's duration once it is positive; outside playback state the cache is reset
     * and -1 is returned, not 0.
     */
    public int getDuration() {
        if (isInPlaybackState()) {
            if (duration > 0) {
                return duration;
            }
            duration = mediaPlayer.getDuration();
            return duration;
        }
        duration = -1;
        return duration;
    }

    /**
     * Before preparation the position is only stored, e.g. seekTo(5000) while preparing sets
     * seekWhenPrepared to 5000, which the prepared callback or a texture size change applies.
     */
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(int resid) {
        setVideoResource(resid, null);
    }

    public void setVideoResource(int resid, Map<String, String> headers) {
        useResource = true;
        Uri resourceUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + File.pathSeparator
            + File.separator + File.separator + getContext().getPackageName() + File.separator + resid);
        setVideoUriWithHeaders(resourceUri, headers);
    }

    public void setVideoURI(Uri videoUri) {
        setVideoUriWithHeaders(videoUri, null);
    }

    /**
     * Clears any pending seek and opens at once if the texture already exists; otherwise
     * onSurfaceTextureAvailable opens it later.
     */
    public void setVideoUriWithHeaders(Uri videoUri, Map<String, String> headers) {
        uri = videoUri;
        this.headers = headers;
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * targetState is recorded even when not ready, so the prepared callback or a texture size
     * change can start playback later.
     */
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
        }
        targetState = 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With both flags set the view takes exactly the sizes the parent offers, ignoring the
        // video's aspect ratio.
        if (fullScreen && ovo) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            return;
        }

        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {

            // Compares aspect ratios by cross multiplying and shrinks the side that is too large;
            // e.g. a 1920x1080 video in 1080x1080 gives 1920*1080 > 1080*1080, so height becomes
            // 1080*1080/1920 = 607.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else if (videoWidth * height < width * videoHeight) {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);

    }

    /**
     * Read only in onMeasure and no layout is requested here, so it applies on the next measure
     * pass.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Read only in openVideo, so it affects the next player opened, not one already playing.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
    }

    public void setOnErrorListener(OnErrorListener l) {
    }

    /**
     * Called from the prepared callback with the wrapper, before the pending seek and start are
     * applied.
     */
    public void setOnPreparedListener(OnPreparedListener l) {
        this.userPreparedListener = l;
    }

    public void setOvo(boolean ovo) {
        this.ovo = ovo;
    }



}
